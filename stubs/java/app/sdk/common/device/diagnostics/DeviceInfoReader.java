/* Stand-in for the Umeng common SDK's device-info reader app.sdk.common.device.diagnostics.DeviceInfoReader (not served): reads no ids. */
package app.sdk.common.device.diagnostics;

import android.content.Context;

public class DeviceInfoReader {
    public static String getImei(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }
}
