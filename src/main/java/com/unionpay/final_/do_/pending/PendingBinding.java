/*
 * Mutable state for one package's binding: the JsonCallback to notify, a result string, and
 * finished and bound flags that start false and can only be set to true, never cleared.
 * MessageHandler sets bound on message 2005 or 2006.
 */
package com.unionpay.final_.do_.pending;

import com.unionpay.plugin.bank.pending.aidl.JsonCallback;

public final class PendingBinding {
	private String pkgName;
	private String result;
	private JsonCallback callback;
	private boolean finished;
	private boolean bound;

	public PendingBinding(String name) {
		pkgName = name;
		result = null;
		callback = null;
		finished = false;
		bound = false;
	}

	public final void setCallback(JsonCallback jsonCallback) {
		callback = jsonCallback;
	}

	public final void setResult(String result) {
		this.result = result;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final JsonCallback getCallback() {
		return callback;
	}

	public final boolean isBound() {
		return bound;
	}

	public final String getResult() {
		return result;
	}

	public final void markFinished() {
		finished = true;
	}

	public final void markBound() {
		bound = true;
	}
}
