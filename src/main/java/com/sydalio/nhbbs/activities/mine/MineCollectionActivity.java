/*
 * Screen with a back-arrow toolbar and two swipeable tabs, each showing a collection fragment.
 * initView styles a ScrollIndicatorView tab strip, attaches it to the ViewPager through an
 * IndicatorViewPager and gives it a TabAdapter. The adapter owns both the tab titles and the
 * fragment instances and keeps them index-aligned: position 0 is MineCollectionFragment and
 * position 1 is FramerCollectionFragment.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.fragments.collection.FramerCollectionFragment;
import com.sydalio.nhbbs.fragments.collection.MineCollectionFragment;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Links the tab strip and the pager so that selecting a tab and swiping pages stay in step; it
     * is set once in initView.
     */
    private IndicatorViewPager indicatorPager;

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // The back arrow gets a plain listener here rather than a binding-managed one, so unbind()
        // does not remove it.
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCollectionActivity.this.finish();
            }
        });

        tvToolbarTitle.setText("评价");

        // Tab text moves between the two given colors and the sizes 18.2 and 14 as a tab becomes
        // selected or unselected while the user swipes.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(
                this.getResources().getColor(R.color.text_color_1), this.getResources().getColor(
                        R.color.text_color_6)).setSize(18.199999F, 14));
        // Underline bar under the current tab, in text_color_1, 2dp tall and 15dp wide.
        ColorBar colorBar = new ColorBar(this, this.getResources().getColor(
                R.color.text_color_1), DensityUtil.dpToPx(this, 2));
        colorBar.setWidth(DensityUtil.dpToPx(this, 15));
        scrollIndicatorView.setScrollBar(colorBar);
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not tear down the other one.
        viewpager.setOffscreenPageLimit(2);
        indicatorPager = new IndicatorViewPager(scrollIndicatorView, viewpager);
        indicatorPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"我的评价", "农户的评价"};
        /**
         * Filled once in the constructor in the same order as titles. getFragmentForPage indexes
         * it directly, so titles and fragments must keep equal length.
         */
        private List<BaseFragmentV4> fragments = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
            MineCollectionFragment mineFragment = new MineCollectionFragment();
            FramerCollectionFragment framerFragment = new FramerCollectionFragment();
            fragments.add(mineFragment);
            fragments.add(framerFragment);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given, else inflates tab_top. The result is
            // cast to TextView below, so that layout's root must be a TextView.
            if (convertView == null) {
                convertView = MineCollectionActivity.this.getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // Width is the measured text width times 1.3, truncated, plus 8dp of padding. For
            // example, 60px of text and an 8dp value of 16px give 78 + 16 = 94px.
            textView.setWidth((int) (measureTextWidth(textView) * 1.3F)
                    + DensityUtil.dpToPx(MineCollectionActivity.this.getContext(), 8));
            return convertView;
        }

        @Override
        public int getCount() {
            // The tab count comes from titles, which bounds the positions passed to
            // getFragmentForPage.
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * Returns the pixel width of the view's current text from its paint's text bounds, or 0
         * for a null view.
         */
        private int measureTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            TextPaint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = bounds.width();
            int left = bounds.left; // 获取字体左边空白宽度
            width += left; // 取宽度
            return width;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every item has changed, so notifyDataSetChanged()
            // makes it re-request its pages instead of keeping the current ones.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
