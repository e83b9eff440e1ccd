/* Stand-in for the Alipay SDK's bundled JSONArray copy (obfuscated org.json.alipay.a, not served): keeps a list it is given, parses no text. */
package org.json.alipay;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<Object> values = new ArrayList<Object>();

    public a(String json) {
    }

    public a(List<?> list) {
        values.addAll(list);
    }

    public int a() {
        return values.size();
    }

    public Object a(int index) {
        return values.get(index);
    }
}
