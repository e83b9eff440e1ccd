/*
 * Closes the dialog, shows the loading text and resubmits with newly built submit parameters, so
 * the progress view is already showing when submission starts.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.sdk.pay.res.Strings;

final class StaticBackClickListener implements View.OnClickListener {
    final PayView owner;

    StaticBackClickListener(PayView payview) {
        owner = payview;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissDialog();
        owner.progressView.show(Strings.shared.loading);
        owner.submit(owner.buildSubmitParams());
    }
}
