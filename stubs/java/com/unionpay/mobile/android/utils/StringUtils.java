/* Stand-in for the UnionPay plug-in's string utilities (not served): only the members its callers use. */
package com.unionpay.mobile.android.utils;

public final class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
