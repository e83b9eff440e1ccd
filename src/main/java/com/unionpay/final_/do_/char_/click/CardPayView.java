/*
 * Card payment view that gets its plugin service from the hosting PayActivity, looked up by the
 * string form of the PluginService class.
 */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;

import com.unionpay.model.state.Marker2;
import com.unionpay.sdk.pay.ui.base.plugin.PluginService;
import com.unionpay.uppay.PayActivity;

public final class CardPayView extends PayView {
    public CardPayView(Context context, Marker2 state) {
        super(context, state);
    }

    @Override
    public PluginService getPluginService() {
        // The context must be a PayActivity or the cast fails; if no service is registered, the
        // method returns null.
        Object obj = ((PayActivity) context).getService(PluginService.class.toString());
        if (obj != null) {
            return (PluginService) obj;
        }
        return null;
    }
}
