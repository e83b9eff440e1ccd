/* Stand-in for the Umeng analytics SDK's MobclickAgent (not served here): records nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /** Would flush pending analytics before the process ends; there is nothing to flush. */
    public static void onKillProcess(Context context) {
    }
}
