/* Stand-in for shizhefei ViewPagerIndicator's FixedIndicatorView (not served): tabs share the width; the selected one is marked and underlined by the scroll bar. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    /** Tab width before the weights share the rest: 0 here (equal tabs), wrap-content in a scroll indicator. */
    int tabWidth = 0;
    private ColorBar bar;
    private OnTransitionTextListener transition;
    private OnItemSelectedListener listener;
    private int selected = 0;
    private final Paint paint = new Paint();

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });
            addView(tab, new LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (selected >= getChildCount()) selected = 0;
        refresh();
    }

    @Override
    public void setScrollBar(ColorBar bar) {
        this.bar = bar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transition = listener;
        refresh();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= getChildCount()) return;
        int pre = selected;
        selected = item;
        refresh();
        View tab = getChildAt(item);
        if (getParent() instanceof HorizontalScrollView) {
            HorizontalScrollView scroll = (HorizontalScrollView) getParent();
            int x = tab.getLeft() - (scroll.getWidth() - tab.getWidth()) / 2;
            if (anim) scroll.smoothScrollTo(x, 0); else scroll.scrollTo(x, 0);
        }
        if (pre != item && listener != null) listener.onItemSelected(tab, item, pre);
    }

    public int getCurrentItem() {
        return selected;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            if (transition != null) transition.onTransition(getChildAt(i), i == selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar is drawn only under the selected tab and jumps when the selection changes, while
        // the library's scroll bar slides along as the pager is swiped.
        if (bar == null || selected >= getChildCount()) return;
        View tab = getChildAt(selected);
        int w = bar.getWidth() > 0 ? bar.getWidth() : tab.getWidth();
        int left = tab.getLeft() + (tab.getWidth() - w) / 2;
        paint.setColor(bar.getColor());
        canvas.drawRect(left, getHeight() - bar.getHeight(), left + w, getHeight(), paint);
    }
}
