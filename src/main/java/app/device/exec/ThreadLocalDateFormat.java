/*
 * Gives each thread its own SimpleDateFormat for one pattern, created lazily on the first get with
 * an English locale so month and day names do not follow the device locale.
 */
package app.device.exec;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {
    private String pattern;

    ThreadLocalDateFormat(String pattern) {
        this.pattern = pattern;
    }

    @Override
    protected final SimpleDateFormat initialValue() {
        return new SimpleDateFormat(this.pattern, Locale.ENGLISH);
    }
}
