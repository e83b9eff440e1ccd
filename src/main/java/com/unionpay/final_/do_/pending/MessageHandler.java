/*
 * Updates ConnectionManager's per-package state from messages: 2001 after a request returns, 2003
 * with a service result, 2005 or 2006 when a package is bound, and 2002 to just re-check a
 * package. State lives in the owner's pendingConnections and pendingBindings maps keyed by package
 * name, and apart from 2001 and unknown codes each path ends with handleResult for that package.
 * Every path returns false.
 */
package com.unionpay.final_.do_.pending;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.utils.Logger;

final class MessageHandler implements Handler.Callback {

	final ConnectionManager owner;

	MessageHandler(final ConnectionManager owner) {
		this.owner = owner;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		String pkgName;

		switch (msg.what) {
			// Clears the pending state without re-checking any package.
			case 2001: {// 由 ResultRunnable 在请求返回后发出
				ConnectionManager.access$3800(owner);
				owner.clearPending();
				return false;
			}

			case 2002: {
				pkgName = (String) msg.obj;
				break;
			}

			case 2003: {// 由 HandlerResultCallback 发出的回调结果
				Bundle bundle = (Bundle) msg.obj;
				if (bundle != null) {
					// 包名
					String packageName = bundle.getString("pkgName");
					// 是否成功
					boolean success = bundle.getBoolean("success");
					String result = bundle.getString("result");
					String reserved = bundle.getString("reserved");
					Logger.log("jdoe", "result: " + result);

					PendingConnection pendingConnection = owner.pendingConnections
							.get(packageName);
					// A result for a package with no entry gets a fresh one, so it is still
					// recorded.
					if (pendingConnection == null) {
						pendingConnection = new PendingConnection(packageName);
					}
					if (success) {
						pendingConnection.setResult(result);
						pendingConnection.setReserved(reserved);
					}
					// Finished is set on failure too, so a failed call ends the wait with a null
					// result.
					pendingConnection.markFinished();

					owner.pendingConnections.put(packageName,
							pendingConnection);
					owner.handleResult(packageName);
				}
				return false;
			}

			case 2005:
			case 2006: { // 标记为已绑定
				pkgName = (String) msg.obj;

				PendingConnection pendingConnection = owner.pendingConnections
						.get(pkgName);
				PendingBinding pendingBinding = owner.pendingBindings
						.get(pkgName);

				pendingConnection.markBound();
				owner.pendingConnections.put(pkgName, pendingConnection);

				pendingBinding.markBound();
				owner.pendingBindings.put(pkgName, pendingBinding);
				break;
			}

			default:
				return false;
		}
		// Reached only by 2002, 2005 and 2006, whose msg.obj is the package name.
		owner.handleResult(pkgName);
		return false;
	}

}
