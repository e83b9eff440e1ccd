package com.sydalio.nhbbs.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextValidator {
    /**
     * 删除空格和换行
     *
     * @param str 源
     * @return 结果
     */
    public static String removeSpaces(String str) {
        // Only ASCII spaces and "\n" are removed. Tabs and "\r" remain, and null throws.
        str = str.replace(" ", "");
        str = str.replace("\n", "");

        return str;
    }

    /**
     * 正则判断是否为邮箱
     *
     * @param str 源
     * @return 结果
     */
    public static boolean isEmail(String str) {
        if (null == str || "".equals(str)) return false;

        // matches() must cover the whole string, and the domain needs at least one dot.
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(str);

        return m.matches();
    }

    /**
     * 将句点和换行替换为全角空格
     *
     * @param str 源
     * @return 结果
     */
    public static String replaceNewlines(String str) {
        String regex = "[.\n]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("　");

        return str;
    }

    /**
     * 判断是否为中文
     *
     * @param str 源
     * @return 结果
     */
    public static Boolean isChinese(String str) {
        // An empty string returns true. Each UTF-16 unit is checked alone, so characters outside
        // U+4E00 to U+9FA5 fail.
        for(int i = 0; i < str.length(); i++) {
            boolean len = Pattern.matches("[\u4e00-\u9fa5]",str.substring(i, i + 1));
            if(len == false) {
                return len;
            }
        }
        return true;
    }

    /**
     * 判断是否是QQ号
     *
     * @param str 源
     * @return 结果
     */
    public static boolean isQqNumber(String str) {
        if (null == str || "".equals(str)) return false;

        // This accepts 5 to 14 digits with no leading zero.
        return str.matches("[1-9][0-9]{4,13}");
    }
}
