/*
 * Turns a numeric rating into a color resource and a badge shape drawable. getCode sorts the
 * rating into one of six bracket keys. getColor and getDrawble look that key up in their static
 * maps, each with a default when nothing matches.
 */
package com.sydalio.nhbbs.utils;

import com.sydalio.nhbbs.R;

import java.util.HashMap;
import java.util.Map;

public class JudgeLevelUtils {
    private static final int getColor1 = R.color.jugde_1;
    private static final String range5 = "";
    private static final int getColor2 = R.color.jugde_2;
    private static final int getDrawble3 = R.drawable.shape_judge_4;
    private static final int getColor3 = R.color.jugde_3;
    private static final int getDrawble4 = R.drawable.shape_judge_5;
    private static final int getDrawble5 = R.drawable.shape_judge_6;
    private static final String range2 = "";
    private static final int getColor4 = R.color.jugde_4;
    private static final String range2_5 = "";
    private static final int getColor5 = R.color.jugde_5;
    private static final String range3_5 = "";
    private static final String range2_4_5 = "";
    private static final int getColor6 = R.color.jugde_6;
    private static final String range4_5 = "";
    private static final int getDrawble1 = R.drawable.shape_judge_1;
    private static final int getDrawble2 = R.drawable.shape_judge_2;
    private static final Map<String,Integer> getColor = new HashMap<>();
    private static final Map<String,Integer> getDrawble = new HashMap<>();

    static {
        // Six bracket keys are paired with six colors; on the drawable side range4_5 and range3_5
        // share getDrawble2.
        getColor.put(range5, getColor1);
        getColor.put(range4_5, getColor2);
        getColor.put(range3_5, getColor3);
        getColor.put(range2_4_5, getColor4);
        getColor.put(range2_5, getColor5);
        getColor.put(range2, getColor6);
        getDrawble.put(range5, getDrawble1);
        getDrawble.put(range4_5, getDrawble2);
        getDrawble.put(range3_5, getDrawble2);
        getDrawble.put(range2_4_5, getDrawble3);
        getDrawble.put(range2_5, getDrawble4);
        getDrawble.put(range2,getDrawble5);
    }

    /**
     * 根据评分返回颜色资源id
     */
    public static int getColor(double level) {
        String key =  getCode(level);
        // Compares with the map key's equals, so a null code matches nothing and falls through to
        // getColor6.
        for (Map.Entry<String ,Integer> str: getColor.entrySet()) {

            if (str.getKey().equals(key)) {
                return str.getValue();
            }
        }
        return getColor6;
    }
    /**
     * Brackets are below 2, [2, 3), [3, 4), [4, 4.5), [4.5, 5) and exactly 5.0. Ratings above 5 or
     * NaN fail every test and return null. Example: 4.2 gives range2_4_5, so getColor returns
     * getColor4 and getDrawble returns getDrawble3.
     */
    public static String getCode(double level) {
        if ( level < 2) {
            return range2;
        } else if (level >= 2 && level < 3) {
            return range2_5;
        } else if (level >= 3 && level < 4) {
            return range3_5;
        } else if (level >=4 && level < 4.5) {
            return range2_4_5;
        } else if (level >= 4.5 && level < 5.0) {
            return range4_5;
        } else if (level == 5.0) {
            return range5;
        }else {
            return null;
        }

    }
    public static int getDrawble(double level) {
        String key =  getCode(level);
        for (Map.Entry<String ,Integer> str: getDrawble.entrySet()) {

            if (str.getKey().equals(key)) {
                return str.getValue();
            }
        }
        // Default shape when no bracket matches, the same one used for ratings below 2.
        return getDrawble5;

    }
}
