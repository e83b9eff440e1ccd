/*
 * Works like the action/value listener but for a JsonCallback owner: it shows a non-empty
 * "errMsg", or else submits the tag's action with an extended value.
 */
package com.unionpay.final_.do_.char_.click;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtils;

import org.json.JSONObject;

final class CodeClickListener implements View.OnClickListener {
	final JsonCallback owner;

	CodeClickListener(JsonCallback bankcardlist) {
		owner = bankcardlist;
	}

	@Override
	public final void onClick(View view) {
		JSONObject tag = (JSONObject) view.getTag();
		String errMsg = JsonUtils
				.getString(tag, "errMsg");
		if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
			owner.showError(errMsg);
		} else {
			String actionStr = JsonUtils
					.getString(tag, "action");
			String valueStr = JsonUtils
					.getString(tag, "value");
			// The value is treated as a JSON fragment and gets one more pair appended, e.g.
			// "id":"1" becomes "id":"1","carrier_tp":"9".
			valueStr = valueStr + ",\"carrier_tp\":\"9\"";
			owner.submitAction(actionStr, valueStr);
		}
	}
}
