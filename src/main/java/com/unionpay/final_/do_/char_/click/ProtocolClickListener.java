/*
 * On click, opens the user protocol page from the owner's protocolInfo URL and title, after
 * resetting the second validator, hiding the keyboard and recording an event.
 */
package com.unionpay.final_.do_.char_.click;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.sdk.core.stats.event.EventTracker;

final class ProtocolClickListener implements View.OnClickListener {
	final BundleLoader owner;

	ProtocolClickListener(BundleLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.secondValidator.reset();
		((InputMethodManager) this.owner.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.owner.getWindowToken(), 0);
		EventTracker.recordEvent(this.owner.activity, this.owner.prefix + "_open_user_protocol");
		this.owner.openProtocol(this.owner.protocolInfo.getUrl(), this.owner.protocolInfo.getTitle());
	}
}
