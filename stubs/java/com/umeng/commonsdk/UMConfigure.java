/* Stand-in for the Umeng common SDK's UMConfigure (not served here): init does nothing; no analytics are collected or sent. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
