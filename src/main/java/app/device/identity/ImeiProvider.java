/*
 * Supplies the device IMEI under the key "imei" by asking DeviceInfoReader with the stored Context
 * each time fetchCurrentId is called.
 */
package app.device.identity;

import android.content.Context;
import app.sdk.common.device.diagnostics.DeviceInfoReader;

/** IMEI标识提供器 */
public class ImeiProvider extends IdentityTracker {
    private Context context;
    private static final String providerKey = "imei";

    public ImeiProvider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        return DeviceInfoReader.getImei(context);
    }

}
