/*
 * Converts dates to and from their millisecond count since the epoch; deserialize needs the data
 * to be a Long, and any other type makes the cast throw ClassCastException.
 */
package json.converter;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * match date.
 */
public final class DateConverter implements TypeConverter, ValueSerializer {

    @Override
    public Object serialize(final Object value) {
        return ((Date) value).getTime();
    }

    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        return new Date((Long) fromJsonData);
    }

    @Override
    public boolean supports(final Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

}
