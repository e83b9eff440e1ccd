/* Stand-in for the Alipay mRPC JSON map converter (not served): supports no type. */
package json.converter;

import java.lang.reflect.Type;

final class MapConverter implements TypeConverter, ValueSerializer {

    @Override
    public Object serialize(Object value) {
        return null;
    }

    @Override
    public Object deserialize(Object fromJsonData, Type type) {
        return null;
    }

    @Override
    public boolean supports(Class<?> type) {
        return false;
    }
}
