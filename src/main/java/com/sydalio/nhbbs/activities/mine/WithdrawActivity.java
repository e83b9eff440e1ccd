/*
 * Withdrawal screen with two tabs, bank card and Alipay, shown in a ScrollIndicatorView that
 * IndicatorViewPager links to a ViewPager. initView styles the tab text and the underline bar,
 * then gives the helper an adapter that owns both fragments. The helper asks the adapter for tab
 * views through getViewForTab and for pages through getFragmentForPage. Each tab's width is
 * computed from its measured title text.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.fragments.withdraw.WithdrawAlipayFragment;
import com.sydalio.nhbbs.fragments.withdraw.WithdrawBankFragment;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现中心
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.scrollIndicatorView)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Helper that keeps the indicator and the pager in step; it is created in initView.
     */
    private IndicatorViewPager indicatorHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        //设置文字切换默认效果
        int normalColor = getResources().getColor(R.color.text_color_1);
        int selectColor = getResources().getColor(R.color.text_color_1);
        // The transition listener sets the tab text colours and scales the text between the two
        // given sizes as the selection moves.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(normalColor, selectColor)
                .setSize(16.9f, 13));
        int color = getResources().getColor(R.color.main_tone_1);
        // The underline bar is 2dp high in the main tone colour, with a fixed width of 129dp.
        ColorBar colorBar = new ColorBar(this, color, DensityUtil.dip2px(this, 2));
        colorBar.setWidth(DensityUtil.dip2px(this, 129));
        scrollIndicatorView.setScrollBar(colorBar);
        // With two pages, a limit of 2 keeps both fragments' views from being destroyed when
        // switching tabs.
        viewpager.setOffscreenPageLimit(2);
        indicatorHelper = new IndicatorViewPager(scrollIndicatorView, viewpager);
        WithdrawPagerAdapter adapter = new WithdrawPagerAdapter(getSupportFragmentManager());
        indicatorHelper.setAdapter(adapter);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * titles and fragments are parallel: position 0 is bank, 1 is Alipay. getCount uses the titles
     * length, so both must keep the same size.
     */
    private class WithdrawPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] titles = {"提现至银行卡", "提现至支付宝"};
        private List<BaseFragmentV4> fragments = new ArrayList<>();

        /**
         * Both fragments are created once with the adapter and returned again for every request
         * for their page.
         */
        public WithdrawPagerAdapter(FragmentManager fm) {
            super(fm);
            WithdrawBankFragment bankFragment = new WithdrawBankFragment();
            WithdrawAlipayFragment alipayFragment = new WithdrawAlipayFragment();
            fragments.add(bankFragment);
            fragments.add(alipayFragment);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // convertView is reused when supplied; the root of tab_top must be a TextView because
            // of the cast below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles[position]);
            // The tab width is the text width times 1.3 plus 8dp: a measured text width of 100px
            // gives 130px plus 8dp converted to px.
            int padding = (int) (measureTextWidth(textView) * 1.3f);
            textView.setWidth(padding + DensityUtil.dip2px(getContext(), 8));
            return convertView;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        /**
         * 测量textView字符串真实宽度，非控件宽度
         */
        private int measureTextWidth(TextView textView) {
            // A null view gives 0, leaving a tab only 8dp wide.
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Adding left to the width gives the right edge of the text bounds, which includes any
            // offset of the first glyph from the origin.
            int width = bounds.left + bounds.width();  //获取字符串的宽度
            return width;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager
            // rebuilds them instead of keeping the current ones.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
