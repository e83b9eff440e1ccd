/*
 * Reports and clears the total size of the app's internal and external cache directories.
 * getCacheSize adds up both trees through getFolderSize and turns the sum into text with
 * formatSize. clearCache empties both trees through deleteContents.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清除：应用内部缓存目录和外部缓存目录（含图片缓存）。
 */
public class CacheUtils {

    /** Total size of the cache dirs, formatted like "0.00KB" / "1.25MB". */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything inside the cache dirs; the dirs themselves stay. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null directory counts as 0, for example when getExternalCacheDir returns null because
        // external storage is unavailable.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null when a directory cannot be read, and that subtree then counts as
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // The children are emptied first because File.delete fails on a directory that is not
            // empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // For example, 1,572,864 bytes is 1536 KB, which is not below 1024, so it becomes 1.5 MB
        // and prints as "1.50MB".
        double kb = bytes / 1024.0;
        if (kb < 1024) return scale(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return scale(mb) + "MB";
        return scale(mb / 1024) + "GB";
    }

    private static String scale(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
