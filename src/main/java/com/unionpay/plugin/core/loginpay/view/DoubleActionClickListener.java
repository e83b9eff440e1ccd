/*
 * Click handler on an ItemPage that confirms the current choice first and then resets the page's
 * state.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class DoubleActionClickListener implements View.OnClickListener {
    final ItemPage page;

    DoubleActionClickListener(ItemPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.confirm();
        this.page.resetState();
    }
}
