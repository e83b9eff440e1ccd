/* Stand-in for the Umeng share SDK's PlatformConfig (not served here): keeps the WeChat app id and secret. */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinSecret;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }
}
