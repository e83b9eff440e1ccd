/*
 * Supplies the MAC address under the key "mac" by reading it through DeviceInfoReader on each
 * fetchCurrentId call.
 */
package app.device.identity;

import android.content.Context;
import int_.try_.if_.config.trace.ErrorLogger;
import app.sdk.common.device.DebugConfig;
import app.sdk.common.device.diagnostics.DeviceInfoReader;

/** MAC标识提供器 */
public class MacProvider extends IdentityTracker {

    private Context context;
    private static final String providerKey = "mac";

    public MacProvider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        // Any exception from the read is printed only in debug mode, always sent to ErrorLogger,
        // and turned into a null result.
        try {
            return DeviceInfoReader.getMac(context);
        } catch (Exception e) {
            if (DebugConfig.debugEnabled) {
                e.printStackTrace();
            }
            ErrorLogger.logError(context, e);
            return null;
        }
    }
}
