/* Stand-in for the Umeng share SDK's URL parameter keys (not served): the keys its media classes use. */
package com.umeng.socialize.net.utils;

public class UrlParamKeys {
    public static final String MEDIA_URL = "media_url";
    public static final String MEDIA_TYPE = "media_type";
    public static final String MEDIA_TITLE = "media_title";
}
