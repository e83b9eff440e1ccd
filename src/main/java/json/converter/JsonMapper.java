/*
 * Turns a JSON string or already-parsed data into a value of a requested type by asking each
 * registered converter in order.
 */
package json.converter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

import app.util.type.TypeUtils;

/**
 * convert json string to java beans
 */
public final class JsonMapper {

    /**
     * Order matters: the first converter that supports the raw class and returns non-null wins, so
     * BeanConverter, which accepts every class, stays last.
     */
    static List<TypeConverter> converters = new ArrayList<TypeConverter>();

    static {
        converters.add(new PrimitiveConverter());
        converters.add(new EnumConverter());
        converters.add(new DateConverter());
        converters.add(new MapConverter());
        converters.add(new SetConverter());
        converters.add(new ListConverter());
        converters.add(new ArrayConverter());
        converters.add(new BeanConverter());
    }

    public static final <T> T convert(final Object fromJsonData, final Type type) {
        for (TypeConverter c : converters) {
            if (c.supports(TypeUtils.getRawClass(type))) {
                final T converted = (T) c.deserialize(fromJsonData, type);
                // A null result, e.g. from ArrayConverter given data that is not an a, lets later
                // converters try; if none succeeds, convert returns null.
                if (converted != null) {
                    return converted;
                }
            }
        }
        return null;
    }

    public static final Object fromJson(final String json, final Type type) {
        Object converted = null;
        if ((json == null) || (json.length() == 0)) {
            return converted;
        }
        final String jsonStr = json.trim();
        // After trimming, text framed by brackets becomes an a, text framed by braces a b, and
        // anything else, e.g. 42, goes on as the trimmed String.
        if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
            converted = new a(jsonStr);
        } else if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            converted = new b(jsonStr);
        } else {
            converted = jsonStr;
        }
        return convert(converted, type);
    }

}
