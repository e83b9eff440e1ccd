/* Stand-in for the Umeng analytics SDK's MobclickAgent (not served here): records nothing; keeps the obfuscated name callers use. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** onKillProcess: would flush pending analytics before the process ends; there is nothing to flush. */
    public static void do__19(Context context) {
    }
}
