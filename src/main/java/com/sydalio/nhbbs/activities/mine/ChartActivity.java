/*
 * Shows a statistics screen with four swipeable chart pages under a scrolling tab strip. The tab
 * strip and the ViewPager are tied together through an IndicatorViewPager whose adapter, the inner
 * TabAdapter, supplies both the page fragments and the tab views. The adapter's titles array and
 * fragments list must stay in the same order, because one position indexes both.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.fragments.chart.JobTypeFragment;
import com.sydalio.nhbbs.fragments.chart.PriceFragment;
import com.sydalio.nhbbs.fragments.chart.RegionFragment;
import com.sydalio.nhbbs.fragments.chart.TimesFragment;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Links scrollIndicatorView and viewpager, so that selecting a tab changes the page and
     * swiping a page moves the tab highlight.
     */
    private IndicatorViewPager indicatorPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    public void initView(View view) {
        // The back arrow only finishes the activity; tvToolbarRight and ivToolbarMenu are bound
        // but never configured here.
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvToolbarTitle.setText("统计");
        // The first colour and size apply to the selected tab and the second to the others, so the
        // selected title is drawn at 18.2 in text_color_1 and the rest at 14 in text_color_6.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.text_color_1), getResources().getColor(R.color.text_color_6)).setSize(18.199999F, 14f));
        //设置滑动条的样式
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.text_color_1), DensityUtil.dp2px(this, 2f));
        // The underline bar is 2dp thick and 15dp wide, converted to pixels for this screen's
        // density.
        colorBar.setWidth(DensityUtil.dp2px(this, 15));
        scrollIndicatorView.setScrollBar(colorBar);
        //viewpager与indicatorPresenter绑定
        viewpager.setOffscreenPageLimit(2);
        // The offscreen limit of 2 keeps up to two pages on each side of the current one alive, so
        // from page 0 the pages at positions 1 and 2 stay created while swiping among them.
        indicatorPresenter = new IndicatorViewPager(scrollIndicatorView, viewpager);
        indicatorPresenter.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    /**
     * Creates the four fragments once, in the constructor, and returns the same instances for
     * every request.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = new String[]{"作业类型", "价格", "时间", "地区"};
        /**
         * Filled in title order (job type, price, time, region) even though the fragments are
         * constructed in a different order; only the add order matters.
         */
        private List<BaseFragmentV4> fragments = new ArrayList<>();

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            RegionFragment regionFragment = new RegionFragment();
            TimesFragment timesFragment = new TimesFragment();
            PriceFragment priceFragment = new PriceFragment();
            JobTypeFragment jobTypeFragment = new JobTypeFragment();
            fragments.add(jobTypeFragment);
            fragments.add(priceFragment);
            fragments.add(timesFragment);
            fragments.add(regionFragment);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates tab_top only when the indicator has no view to reuse; the cast below
            // requires the root of that layout to be a TextView.
            if (convertView == null) {
                convertView = (View) getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // Widens each tab by 30% of its measured text plus 8dp, so a title measured at 100px
            // gets 130px plus the 8dp in pixels.
            textView.setWidth((int) (measureTextWidth(textView) * 1.3F) + DensityUtil.dp2px(ChartActivity.this.getContext(), 8));
            return convertView;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed whenever the
            // data set is notified, so the pages are rebuilt instead of kept.
            return PagerAdapter.POSITION_NONE;
        }

        private int measureTextWidth(TextView textView) {
            if (textView == null)
                return 0;
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Adding bounds.left to the width gives the right edge of the drawn text, measured
            // from the origin, so any left bearing is included; a null view measures as 0.
            return bounds.left + bounds.width();
        }
    }
}
