/*
 * Background thread that runs an owner step for one package and payload, then schedules message
 * 2006 for that package after the owner's delayMillis.
 */
package com.unionpay.final_.do_.pending;

import android.os.Message;

final class DelayedQueryThread extends Thread {

	final ConnectionManager owner;
	final String pkgName;
	final String payload;

	DelayedQueryThread(final ConnectionManager owner, final String pkgName, final String payload) {
		this.owner = owner;
		this.pkgName = pkgName;
		this.payload = payload;
	}

	@Override
	public final void run() {
		ConnectionManager.access$4000(this.owner, this.pkgName, this.payload);
		// Message 2006 makes MessageHandler mark the package bound and re-check its result.
		Message msg = this.owner.handler.obtainMessage(2006, this.pkgName);
		this.owner.handler.sendMessageDelayed(msg, this.owner.delayMillis);
	}
}
