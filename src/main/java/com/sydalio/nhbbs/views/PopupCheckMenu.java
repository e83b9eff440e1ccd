/*
 * Builds a drop-down PopupWindow from pop_first_page below an anchor view and lets the user pick
 * one of five rows; the chosen row gets its _h icon and text_color_1. Each show call first
 * dismisses any open window and stores the listener. createPopupWindow then inflates the layout,
 * and initViews looks up the rows, paints the current selectedIndex and attaches click handlers. A
 * tap on a different row updates selectedIndex, repaints and passes that row's label text to the
 * listener, and every row tap closes the window 300 ms later. dismiss clears the window, the views
 * and the listener, so each show rebuilds them from scratch.
 */
package com.sydalio.nhbbs.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

/**
 * Drop-down filter menu with five rows; the caller is told the label of a newly chosen row.
 * Selection lives in one shared instance, so it carries over between shows.
 */
public class PopupCheckMenu {

    private static final String TAG = "PopupCheckMenu";

    /**
     * The holder class is loaded only when getInstance first touches it, so the single instance is
     * created lazily; JVM class initialisation makes that creation happen once even with
     * concurrent callers.
     */
    private static class InstanceHolder {
        public static PopupCheckMenu INSTANCE = new PopupCheckMenu();
    }

    public static PopupCheckMenu getInstance() {
        return PopupCheckMenu.InstanceHolder.INSTANCE;
    }

    /**
     * Set by createPopupWindow; dismiss clears it together with rootView, the listener and every
     * row, text and icon field below.
     */
    private PopupWindow popupWindow;
    private RelativeLayout totalRow;
    private RelativeLayout farmRow;
    private RelativeLayout drugRow;
    private RelativeLayout harvestRow;
    private RelativeLayout personalRow;

    private TextView totalText;
    private TextView farmText;
    private TextView drugText;
    private TextView harvestText;
    private TextView personalText;

    private ImageView totalIcon;
    private ImageView farmIcon;
    private ImageView drugIcon;
    private ImageView harvestIcon;
    private ImageView personalIcon;

    private View rootView;
    /**
     * dismiss does not reset it: show() keeps the current value, while showWithSelection replaces
     * it before the views are painted.
     */
    private int selectedIndex = 0; //0:全部 1:农事 2:用药 3:收获 4:雇工
    private SelectionListener listener;

    /**
     * Must run after rootView is inflated, since every lookup searches it. Painting the selection
     * before wiring the handlers makes the window open with the right row already highlighted.
     */
    private void initViews(final Context context) {
        drugRow = (RelativeLayout) rootView.findViewById(R.id.rl_drug);
        totalRow = (RelativeLayout) rootView.findViewById(R.id.rl_total);
        farmRow = (RelativeLayout) rootView.findViewById(R.id.rl_farm);
        personalRow = (RelativeLayout) rootView.findViewById(R.id.rl_personal);
        harvestRow = (RelativeLayout) rootView.findViewById(R.id.rl_harvest);

        drugText = (TextView) rootView.findViewById(R.id.tv_drug);
        totalText = (TextView) rootView.findViewById(R.id.tv_total);
        farmText = (TextView) rootView.findViewById(R.id.tv_farm);
        personalText = (TextView) rootView.findViewById(R.id.tv_personal);
        harvestText = (TextView) rootView.findViewById(R.id.tv_harvest);

        drugIcon = (ImageView) rootView.findViewById(R.id.iv_drug);
        totalIcon = (ImageView) rootView.findViewById(R.id.iv_total);
        farmIcon = (ImageView) rootView.findViewById(R.id.iv_farm);
        personalIcon = (ImageView) rootView.findViewById(R.id.iv_personal);
        harvestIcon = (ImageView) rootView.findViewById(R.id.iv_harvest);

        updateSelection(selectedIndex, context);

        // Repeating the current choice sends nothing. With selectedIndex 0, tapping this row only
        // schedules the close; any other index first becomes 0, is repainted and sends totalText's
        // label.
        totalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 0){
                    selectedIndex = 0;
                    updateSelection(selectedIndex, context);
                    // Called at once, ahead of the delayed dismiss that sets the listener field to
                    // null.
                    if (listener != null){
                        listener.onSelected(totalText.getText().toString());
                    }
                }

