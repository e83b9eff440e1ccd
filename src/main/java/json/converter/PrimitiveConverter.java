/*
 * Passes primitive and wrapper values through unchanged in both directions, so deserialize
 * performs no numeric conversion and returns whatever the parsed data holds.
 */
package json.converter;

import java.lang.reflect.Type;

import app.util.type.TypeUtils;

/**
 * match primitive class
 */
public final class PrimitiveConverter implements TypeConverter, ValueSerializer {

    @Override
    public Object serialize(final Object value) {
        return value;
    }

    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        return fromJsonData;
    }

    @Override
    public boolean supports(final Class<?> type) {
        return TypeUtils.isPrimitiveOrWrapper(type);
    }

}
