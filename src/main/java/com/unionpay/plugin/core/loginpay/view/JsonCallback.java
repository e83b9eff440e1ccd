/*
 * Callback interface that receives a single JSONObject result through onResult.
 */
package com.unionpay.plugin.core.loginpay.view;

import org.json.JSONObject;

interface JsonCallback {
    void onResult(JSONObject jSONObject);
}
