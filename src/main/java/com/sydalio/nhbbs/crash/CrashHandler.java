/*
 * Builds a report from an uncaught exception: its stack trace, the thread name, the app version
 * and the device model. The report is logged and saved as a text file named by the second, and the
 * same exception is then passed to whichever default handler existed when this instance was built.
 * For that chain to work, an instance must be constructed before it is installed as the default.
 */
package com.sydalio.nhbbs.crash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.sydalio.nhbbs.utils.AppVersions;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局未捕获异常处理：记录日志并把崩溃信息写到 files/crash/ 下，然后交给原来的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final Context context;
    /** The handler that was the default when this one was built; it gets every crash afterwards. */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context context) {
        // Keeps the application context when there is one, so a handler that lives as long as the
        // process does not hold on to an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter stack = new StringWriter();
            ex.printStackTrace(new PrintWriter(stack));
            String report = "time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                    + "\nthread: " + thread.getName()
                    + "\nversion: " + AppVersions.getVersionName(context)
                    + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + "\n\n" + stack;
            Log.e(TAG, report);
            saveReport(report);
        } catch (Throwable ignored) {
            // Writing the report must never hide the original crash.
        }
        // Calling the earlier handler lets the platform's usual crash handling run after the
        // report has been saved.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    private void saveReport(String report) throws Exception {
        File dir = new File(context.getFilesDir(), "crash");
        // If the crash folder is missing and cannot be created, the report exists only in Logcat.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".txt");
        FileWriter writer = new FileWriter(file);
        try {
            writer.write(report);
        } finally {
            writer.close();
        }
    }
}
