/*
 * Static entry points that forward to the ToastHelper singleton. Only showLong keeps state: a
 * shared Handler and a delayed task that cancels the toast 5 seconds later.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.os.Handler;

import com.sydalio.nhbbs.views.ToastHelper;

public class ToastUtils {

    /**
     * Created with no explicit looper, so it binds to the looper of the thread that first loads
     * this class. That thread needs a Looper.
     */
    private static Handler handler = new Handler();
    private static ToastHelper toast;

    private static Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // toast is set in showLong before this task is ever posted.
            toast.cancelToast();
        }
    };

    public static void showText(Context message, String content) {
        ToastHelper.getInstance().showTopToast(message, null, content);
    }

    public static void showLong(Context context, String content) {
        // Removing the pending hide first restarts the 5000 ms timer, so repeated calls keep the
        // toast up until 5 s after the last call.
        handler.removeCallbacks(hideTask);
        if (toast == null) {
            toast = ToastHelper.getInstance();
        }
        handler.postDelayed(hideTask, 5000L);
        toast.showToast(context, null, content);
    }

    public static void showResource(Context message, int content) {
        ToastHelper.getInstance().showResToast(message, null, content);
    }

    public static void showWithIcon(Context message, String content, int icon) {
        ToastHelper.getInstance().showToastWithDuration(message, null, content, icon);
    }

    public static void showResourceWithIcon(Context message, int stringId, int icon) {
        ToastHelper.getInstance().showResToastWithDuration(message, null, stringId, icon);
    }
}
