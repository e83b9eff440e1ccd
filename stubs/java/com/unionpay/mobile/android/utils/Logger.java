/* Stand-in for the UnionPay plug-in's logger (not served): only the members its callers use. Logs nothing. */
package com.unionpay.mobile.android.utils;

public final class Logger {
    public static void debug(String tag, String message) {
    }

    public static void log(String tag, String message) {
    }
}
