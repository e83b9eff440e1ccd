/*
 * Handles plugin verification replies for a PluginPayView. Message 2000 carries either a result
 * row or, when empty, a failure. Message 2001 carries a flag string that leads to a cancel, a
 * "fail" result or a failure, depending on TradeContext.isPaused.
 */
package com.unionpay.final_.do_.char_.click;

import android.os.Handler;
import android.os.Message;

import com.unionpay.model.state.SimpleRow;
import com.unionpay.model.state.TradeContext;

final class PluginResultHandler implements Handler.Callback {
	final PluginPayView owner;

	PluginResultHandler(PluginPayView payview) {
		owner = payview;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		case 2000: {
			if (message.obj != null) {
				SimpleRow row = (SimpleRow) message.obj;
				if (row != null) {
					owner.onPayResult(row);
				}
			} else {
				owner.onPayFailed(owner.state.errorText);
			}
			break;
		}
		case 2001: {
			String cancelFlag = (String) message.obj;
			// For this exact flag (case ignored), the only possible outcome is onUserCancel, and
			// only while paused; otherwise the message is dropped.
			if ("1003100020".equalsIgnoreCase(cancelFlag)) {
				if (TradeContext.isPaused) {
					owner.onUserCancel();
				}
			} else {
				if (TradeContext.isPaused) {
					owner.reportResult(
							owner.state.errorText,
							"fail");
				} else {
					owner.onPayFailed(owner.state
							.errorText);
				}
			}
			break;
		}
		}
		// Returning true for every code keeps the Handler from also passing the message to its own
		// handleMessage.
		return true;
	}
}
