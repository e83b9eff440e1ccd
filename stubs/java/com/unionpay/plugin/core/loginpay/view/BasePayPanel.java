/* Stand-in: this half of the plug-in's pages package (the other half is final_.do_.loginpay.view) names the same
 * BasePayPanel; its members are in com.unionpay.final_.do_.loginpay.view.BasePayPanel. */
package com.unionpay.plugin.core.loginpay.view;

import android.content.Context;

abstract class BasePayPanel extends com.unionpay.final_.do_.loginpay.view.BasePayPanel {
    BasePayPanel(Context context) {
        super(context);
    }
}
