/* Stand-in: this half of the plug-in's pages package (the other half is final_.do_.loginpay.view) names the same
 * PayOverlayPage; its members are in com.unionpay.final_.do_.loginpay.view.PayOverlayPage. */
package com.unionpay.plugin.core.loginpay.view;

import android.content.Context;

abstract class PayOverlayPage extends com.unionpay.final_.do_.loginpay.view.PayOverlayPage {
    PayOverlayPage(Context context) {
        super(context);
    }
}
