/* Stand-in for the UnionPay plug-in's pay result page (not served): only the members its callers use. */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.content.Context;

abstract class ResultPage extends BasePayPanel {
    ResultPage(Context context) {
        super(context);
    }

    void finish() {
    }

    /** One activity entry shown on the result page. */
    static final class Item {
        ResultPage outer;
    }
}
