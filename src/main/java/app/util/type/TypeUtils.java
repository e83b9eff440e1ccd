/*
 * Reflection helpers that reduce a generic Type to its raw Class and test whether a class is
 * primitive, a boxed wrapper, String or Void.
 */
package app.util.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> getRawClass(Type type) {
        Type resolvedType = type;
        // Unwraps parameterized types until a Class is reached: List<String> gives List.
        while (true) {
            if (resolvedType instanceof Class) {
                return (Class<?>) resolvedType;
            } else if(resolvedType instanceof ParameterizedType) {
                resolvedType = ((ParameterizedType) resolvedType).getRawType();
            } else {
                // Type variables, wildcards and generic array types end here with
                // IllegalArgumentException.
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    public static boolean isPrimitiveOrWrapper(Class<?> cls) {
        // isPrimitive is also true for void.class.
        if (cls.isPrimitive()) return true;

        // String is counted with the wrappers even though it is not one.
        if (cls.equals(String.class)) return true;

        if (cls.equals(Integer.class)) return true;
        if (cls.equals(Long.class)) return true;
        if (cls.equals(Double.class)) return true;

        if (cls.equals(Float.class)) return true;
        if (cls.equals(Boolean.class)) return true;
        if (cls.equals(Short.class)) return true;
        if (cls.equals(Character.class)) return true;
        if (cls.equals(Byte.class)) return true;
        if (cls.equals(Void.class)) return true;

        return false;
    }
}
