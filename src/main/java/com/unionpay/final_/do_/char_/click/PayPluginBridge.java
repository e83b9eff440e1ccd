/*
 * Plugin bridge that asks for both root checking and retrying. It works through two services held
 * by the hosting PayActivity: one supplies the plugin view and the other starts a payment.
 */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;

import com.unionpay.sdk.pay.service.PluginPayment;
import com.unionpay.sdk.pay.ui.base.plugin.PluginService;
import com.unionpay.uppay.PayActivity;

public final class PayPluginBridge extends PayPlugin {
    public PayPluginBridge(Context context) {
        super(context);
    }

    @Override
    public boolean shouldCheckRoot() {
        return true;
    }

    @Override
    public boolean shouldRetry() {
        return true;
    }

    @Override
    public PluginService getPluginView() {
        Object obj = ((PayActivity) context).getService(PluginService.class.toString());
        // If the service is missing, null is returned, because casting null succeeds.
        return (PluginService) obj;
    }

    @Override
    public void startPay(int bizType, int channel, String issuer,
                         String cardType, int count, String txnType) {
        // If no PluginPayment is registered, the call does nothing. Otherwise reset runs before
        // the setters, and start runs last, after all six values are set.
        Object obj = ((PayActivity) context).getService(PluginPayment.class.toString());
        if (obj != null) {
            PluginPayment t = (PluginPayment) obj;
            t.reset();
            t.setBizType(bizType);
            t.setChannel(channel);
            t.setIssuer(issuer);
            t.setCardType(cardType);
            t.setTxnType(txnType);
            t.setCount(count);
            t.start();
        }
    }
}
