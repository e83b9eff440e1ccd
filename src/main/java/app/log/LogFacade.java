/*
 * Exposes static logging calls that all forward to one shared CoreLogger instance, so every caller
 * gets the tag CoreLogger supplies. Each method passes its tag and message straight through to the
 * matching dd, ww, ii or ee call.
 */
package app.log;

import cn.jiguang.api.do_;

public final class LogFacade {
    private static do_ logger = new CoreLogger();

    public static void debug(String str, String str2) {
        logger.dd(str, str2);
    }

    public static void warnWithThrowable(String str, String str2, Throwable th) {
        logger.ww(str, str2, th);
    }

    public static void warn(String str, String str2) {
        logger.ww(str, str2);
    }

    /**
     * Adds no behaviour of its own: the call reaches ee with the same three arguments by way of
     * errorWithThrowable.
     */
    public static void logError(String str, String str2, Throwable th) {
        errorWithThrowable(str, str2, th);
    }

    public static void info(String str, String str2) {
        logger.ii(str, str2);
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        logger.ee(str, str2, th);
    }

    public static void error(String str, String str2) {
        logger.ee(str, str2);
    }
}
