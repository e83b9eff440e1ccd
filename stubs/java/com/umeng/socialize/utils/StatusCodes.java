/* Stand-in for the Umeng share SDK's status texts (not served): the codes its callers report, and the resource message. */
package com.umeng.socialize.utils;

public class StatusCodes {
    public static class IoErrors {
        public static final String BITMAP_COMPRESS = "BITMAP_COMPRESS";
        public static final String STREAM_CLOSE = "STREAM_CLOSE";
        public static final String WRITE_FILE = "WRITE_FILE";
        public static final String FILE_WRITE = "FILE_WRITE";
        public static final String FILE_READ = "FILE_READ";
        public static final String RESOURCE_LOAD = "RESOURCE_LOAD";
        public static final String DECODE_FAILED = "DECODE_FAILED";
        public static final String EMPTY_RESULT = "EMPTY_RESULT";
        public static final String IMAGE_COMPRESS_FAILED = "IMAGE_COMPRESS_FAILED";
    }

    public static String resourceNotFound(String packageName, String className, String name) {
        return packageName + ".R." + className + "." + name + " not found";
    }

    public static String withHint(String message, String hint) {
        return message + " " + hint;
    }
}
