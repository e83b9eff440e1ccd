/*
 * Handler for going back to the merchant after a successful payment: it logs the
 * "pay_success_back_merchant" event with the page's context, then finishes the ResultPage.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.BasePayPanel;
import android.view.View;

final class BackMerchantClickListener implements View.OnClickListener {
    final ResultPage page;

    BackMerchantClickListener(ResultPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        BasePayPanel.trackEvent(this.page.context, "pay_success_back_merchant");
        this.page.finish();
    }
}
