/*
 * Holds one process-wide PrefsBase over the file "PublicPreferences", created on the first
 * getInstance call.
 */
package com.sydalio.nhbbs.session;

import android.content.Context;

public class PublicPrefs extends PrefsBase {

    static private PublicPrefs instance;

    private PublicPrefs(Context context) {
        super(context, "PublicPreferences");
    }

    public static PublicPrefs getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context.
            instance = new PublicPrefs(context.getApplicationContext());
        }
        return instance;
    }
}
