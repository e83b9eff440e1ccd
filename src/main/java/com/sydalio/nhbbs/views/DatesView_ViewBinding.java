/*
 * Binds the four tab views in the order of TABS: each is looked up in source, gets a debounced
 * click listener that forwards to target.onClick, and is then cast into its TextView field on
 * target. unbind reverses this exactly once, clearing the fields and the listeners.
 */
package com.sydalio.nhbbs.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

/**
 * Binds the four period tabs into DatesView and routes their clicks to its onClick(View). The
 * one-argument constructor looks the views up in the target itself.
 */
public class DatesView_ViewBinding implements Unbinder {
    /**
     * The order here must match the indices 0 to 3 used by the castView calls below. Reordering
     * either one binds the wrong field.
     */
    private static final int[] TABS = {R.id.tv_week, R.id.tv_mouth, R.id.tv_season, R.id.tv_year};

    private DatesView target;

    private View[] tabs = new View[TABS.length];

    @UiThread
    public DatesView_ViewBinding(DatesView target) {
        // The target is its own source, so its child views must already exist when this runs.
        this(target, target);
    }

    @UiThread
    public DatesView_ViewBinding(final DatesView target, View source) {
        this.target = target;

        for (int i = 0; i < TABS.length; i++) {
            // Throws if the id is absent from source. The text only names, in the error message,
            // what needed the view.
            tabs[i] = Utils.findRequiredView(source, TABS[i], "method 'onClick'");
            // The debouncing listener drops repeated clicks that arrive in quick succession, so a
            // double tap reaches onClick once.
            tabs[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // castView throws if the view found for the id is not a TextView.
        target.tvWeek = Utils.castView(tabs[0], R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvMouth = Utils.castView(tabs[1], R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        target.tvSeason = Utils.castView(tabs[2], R.id.tv_season, "field 'tvSeason'", TextView.class);
        target.tvYear = Utils.castView(tabs[3], R.id.tv_year, "field 'tvYear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DatesView target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeek = null;
        target.tvMouth = null;
        target.tvSeason = null;
        target.tvYear = null;

        for (int i = 0; i < tabs.length; i++) {
            // Clearing the listener drops each view's reference to the old target through the
            // click callback.
            tabs[i].setOnClickListener(null);
            tabs[i] = null;
        }
    }
}