                // The close waits 300 ms so the new highlight shows briefly before the window
                // goes.
                totalRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        // Same flow as the total row, with index 1 and farmText's label.
        farmRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 1){
                    selectedIndex = 1;
                    updateSelection(selectedIndex, context);
                    if (listener != null){
                        listener.onSelected(farmText.getText().toString());
                    }
                }

                farmRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        // Index 2, reporting drugText's label.
        drugRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 2){
                    selectedIndex = 2;
                    updateSelection(selectedIndex, context);
                    if (listener != null){
                        listener.onSelected(drugText.getText().toString());
                    }
                }

                drugRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        // Index 3, reporting harvestText's label.
        harvestRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 3){
                    selectedIndex = 3;
                    updateSelection(selectedIndex, context);
                    if (listener != null){
                        listener.onSelected(harvestText.getText().toString());
                    }
                }

                harvestRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        // Index 4, reporting personalText's label.
        personalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 4){
                    selectedIndex = 4;
                    updateSelection(selectedIndex, context);
                    if (listener != null){
                        listener.onSelected(personalText.getText().toString());
                    }
                }

                personalRow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
    }

    /**
     * Replaces any earlier window outright. It inflates the layout with no parent and sizes the
     * popup to full width and content height. It then hands off to initViews, which needs the
     * rootView set here.
     */
    private void createPopupWindow(Context context) {
        // 一个自定义的布局，作为显示的内容
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_first_page, null);

        popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Not focusable and not outside-touchable, so touches outside the popup go to the window
        // below and do not close it; the menu closes only through a row tap or an explicit
        // dismiss.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        initViews(context);
    }

    /**
     * Repaints all five rows on every call: the chosen row gets its _h icon and text_color_1, and
     * the rest get their _n icon and text_color_5. The parameter hides the field of the same name.
     */
    private void updateSelection(int selectedIndex, Context context) {
        //0:全部 1:农事 2:用药 3:收获 4:雇工
        switch (selectedIndex){
            case 1:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_h);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 2:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_h);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 3:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_h);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
            case 4:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_n);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_h);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                break;
            // Any index outside 1 to 4 lands here and highlights the total row, but the field
            // keeps that value. After showWithSelection(..., 7, ...), tapping the total row still
            // counts as a change and notifies the listener.
            case 0:
            default:
                totalIcon.setImageResource(R.drawable.icon_selection_s_all_h);
                totalText.setTextColor(context.getResources().getColor(R.color.text_color_1));
                farmIcon.setImageResource(R.drawable.icon_selection_s_cultivation_n);
                farmText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                drugIcon.setImageResource(R.drawable.icon_selection_s_spray_n);
                drugText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                harvestIcon.setImageResource(R.drawable.icon_selection_s_harvest_n);
                harvestText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                personalIcon.setImageResource(R.drawable.icon_selection_s_hire_n);
                personalText.setTextColor(context.getResources().getColor(R.color.text_color_5));
                break;
        }


    }

    /**
     * False before the first show and after a dismiss that closed the window, since both leave
     * popupWindow null.
     */
    public boolean isShowing(){
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    /**
     * Calls dismiss first so a menu that is already open closes before it is rebuilt.
     * selectedIndex must be set before createPopupWindow because initViews paints it at once.
     */
    public void showWithSelection(Context context, int selectedIndex, View pop_anchor, SelectionListener listener) {
        dismiss();
        this.listener = listener;
        this.selectedIndex = selectedIndex;

        createPopupWindow(context);

        if (popupWindow != null && !popupWindow.isShowing()) {
            // Opens the popup directly below the anchor view.
            popupWindow.showAsDropDown(pop_anchor);
        }
    }

    /**
     * Like showWithSelection, but keeps the stored selectedIndex, so the highlight matches the
     * last choice made in any earlier show.
     */
    public void show(Context context, View pop_anchor, SelectionListener listener) {
        dismiss();
        this.listener = listener;

        createPopupWindow(context);

        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(pop_anchor);
        }
    }

    /**
     * Clears popupWindow, the views and the listener only when it was showing; the next show
     * builds a fresh window either way.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            rootView = null;
            listener = null;
            // Dropping the view references also releases the inflated layout and the Context its
            // views hold.
            totalRow = farmRow = drugRow = harvestRow = personalRow = null;
            totalText = farmText = drugText = harvestText = personalText = null;
            totalIcon = farmIcon = drugIcon = harvestIcon = personalIcon = null;
        }
    }

    /**
     * ObjectAnimator exists from API 11, hence the annotation. Moves the view's translationY from
     * 0 to ySpread over duration milliseconds.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationY(View target, int duration, int ySpread) {
        ObjectAnimator mAnim = ObjectAnimator.ofFloat(target, "translationY",
                0, ySpread);
        mAnim.setDuration(duration);
        mAnim.start();
    }

    /**
     * Animates translationY through each entry of values in order, over duration milliseconds in
     * total.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslationValues(View target, int duration, float[] values) {
        ObjectAnimator mAnim = ObjectAnimator.ofFloat(target, "translationY",
                values);
        mAnim.setDuration(duration);
        mAnim.start();
    }

    /**
     * Replaces the listener without rebuilding the window; a later show or showWithSelection
     * overwrites it with its own argument.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's displayed text, not its index.
     */
    public interface SelectionListener {
        void onSelected(String selection);
    }
}
