/* Stand-in for the Umeng share SDK's HttpUtils (not served): downloads nothing. */
package com.umeng.socialize.net.utils;

public class HttpUtils {
    public static byte[] getBytes(String url) {
        return null;
    }
}
