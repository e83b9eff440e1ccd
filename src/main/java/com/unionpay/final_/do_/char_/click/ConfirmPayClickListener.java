/*
 * Submits an order on click. The click is ignored while the owner is processing and goes to
 * handleSynced when synced. Otherwise the order needs order info and a valid input result; then
 * the listener logs an event, shows progress, starts payment and submits the order.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

import com.unionpay.sdk.pay.model.input.ActionResult;
import com.unionpay.sdk.pay.res.Strings;
import com.unionpay.final_.do_.loginpay.view.BasePayPanel;

final class ConfirmPayClickListener implements View.OnClickListener {
	final JsonCallback owner;

	ConfirmPayClickListener(JsonCallback bankcardlist) {
		owner = bankcardlist;
	}

	@Override
	public final void onClick(View view) {
		if (!owner.isProcessing()) {
			owner.inputPanel.clearFocus();
			if (owner.synced) {
				owner.handleSynced();
			} else {
				// Without order info the click does nothing.
				if (owner.state.orderInfo != null) {
					ActionResult actionresult = owner.inputPanel
							.getResult();
					if (!actionresult.isValid()) {
						owner.showError(actionresult.text);
					} else {
						BasePayPanel.logEvent(
								owner.context,
								owner.pageName
										+ "_apply");
						owner.progressView
								.show(Strings.shared.loading);
						owner.startPayment();
						owner.submitOrder(owner.state.orderInfo);
					}
				}
			}
		}
	}
}
