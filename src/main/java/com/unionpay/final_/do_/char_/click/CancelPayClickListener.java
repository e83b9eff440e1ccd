/*
 * Closes the owner's dialog, sets the result status to "cancel" and then exits payment, so the
 * status is already set when exitPay runs.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class CancelPayClickListener implements View.OnClickListener {
	final HistoryMessageHandler owner;

	CancelPayClickListener(HistoryMessageHandler couponlist) {
		owner = couponlist;
	}

	@Override
	public final void onClick(View view) {
		owner.dismissDialog();
		owner.state.result.status = "cancel";
		owner.exitPay();
	}
}
