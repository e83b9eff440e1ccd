/* Stand-in for the UnionPay plug-in's trade result helper (not served): only the members its callers use. Applies nothing, and no trade succeeds here (billing). */
package com.unionpay.mobile.android.nocard.utils;

import com.unionpay.model.state.TradeContext;

import org.json.JSONObject;

public final class TradeResultUtils {
    public static void applyResult(TradeContext trade, JSONObject result) {
    }

    public static int getErrorCode(TradeContext trade, JSONObject result) {
        return -1;
    }
}
