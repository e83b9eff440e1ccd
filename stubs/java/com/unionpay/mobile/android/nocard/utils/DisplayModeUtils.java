/* Stand-in for the UnionPay plug-in's pay page mode helper (not served): only the members its callers use. */
package com.unionpay.mobile.android.nocard.utils;

import android.content.Context;

import com.unionpay.model.state.Marker2;

public final class DisplayModeUtils {
    public static int getDisplayMode(Context context, Marker2 state) {
        return 0;
    }
}
