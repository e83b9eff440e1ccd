/*
 * Maps an arbitrary object to a field-name-sorted map of its non-static field values and back,
 * walking the class and each superclass up to but excluding Object. Field values are converted
 * recursively through JsonSerializer and JsonMapper, and reflection failures are rethrown
 * unchecked through sneakyThrow. It is last in both converter lists and accepts any class, so it
 * serves as the fallback.
 */
package json.converter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

/**
 * match bean class
 */
public final class BeanConverter implements TypeConverter, ValueSerializer {

    @Override
    public Object serialize(final Object value) {
        // TreeMap orders keys by field name; when a subclass and a superclass declare the same
        // name, the superclass value is put later and replaces the subclass one.
        final Map<String, Object> values = new TreeMap<String, Object>();
        for (Class<?> clazz = value.getClass(); ; clazz = clazz.getSuperclass()) {
            final Field[] fields = clazz.getDeclaredFields();
            if (clazz.equals(Object.class)) {
                break;
            }
            if ((fields == null) || (fields.length <= 0)) {
                continue;
            }
            for (final Field field : fields) {
                Object fieldValue = null;
                // Skips static fields and the enclosing-instance field of an inner class; fields
                // whose value is null are left out of the map entirely.
                if ((field != null) && (value != null) && !"this$0".equals(field.getName())
                        && !Modifier.isStatic(field.getModifiers())) {
                    final boolean forec = field.isAccessible();
                    field.setAccessible(true);
                    try {
                        final Object fv = field.get(value);
                        if (fv != null) {
                            field.setAccessible(forec);
                            fieldValue = JsonSerializer.toSerializable(fv);
                        }
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }
                if (fieldValue != null) {
                    values.put(field.getName(), fieldValue);
                }
            }
        }
        return values;
    }

    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        if (fromJsonData.getClass().equals(b.class)) {
            final b json = (b) fromJsonData;
            try {
                Class<?> clazz = (Class<?>) type;
                // Needs an accessible no-argument constructor; otherwise the reflective exception
                // is rethrown as is.
                final Object result = clazz.newInstance();
                for (; ; clazz = clazz.getSuperclass()) {
                    final Field[] fields = clazz.getDeclaredFields();
                    if (clazz.equals(Object.class)) {
                        break;
                    }
                    if ((fields == null) || (fields.length <= 0)) {
                        continue;
                    }
                    for (final Field field : fields) {
                        String fieldName = field.getName();
                        Type fieldType = field.getGenericType();
                        // Only fields for which json.b is true are set, so the rest keep what the
                        // constructor gave them; the generic field type is passed so type
                        // arguments reach the converters.
                        if (json.b(fieldName) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(result, JsonMapper.convert(json.a(fieldName), fieldType));
                        }
                    }
                }
                return result;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
        // Non-b data gives null, and since this converter is last, JsonMapper.convert then returns
        // null.
        return null;
    }

    @Override
    public boolean supports(final Class<?> type) {
        return true;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates without
        // being wrapped.
        throw (T) thrown;
    }

}
