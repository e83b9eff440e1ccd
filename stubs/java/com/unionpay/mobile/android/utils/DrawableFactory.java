/* Stand-in for the UnionPay plug-in's drawable factory (not served): only the members its callers use. Builds nothing. */
package com.unionpay.mobile.android.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableFactory {
    public static Drawable createStateList(Drawable normal, Drawable pressed, Drawable focused, Drawable disabled) {
        return null;
    }

    public static Drawable createGradient(int shape, int[] colors, float[] stops, float a, float b, float c, float d) {
        return null;
    }

    public static Drawable createRoundRect(int color, int radius, float strokeWidth) {
        return null;
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int disabled) {
        return null;
    }
}
