/*
 * Tells whether a touch falls outside an EditText by comparing the event's x and y with the view's
 * window position and size. The bounds are exclusive, so a touch exactly on an edge counts as
 * outside; a null view or a view that isn't an EditText gives false.
 */
package com.sydalio.nhbbs.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 判断触摸点是否在EditText范围之外的工具类。
 */
public class EditTextTouchUtils {

    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
