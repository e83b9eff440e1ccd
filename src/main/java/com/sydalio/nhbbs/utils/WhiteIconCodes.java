/*
 * Maps the same string icon codes as DrawableCodes to white drawable resource ids. A private map
 * is filled once in the static initializer, pairing each CODE_ constant with the white drawable
 * whose name carries the same number. After that, drawableForCode only reads it. This map is
 * separate from the one in DrawableCodes, so adding a code here doesn't add it there.
 */
package com.sydalio.nhbbs.utils;

import com.sydalio.nhbbs.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 图标代码与白色图标资源的对应表。
 */
public class WhiteIconCodes {

	/**
	 * Maps each code string to an R.drawable id; only the static block fills it, through putEntry.
	 */
	private static final Map<String, Integer> drawableByCode = new HashMap<>();

	/**
	 * The codes are unpadded decimal strings with the same values as in DrawableCodes: 0 through
	 * 32, then 49, 53 to 58, 301, 302 and 99.
	 */
	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	public static final String CODE_5 = "5";
	public static final String CODE_6 = "6";
	public static final String CODE_7 = "7";
	public static final String CODE_8 = "8";
	public static final String CODE_9 = "9";
	public static final String CODE_10 = "10";
	public static final String CODE_11 = "11";
	public static final String CODE_12 = "12";
	public static final String CODE_13 = "13";
	public static final String CODE_14 = "14";
	public static final String CODE_15 = "15";
	public static final String CODE_16 = "16";
	public static final String CODE_17 = "17";
	public static final String CODE_18 = "18";
	public static final String CODE_19 = "19";
	public static final String CODE_20 = "20";
	public static final String CODE_21 = "21";
	public static final String CODE_22 = "22";
	public static final String CODE_23 = "23";
	public static final String CODE_24 = "24";
	public static final String CODE_25 = "25";
	public static final String CODE_26 = "26";
	public static final String CODE_27 = "27";
	public static final String CODE_28 = "28";
	public static final String CODE_29 = "29";
	public static final String CODE_30 = "30";
	public static final String CODE_31 = "31";
	public static final String CODE_32 = "32";
	public static final String CODE_49 = "49";
	public static final String CODE_53 = "53";
	public static final String CODE_54 = "54";
	public static final String CODE_55 = "55";
	public static final String CODE_56 = "56";
	public static final String CODE_57 = "57";
	public static final String CODE_58 = "58";
	public static final String CODE_301 = "301";
	public static final String CODE_302 = "302";
	public static final String CODE_99 = "99";

	static {
		// For example, CODE_7 maps to w_7_white and CODE_302 to w_302_white; a repeated code would
		// keep only the drawable put last, since put replaces an existing key.
		putEntry(drawableByCode, CODE_0, R.drawable.w_0_white);
		putEntry(drawableByCode, CODE_1, R.drawable.w_1_white);
		putEntry(drawableByCode, CODE_2, R.drawable.w_2_white);
		putEntry(drawableByCode, CODE_3, R.drawable.w_3_white);
		putEntry(drawableByCode, CODE_4, R.drawable.w_4_white);
		putEntry(drawableByCode, CODE_5, R.drawable.w_5_white);
		putEntry(drawableByCode, CODE_6, R.drawable.w_6_white);
		putEntry(drawableByCode, CODE_7, R.drawable.w_7_white);
		putEntry(drawableByCode, CODE_8, R.drawable.w_8_white);
		putEntry(drawableByCode, CODE_9, R.drawable.w_9_white);
		putEntry(drawableByCode, CODE_10, R.drawable.w_10_white);
		putEntry(drawableByCode, CODE_11, R.drawable.w_11_white);
		putEntry(drawableByCode, CODE_12, R.drawable.w_12_white);
		putEntry(drawableByCode, CODE_13, R.drawable.w_13_white);
		putEntry(drawableByCode, CODE_14, R.drawable.w_14_white);
		putEntry(drawableByCode, CODE_15, R.drawable.w_15_white);
		putEntry(drawableByCode, CODE_16, R.drawable.w_16_white);
		putEntry(drawableByCode, CODE_17, R.drawable.w_17_white);
		putEntry(drawableByCode, CODE_18, R.drawable.w_18_white);
		putEntry(drawableByCode, CODE_19, R.drawable.w_19_white);
		putEntry(drawableByCode, CODE_20, R.drawable.w_20_white);
		putEntry(drawableByCode, CODE_21, R.drawable.w_21_white);
		putEntry(drawableByCode, CODE_22, R.drawable.w_22_white);
		putEntry(drawableByCode, CODE_23, R.drawable.w_23_white);
		putEntry(drawableByCode, CODE_24, R.drawable.w_24_white);
		putEntry(drawableByCode, CODE_25, R.drawable.w_25_white);
		putEntry(drawableByCode, CODE_26, R.drawable.w_26_white);
		putEntry(drawableByCode, CODE_27, R.drawable.w_27_white);
		putEntry(drawableByCode, CODE_28, R.drawable.w_28_white);
		putEntry(drawableByCode, CODE_29, R.drawable.w_29_white);
		putEntry(drawableByCode, CODE_30, R.drawable.w_30_white);
		putEntry(drawableByCode, CODE_31, R.drawable.w_31_white);
		putEntry(drawableByCode, CODE_32, R.drawable.w_32_white);
		putEntry(drawableByCode, CODE_49, R.drawable.w_49_white);
		putEntry(drawableByCode, CODE_53, R.drawable.w_53_white);
		putEntry(drawableByCode, CODE_54, R.drawable.w_54_white);
		putEntry(drawableByCode, CODE_55, R.drawable.w_55_white);
		putEntry(drawableByCode, CODE_56, R.drawable.w_56_white);
		putEntry(drawableByCode, CODE_57, R.drawable.w_57_white);
		putEntry(drawableByCode, CODE_58, R.drawable.w_58_white);
		putEntry(drawableByCode, CODE_301, R.drawable.w_301_white);
		putEntry(drawableByCode, CODE_302, R.drawable.w_302_white);
		putEntry(drawableByCode, CODE_99, R.drawable.w_99_white);
	}

	/**
	 * Writes into the map passed in, which the static block always supplies as drawableByCode.
	 */
	private static void putEntry(Map<String, Integer> drawableByCode, String code, int drawable) {
		drawableByCode.put(code, drawable);
	}

	public static int drawableForCode(String code) {
		// translate plain code to drawable icon, unknown codes fall back to w99
		int ret = R.drawable.w99;
		// Walks all entries and tests key equality, which gives the same answer as a map get;
		// matching is exact, so a code with spaces or leading zeros finds nothing, and a null code
		// never matches because no key equals null.
		for(Map.Entry<String,Integer> entry : drawableByCode.entrySet()) {
			if(entry.getKey().equals(code)) {
				// Stops at the first hit; keys are unique, so there can be at most one.
				ret = entry.getValue();
				break;
			}
		}
		// Returns the matched id, or the default set before the loop.
		return ret;
	}

}
