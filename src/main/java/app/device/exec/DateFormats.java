/*
 * Hands out SimpleDateFormat instances cached per pattern and per thread, so each thread formats
 * with its own instance; two helpers format the current time in fixed patterns.
 */
package app.device.exec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class DateFormats {
    private static final Object lock = new Object();
    public static String defaultPattern = "yyyyMMdd_HHmm";
    private static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap();

    public static String nowDateTime() {
        return getFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());
    }

    /**
     * Double-checked lookup: the unlocked get serves the common case, and the second get under the
     * lock keeps two threads from both creating and storing a ThreadLocal for a new pattern.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        ThreadLocal<SimpleDateFormat> threadFormat = (ThreadLocal) formatCache.get(pattern);
        if (threadFormat == null) {
            synchronized (lock) {
                threadFormat = (ThreadLocal) formatCache.get(pattern);
                if (threadFormat == null) {
                    threadFormat = new ThreadLocalDateFormat(pattern);
                    formatCache.put(pattern, threadFormat);
                }
            }
        }
        // The ThreadLocal builds this thread's formatter on its first get, so later calls on the
        // same thread reuse it.
        return (SimpleDateFormat) threadFormat.get();
    }

    public static String nowCompact() {
        return getFormat("yyyyMMddHHmmss").format(new Date());
    }
}
