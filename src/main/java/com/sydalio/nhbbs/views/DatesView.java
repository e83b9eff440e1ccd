/*
 * Segmented selector of four TextViews, tv_week, tv_mouth, tv_season and tv_year, inflated from
 * item_date_view. A click restyles all four so only the chosen one looks selected, stores its
 * index in selectedIndex and reports that index to the listener. Clicking the segment that is
 * already selected does nothing and sends no event.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;

public class DatesView extends FrameLayout {
    /**
     * 0 means no segment has been picked yet, so the first click on any segment is handled. The
     * indices used are 1, 2, 3 and 5; 4 is never assigned, so listeners must match these exact
     * values.
     */
    private int selectedIndex = 0;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_year)
    TextView tvYear;
    private OnDateSelectedListener listener;

    public DatesView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.item_date_view,this);
        // ButterKnife.bind fills the four @BindView fields and wires the @OnClick handler; it runs
        // after inflate because the views it looks up come from that layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_week, R.id.tv_mouth, R.id.tv_season, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week:
                if (selectedIndex != 1 ) {
                    selectedIndex = 1;
                    // The outer segments take drawable resources, a different one for the selected
                    // and unselected states. The two inner ones take plain colors: text_color_1
                    // background with white text when selected, and the reverse otherwise.
                    tvWeek.setBackgroundResource(R.drawable.shape_black_half_black);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);
                    tvWeek.setTextColor(getResources().getColor(R.color.white));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_mouth:
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);
                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.white));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_season:
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setBackgroundResource(R.drawable.shape_white_half_right);
                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.white));
                    tvYear.setTextColor(getResources().getColor(R.color.text_color_1));
                    notifyListener(selectedIndex);
                }
                break;
            case R.id.tv_year:
                // The year segment reports 5, not 4.
                if (selectedIndex != 5) {
                    selectedIndex = 5;
                    tvWeek.setBackgroundResource(R.drawable.shape_white_half_left);
                    tvMouth.setBackgroundColor(getResources().getColor(R.color.white));
                    tvSeason.setBackgroundColor(getResources().getColor(R.color.white));
                    tvYear.setBackgroundResource(R.drawable.shape_black_half_right);
                    tvWeek.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvMouth.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvSeason.setTextColor(getResources().getColor(R.color.text_color_1));
                    tvYear.setTextColor(getResources().getColor(R.color.white));
                    notifyListener(selectedIndex);
                }
                break;
        }
    }

    /**
     * Setting a listener replaces the previous one; passing null stops notifications.
     */
    public void setOnClickLinster(OnDateSelectedListener l){
        listener=l;
    }

    private void notifyListener(int index) {

        // With no listener set, a selection still changes the styling, but nothing is reported.
        if(listener!=null){
            listener.onDateSelected(index);
        }
    }

    /**
     * Every constructor goes through init, so views built from XML or from code both get the
     * inflated children and bindings.
     */
    public DatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = 21)
    public DatesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Receives the selected index, 1, 2, 3 or 5, once for each change of selection.
     */
    public interface OnDateSelectedListener{
        void onDateSelected(int index);
    }
}
