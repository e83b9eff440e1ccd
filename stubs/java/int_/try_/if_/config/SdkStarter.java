/* Stand-in for the Umeng common SDK's starter int_.try_.if_.config.SdkStarter (not served): starts nothing. */
package int_.try_.if_.config;

import android.content.Context;

public class SdkStarter {
    public static void start(Context context) {
    }
}
