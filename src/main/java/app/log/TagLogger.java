/*
 * Writes to android.util.Log under a per-instance tag, formatting each message as "[" + first
 * argument + "] " + second argument. Debug, info and warn log only when both the shared enabled
 * switch and AppInfoProvider.logEnabled are true, while error needs only enabled.
 */
package app.log;

import android.util.Log;
import app.core.common.AppInfoProvider;

public final class TagLogger {

    /**
     * Kept as the empty default only for the private no-argument constructor; the public
     * constructor always replaces it.
     */
    private String tag = "";
    /**
     * Static and public, so switching it off silences every TagLogger instance at every level,
     * error included.
     */
    public static boolean enabled = true;

    private TagLogger() {
    }

    // Every level from DEBUG (3) upwards passes
    private static boolean isLoggable(int level) {
        return level >= 3;
    }

    public TagLogger(String str) {
        // The tag is a fixed prefix plus the given name; warn("Conn", "timeout", e) on that
        // instance then logs the message "[Conn] timeout".
        this.tag = "JIGUANG-" + str;
    }

    public final void debug(String str, String str2, Throwable th) {
        if (enabled && AppInfoProvider.logEnabled && isLoggable(3)) {
            Log.d(tag, "[" + str + "] " + str2, th);
        }
    }

    public final void warn(String str, String str2, Throwable th) {
        if (enabled && AppInfoProvider.logEnabled && isLoggable(5)) {
            Log.w(tag, "[" + str + "] " + str2, th);
        }
    }

    public final void info(String str, String str2, Throwable th) {
        if (enabled && AppInfoProvider.logEnabled && isLoggable(4)) {
            Log.i(tag, "[" + str + "] " + str2, th);
        }
    }

    // Errors ignore the global log switch
    public final void error(String str, String str2, Throwable th) {
        if (enabled && isLoggable(6)) {
            Log.e(tag, "[" + str + "] " + str2, th);
        }
    }

}
