/*
 * Contract for converters that build a value of a given type from parsed data.
 */
package json.converter;

import java.lang.reflect.Type;

public interface TypeConverter {

    boolean supports(Class<?> type);

    Object deserialize(Object fromJsonData, Type type);

}
