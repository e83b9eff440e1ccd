/* Stand-in for shizhefei ViewPagerIndicator's ScrollIndicatorView (not served): the tab row in a horizontal scroller. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new FixedIndicatorView(context);
        tabs.tabWidth = LayoutParams.WRAP_CONTENT;
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.setAdapter(adapter);
    }

    @Override
    public void setScrollBar(ColorBar bar) {
        tabs.setScrollBar(bar);
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        tabs.setOnTransitionListener(listener);
    }

    /**
     * This stub only passes the index and animation flag to the inner tab row and never scrolls
     * the row itself, unlike the library's ScrollIndicatorView, which also scrolls the row to
     * bring the selected tab into view.
     */
    @Override
    public void setCurrentItem(int item, boolean anim) {
        tabs.setCurrentItem(item, anim);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        tabs.setOnItemSelectListener(listener);
    }
}
