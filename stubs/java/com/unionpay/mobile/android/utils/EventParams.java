/* Stand-in for the UnionPay plug-in's event parameter keys (not served): only the members its callers use. */
package com.unionpay.mobile.android.utils;

public final class EventParams {
    public static final String[] ACTIVITY_KEYS = new String[0];
}
