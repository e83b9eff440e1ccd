/*
 * A public entry point that passes the given context straight to SdkStarter.start.
 */
package int_.try_.if_.config;

import android.content.Context;

public class SdkInitializer {

	/**
	 * 初始化SDK
	 */
	public static void initSdk(Context context) {
		SdkStarter.start(context);
	}

}
