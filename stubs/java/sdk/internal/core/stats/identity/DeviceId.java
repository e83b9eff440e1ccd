/* Stand-in for the Umeng common SDK's device id sdk.internal.core.stats.identity.DeviceId (not served): no id. */
package sdk.internal.core.stats.identity;

import android.content.Context;

public class DeviceId {
    public static String getDeviceId(Context context) {
        return null;
    }
}
