/* Stand-in for JCore's obfuscated base logger cn.jiguang.api.do_ (not served): subclasses name the tag; messages go to android.util.Log. */
package cn.jiguang.api;

import android.util.Log;

public abstract class do_ {
    public abstract String getCommonTag();

    public void dd(String tag, String msg) {
        Log.d(getCommonTag(), "[" + tag + "] " + msg);
    }

    public void ii(String tag, String msg) {
        Log.i(getCommonTag(), "[" + tag + "] " + msg);
    }

    public void ww(String tag, String msg) {
        Log.w(getCommonTag(), "[" + tag + "] " + msg);
    }

    public void ww(String tag, String msg, Throwable th) {
        Log.w(getCommonTag(), "[" + tag + "] " + msg, th);
    }

    public void ee(String tag, String msg) {
        Log.e(getCommonTag(), "[" + tag + "] " + msg);
    }

    public void ee(String tag, String msg, Throwable th) {
        Log.e(getCommonTag(), "[" + tag + "] " + msg, th);
    }
}
