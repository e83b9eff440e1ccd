/*
 * Shows a full-screen popup, from one shared instance, whose image and four item rows spring
 * upward into place when it opens and slide down before it closes. show inflates a fresh layout
 * through createPopupWindow, which binds the views and click listeners, and then starts the entry
 * animations. animateDismiss runs the exit animations and schedules dismiss, which drops the view
 * references so the next show rebuilds them. The pixel distances and keyframe arrays are computed
 * on the first creation and reused after that. A tap on the header area closes the menu; a tap on
 * an item row only shows a toast with its index.
 */
package com.sydalio.nhbbs.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sydalio.nhbbs.R;

public class AnimatedPopupMenu {

    private static final String TAG = "PopupMenu";
    private View contentView;
    private PopupWindow popupWindow;
    private RelativeLayout clickLayout;
    private ImageView imageView;
    private LinearLayout item5Layout;
    private LinearLayout item6Layout;
    private LinearLayout item7Layout;
    private LinearLayout item8Layout;

    /**
     * translationY keyframes in pixels: each view starts narrowDistance below its resting place,
     * rises past it to -30, then settles at 0. firstSlideOffsets does the same for the image,
     * starting at firstDistance.
     */
    float[] slideOffsets = null;
    float[] firstSlideOffsets = null;
    /**
     * Pixel distances from dpToPx. firstDistance and narrowDistance are the start offsets on entry
     * and the end offsets on exit; wideDistance is computed but not read here.
     */
    int firstDistance = 0;
    int wideDistance = 0;
    int narrowDistance = 0;

    /**
     * One toast is reused across taps, so a new message replaces the visible text rather than
     * queuing another toast.
     */
    Toast toast = null;

    private void bindViews(final Context context) {
        clickLayout = (RelativeLayout) contentView.findViewById(R.id.pop_rl_click);
        imageView = (ImageView) contentView.findViewById(R.id.pop_iv_img);

        item5Layout = (LinearLayout) contentView.findViewById(R.id.test5);
        item6Layout = (LinearLayout) contentView.findViewById(R.id.test6);
        item7Layout = (LinearLayout) contentView.findViewById(R.id.test7);
        item8Layout = (LinearLayout) contentView.findViewById(R.id.test8);

        // Position 0 marks the header area, which closes the menu; positions 5 to 8 only appear in
        // the toast text.
        clickLayout.setOnClickListener(new ItemClickListener(0, context));

        item5Layout.setOnClickListener(new ItemClickListener(5, context));
        item6Layout.setOnClickListener(new ItemClickListener(6, context));
        item7Layout.setOnClickListener(new ItemClickListener(7, context));
        item8Layout.setOnClickListener(new ItemClickListener(8, context));
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateItemsIn() {
        // The outer rows animate for 500 ms and the inner two for 430 ms, so the inner rows settle
        // first.
        animateTranslation(imageView, 500, firstSlideOffsets);

        animateTranslation(item5Layout, 500, slideOffsets);
        animateTranslation(item6Layout, 430, slideOffsets);
        animateTranslation(item7Layout, 430, slideOffsets);
        animateTranslation(item8Layout, 500, slideOffsets);
    }

    public static AnimatedPopupMenu getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static AnimatedPopupMenu INSTANCE = new AnimatedPopupMenu();
    }

    private class ItemClickListener implements View.OnClickListener {

        public int position;
        public Context context;

        public ItemClickListener(int position, Context context) {
            this.position = position;
            this.context = context;
        }

        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onClick(View v) {
            if (position == 0) {
                animateDismiss();
            } else {
                showToast(context, "index=" + position);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateDismiss() {
        // Returns early when dismiss has already cleared the views, or when the menu was never
        // shown.
        if (imageView == null || clickLayout == null) {
            return;
        }
        // Each view slides from its resting place down by the offset it entered from.
        slideIn(imageView, 300, firstDistance);
        slideIn(item5Layout, 300, narrowDistance);
        slideIn(item6Layout, 200, narrowDistance);
        slideIn(item7Layout, 200, narrowDistance);
        slideIn(item8Layout, 300, narrowDistance);
        // The 300 ms delay equals the longest exit animation, so the window closes only after
        // every view has slid out.
        clickLayout.postDelayed(new Runnable() {
            public void run() {
                dismiss();
            }
        }, 300);
    }

    private void createPopupWindow(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        // Runs only on the first creation. Later shows reuse these pixel values, which come from
        // the display density of the first context.
        if (slideOffsets == null) {
            wideDistance = dpToPx(context, 310);
            narrowDistance = dpToPx(context, 230);
            firstDistance = dpToPx(context, 75);
            firstSlideOffsets = new float[]{firstDistance, 60, -30, -30, 0};
            slideOffsets = new float[]{narrowDistance, 60, -30, -30, 0};
        }

        bindViews(context);
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 310 dp gives 620 + 0.5, truncated to 620; at
     * density 1.5, 75 dp gives 112.5 + 0.5 = 113.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void showToast(Context ctx, String msg) {
        if (toast == null) {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void show(Context context, View parent) {
        // A second show while the menu is visible is ignored, so the layout is not inflated twice.
        if (isShowing()) {
            return;
        }
        createPopupWindow(context);

        if (popupWindow != null && !popupWindow.isShowing()) {
            // Placed at 0,0 with no gravity; the window is MATCH_PARENT in both directions, so it
            // covers the parent's window.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            animateItemsIn();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // References are released only when the window was showing; the next show inflates new
            // views.
            popupWindow = null;
            contentView = null;
            clickLayout = null;
            imageView = null;
            item5Layout = null;
            item6Layout = null;
            item7Layout = null;
            item8Layout = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void slideIn(View v, int duration, int distance) {
        // Animates from the resting place (0) to distance pixels below it.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", 0, distance);
        animation.setDuration(duration);
        animation.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslation(View v, int duration, float[] slideOffsets) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", slideOffsets);
        animation.setDuration(duration);
        animation.start();
    }
}
