/*
 * Maps weather condition codes, held as strings, to background drawable resources. The table is
 * filled once in the static initializer, and findIcon looks codes up in it, falling back to
 * R.drawable.w99 for any code not listed. Many codes share one drawable.
 */
package com.sydalio.nhbbs.utils;

import com.sydalio.nhbbs.R;

import java.util.HashMap;
import java.util.Map;

public class WeatherIcons {
    /**
     * These constants hold the same strings as the map keys below, but the initializer writes the
     * keys as literals. Changing a constant's value does not change the table, so both must be
     * edited together.
     */
    public static final String WEATHER_CODE_0 = "0";
    public static final String WEATHER_CODE_1 = "1";
    public static final String WEATHER_CODE_2 = "2";
    public static final String WEATHER_CODE_3 = "3";
    public static final String WEATHER_CODE_4 = "4";
    public static final String WEATHER_CODE_5 = "5";
    public static final String WEATHER_CODE_6 = "6";
    public static final String WEATHER_CODE_7 = "7";
    public static final String WEATHER_CODE_8 = "8";
    public static final String WEATHER_CODE_9 = "9";
    public static final String WEATHER_CODE_10 = "10";
    public static final String WEATHER_CODE_11 = "11";
    public static final String WEATHER_CODE_12 = "12";
    public static final String WEATHER_CODE_13 = "13";
    public static final String WEATHER_CODE_14 = "14";
    public static final String WEATHER_CODE_15 = "15";
    public static final String WEATHER_CODE_16 = "16";
    public static final String WEATHER_CODE_17 = "17";
    public static final String WEATHER_CODE_18 = "18";
    public static final String WEATHER_CODE_19 = "19";
    public static final String WEATHER_CODE_20 = "20";
    public static final String WEATHER_CODE_21 = "21";
    public static final String WEATHER_CODE_22 = "22";
    public static final String WEATHER_CODE_23 = "23";
    public static final String WEATHER_CODE_24 = "24";
    public static final String WEATHER_CODE_25 = "25";
    public static final String WEATHER_CODE_26 = "26";
    public static final String WEATHER_CODE_27 = "27";
    public static final String WEATHER_CODE_28 = "28";
    public static final String WEATHER_CODE_29 = "29";
    public static final String WEATHER_CODE_30 = "30";
    public static final String WEATHER_CODE_31 = "31";
    public static final String WEATHER_CODE_32 = "32";
    /**
     * Codes jump from 32 to 49, then 53–58, 99, 301 and 302. Any code in the gaps, e.g. "40", gets
     * the fallback.
     */
    public static final String WEATHER_CODE_49 = "49";
    public static final String WEATHER_CODE_53 = "53";
    public static final String WEATHER_CODE_54 = "54";
    public static final String WEATHER_CODE_55 = "55";
    public static final String WEATHER_CODE_56 = "56";
    public static final String WEATHER_CODE_57 = "57";
    public static final String WEATHER_CODE_58 = "58";
    public static final String WEATHER_CODE_99 = "99";
    public static final String WEATHER_CODE_301 = "301";
    public static final String WEATHER_CODE_302 = "302";

    /**
     * Filled only during class initialization and only read afterwards, by findIcon.
     */
    private final static Map<String, Integer> iconByCode = new HashMap<>();
    /**
     * HashMap.put replaces, so a repeated code would keep only the drawable of its last call.
     */
    private static void putIcon(Map<String, Integer> iconByCode, String code, int drawableRes) {
        iconByCode.put(code, drawableRes);
    }

    static {
        putIcon(iconByCode, "0", R.drawable.bg_weather_sunny);
        putIcon(iconByCode, "1", R.drawable.bg_weather_cloudy);
        putIcon(iconByCode, "2", R.drawable.bg_weather_overcast);
        putIcon(iconByCode, "3", R.drawable.bg_weather_rainy);
        // Codes 4 and 5 are the only ones mapped to the thunder drawable.
        putIcon(iconByCode, "4", R.drawable.bg_weather_thunder);
        putIcon(iconByCode, "5", R.drawable.bg_weather_thunder);
        putIcon(iconByCode, "6", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "7", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "8", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "9", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "10", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "11", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "12", R.drawable.bg_weather_rainy);
        // Codes 13–17, 26–28 and 302 share the snow drawable.
        putIcon(iconByCode, "13", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "14", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "15", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "16", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "17", R.drawable.bg_weather_snow);
        // Codes 18, 32, 49 and 53–58 share bg_weather_forg, spelled as in the resources.
        putIcon(iconByCode, "18", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "19", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "20", R.drawable.bg_weather_sandstorm);
        putIcon(iconByCode, "21", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "22", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "23", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "24", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "25", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "26", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "27", R.drawable.bg_weather_snow);
        putIcon(iconByCode, "28", R.drawable.bg_weather_snow);
        // Codes 29 and 30 use bg_weather_sand, while 20 and 31 use bg_weather_sandstorm.
        putIcon(iconByCode, "29", R.drawable.bg_weather_sand);
        putIcon(iconByCode, "30", R.drawable.bg_weather_sand);
        putIcon(iconByCode, "31", R.drawable.bg_weather_sandstorm);
        putIcon(iconByCode, "32", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "49", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "53", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "54", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "55", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "56", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "57", R.drawable.bg_weather_forg);
        putIcon(iconByCode, "58", R.drawable.bg_weather_forg);
        // "99" has its own entry and gets the sunny drawable, not the w99 fallback used for
        // unknown codes.
        putIcon(iconByCode, "99", R.drawable.bg_weather_sunny);
        // Codes 301 and 302 reuse the rainy and snow drawables.
        putIcon(iconByCode, "301", R.drawable.bg_weather_rainy);
        putIcon(iconByCode, "302", R.drawable.bg_weather_snow);
    }

    /**
     * Walks every entry and compares keys exactly, which gives the same result as a map get with a
     * fallback. For example, "4" gives bg_weather_thunder, while "04", " 4" and "40" all give w99.
     * A null code matches no key and also gives w99.
     */
    public static int findIcon(String code) {
        for (Map.Entry<String, Integer> entry : iconByCode.entrySet()) {
            if (entry.getKey().equals(code)) {
                return entry.getValue();
            }
        }

        // Fallback for any code that is not in the table.
        return R.drawable.w99;
    }
}
