/*
 * Calls methods and constructors by reflection after two checks: the class must be non-null and
 * the argument array must be as long as the parameter-type array. Lookup uses getMethod and
 * getConstructor, so only public members match. Any lookup or invocation failure propagates as a
 * checked exception.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class ReflectUtil {

    public static Object invokeMethod(Class<?> cls, String str, Object[] objArr, Class[] clsArr) throws Exception {
        checkNotNull(cls);
        checkArgCount(clsArr, objArr);
        Method method = cls.getMethod(str, clsArr);
        // The Class object is passed as the receiver; Method.invoke ignores the receiver for
        // static methods.
        return method.invoke(cls, objArr);
    }

    public static <T> T newInstance(Class<T> cls, Object[] objArr, Class<?>[] clsArr) throws Exception {
        checkNotNull(cls);
        checkArgCount(clsArr, objArr);
        return cls.getConstructor(clsArr).newInstance(objArr);
    }

    private static void checkNotNull(Object obj) throws Exception {
        if (obj == null) {
            throw new Exception("owner can not be null");
        }
    }

    /**
     * A null array counts as length 0, so null and an empty array pair freely, while two arguments
     * with null classes throw.
     */
    private static void checkArgCount(Class<?>[] clsArr, Object[] objArr) throws Exception {
        int argCount;
        if (objArr != null) {
            argCount = objArr.length;
        } else {
            argCount = 0;
        }
        int classCount;
        if (clsArr != null) {
            classCount = clsArr.length;
        } else {
            classCount = 0;
        }
        if (argCount != classCount) {
            throw new Exception("argClasses' size is not equal to args' size");
        }
    }
}
