/*
 * Retry handler for a PayPage: it resets state, sets the state view to the loading text, then
 * resubmits, so loading shows before submit runs.
 */
package com.unionpay.plugin.core.loginpay.view;

import android.view.View;

import com.unionpay.plugin.core.text.PayColorScheme;

final class RetryClickListener implements View.OnClickListener {
    final PayPage page;

    RetryClickListener(PayPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.resetState();
        this.page.stateView.setState(PayColorScheme.Text.LOADING);
        this.page.submit();
    }
}
