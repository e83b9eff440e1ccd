/*
 * Sends the owner's request with its payload, action and connection, runs an owner step, then
 * posts message 2001 with the returned Bundle, possibly null, so MessageHandler clears the pending
 * state.
 */
package com.unionpay.final_.do_.pending;

import android.os.Bundle;

final class ResultRunnable implements Runnable {

	final ConnectionManager owner;

	ResultRunnable(final ConnectionManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Bundle bundle = this.owner.sendRequest(this.owner.payload,
				this.owner.action, this.owner.connection);
		ConnectionManager.access$4300(this.owner);
		this.owner.handler.sendMessage(this.owner.handler.obtainMessage(2001,
				bundle == null ? null : bundle));
	}
}
