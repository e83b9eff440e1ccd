/* Stand-in: this half of the plug-in's pages package (the other half is final_.do_.loginpay.view) names the same
 * CardInputPage; its members are in com.unionpay.final_.do_.loginpay.view.CardInputPage. */
package com.unionpay.plugin.core.loginpay.view;

import android.content.Context;

abstract class CardInputPage extends com.unionpay.final_.do_.loginpay.view.CardInputPage {
    CardInputPage(Context context) {
        super(context);
    }
}
