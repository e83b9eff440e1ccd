/* Stand-in for the Umeng share SDK's default values (not served): empty bytes, no fallback cache path. */
package com.umeng.socialize.utils;

public class Defaults {
    public static byte[] emptyBytes() {
        return new byte[0];
    }

    public static byte[] getEmptyBytes() {
        return new byte[0];
    }

    public static byte[] getDefaultBytes() {
        return new byte[0];
    }

    public static String getFallbackCachePath() {
        return "";
    }
}
