/*
 * Supplies an identifier under the key "newumid", read fresh on each fetchCurrentId call.
 */
package app.device.identity;

import android.content.Context;

/** UMID标识提供器 */
public class UmidProvider extends IdentityTracker {

    private Context context;
    private static final String providerKey = "newumid";

    public UmidProvider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        // The "umid" entry is requested with null as the third argument, and whatever comes back
        // is returned unchanged.
        return com.umeng.commonsdk.framework.do_.do__7(context,
                "umid", null);
    }

}
