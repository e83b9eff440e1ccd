/* Stand-in for the Umeng share SDK's context holder (not served): no context or default image registered. */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextProvider {
    public static Context getContext() {
        return null;
    }

    public static int getImageResId() {
        return 0;
    }
}
