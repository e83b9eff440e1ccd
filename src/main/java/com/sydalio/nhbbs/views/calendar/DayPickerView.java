package com.sydalio.nhbbs.views.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical list of month grids, starting at the current month, on which the user picks a date
 * range. Nothing is shown until a controller is set.
 */
public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Builds the months for the controller, with no day picked, and shows the first one.
     */
    public void setController(DayPickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), controller));
        scrollToPosition(0);
    }
}
