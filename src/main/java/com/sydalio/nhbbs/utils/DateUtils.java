package com.sydalio.nhbbs.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化与转换。
 */
public class DateUtils {

    private static final String[] MONTH_NAMES = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private static final String[] WEEKDAY_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Re-formats a date string from one pattern to another. A null or empty value gives "", and a
     * value that does not parse is returned unchanged.
     */
    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(value)) return "";
        try {
            Date date = new SimpleDateFormat(fromPattern).parse(value);
            return new SimpleDateFormat(toPattern).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /** yyyy-MM-dd of the given time. */
    public static String formatDateFromMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats a time in millis with the pattern, or with "yyyy-MM-dd HH:mm" when the pattern is null.
     */
    public static String formatMillisShort(String pattern, long millis) {
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm" : pattern).format(new Date(millis));
    }

    /** Same as {@link #formatMillisShort(String, long)} for millis kept as text; "" when it is not a number. */
    public static String formatMillisShort(String pattern, String millis) {
        try {
            return formatMillisShort(pattern, Long.parseLong(millis.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** The last year a date picker offers: next year. */
    public static int getYearUpperBound() {
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    /** Day of month as two digits, e.g. "05". */
    public static String getDayOfMonthText(Date date) {
        return new SimpleDateFormat("dd").format(date);
    }

    /** Month in Chinese, e.g. "五月". */
    public static String getChineseMonthName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return MONTH_NAMES[calendar.get(Calendar.MONTH)];
    }

    /** Weekday in Chinese, e.g. "星期三". */
    public static String getWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEKDAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
