/*
 * Lazily creates one process-wide instance holding the application context and a ContextCache
 * built from it.
 */
package int_.try_.if_.config;

import android.content.Context;

/**
 * 持有应用上下文和缓存的单例
 * 
 */
public class SdkManager {

	private static SdkManager instance;
	private Context context;
	private ContextCache cache;

	private SdkManager(Context context) {
		this.context = context;
		this.cache = new ContextCache(context);
	}

	/**
	 * This method is synchronized so that racing first calls build only one instance; later calls
	 * ignore their context argument.
	 */
	public static synchronized SdkManager getInstance(Context context) {
		if (instance == null) {
			// 防止内存泄露
			instance = new SdkManager(context.getApplicationContext());
		}
		return instance;
	}

	public ContextCache getCache() {
		return cache;
	}

}
