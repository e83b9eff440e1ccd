/*
 * On click, clears the owning PayView's states and then reloads it.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final PayView owner;

	RefreshClickListener(PayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.clearStates();
		PayView.reload(owner);
	}
}
