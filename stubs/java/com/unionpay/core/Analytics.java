/* Stand-in for the UnionPay plug-in's analytics entry point (not served): only the members its callers use. */
package com.unionpay.core;

import android.content.Context;

import java.util.HashMap;

final class Analytics {
    static boolean initialized;
    static boolean debug;
    static boolean enabled;
    static boolean reported;

    static void init(Context context) {
        initialized = true;
    }

    static void flush() {
    }

    static void start() {
    }

    static void onActivityPaused(Context context) {
    }

    static void onActivityIdle(Context context) {
    }

    static final class EventRecord {
        final HashMap<String, Object> params = new HashMap<String, Object>();
    }
}
