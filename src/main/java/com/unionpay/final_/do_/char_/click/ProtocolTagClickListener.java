/*
 * Stores the clicked view's string tag as the selected tag before refreshProtocol runs, then loads
 * that tag's protocol with an empty second argument.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class ProtocolTagClickListener implements View.OnClickListener {
    final PayView owner;

    ProtocolTagClickListener(PayView payview) {
        owner = payview;
    }

    @Override
    public final void onClick(View view) {
        String s = (String) view.getTag();
        owner.selectedTag = s;
        owner.refreshProtocol();
        owner.loadProtocolTag(s, "");
    }
}
