/* Stand-in for the UnionPay plug-in's plain panel page (not served): only the members its callers use. */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;

abstract class PanelPage extends BasePayPanel {
    PanelPage(Context context) {
        super(context);
    }
}
