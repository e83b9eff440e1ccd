/* Stand-in for JCore's app-info provider app.core.device.AppInfoProvider (not served): no app info. */
package app.core.device;

import android.content.Context;

public class AppInfoProvider {
    public static String getAppInfo(Context context) {
        return "";
    }
}
