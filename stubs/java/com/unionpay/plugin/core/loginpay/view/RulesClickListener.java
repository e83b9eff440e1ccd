/* Stand-in for the UnionPay plug-in's click listener of the rules page's button (not served): only the members its callers use. */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class RulesClickListener implements View.OnClickListener {
    final OpenRulesView page;

    RulesClickListener(OpenRulesView page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
    }
}
