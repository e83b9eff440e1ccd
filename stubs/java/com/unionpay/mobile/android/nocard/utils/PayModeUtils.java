/* Stand-in for the UnionPay plug-in's order page mode helper (not served): only the members its callers use. */
package com.unionpay.mobile.android.nocard.utils;

import android.content.Context;

import com.unionpay.model.state.TradeContext;

public final class PayModeUtils {
    public static int getMode(Context context, TradeContext trade) {
        return 0;
    }
}
