/* Stand-in for the Umeng common SDK's obfuscated module register framework.for__2 (not served): no app context registered. */
package com.umeng.commonsdk.framework;

import android.content.Context;

public class for__2 {
    public static Context do__7() {
        return null;
    }
}
