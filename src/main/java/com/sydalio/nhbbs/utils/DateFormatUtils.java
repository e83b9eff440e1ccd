/*
 * Converts between date strings and Date objects with SimpleDateFormat patterns, some using
 * Chinese year, month and day markers. Each method builds new formatters on every call, so no
 * formatter is shared between threads. The parsing methods print the ParseException and return
 * null when the input doesn't match.
 */
package com.sydalio.nhbbs.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期辅助类。
 */
public class DateFormatUtils {

    /**
     * 解析日期时间字符串。
     * 完整格式：yyyy-MM-dd HH:mm:ss
     * @param sdate 日期时间字符串
     * @return 解析失败时返回null
     */
    public static Date parseDateTime(String sdate) {
        // 完整格式：yyyy-MM-dd HH:mm:ss
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Parsing is lenient and uses the default time zone, so 2016-01-32 10:00:00 rolls over
            // to February 1 instead of failing.
            date = format.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将年月格式转为中文年月格式。
     *
     * @param sdate yyyy.MM格式。
     * @return yyyy年MM月格式。
     */
    public static String convertYearMonthToChinese(String sdate) {
        DateFormat format  = new SimpleDateFormat("yyyy.MM");
        SimpleDateFormat format_chinese = new SimpleDateFormat("yyyy年MM月");
        String date = null;
        // Parses with yyyy.MM and reformats it, so 2016.05 becomes 2016年05月.
        try {
            // 日期格式转换
            date = format_chinese.format(format.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 默认日期时间显示格式为：yyyy-MM-dd HH:mm。
     *
     * @param date 日期
     * @return yyyy-MM-dd HH:mm格式
     */
    public static String formatDateTime(Date date) {
        // Seconds are dropped: a Date at 2016-05-03 08:09:59 prints as 2016-05-03 08:09.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 将月日格式转为中文月日格式。
     *
     * @param sdate MM.dd格式。
     * @return MM月dd日格式。
     */
    public static String convertMonthDayToChinese(String sdate) {
        DateFormat format  = new SimpleDateFormat("MM.dd");
        SimpleDateFormat format_chinese = new SimpleDateFormat("MM月dd日");
        String date = null;
        // The year is not in the MM.dd pattern, so only month and day carry over: 05.03 becomes
        // 05月03日.
        try {
            // 日期格式转换
            date = format_chinese.format(format.parse(sdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期格式：MM月dd日
     *
     * @param date 日期
     * @return MM月dd日格式。
     */
    public static String formatMonthDayChinese(Date date) {
        DateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(date);
    }
}
