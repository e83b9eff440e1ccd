/* Stand-in for the Alipay SDK's bundled JSONObject copy (obfuscated org.json.alipay.b, not served): keeps a map it is given, parses and quotes no text. */
package org.json.alipay;

import java.util.HashMap;
import java.util.Map;

public class b {
    private final Map<Object, Object> values = new HashMap<Object, Object>();

    public b(String json) {
    }

    public b(Map<?, ?> map) {
        values.putAll(map);
    }

    public boolean b(String key) {
        return values.containsKey(key);
    }

    public Object a(String key) {
        return values.get(key);
    }

    public static String c(String text) {
        return null;
    }
}
