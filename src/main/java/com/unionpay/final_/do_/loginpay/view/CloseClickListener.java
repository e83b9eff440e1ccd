/*
 * Click handler that only resets a BankSupportView's state, leaving the plugin status untouched
 * and the page open.
 */
package com.unionpay.final_.do_.loginpay.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BankSupportView page;

    CloseClickListener(BankSupportView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.resetState();
    }
}
