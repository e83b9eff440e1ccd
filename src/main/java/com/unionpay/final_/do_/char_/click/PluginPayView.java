/*
 * Payment verification view backed by plugin services from the hosting PayActivity. It unbinds the
 * connections of pending cards, attaches a Handler to PluginPayment, and sends the password and
 * CVN2 for verification. The verification reply goes to a PluginResultHandler, which calls back
 * into this view.
 */
package com.unionpay.final_.do_.char_.click;

import android.content.Context;
import android.os.Handler;

import com.unionpay.model.state.Marker2;
import com.unionpay.model.state.TextSource;
import com.unionpay.model.state.TradeContext;
import com.unionpay.final_.do_.pending.CardInfo;
import com.unionpay.sdk.pay.service.PluginPayment;
import com.unionpay.sdk.pay.ui.base.plugin.PluginService;
import com.unionpay.sdk.pay.view.base.VerifyPayView;
import com.unionpay.uppay.PayActivity;

import java.util.Iterator;

public final class PluginPayView extends VerifyPayView {
	public PluginPayView(Context context, Marker2 state) {
		super(context, state);
	}

	// lets the result callback report a failure through the inherited method
	void onPayFailed(String message) {
		// Passes false, the same flag used when verifyAndPay rejects a trade that is already
		// verified.
		notifyError(message, false);
	}

	@Override
	protected void unbindServices() {
		// Each pending entry is cast to CardInfo to get its connection. unbindService throws
		// IllegalArgumentException for a connection that is not registered, so catching it keeps
		// one such entry from stopping the loop.
		if (TradeContext.pendingCards != null) {
			Iterator iterator = TradeContext.pendingCards.iterator();
			while (iterator.hasNext()) {
				TextSource source = (TextSource) iterator.next();
				try {
					context.unbindService(((CardInfo) source).getConnection());
				} catch (IllegalArgumentException ex) {
					// service was not bound
				}
			}
		}
	}

	@Override
	protected void startPay(Handler handler) {
		Object obj = ((PayActivity) context).getService(PluginPayment.class.toString());
		// Without a PluginPayment service, no callback is attached.
		if (obj != null) {
			((PluginPayment) obj).setCallback(handler);
		}
	}

	@Override
	protected boolean isNativeSupported() {
		return true;
	}

	@Override
	protected void verifyAndPay(String inputPwd, String inputCvn2) {
		// When TradeContext.isVerified is already set, no verification starts and the state's
		// error text is reported instead.
		if (TradeContext.isVerified) {
			notifyError(state.errorText, false);
		} else {
			Object service = ((PayActivity) context)
					.getService(PluginService.class
							.toString());
			if (service != null) {
				(
						(PluginService) service)
						.verify(new Handler(
								new PluginResultHandler(this)), inputPwd,
								inputCvn2);
			}
		}
	}
}
