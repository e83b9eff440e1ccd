/* Stand-in for the Umeng common SDK's network check app.diagnostics.NetworkHelper (not served): reports no network. */
package app.diagnostics;

import android.content.Context;

public class NetworkHelper {
    public static boolean isNetworkAvailable(Context context) {
        return false;
    }
}
