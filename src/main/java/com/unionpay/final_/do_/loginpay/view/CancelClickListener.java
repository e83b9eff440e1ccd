/*
 * Cancel button handler for a BankSupportView: it resets the page, records "cancel" as the plugin
 * status, then closes the page.
 */
package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final BankSupportView page;

    CancelClickListener(BankSupportView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.resetState();
        this.page.trade.plugin.status = "cancel";
        this.page.close();
    }
}
