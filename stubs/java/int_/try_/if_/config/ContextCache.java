/* Stand-in for the Umeng common SDK's context cache int_.try_.if_.config.ContextCache (not served): caches nothing. */
package int_.try_.if_.config;

import android.content.Context;

public class ContextCache {
    public ContextCache(Context context) {
    }
}
