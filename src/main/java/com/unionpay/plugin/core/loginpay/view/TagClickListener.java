/*
 * Click handler that reads a JSONObject from the clicked view's tag: if an error message is
 * present it is shown, otherwise the action and value go to CardInputPage.handleAction.
 */
package com.unionpay.plugin.core.loginpay.view;

import com.unionpay.final_.do_.loginpay.view.CardInputPage;
import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.utils.JsonUtils;

import org.json.JSONObject;

final class TagClickListener implements View.OnClickListener {
    final CardInputPage page;

    TagClickListener(CardInputPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a JSONObject or null; a tag of any other type makes this cast throw.
        JSONObject jSONObject = (JSONObject) view.getTag();
        String errMsg = JsonUtils.getString(jSONObject, "errMsg");
        if (errMsg == null || TextUtils.isEmpty(errMsg)) {
            CardInputPage.handleAction(this.page, JsonUtils.getString(jSONObject, "action"), JsonUtils.getString(jSONObject, "value"));
            return;
        }
        this.page.showError(errMsg);
    }
}
