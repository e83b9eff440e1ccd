/*
 * Mutable state for one package's service request, kept in ConnectionManager.pendingConnections:
 * result and reserved strings filled on success, the ServiceConnection in use, and finished and
 * bound flags that start false and can only be set to true. MessageHandler marks it finished on
 * message 2003 and bound on 2005 or 2006.
 */
package com.unionpay.final_.do_.pending;

import android.content.ServiceConnection;

public final class PendingConnection {
	private String pkgName;
	private String result;
	private String reserved;
	private boolean finished;
	private boolean bound;
	private ServiceConnection connection;

	public PendingConnection(String name) {
		pkgName = name;
		result = null;
		reserved = null;
		finished = false;
		bound = false;
		connection = null;
	}

	public final void setConnection(ServiceConnection connection) {
		this.connection = connection;
	}

	public final void setResult(String result) {
		this.result = result;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final String getResult() {
		return result;
	}

	public final void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public final boolean isBound() {
		return bound;
	}

	public final ServiceConnection getConnection() {
		return connection;
	}

	public final void markFinished() {
		finished = true;
	}

	public final void markBound() {
		bound = true;
	}
}
