/*
 * Runnable that loads a Bundle through its TaskWorker and posts the result to the worker's
 * handler.
 */
package com.unionpay.final_.do_.char_.click;

import android.os.Bundle;

import java.util.HashMap;

final class BundleLoaderTask implements Runnable {
		final HashMap params;
		final String key;
		final TaskWorker owner;

		BundleLoaderTask(TaskWorker owner, String key, HashMap params) {
			this.owner = owner;
			this.key = key;
			this.params = params;
		}

		@Override
		public final void run() {
			HashMap<String, String> extraParams = this.owner.config.extraParams;
			Bundle localBundle = this.owner.loadBundle(key, params);
			// The result goes out as message 0, so the handler receives it on its own thread; a
			// null bundle is sent as a null payload.
			this.owner.handler.sendMessage(this.owner.handler.obtainMessage(0, localBundle == null ? null : localBundle));
		}
	}
