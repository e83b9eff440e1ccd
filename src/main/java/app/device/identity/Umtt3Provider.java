/*
 * Supplies the umtt3 identifier under the key "umtt3" by a reflective lookup on each call, done
 * only while the "header_tracking_umtt" switch reports true.
 */
package app.device.identity;

import android.content.Context;
import java.lang.reflect.Method;

/** UMTT标识3提供器 */
public class Umtt3Provider extends IdentityTracker {
    private Context context;
    private static final String providerKey = "umtt3";

    public Umtt3Provider(Context context) {
        super(providerKey);
        this.context = context;
    }

    @Override
    public String fetchCurrentId() {
        String umtt3 = null;
        try {
            // With the switch off, no lookup happens and the result stays null.
            if (com.umeng.commonsdk.config.do_.if__4("header_tracking_umtt")) {
                // The class and method are resolved by name at runtime, so if either is absent the
                // exception lands in the empty catch.
                Class utilsClass = Class.forName("com.umeng.commonsdk.internal.utils.for");
                if (utilsClass != null) {
                    Method getUmtt3 = utilsClass.getMethod("getUmtt3",
                            Context.class);
                    umtt3 = (String) getUmtt3.invoke(utilsClass, context);
                }
            }
        } catch (Throwable throwable) {
        }
        // Null whenever the switch is off or any Throwable occurred, including a non-String
        // result.
        return umtt3;
    }
}
