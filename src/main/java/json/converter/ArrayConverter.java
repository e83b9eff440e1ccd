/*
 * Converts Java arrays, primitive or object, to lists of serializable elements and rebuilds typed
 * arrays from an instance of a, recursing through JsonSerializer and JsonMapper for each element.
 */
package json.converter;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

/**
 * match array
 */
public final class ArrayConverter implements TypeConverter, ValueSerializer {

    @Override
    public Object serialize(final Object value) {
        // The value may be an array of any component type, primitive or not.
        final int len = Array.getLength(value);
        final List<Object> array = new ArrayList<Object>();
        for (int i = 0; i < len; i++) {
            // Array.get boxes primitive elements, so an int[]{1, 2} becomes a list of two
            // Integers; null elements stay null because toSerializable returns null for them.
            array.add(JsonSerializer.toSerializable(Array.get(value, i)));
        }
        return array;
    }

    @Override
    public Object deserialize(final Object fromJsonData, final Type type) {
        if (fromJsonData.getClass().equals(a.class)) {
            final a array = (a) fromJsonData;
            if (type instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            } else {
                // Only plain Class array types reach here, e.g. String[].class gives component
                // String; a generic array type is rejected above.
                final Class<?> clazz = ((Class<?>) type).getComponentType();
                final int len = array.a();
                final Object instance = Array.newInstance(clazz, len);
                for (int i = 0; i < len; i++) {
                    // Array.set throws IllegalArgumentException if a converted element cannot be
                    // stored in the component type, such as null in an int slot.
                    Array.set(instance, i, JsonMapper.convert(array.a(i), clazz));
                }
                return instance;
            }
        }
        return null;
    }

    @Override
    public boolean supports(final Class<?> type) {
        return type.isArray();
    }

}
