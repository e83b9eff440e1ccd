/* Stand-in for the UnionPay plug-in's JSON helper (not served): only the members its callers use. Reads nothing. */
package com.unionpay.mobile.android.utils;

import org.json.JSONObject;

public final class JsonHelper {
    public static String getString(JSONObject object, String key) {
        return null;
    }
}
