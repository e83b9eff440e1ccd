/*
 * Forwards a click to OrderStatusView.performAction under the KEY_ACTION key, passing the action
 * code captured when the listener was built by the page's action layout.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

import com.unionpay.plugin.core.text.PayColorScheme;

final class CodeClickListener implements View.OnClickListener {
    final OrderStatusView page;
    final String code;

    CodeClickListener(OrderStatusView page, String str) {
        this.page = page;
        this.code = str;
    }

    @Override
    public final void onClick(View view) {
        this.page.performAction(PayColorScheme.Text.KEY_ACTION, this.code);
    }
}
