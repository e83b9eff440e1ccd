/* Stand-in for the UnionPay plug-in's event tracker (not served): only the members its callers use. Records nothing. */
package com.unionpay.sdk.core.stats.event;

import android.content.Context;

public final class EventTracker {
    public static void recordEvent(Context context, String event) {
    }
}
