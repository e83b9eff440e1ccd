/*
 * Runs work off the main thread and posts hooks back through a Handler on the main Looper, created
 * on first use. Task.start posts onPreExecute to the main thread and starts doInBackground at
 * once, so the background work can begin before onPreExecute has run. onPostExecute is posted only
 * after doInBackground returns. execute starts a new thread per runnable unless usePool is set, in
 * which case it uses one of two fixed pools of five threads.
 */
package com.umeng.socialize.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.utils.HashUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JsonCallback {

    /**
     * Read on every execute call, so changing it affects only work started afterwards.
     */
    public static boolean usePool = false;

    private static Handler mainHandler;


    public static abstract class Task<Result> {


        protected Runnable workRunnable;

        protected void onPreExecute() {

        }

        protected void onPostExecute(Result result) {

        }

        protected abstract Result doInBackground();


        public final Task<Result> start() {

            workRunnable = new Runnable() {
                @Override
                public void run() {
                    // If doInBackground throws, the thread ends and onPostExecute is never posted.
                    final Result result = doInBackground();
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            onPostExecute(result);
                        }
                    });
                }
            };

            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onPreExecute();
                }
            });
            // start always passes false, so tasks go to the background pool, never the urgent one.
            execute(workRunnable, false);
            return this;
        }


    }

    public static abstract class DialogTask<T> extends Task {
        Dialog dialog = null;

        public DialogTask(Context context) {

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            HashUtil.dismissDialog(dialog);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            HashUtil.showDialog(dialog);
        }
    }

    private static ExecutorService backgroundPool = Executors.newFixedThreadPool(5);
    private static ExecutorService urgentPool = Executors.newFixedThreadPool(5);

    public static void runOnMain(Runnable runnable) {
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void execute(Runnable runnable, boolean urgent) {
        if (usePool) {
            if (urgent) {
                urgentPool.execute(runnable);
            } else {
                backgroundPool.execute(runnable);
            }
        } else {
            new Thread(runnable).start();
        }
    }
}
