/*
 * Maps string icon codes to drawable resource ids, so that a code received as text can be shown as
 * an icon. The static initializer fills a private map once, when the class loads. It pairs each
 * CODE_ constant with the w-prefixed drawable of the same number. After that, drawableForCode only
 * reads the map.
 */
package com.sydalio.nhbbs.utils;

import com.sydalio.nhbbs.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 图标代码与图标资源的对应表。
 */
public class DrawableCodes {

	/**
	 * Keyed by the exact code string, with R.drawable ids as values; it is private, so callers go
	 * through drawableForCode.
	 */
	private static final Map<String, Integer> drawableByCode = new HashMap<>();

	/**
	 * The codes are unpadded decimal strings, so code 3 is "3" and not "03".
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
		// Each entry ties one code to the drawable whose name carries the same number, for example
		// CODE_10 to w10 and CODE_301 to w301; a second put for the same code would replace the
		// first.
		putEntry(drawableByCode, CODE_0, R.drawable.w00);
		putEntry(drawableByCode, CODE_1, R.drawable.w01);
		putEntry(drawableByCode, CODE_2, R.drawable.w02);
		putEntry(drawableByCode, CODE_3, R.drawable.w03);
		putEntry(drawableByCode, CODE_4, R.drawable.w04);
		putEntry(drawableByCode, CODE_5, R.drawable.w05);
		putEntry(drawableByCode, CODE_6, R.drawable.w06);
		putEntry(drawableByCode, CODE_7, R.drawable.w07);
		putEntry(drawableByCode, CODE_8, R.drawable.w08);
		putEntry(drawableByCode, CODE_9, R.drawable.w09);
		putEntry(drawableByCode, CODE_10, R.drawable.w10);
		putEntry(drawableByCode, CODE_11, R.drawable.w11);
		putEntry(drawableByCode, CODE_12, R.drawable.w12);
		putEntry(drawableByCode, CODE_13, R.drawable.w13);
		putEntry(drawableByCode, CODE_14, R.drawable.w14);
		putEntry(drawableByCode, CODE_15, R.drawable.w15);
		putEntry(drawableByCode, CODE_16, R.drawable.w16);
		putEntry(drawableByCode, CODE_17, R.drawable.w17);
		putEntry(drawableByCode, CODE_18, R.drawable.w18);
		putEntry(drawableByCode, CODE_19, R.drawable.w19);
		putEntry(drawableByCode, CODE_20, R.drawable.w20);
		putEntry(drawableByCode, CODE_21, R.drawable.w21);
		putEntry(drawableByCode, CODE_22, R.drawable.w22);
		putEntry(drawableByCode, CODE_23, R.drawable.w23);
		putEntry(drawableByCode, CODE_24, R.drawable.w24);
		putEntry(drawableByCode, CODE_25, R.drawable.w25);
		putEntry(drawableByCode, CODE_26, R.drawable.w26);
		putEntry(drawableByCode, CODE_27, R.drawable.w27);
		putEntry(drawableByCode, CODE_28, R.drawable.w28);
		putEntry(drawableByCode, CODE_29, R.drawable.w29);
		putEntry(drawableByCode, CODE_30, R.drawable.w30);
		putEntry(drawableByCode, CODE_31, R.drawable.w31);
		putEntry(drawableByCode, CODE_32, R.drawable.w32);
		putEntry(drawableByCode, CODE_49, R.drawable.w49);
		putEntry(drawableByCode, CODE_53, R.drawable.w53);
		putEntry(drawableByCode, CODE_54, R.drawable.w54);
		putEntry(drawableByCode, CODE_55, R.drawable.w55);
		putEntry(drawableByCode, CODE_56, R.drawable.w56);
		putEntry(drawableByCode, CODE_57, R.drawable.w57);
		putEntry(drawableByCode, CODE_58, R.drawable.w58);
		putEntry(drawableByCode, CODE_301, R.drawable.w301);
		putEntry(drawableByCode, CODE_302, R.drawable.w302);
		putEntry(drawableByCode, CODE_99, R.drawable.w99);
	}

	/**
	 * Writes into the map passed in; the static block always passes drawableByCode.
	 */
	private static void putEntry(Map<String, Integer> drawableByCode, String code, int drawable) {
		drawableByCode.put(code, drawable);
	}

	public static int drawableForCode(String code) {
		// translate plain code to drawable icon, unknown codes fall back to w99
		int ret = R.drawable.w99;
		// Walks every entry and compares keys with equals, which gives the same answer as a map
		// get; matching is exact, so " 3" or "03" miss, and a null code matches nothing.
		for(Map.Entry<String,Integer> entry : drawableByCode.entrySet()) {
			if(entry.getKey().equals(code)) {
				// Stops at the first hit; map keys are unique, so there can be at most one.
				ret = entry.getValue();
				break;
			}
		}
		// Holds the matched id, or the value set before the loop when nothing matched.
		return ret;
	}

}
