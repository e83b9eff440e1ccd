/* Stand-in for shizhefei ViewPagerIndicator's Indicator (not served): a row of tabs built from an adapter, one selected. */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setScrollBar(ColorBar bar);

    void setOnTransitionListener(OnTransitionTextListener listener);

    void setCurrentItem(int item, boolean anim);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Gives the tab count and the view of each tab. */
    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup container);
    }
}
