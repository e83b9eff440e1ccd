/*
 * Reduces an object to maps, lists and plain values through an ordered list of serializers, then
 * turns the result into a String through a or b.
 */
package json.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

import app.util.type.TypeUtils;

/**
 * serialize objects to json String
 */
public final class JsonSerializer {

    /**
     * Same order as JsonMapper's converters minus SetConverter; the first supporting serializer
     * giving non-null wins, and BeanConverter catches every remaining class.
     */
    private static List<ValueSerializer> serializers = new ArrayList<ValueSerializer>();

    static {
        serializers.add(new PrimitiveConverter());
        serializers.add(new EnumConverter());
        serializers.add(new DateConverter());
        serializers.add(new MapConverter());
        serializers.add(new ListConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new BeanConverter());
    }

    public static String toJson(final Object obj) { // all in one
        if (obj == null) {
            return null;
        }
        final Object converted = toSerializable(obj);
        // The reduced value picks the output form: a primitive or wrapper goes through b.c as a
        // string, a collection is cast to List for a, and a map, which is what beans become, goes
        // to b.
        if (TypeUtils.isPrimitiveOrWrapper(converted.getClass())) {
            return b.c(converted.toString());
        }
        if (Collection.class.isAssignableFrom(converted.getClass())) {
            return new a((List<?>) converted).toString();
        }
        if (Map.class.isAssignableFrom(converted.getClass())) {
            return new b((Map<?, ?>) converted).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + converted.getClass());
    }

    public static Object toSerializable(final Object obj) {
        if (obj == null) {
            return null;
        }
        Object serialized = null;
        // Called recursively by the array and bean serializers for each element or field value.
        for (ValueSerializer vs : serializers) {
            if (!vs.supports(obj.getClass())) {
                continue;
            }
            serialized = vs.serialize(obj);
            if (serialized != null) {
                break;
            }
        }
        if (serialized != null) {
            return serialized;
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
        }
    }

}
