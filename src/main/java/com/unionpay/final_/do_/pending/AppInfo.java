/*
 * Wraps one app record from a JSON object, copying its package, issuer, syn_key, pub_key, status
 * and priority values into strings at construction, so the getters return those copies rather than
 * reading the JSON again.
 */
package com.unionpay.final_.do_.pending;

import org.json.JSONObject;

import com.unionpay.mobile.android.utils.JsonUtils;

/**
 * 应用信息
 */
public final class AppInfo {
	private JSONObject json;
	private String packageName;
	private String issuer;
	private String synKey;
	private String pubKey;
	private String status;
	private String priority;

	public AppInfo(JSONObject json) {
		// With a null object every field, json included, stays null, so the getters return null
		// and isDisabled returns false.
		if (json != null) {
			this.json = json;
			this.packageName = JsonUtils.getString(this.json, "package");
			this.issuer = JsonUtils.getString(this.json, "issuer");
			this.synKey = JsonUtils.getString(this.json, "syn_key");
			this.pubKey = JsonUtils.getString(this.json, "pub_key");
			this.status = JsonUtils.getString(this.json, "status");
			this.priority = JsonUtils.getString(this.json, "priority");
		}
	}

	public final boolean isDisabled() {
		// The literal comes first so that a missing status gives false instead of throwing.
		return "D".equals(this.status);
	}

	public final String getIssuer() {
		return issuer;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final String getSynKey() {
		return synKey;
	}

	public final String getPubKey() {
		return pubKey;
	}

	public final JSONObject getJson() {
		return json;
	}
}
