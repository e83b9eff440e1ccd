/*
 * Click handler that only calls resetState on its PanelPage, with no status change or navigation.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final PanelPage page;

    ResetClickListener(PanelPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.resetState();
    }
}
