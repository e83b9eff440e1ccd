package com.sydalio.nhbbs.utils;

/**
 * Second spelling of {@link LogUtil} used by a few adapters.
 */
public class LogUtils {

    public static void d(String msg) {
        LogUtil.d(msg);
    }
}
