/*
 * Only dismisses the owner's dialog; no payment step is repeated here.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class RetryPayClickListener implements View.OnClickListener {
    final HistoryMessageHandler owner;

    RetryPayClickListener(HistoryMessageHandler couponlist) {
        owner = couponlist;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissDialog();
    }
}
