/*
 * Binder callback that turns a remote success or failure into a Bundle sent to a Handler, so the
 * outcome is handled on the handler's thread rather than the binder thread. The type given at
 * construction is also the message code: 2003 carries pkgName and is read by MessageHandler, 2004
 * leaves it out.
 */
package com.unionpay.final_.do_.pending;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.unionpay.plugin.bank.pending.aidl.ResultCallback;

public final class HandlerResultCallback extends ResultCallback.Stub {

	private String pkgName;
	private Handler handler;
	private int type;

	public HandlerResultCallback(int type, String pkgName, Handler handler) {
		this.type = type;
		this.pkgName = pkgName;
		this.handler = handler;
	}

	@Override
	public final void onFailure(String rspCode) throws RemoteException {
		// A type other than 2003 or 2004 drops the callback without sending anything.
		switch (type) {
			case 2003: {
				Bundle bundle = new Bundle();
				bundle.putString("pkgName", pkgName);
				bundle.putBoolean("success", false);
				// A failure bundle has errCode but no result or reserved key, so the receiver
				// reads both as null.
				bundle.putString("errCode", rspCode);

				handler.sendMessage(Message.obtain(handler, 2003, bundle));
				break;
			}

			case 2004: {
				Bundle bundle = new Bundle();
				bundle.putBoolean("success", false);
				bundle.putString("errCode", rspCode);

				handler.sendMessage(Message.obtain(handler, 2004, bundle));
				break;
			}

			default:
				break;
		}
	}

	@Override
	public final void onSuccess(String rspCode, String data)
			throws RemoteException {
		switch (type) {
			case 2003: {
				Bundle params = new Bundle();
				params.putString("pkgName", pkgName);
				params.putBoolean("success", true);
				// The response code goes under result and the data under reserved; for 2003
				// MessageHandler stores both in the PendingConnection.
				params.putString("result", rspCode);
				params.putString("reserved", data);

				handler.sendMessage(Message.obtain(handler, 2003, params));
				break;
			}

			case 2004: {
				Bundle params = new Bundle();
				params.putBoolean("success", true);
				params.putString("result", rspCode);
				params.putString("reserved", data);

				handler.sendMessage(Message.obtain(handler, 2004, params));
				break;
			}

			default:
				break;
		}
	}

}
