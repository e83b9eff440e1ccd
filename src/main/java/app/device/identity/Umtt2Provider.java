/*
 * Supplies the umtt2 identifier under the key "umtt2" by a reflective lookup on each call, done
 * only while the "header_tracking_umtt" switch reports true.
 */
package app.device.identity;

import android.content.Context;
import java.lang.reflect.Method;

/** UMTT标识2提供器 */
public class Umtt2Provider extends IdentityTracker {
    private Context context;
    private static final String providerKey = "umtt2";

    public Umtt2Provider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        String umtt2 = null;
        try {
            // With the switch off, no lookup happens and the result stays null.
            if (com.umeng.commonsdk.config.do_.if__4("header_tracking_umtt")) {
                // The class and method are resolved by name at runtime, so if either is absent the
                // exception lands in the empty catch.
                Class utilsClass = Class.forName("com.umeng.commonsdk.internal.utils.for");
                if (utilsClass != null) {
                    Method getUmtt2 = utilsClass.getMethod("getUmtt2",
                            Context.class);
                    umtt2 = (String) getUmtt2.invoke(utilsClass, context);
                }
            }
        } catch (Throwable throwable) {
        }
        // Null whenever the switch is off or any Throwable occurred, including a non-String
        // result.
        return umtt2;
    }
}
