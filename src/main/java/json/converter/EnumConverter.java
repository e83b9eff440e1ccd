/*
 * Writes an enum as its constant name, e.g. RED, and reads it back with Enum.valueOf on the data's
 * string form, which throws IllegalArgumentException for a name the enum lacks.
 */
package json.converter;

import java.lang.reflect.Type;

/**
 * match enum
 */
public final class EnumConverter implements TypeConverter, ValueSerializer {

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object serialize(final Object value) {
        return ((Enum) value).name();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        return Enum.valueOf((Class<Enum>) type, fromJsonData.toString());
    }

    @Override
    public boolean supports(final Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

}
