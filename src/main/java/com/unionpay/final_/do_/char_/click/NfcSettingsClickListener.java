/*
 * On click, opens the system NFC settings screen as an activity started for a result.
 */
package com.unionpay.final_.do_.char_.click;

import android.content.Intent;
import android.view.View;

import com.unionpay.mobile.android.plugin.BaseActivity;

final class NfcSettingsClickListener implements View.OnClickListener {
	final BundleLoader owner;

	NfcSettingsClickListener(BundleLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		((BaseActivity) this.owner.activity).startActivityForResult(
				new Intent("android.settings.NFC_SETTINGS"), 0);
	}
}
