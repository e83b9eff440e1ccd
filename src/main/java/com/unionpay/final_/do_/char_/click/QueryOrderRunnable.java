/*
 * Runs a PluginService query for one row and tag, using the owner's order info, params and extras,
 * and posts the resulting bundle to the owner's handler as a message with code 0.
 */
package com.unionpay.final_.do_.char_.click;

import android.os.Bundle;

import com.unionpay.model.state.Row;
import com.unionpay.sdk.pay.ui.base.plugin.PluginService;

import java.util.HashMap;

final class QueryOrderRunnable implements Runnable {
	final PayView outer;
	final PluginService result;
	final Row task;
	final String tag;
	final HashMap params;

	QueryOrderRunnable(PayView payview, PluginService service,
			Row row, String s, HashMap hashmap) {
		outer = payview;
		result = service;
		task = row;
		tag = s;
		params = hashmap;
	}

	@Override
	public final void run() {
		Bundle obj = result.query(task, tag,
				outer.state.orderInfo, params,
				outer.state.extras);
		// A null bundle is still posted, so the handler receives a null obj in that case.
		outer.handler.sendMessage(outer.handler.obtainMessage(
				0, (obj != null) ? obj : null));
	}
}
