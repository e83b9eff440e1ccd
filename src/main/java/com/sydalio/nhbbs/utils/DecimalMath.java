/*
 * Performs Double arithmetic through BigDecimal, building each operand from the Double's toString
 * form, and formats amounts with two decimals. Because of this, 0.1 is taken as written rather
 * than as its binary expansion. The division methods round half up, at either a fixed scale or a
 * given one, and every result is converted back to Double.
 */
package com.sydalio.nhbbs.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalMath {
    /** 除法精度 */
    public static final int SCALE_DIVISION   = 14;
    /** 货币精度 */
    public static final int SCALE_MONEY      = 2;

    public static Double add2(Double v01, Double v02) {
        // A null argument throws NullPointerException, and NaN or infinity makes BigDecimal throw
        // NumberFormatException. For example, add2(0.1, 0.2) gives 0.3, where plain double
        // addition gives 0.30000000000000004.
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        return b01.add(b02).doubleValue();
    }

    public static Double divideHighScale(Double v01, Double v02) {
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        // A zero divisor throws ArithmeticException. 1/3 gives 0.33333333333333, which is 14
        // digits.
        return b01.divide(b02, SCALE_DIVISION, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double divideTwoDecimals(Double v01, Double v02) {
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        // 10/3 gives 3.33 and 2/3 gives 0.67.
        return b01.divide(b02, SCALE_MONEY, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double divideWithScale(Double v01, Double v02, int scale) {
        // Scale zero is allowed and rounds to a whole number: 7/2 gives 4.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        return b01.divide(b02, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static Double multiply2(Double v01, Double v02) {
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        return b01.multiply(b02).doubleValue();
    }

    public static String formatMoney(double money) {
        // -0.0 also equals 0.0, so it returns "0.00" rather than the "-0.00" DecimalFormat would
        // produce.
        if (money != 0.0) {
            // The pattern forces at least one integer digit, exactly two decimals and no grouping:
            // 5 becomes "5.00" and 1234.567 becomes "1234.57".
            DecimalFormat df = new DecimalFormat("#######0.00");
            return df.format(money);
        }
        return "0.00";
    }

    public static Double subtract2(Double v01, Double v02) {
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(v02.toString());
        return b01.subtract(b02).doubleValue();
    }

    public static Double divideByInt(Double v01, int v02) {
        BigDecimal b01 = new BigDecimal(v01.toString());
        BigDecimal b02 = new BigDecimal(String.valueOf(v02));
        // The scale is fixed at 2, and a zero divisor throws ArithmeticException.
        return b01.divide(b02, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatShort(double money) {
        // The pattern has no minimum integer digits, so 0.5 formats as ".5" and 3.456 as "3.46".
        return new DecimalFormat(".##").format(money);
    }

    public static String formatMoneyOrEmpty(Double money) {
        // null yields "", which keeps a missing amount distinct from a zero amount, shown as
        // "0.00".
        if (money != null) {
            if (money != 0.0) {
                DecimalFormat df = new DecimalFormat("#######0.00");
                return df.format(money);
            } else {
                return "0.00";
            }
        } else {
            return "";
        }
    }
}
