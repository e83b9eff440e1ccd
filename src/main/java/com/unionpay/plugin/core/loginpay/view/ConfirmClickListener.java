/*
 * Puts a PayOverlayPage into confirm mode on click, hiding progress on every path.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.PayOverlayPage;
import android.view.View;

import com.unionpay.mobile.android.nocard.utils.PayModeUtils;
import com.unionpay.mobile.android.views.order.OrderPageMode;

final class ConfirmClickListener implements View.OnClickListener {
    final PayOverlayPage page;

    ConfirmClickListener(PayOverlayPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // If the page is already in confirm mode, progress is hidden and the method returns, so
        // the mode is not set again and message 2 is not sent.
        if (PayModeUtils.getMode(this.page.context, this.page.trade) == OrderPageMode.CONFIRM.intValue()) {
            this.page.hideProgress();
            this.page.hideProgress();
            return;
        }
        this.page.hideProgress();
        if (this.page.trade.isEnabled) {
            this.page.hideProgress();
            this.page.trade.isEnabled = false;
        }
        // The mode is set before message 2 is sent, so whatever handles that message sees CONFIRM.
        this.page.trade.displayMode = OrderPageMode.CONFIRM;
        this.page.sendMessage(2);
    }
}
