/*
 * Turns phone numbers and bank card numbers into display strings, and splits text into two or
 * three ranges styled with TextAppearanceSpan. Input of the wrong length gives an empty string,
 * and span ends beyond the text give an unstyled copy. Null text throws.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

public class TextFormatter {

    /**
     * Only the length is checked, not that the characters are digits. For example, "13812345678"
     * becomes "138-1234-5678".
     */
    public static String formatPhone(String rawPhone) {
        // 中国大陆手机号格式：11位数字
        if (rawPhone.length() != 11) return ""; // 无效手机号

        return rawPhone.substring(0, 3) + "-"
                + rawPhone.substring(3, 7) + "-"
                + rawPhone.substring(7);
    }

    // 隐藏中间4位号码
    public static String maskPhone(String rawPhone) {
        if (rawPhone.length() != 11) return ""; // 无效手机号

        // For example, "13812345678" becomes "138****5678".
        return rawPhone.substring(0, 3) + "****"
                + rawPhone.substring(7);
    }

    public static String maskBankCard(String bankCard) {
        if (bankCard == null || bankCard.equals("")) {
            return "";
        }

        // Only 16-character numbers are masked; every other length, 19 included, gives "".
        if (bankCard.length() != 16) {
            return "";
        }

        // Keeps the last four characters, e.g. "1234567812345678" becomes "**** **** **** 5678".
        return "**** **** **** " + bankCard.substring(12);
    }

    /**
     * Only the upper bound of end1 is checked. For example, content "Total 99" with end1 5 styles
     * "Total" with style1 and " 99" with style2. Exclusive flags keep text inserted later at a
     * range edge unstyled.
     */
    public static SpannableString styleTwoSpans(Context context, String content, int end1, int style1, int style2) {
        if (end1 > content.length()) {
            return new SpannableString(content);
        }

        SpannableString builder = new SpannableString(content);

        // 段1
        builder.setSpan(
                new TextAppearanceSpan(context, style1),
                0, end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 段2
        builder.setSpan(
                new TextAppearanceSpan(context, style2),
                end1, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return builder;
    }

    public static SpannableString styleThreeSpans(Context context, String content,
                                                  int end1, int end2,
                                                  int style1, int style2, int style3) {
        // Only the upper bounds are checked, so callers must keep 0 <= end1 <= end2. For example,
        // "¥12.50" with end1 1 and end2 3 gives the ranges "¥", "12" and ".50".
        if (end1 > content.length() || end2 > content.length()) {
            return new SpannableString(content);
        }

        SpannableString builder = new SpannableString(content);

        // 段1
        builder.setSpan(
                new TextAppearanceSpan(context, style1),
                0, end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 段2
        builder.setSpan(
                new TextAppearanceSpan(context, style2),
                end1, end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 段3
        builder.setSpan(
                new TextAppearanceSpan(context, style3),
                end2, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return builder;
    }
}
