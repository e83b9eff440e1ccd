/* Stand-in for the UnionPay plug-in's overlay payment page (not served): only the members its callers use. */
package com.unionpay.final_.do_.loginpay.view;

import android.content.Context;

public abstract class PayOverlayPage extends BasePayPanel {
    public PayOverlayPage(Context context) {
        super(context);
    }

    static void dismissOverlay(PayOverlayPage page) {
    }
}
