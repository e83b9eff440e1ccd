/*
 * PopupWindow that, on API 24 and above, sizes itself to reach from the bottom of its anchor's
 * visible area down to the bottom of the display before dropping down. All constructors only
 * delegate to PopupWindow. The sizing lives only in the one-argument showAsDropDown, so the other
 * show overloads keep the stock height.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class Anchor7PopupWindow extends PopupWindow {

    public Anchor7PopupWindow(Context context) {
        super(context);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Anchor7PopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Anchor7PopupWindow() {
        super();
    }

    public Anchor7PopupWindow(View contentView) {
        super(contentView);
    }

    public Anchor7PopupWindow(int width, int height) {
        super(width, height);
    }

    public Anchor7PopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public Anchor7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            if(anchor!=null){
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);//get visible location to global
                // Example: a 1920-pixel-tall display and an anchor whose visible rect ends at
                // y=400 give a popup height of 1520. Below API 24, or with a null anchor, the
                // height the caller set is kept.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;//content height
                setHeight(h);//set popup height dynamically
            }
        }
        super.showAsDropDown(anchor);
    }
}
