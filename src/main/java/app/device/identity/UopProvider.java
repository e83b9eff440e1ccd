/*
 * Supplies, under the key "uop", the string saved as "uopdta" in ConfigStore's shared preferences,
 * read only while the "header_tracking_uop" switch reports true.
 */
package app.device.identity;

import android.content.Context;
import android.content.SharedPreferences;
import app.sdk.common.device.store.ConfigStore;

/** UOP标识提供器 */
public class UopProvider extends IdentityTracker {

    private Context context;
    private static final String providerKey = "uop";
    public static final String dataKey = "uopdta";

    public UopProvider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        // Unlike the other providers this yields an empty string, not null, when the switch is
        // off, preferences are unavailable, or the entry is absent.
        String uopdta = "";
        if (com.umeng.commonsdk.config.do_.if__4("header_tracking_uop")) {
            SharedPreferences usp = ConfigStore.getPreferences(context);
            if (usp != null) {
                uopdta = usp.getString(dataKey, "");
            }
        }
        return uopdta;
    }

}
