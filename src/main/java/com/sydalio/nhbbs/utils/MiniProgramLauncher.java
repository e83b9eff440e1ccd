/*
 * Asks another installed app to open a mini program by running a ContentResolver query against a
 * fixed provider URI. The public fields are passed as selection arguments, so callers set
 * userName, appId, path and extraData before calling launchMiniProgram.
 */
package com.sydalio.nhbbs.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

public class MiniProgramLauncher {
    public static final String ENABLED_FLAG = "1";

    private final Activity activity;

    public String userName;
    public String appId;
    public String path;
    public String extraData;

    public MiniProgramLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launchMiniProgram() {
        // The provider reads the arguments by position: appId, userName, path, extraData, then an
        // empty string. The returned cursor is ignored apart from closing it.
        Cursor c = activity.getContentResolver().query(
                Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"), null, null,
                new String[]{appId, userName, path, extraData, ""}, null);
        if (c != null) {
            c.close();
        }
    }

}
