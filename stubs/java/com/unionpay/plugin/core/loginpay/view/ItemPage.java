/* Stand-in for the UnionPay plug-in's item choice page (not served): only the members its callers use. */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;

abstract class ItemPage extends BasePayPanel {
    ItemPage(Context context) {
        super(context);
    }

    void confirm() {
    }

    void select(String value) {
    }
}
