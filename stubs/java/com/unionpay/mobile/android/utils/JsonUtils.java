/* Stand-in for the UnionPay plug-in's JSON utilities (not served): only the members its callers use. Reads nothing. */
package com.unionpay.mobile.android.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    public static String getString(JSONObject object, String key) {
        return null;
    }

    public static JSONArray getArray(JSONObject object, String key) {
        return null;
    }
}
