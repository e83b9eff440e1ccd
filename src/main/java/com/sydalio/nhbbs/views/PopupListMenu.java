/*
 * Shows a full-screen order-filter popup below an anchor view, lets the user pick one of up to
 * nine status items and set two toggles, and reports the choice to a SelectListener. show stores
 * the listener, then createPopup inflates a fresh popup_order layout and calls setup, which labels
 * the items by ordertype, applies the preselection and wires every tap handler before the window
 * appears. The selection lives in the selectedIndex, selectedStatus and selectedText fields, which
 * the preselect switch and the item handlers both write and the ensure button reads. The shared
 * instance from getInstance keeps these fields between shows, and dismiss closes the window and
 * then notifies onCancel whenever a listener is set.
 */
package com.sydalio.nhbbs.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sydalio.nhbbs.R;

public class PopupListMenu {
    private static final String TAG = "PopupListMenu";//日志标识
    /**
     * Null until the first show, and set back to null when dismiss closes a showing window;
     * isShowing and dismiss both check for null before using it. Each show replaces it with a
     * newly built window.
     */
    private Anchor7PopupWindow popupWindow;//popup窗口
    /**
     * Root view inflated from popup_order by createPopup. setup finds every item, toggle and
     * button through it, so it must be assigned before setup runs.
     */
    private View contentView; //contentView
    /**
     * Status code handed to onSelect. Item 0 sets it to 0 directly; every other item goes through
     * updateStatusFromText, which leaves it unchanged when the label matches none of its strings.
     */
    private int selectedStatus = 0;//当前选择
    /**
     * Screen position of the highlighted item, 0 for tv_1 through 8 for tv_9. The tap handlers
     * compare against it to skip re-selecting the current item, and onSelect receives it as the id
     * argument.
     */
    private int selectedIndex = 0;//当前选择
    /**
     * Label of the selected item. It stays null if the first show passes a preselectIndex outside
     * 0..8 and no item is tapped.
     */
    private String selectedText;//当前选择
    /**
     * Receives onSelect from the ensure button and onCancel from dismiss. show and setListener
     * overwrite it; every use checks it for null first.
     */
    private SelectListener listener;

    /**
     * Returns the one instance held by InstanceHolder. Every caller using it shares the window and
     * the three selection fields, so one show can see values another left behind.
     */
    public static PopupListMenu getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initialises this nested class on the first getInstance call, so the instance is
     * created lazily and only once, without explicit locking.
     */
    private static class InstanceHolder {
        public static PopupListMenu INSTANCE = new PopupListMenu();
    }

    /**
     * Public, so callers may also create separate instances, each with its own window and
     * selection state, alongside the shared one.
     */
    public PopupListMenu() {
    }

