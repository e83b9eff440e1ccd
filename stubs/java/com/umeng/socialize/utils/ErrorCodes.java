/* Stand-in for the Umeng share SDK's cache error codes (not served): the codes its callers report. */
package com.umeng.socialize.utils;

public class ErrorCodes {
    public static class FileErrors {
        public static final String NO_EXTERNAL_STORAGE = "NO_EXTERNAL_STORAGE";
    }

    public static class IoErrors {
        public static final String CLOSE_FAILED = "CLOSE_FAILED";
        public static final String READ_FILE_FAILED = "READ_FILE_FAILED";
        public static final String DETECT_IMAGE_TYPE_FAILED = "DETECT_IMAGE_TYPE_FAILED";
    }
}
