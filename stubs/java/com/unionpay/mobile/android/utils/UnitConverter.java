/* Stand-in for the UnionPay plug-in's unit converter (not served): only the members its callers use. Converts nothing. */
package com.unionpay.mobile.android.utils;

import android.content.Context;

public final class UnitConverter {
    public static int dpToPx(Context context, float dp) {
        return 0;
    }
}
