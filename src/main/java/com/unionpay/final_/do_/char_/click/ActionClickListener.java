/*
 * Handles a click on a view tagged with a JSON object: a non-empty errMsg is shown through the
 * owning PayView; otherwise the tag's action and value are passed to PayView.handleAction.
 */
package com.unionpay.final_.do_.char_.click;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonHelper;

import org.json.JSONObject;

final class ActionClickListener implements View.OnClickListener {
	final PayView owner;

	ActionClickListener(PayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a JSONObject, or this cast throws.
		JSONObject obj = (JSONObject) v.getTag();
		String message = JsonHelper.getString(obj, "errMsg");
		if (message != null && !TextUtils.isEmpty(message)) {
			owner.showMessage(message);
			return;
		}
		String action = JsonHelper.getString(obj, "action");
		String value = JsonHelper.getString(obj, "value");
		PayView.handleAction(owner, action, value);
	}
}
