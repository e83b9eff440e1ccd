package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.sydalio.nhbbs.R;

import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;

/**
 * Get colors defined in themes
 *
 */
public class ThemeColors {
	
	/**
	 * Gets primary color of current theme
	 * @return An integer of Color.
	 */
	public static int getPrimaryColor(@NonNull Context context) {
		return ThemeColors.getColorFromAttr(context, R.attr.colorPrimary);
	}

	/**
	 * Gets a color from an attr of current theme
	 * @return An integer of Color.
	 */
	public static int getColorFromAttr(@NonNull Context context, @AttrRes int resid) {
		int color = 0;
		TypedArray a = context.obtainStyledAttributes(null, new int[]{resid});
		try {
			color = a.getColor(0, 0);
		} finally {
			a.recycle();
		}
		return color;
	}
}
