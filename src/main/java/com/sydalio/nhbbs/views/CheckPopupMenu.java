/*
 * Drop-down selector, from one shared instance, with five rows: total, farm, drug, harvest and
 * personal. Each show or showAtIndex first dismisses any open popup, then inflates a new layout
 * below the anchor. initViews binds the rows, paints the current selection through updateSelection
 * and installs the click handlers. A tap on a row that is not selected records its index, repaints
 * the rows and passes the row's displayed text to the listener. Any tap then closes the popup
 * after 300 ms. selectedIndex outlives dismiss, so a later show highlights the last choice.
 */
package com.sydalio.nhbbs.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

public class CheckPopupMenu {

    private static final String TAG = "PopupCheckMenu2";
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Receives the label of a newly chosen row; cleared by dismiss, so each show or setListener
     * call must supply it again.
     */
    private SelectListener listener;
    private TextView totalText;
    private ImageView totalIcon;
    private TextView farmText;
    private ImageView farmIcon;
    private TextView drugText;
    private ImageView drugIcon;
    private TextView harvestText;
    private ImageView harvestIcon;
    private TextView personalText;
    private ImageView personalIcon;

    private RelativeLayout drugLayout;
    private RelativeLayout totalLayout;
    private RelativeLayout farmLayout;
    private RelativeLayout personalLayout;
    private RelativeLayout harvestLayout;
    /**
     * Index of the highlighted row, from 0 (total) to 4 (personal). It is kept across dismiss and
     * show, and is overwritten only by showAtIndex or a row tap.
     */
    private int selectedIndex = 0;

    public static CheckPopupMenu getInstance() {
        return CheckPopupMenu.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static CheckPopupMenu INSTANCE = new CheckPopupMenu();
    }

    private void initViews(final Context context) {
        drugLayout = (RelativeLayout) contentView.findViewById(R.id.rl_drug);
        totalLayout = (RelativeLayout) contentView.findViewById(R.id.rl_total);
        farmLayout = (RelativeLayout) contentView.findViewById(R.id.rl_farm);
        personalLayout = (RelativeLayout) contentView.findViewById(R.id.rl_personal);
        harvestLayout = (RelativeLayout) contentView.findViewById(R.id.rl_harvest);

        drugText = (TextView) contentView.findViewById(R.id.tv_drug);
        totalText = (TextView) contentView.findViewById(R.id.tv_total);
        farmText = (TextView) contentView.findViewById(R.id.tv_farm);
        personalText = (TextView) contentView.findViewById(R.id.tv_personal);
        harvestText = (TextView) contentView.findViewById(R.id.tv_harvest);

        drugIcon = (ImageView) contentView.findViewById(R.id.iv_drug);
        totalIcon = (ImageView) contentView.findViewById(R.id.iv_total);
        farmIcon = (ImageView) contentView.findViewById(R.id.iv_farm);
        personalIcon = (ImageView) contentView.findViewById(R.id.iv_personal);
        harvestIcon = (ImageView) contentView.findViewById(R.id.iv_harvest);
        // Paints the stored selection before any tap, so a reopened popup shows the previous
        // choice.
        updateSelection(selectedIndex, context);
        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected skips both the repaint and the listener
                // call; the popup still closes.
                if (selectedIndex != 0) {
                    selectedIndex = 0;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        // The listener gets the row's visible text, not its index, so changing the
                        // label string in the layout changes the value passed on.
                        listener.onSelected(totalText.getText().toString());
                    }
                }
                // The 300 ms delay keeps the newly highlighted row visible briefly before the
                // popup closes.
                totalLayout.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });


        farmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the total row, for index 1.
                if (selectedIndex != 1) {
                    selectedIndex = 1;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(farmText.getText().toString());
                    }
                }
                farmLayout.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        drugLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for index 2, the drug row.
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(drugText.getText().toString());
                    }
                }
                drugLayout.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        harvestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for index 3, the harvest row.
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(harvestText.getText().toString());
                    }
                }
                harvestLayout.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for index 4, the personal row; the indices here must match the
                // cases in updateSelection.
                if (selectedIndex != 4) {
                    selectedIndex = 4;
                    updateSelection(selectedIndex, context);
                    if (listener != null) {
                        listener.onSelected(personalText.getText().toString());
                    }
                }
                personalLayout.postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });
    }

    private void createPopupWindow(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_first_page, null);
        // Full width, with height sized to the content, so the list hangs under the anchor instead
        // of covering the screen.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        initViews(context);
    }


    /**
     * Sets the row at index to the highlighted icon and text_color_1, and every other row to the
     * normal icon and text_color_5. All five views are set in every case, so no highlight from an
     * earlier state remains. Any index outside 0 to 4 falls through default and renders as row 0.
     * selectedIndex keeps the out-of-range value, though, so a later tap on total still counts as
     * a change.
     */
    private void updateSelection(int index, Context context) {
        switch (index) {
            default:
            case 0:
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

        }
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    public void showAtIndex(Context context, int selectedIndex, View anchor, SelectListener listener) {
        // Closes any open popup first, so a call while it is visible replaces it with a fresh one
        // instead of returning.
        dismiss();
        this.listener = listener;
        // Sets the highlight from the caller before the views are built; initViews then paints it.
        this.selectedIndex = selectedIndex;
        createPopupWindow(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Same as showAtIndex but keeps the current selectedIndex, so the last chosen row stays
     * highlighted.
     */
    public void show(Context context, View anchor, SelectListener listener) {
        dismiss();
        this.listener = listener;
        createPopupWindow(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        // Views and the listener are cleared only when the window was showing. A window that was
        // created but is no longer visible keeps its references until the next show replaces them.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            contentView = null;
            listener = null;
            totalText = farmText = drugText = harvestText = personalText = null;
            totalIcon = farmIcon = drugIcon = harvestIcon = personalIcon = null;
            drugLayout = totalLayout = farmLayout = personalLayout = harvestLayout = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void slideIn(View v, int duration, int distance) {
        // Moves the view from its resting place down by distance pixels over duration
        // milliseconds.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", 0, distance);
        animation.setDuration(duration);
        animation.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void animateTranslation(View v, int duration, float[] slideOffsets) {
        // Runs translationY through each value in slideOffsets in turn, spread evenly over
        // duration milliseconds.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", slideOffsets);
        animation.setDuration(duration);
        animation.start();
    }


    /**
     * Replaces the listener of the popup currently built; the next dismiss clears it again.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a changed selection; type is the selected row's displayed text.
     */
    public interface SelectListener {
        void onSelected(String type);
    }
}
