/*
 * Turns Chinese text into pinyin with pinyin4j, either as full lowercase syllables or as one
 * initial per character, and can also dump a string's bytes as hex. The methods don't depend on
 * each other. Characters without a pinyin reading are kept unchanged.
 */
package com.sydalio.nhbbs.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字与拼音相关的工具类。
 */
public class PinyinUtils {

    /**
     * 获取字符串各字节的十六进制值，以空格分隔。
     */
    public static String toHexString(String result) {
        StringBuffer sb = new StringBuffer();
        // Uses the platform default charset, so the bytes for non-ASCII text depend on it; masking
        // with 0xff prints each byte as 0 to ff instead of a negative number, with no zero padding
        // and a space after each value.
        byte[] bs = result.getBytes();
        for (int i = 0; i < bs.length; i++) {
            int v = bs[i] & 0xff;
            sb.append(Integer.toHexString(v) + " ");
        }
        return sb.toString();
    }

    /**
     * 获取拼音首字母，没有拼音的字符原样保留。
     */
    public static String toPinyinInitials(String chinese) {
        String pinyinName = "";
        for (int i = 0; i < chinese.length(); i++) {
            char nameChar = chinese.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar);
            if (pinyins != null) {
                // Takes the first letter of the first listed reading, so a character with several
                // readings uses the first one; 北京 gives bj.
                pinyinName += pinyins[0].charAt(0);
            } else {
                pinyinName += nameChar;
            }
        }
        return pinyinName;
    }

    /**
     * 获取拼音原文。
     */
    public static String toPinyin(String src) {
        char[] srcChar;
        srcChar = src.toCharArray();
        String[] strPinYin = new String[srcChar.length];
        // 输出设置，大小写，音标方式等
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String strPinyin = "";
        try {
            for (char aSrcChar : srcChar) {
                // Only characters from U+4E00 to U+9FA5 are converted, in lowercase, without tones
                // and with ü written as v, so 绿A gives lvA.
                if (Character.toString(aSrcChar).matches("[\\u4E00-\\u9FA5]+")) {
                    strPinyin += PinyinHelper.toHanyuPinyinStringArray(aSrcChar, format)[0];
                } else {
                    strPinyin += Character.toString(aSrcChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return strPinyin;
    }

}