    /**
     * Binds the freshly inflated contentView: finds the views, sets the item labels for ordertype,
     * sets both toggles, highlights preselectIndex, shows or hides the assign row, and attaches
     * the tap handlers. Selection styling is written twice, once in the switch and once in the
     * handlers, and both copies must stay in step. The context is captured by the handlers to
     * resolve colours on each tap.
     */
    private void setup(final Context context, int ordertype, int preselectIndex, boolean delegate, boolean shutdown) {
        final Button mEnSure;
        final TextView mCancel;
        final TextView mCancel7;
        final ToggleButton mToa;
        final ToggleButton mTop;
        final TextView mTv1;
        final TextView mTv2;
        final TextView mTv3;
        final TextView mTv4;
        final TextView mTv5;
        final TextView mTv6;
        final TextView mTv7;
        final TextView mTv8;
        final TextView mTv9;
        final LinearLayout lladdshop;
        // All lookups go through contentView, so these ids must exist in popup_order; a missing id
        // leaves a null that fails at the first setText or setOnClickListener.
        mTv1 = (TextView) contentView.findViewById(R.id.tv_1);
        mTv2 = (TextView) contentView.findViewById(R.id.tv_2);
        mTv3 = (TextView) contentView.findViewById(R.id.tv_3);
        mTv4 = (TextView) contentView.findViewById(R.id.tv_4);
        mTv5 = (TextView) contentView.findViewById(R.id.tv_5);
        mTv6 = (TextView) contentView.findViewById(R.id.tv_6);
        mTv7 = (TextView) contentView.findViewById(R.id.tv_7);
        mTv8 = (TextView) contentView.findViewById(R.id.tv_8);
        mTv9 = (TextView) contentView.findViewById(R.id.tv_9);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mEnSure = (Button) contentView.findViewById(R.id.btn_ensure);
        mToa = (ToggleButton) contentView.findViewById(R.id.tob_assign);
        mTop = (ToggleButton) contentView.findViewById(R.id.tob_cancel);
        mCancel7 = (TextView) contentView.findViewById(R.id.view_cancel);
        lladdshop = (LinearLayout) contentView.findViewById(R.id.ll_assign);

        // The view_cancel item closes the popup the same way tv_cancel does; dismiss also fires
        // the listener's onCancel.
        mCancel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tv_1 always reads 全部订单. ordertype 3 fills tv_2 to tv_7 with seven labels starting at
        // 待作业, while any other ordertype fills tv_2 to tv_9 with nine labels starting at 申请中. The
        // same label can therefore sit at different positions: 待作业 is tv_2 for ordertype 3 but
        // tv_4 otherwise.
        mTv1.setText("全部订单");
        if(ordertype==3){
            mTv2.setText("待作业");
            mTv3.setText("作业中");
            mTv4.setText("待结算");
            mTv5.setText("待评价");
            mTv6.setText("已完成");
            mTv7.setText("已取消");

        }else{
            mTv2.setText("申请中");
            mTv3.setText("待确认");
            mTv4.setText("待作业");
            mTv5.setText("作业中");
            mTv6.setText("待结算");
            mTv7.setText("待评价");
            mTv8.setText("已完成");
            mTv9.setText("已取消");
        }
        // delegate sets tob_assign (mToa) and shutdown sets tob_cancel (mTop); both branches set
        // the state explicitly, so the toggles always start from the flags passed to show.
        if (delegate) {
            mToa.setChecked(true);
        } else {
            mToa.setChecked(false);
        }
        if (shutdown) {
            mTop.setChecked(true);
        } else {
            mTop.setChecked(false);
        }
        // preselectIndex is the position to preselect, 0 for tv_1 through 8 for tv_9. Each case
        // records that position, highlights its item with white text on shape_black_in, and resets
        // every other item to the hint style. A value outside 0..8 changes nothing, so the
        // selection fields keep whatever an earlier show left on this shared instance.
        switch (preselectIndex) {
            // Item 0 sets status 0 directly rather than through updateStatusFromText, because 全部订单
            // matches none of that method's labels and would leave the status untouched.
            case 0:
                selectedIndex = 0;
                selectedStatus = 0;
                selectedText = mTv1.getText().toString();
                mTv1.setBackgroundResource(R.drawable.shape_black_in);
                mTv1.setTextColor(context.getResources().getColor(R.color.white));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                // tv_8 and tv_9 are restyled only when ordertype is not 3, because ordertype 3
                // writes no label on them and attaches no tap handler to them.
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            // With ordertype 3, tv_2 reads 待作业, so updateStatusFromText gives status 3; with any
            // other ordertype it reads 申请中 and gives status 1. selectedIndex is 1 either way, so
            // the id sent to onSelect is a screen position while status is the mapped code.
            case 1:
                selectedIndex = 1;
                updateStatusFromText(mTv2);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.white));
                mTv2.setBackgroundResource(R.drawable.shape_black_in);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            case 2:
                selectedIndex = 2;
                updateStatusFromText(mTv3);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.white));
                mTv3.setBackgroundResource(R.drawable.shape_black_in);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            // For an ordertype other than 3, tv_4 reads 待作业 and maps to status 3, which is the
            // same status that index 1 yields for ordertype 3. Callers must not read status from
            // the index alone.
            case 3:
                selectedIndex = 3;
                updateStatusFromText(mTv4);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.white));
                mTv4.setBackgroundResource(R.drawable.shape_black_in);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            // Index 4 gives 待评价 (status 5) when ordertype is 3 and 作业中 (status 9) otherwise, as
            // traced through updateStatusFromText.
            case 4:
                selectedIndex = 4;
                updateStatusFromText(mTv5);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.white));
                mTv5.setBackgroundResource(R.drawable.shape_black_in);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            case 5:
                selectedIndex = 5;
                updateStatusFromText(mTv6);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.white));
                mTv6.setBackgroundResource(R.drawable.shape_black_in);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            case 6:
                selectedIndex = 6;
                updateStatusFromText(mTv7);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.white));
                mTv7.setBackgroundResource(R.drawable.shape_black_in);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            case 7:
                selectedIndex = 7;
                updateStatusFromText(mTv8);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.white));
                    mTv8.setBackgroundResource(R.drawable.shape_black_in);
                    mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                }
                break;
            case 8:
                selectedIndex = 8;
                updateStatusFromText(mTv9);
                mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                if(ordertype != 3) {
                    mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv9.setTextColor(context.getResources().getColor(R.color.white));
                    mTv9.setBackgroundResource(R.drawable.shape_black_in);
                }
                break;
            default:
                break;
        }
        // The ll_assign row is visible only when ordertype is 2; ordertype 3 and every other value
        // hide it with GONE, so it takes no space in the layout.
        if(ordertype == 2){
            lladdshop.setVisibility(View.VISIBLE);
        }else{
            lladdshop.setVisibility(View.GONE);
        }
        // Each item handler repeats its matching switch case: it records the index, updates status
        // and text, highlights itself and resets the other items. The guard makes tapping the
        // already selected item a no-op, so nothing is restyled twice.
        mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because selectedIndex is an instance field, this comparison uses whatever value
                // the preselect switch or the last tap left, including a value kept from an
                // earlier show on the shared instance.
                if (selectedIndex != 0) {
                    selectedIndex = 0;
                    selectedStatus = 0;
                    selectedText = mTv1.getText().toString();
                    mTv1.setBackgroundResource(R.drawable.shape_black_in);
                    mTv1.setTextColor(context.getResources().getColor(R.color.white));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3) {
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Status and text come from tv_2's current label, so the same tap yields status 3 for
        // ordertype 3 and status 1 otherwise, as in the preselect case.
        mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 1) {
                    selectedIndex = 1;
                    updateStatusFromText(mTv2);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.white));
                    mTv2.setBackgroundResource(R.drawable.shape_black_in);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3) {
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Example: with an ordertype other than 3, tv_3 reads 待确认, so the tap sets selectedIndex
        // 2, selectedStatus 2 and selectedText 待确认.
        mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    updateStatusFromText(mTv3);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.white));
                    mTv3.setBackgroundResource(R.drawable.shape_black_in);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3) {
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Example: with ordertype 3, tv_4 reads 待结算, so the tap sets selectedIndex 3 and
        // selectedStatus 4.
        mTv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    updateStatusFromText(mTv4);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.white));
                    mTv4.setBackgroundResource(R.drawable.shape_black_in);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3) {
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Example: with an ordertype other than 3, tv_5 reads 作业中, so the tap sets selectedIndex 4
        // and selectedStatus 9.
        mTv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 4) {
                    selectedIndex = 4;
                    updateStatusFromText(mTv5);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.white));
                    mTv5.setBackgroundResource(R.drawable.shape_black_in);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3) {
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Example: with ordertype 3, tv_6 reads 已完成, so the tap sets selectedIndex 5 and
        // selectedStatus 6.
        mTv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 5) {
                    selectedIndex = 5;
                    updateStatusFromText(mTv6);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.white));
                    mTv6.setBackgroundResource(R.drawable.shape_black_in);
                    mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    if(ordertype != 3){
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // Example: with ordertype 3, tv_7 reads 已取消 and gives status 8; with any other ordertype
        // it reads 待评价 and gives status 5.
        mTv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 6) {
                    selectedIndex = 6;
                    updateStatusFromText(mTv7);
                    mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                    mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    mTv7.setTextColor(context.getResources().getColor(R.color.white));
                    mTv7.setBackgroundResource(R.drawable.shape_black_in);
                    if(ordertype != 3){
                        mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                    }
                }
            }
        });
        // tv_8 and tv_9 get handlers only when ordertype is not 3. contentView is newly inflated
        // on every show, so no handler from an earlier show remains on them.
        if(ordertype != 3){
            mTv8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIndex != 7) {
                        selectedIndex = 7;
                        updateStatusFromText(mTv8);
                        mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        if(ordertype != 3){
                            mTv8.setTextColor(context.getResources().getColor(R.color.white));
                            mTv8.setBackgroundResource(R.drawable.shape_black_in);
                            mTv9.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                            mTv9.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        }
                    }
                }
            });
            // Example: with an ordertype other than 3, tv_9 reads 已取消, so the tap sets
            // selectedIndex 8 and selectedStatus 8.
            mTv9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIndex != 8) {
                        selectedIndex = 8;
                        updateStatusFromText(mTv9);
                        mTv1.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv1.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv2.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv2.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv3.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv3.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv4.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv4.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv5.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv5.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv6.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv6.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        mTv7.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                        mTv7.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                        if(ordertype != 3){
                            mTv8.setTextColor(context.getResources().getColor(R.color.hint_color_1));
                            mTv8.setBackgroundResource(R.drawable.shape_hint_line_1_with_line_2);
                            mTv9.setTextColor(context.getResources().getColor(R.color.white));
                            mTv9.setBackgroundResource(R.drawable.shape_black_in);
                        }
                    }
                }
            });
        }
        // tv_cancel closes the popup without calling onSelect; the listener still receives
        // onCancel through dismiss.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reports the current selection, then closes. Because dismiss also calls onCancel, a set
        // listener receives onSelect followed by onCancel for the same confirm tap.
        mEnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // Argument order matters: mTop (tob_cancel, started from shutdown) is passed
                    // as waitdelegate, and mToa (tob_assign, started from delegate) is passed as
                    // toaplay. With no item tapped and preselectIndex in range, the values are the
                    // ones the preselect switch wrote.
                    listener.onSelect(selectedText, selectedStatus, selectedIndex, mTop.isChecked(), mToa.isChecked());
                }
                dismiss();
            }
        });
    }

    /**
     * Builds a new window on every call and stores it in popupWindow, replacing whatever was
     * there. setup must run last, because it reads contentView, which is only valid once the
     * inflate below has run.
     */
    private void createPopup(Context context, int ordertype, int preselectIndex, boolean delegate, boolean shutdown) {
        // PopupWindow浮动下拉框布局
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_order, null);
        popupWindow = new Anchor7PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // The window does not take focus and ignores outside touches, so key events such as back
        // go to the window underneath. The popup closes only through the cancel views, the ensure
        // button or a call to dismiss.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Runs after contentView and popupWindow are set, so the handlers it attaches can call
        // dismiss on this window.
        setup(context, ordertype, preselectIndex, delegate, shutdown);
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating
     * to int, which rounds positive values to the nearest pixel. Example: 7 dp at density 1.5
     * gives 10.5 + 0.5 = 11.0, so 11 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Stores the label as selectedText and maps it to a status code: 申请中 1, 待确认 2, 待作业 3, 作业中 9,
     * 待结算 4, 待评价 5, 已完成 6, 已取消 8. Any other label, including 全部订单, leaves selectedStatus at its
     * previous value while selectedText still changes. Example: 作业中 sets selectedStatus to 9.
     */
    private void updateStatusFromText(TextView tv) {
        selectedText = tv.getText().toString();
        if (tv.getText().toString().equals("申请中")) {
            selectedStatus = 1;
        } else if (tv.getText().toString().equals("待确认")) {
            selectedStatus = 2;
        } else if (tv.getText().toString().equals("待作业")) {
            selectedStatus = 3;
        } else if (tv.getText().toString().equals("作业中")) {
            selectedStatus = 9;
        } else if (tv.getText().toString().equals("待结算")) {
            selectedStatus = 4;
        } else if (tv.getText().toString().equals("待评价")) {
            selectedStatus = 5;
        } else if (tv.getText().toString().equals("已完成")) {
            selectedStatus = 6;
        } else if (tv.getText().toString().equals("已取消")) {
            selectedStatus = 8;
        }
    }

    /**
     * The listener is stored before the popup is built, so handlers created in setup see it. Each
     * call inflates and binds a new window, then anchors it below view with showAsDropDown.
     */
    public void show(Context context, View view, int ordertype, int preselectIndex, boolean delegate, boolean shutdown, SelectListener listener) {
        this.listener = listener;
        createPopup(context, ordertype, preselectIndex, delegate, shutdown);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Closes the window only if it exists and is showing, but calls onCancel whenever a listener
     * is set, even if nothing was open. The listener is not cleared, so each later call notifies
     * it again.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the field makes isShowing return false and lets a repeated dismiss skip the
            // close step.
            popupWindow = null;
        }
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Animates the view's translationY property from 0 to dpX over duration milliseconds; dpX is
     * used as the end value exactly as given.
     */
    @RequiresApi(api = 11)
    private void slideTo(View view, int duration, int dpX) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationY", 0f, dpX);
        translationX.setDuration(duration);
        translationX.start();
    }

    /**
     * Animates translationY through every value in dps as keyframes over duration milliseconds.
     * For example, {0, -20, 0} moves the view up 20 and back, with each value given to the
     * property as is.
     */
    @RequiresApi(api = 11)
    private void animateTranslationY(View view, int duration, float dps[]) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationY", dps);
        translationX.setDuration(duration);
        translationX.start();
    }


    /**
     * Replaces the listener used by the ensure button and dismiss; a later show overwrites
     * whatever is set here.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        /**
         * text is the selected item's label, status is the code from the label mapping (0 for the
         * first item), id is the item's screen position 0..8, and the two booleans are the
         * tob_cancel and tob_assign toggle states, in that order.
         */
        void onSelect(String text, int status, int id, boolean waitdelegate, boolean toaplay);

        /**
         * Called from dismiss, which runs on either cancel view, after the ensure button's
         * onSelect, and on any direct call to dismiss.
         */
        void onCancel();
    }

    /**
     * Returns false when no window exists, before the first show or after dismiss, and otherwise
     * asks the window itself.
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

}
