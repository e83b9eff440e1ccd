/*
 * Next-step handler for OrderStatusView: it reads the result view's action result, then moves to
 * the next page or shows an error.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

import com.unionpay.plugin.core.text.PayColorScheme;
import com.unionpay.plugin.core.widget.PayResultView;

final class NextStepClickListener implements View.OnClickListener {
    final OrderStatusView page;

    NextStepClickListener(OrderStatusView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Setting state to 1 arms OrderStatusView.onResult, which ignores results in any other
        // state.
        this.page.state = 1;
        PayResultView.ActionResult fetchResult = this.page.resultView.fetchResult();
        if (fetchResult.isSuccess()) {
            this.page.waiting = false;
            this.page.stateView.setState(PayColorScheme.Text.LOADING);
            this.page.callback.goTo(fetchResult.nextPage);
            return;
        }
        // On failure the same nextPage field is handed to showError.
        this.page.showError(fetchResult.nextPage);
    }
}
