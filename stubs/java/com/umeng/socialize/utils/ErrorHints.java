/* Stand-in for the Umeng share SDK's error hints (not served): the hint its callers add. */
package com.umeng.socialize.utils;

public class ErrorHints {
    public static final String RESOURCE_HINT = "";
}
