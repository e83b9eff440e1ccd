/* Stand-in for the UnionPay plug-in's dimension utilities (not served): only the members its callers use. Scales nothing. */
package com.unionpay.mobile.android.utils;

import android.content.Context;

public final class DimenUtils {
    public static int scaleByDensity(Context context, int dp) {
        return 0;
    }
}
