/*
 * Forwards each ScrollView scroll change, after the base class handles it, to an optional
 * listener, passing this view with the new (l, t) and previous (oldl, oldt) offsets.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.sydalio.nhbbs.newpage.ScrollListener;

/**
 * ScrollView that reports every scroll change to a {@link ScrollListener}.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the listener; null stops the reports. */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the view scrolls like a plain ScrollView.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
