/* Stand-in for the Umeng common SDK's error logger int_.try_.if_.config.trace.ErrorLogger (not served): records nothing. */
package int_.try_.if_.config.trace;

import android.content.Context;

public class ErrorLogger {
    public static void logError(Context context, Throwable throwable) {
    }
}
