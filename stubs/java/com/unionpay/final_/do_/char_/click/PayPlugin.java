/* Stand-in for the UnionPay plug-in's payment plug-in base (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;

import com.unionpay.sdk.pay.ui.base.plugin.PluginService;

public abstract class PayPlugin {
    protected final Context context;

    public PayPlugin(Context context) {
        this.context = context;
    }

    public abstract boolean shouldCheckRoot();

    public abstract boolean shouldRetry();

    public abstract PluginService getPluginView();

    public abstract void startPay(int bizType, int channel, String issuer, String cardType, int count, String txnType);
}
