/* Stand-in for the Umeng common SDK's preferences store app.sdk.common.device.store.ConfigStore (not served): no store. */
package app.sdk.common.device.store;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    public static SharedPreferences getPreferences(Context context) {
        return null;
    }
}
