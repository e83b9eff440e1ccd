/*
 * Finds or creates the app's storage folder: a ycsj folder on external storage when it is mounted,
 * otherwise under the app cache directory, with a .nomedia file placed inside it. getUpgradeDir
 * adds an upgrade subfolder on top of it. The context stored by setContext is read only on the
 * unmounted path, so it must be set before that path runs.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class AppStorage {
    private static Context appContext = null;

    public static void setContext(Context ctx) {
        appContext = ctx;
    }

    public static String getUpgradeDir() {
        // The returned path ends with a slash, unlike the one from getStorageDir.
        String upgradeDir = getStorageDir()+"/upgrade/";
        File file = new File(upgradeDir);

        if (!file.isDirectory()) {
            file.mkdirs();
        }

        return upgradeDir;
    }

    public static String getStorageDir() {
        String storageDir;

        // 必须保证在sd卡处于mounted状态下才可以创建文件夹读取文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory() + "/ycsj";
        } else {
            // 如果sd卡没有挂载上，直接使用内部缓存目录
            storageDir = getContext().getCacheDir() + "/ycsj";
        }

        File file = new File(storageDir);

        if (!file.exists()) {
            file.mkdirs();
        }

        // A .nomedia file tells the Android media scanner to skip this folder.
        File nomediaFile = new File(storageDir + "/.nomedia");

        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return storageDir;
    }

    public static Context getContext() {
        return appContext;
    }
}
