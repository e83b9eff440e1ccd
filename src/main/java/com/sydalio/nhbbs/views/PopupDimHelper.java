/*
 * Shows a focusable popup at the bottom of the anchor view's window and dims the activity's window
 * while it is open. show builds a new PopupWindow on each call and sets the window alpha to 0.8.
 * onDismiss, registered as the popup's dismiss listener, restores alpha to 1 however the popup
 * closes, including by an outside tap.
 */
package com.sydalio.nhbbs.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDimHelper implements PopupWindow.OnDismissListener {

    private Activity activity;
    private View anchorView;
    private View popupContentView;

    private PopupWindow popupWindow;

    public PopupDimHelper(Activity activity, View anchorView, View popupContentView) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.popupContentView = popupContentView;
    }

    public void dismiss(){
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show() {
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        setBackgroundAlpha(0.8f);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The attributes must be set back on the window for the alpha change to take effect.
        activity.getWindow().setAttributes(lp);
    }
}
