/* Stand-in for the UnionPay plug-in's NFC/protocol page (not served): only the members its callers use. */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;
import android.view.View;

abstract class BundleLoader extends View {
    Context activity;
    String prefix;
    PayView.Protocol protocolInfo = new PayView.Protocol();
    PayView.Validator secondValidator = new PayView.Validator();

    BundleLoader(Context context) {
        super(context);
    }

    void openProtocol(String url, String title) {
    }
}
