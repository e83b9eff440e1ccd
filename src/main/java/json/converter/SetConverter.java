/*
 * Builds a HashSet from an instance of a, converting each element to the set's declared element
 * type; it only deserializes.
 */
package json.converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

/**
 * match set
 */
public final class SetConverter implements TypeConverter {

    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        if (fromJsonData.getClass().equals(a.class)) {
            a array = (a) fromJsonData;
            Collection<Object> result = new HashSet<Object>();
            // A raw Set gives Object, while Set<Integer> gives Integer through the first type
            // argument; elements that are equal after conversion collapse into one.
            Type typeArg = Object.class;
            if (type instanceof ParameterizedType) {
                typeArg = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            for (int i = 0; i < array.a(); i++) {
                result.add(JsonMapper.convert(array.a(i), typeArg));
            }
            return result;
        }
        // Data that is not an a returns null so other converters may try.
        return null;
    }

    @Override
    public boolean supports(final Class<?> type) {
        return Set.class.isAssignableFrom(type);
    }

}
