/*
 * Routes a click on a view whose tag is a JSON object: a non-empty "errMsg" entry is shown as an
 * error through the owner; otherwise the tag's "action" and "value" entries are passed to
 * doAction.
 */
package com.unionpay.final_.do_.char_.click;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtils;

import org.json.JSONObject;

final class ActionValueClickListener implements View.OnClickListener {
	final HistoryMessageHandler owner;

	ActionValueClickListener(HistoryMessageHandler couponlist) {
		owner = couponlist;
	}

	@Override
	public final void onClick(View view) {
		JSONObject tag = (JSONObject) view.getTag();
		String errMsg = JsonUtils
				.getString(tag, "errMsg");
		// An error message in the tag takes priority over any action in the same tag.
		if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
			owner.showError(errMsg);
		} else {
			String actionStr = JsonUtils
					.getString(tag, "action");
			String valueStr = JsonUtils
					.getString(tag, "value");
			owner.doAction(actionStr, valueStr);
		}
	}
}
