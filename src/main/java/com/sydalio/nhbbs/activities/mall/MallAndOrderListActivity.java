/*
 * Shows a mall screen with two swipeable tabs, products and orders, under a scroll indicator, and
 * lets the user phone the mall's customer service. initView wires the ViewPager to the indicator
 * through IndicatorViewPager with MallTabAdapter, then selects a tab from the intent's "type"
 * extra. onNewIntent repeats that selection for a relaunched screen. Tapping the phone row reads
 * the service number from stored init data, requests call permission through PermissionHelper,
 * shows a confirm dialog and starts an ACTION_CALL intent on confirm. indicatorHelper is shared
 * state, so initTabFromIntent needs initView to have run first.
 */
package com.sydalio.nhbbs.activities.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.fragments.mall.MallFragment;
import com.sydalio.nhbbs.fragments.mall.MallOrderFragment;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MallAndOrderListActivity extends BaseActivity {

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
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_list;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Index of the selected tab, matching the order of MallTabAdapter.titles: 0 is products and 1
     * is orders. It is 0 when the intent carries no "type" extra.
     */
    private int tabType = 0;

    /**
     * Created in initView. initTabFromIntent dereferences it, so it must not run before initView.
     */
    private IndicatorViewPager indicatorHelper;

    @Override
    public void initView(View contentView) {
        setStatusBarColor(this, getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("商城");
        // Tab text color shifts between these two colors as the pager scrolls between tabs.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.text_color_17), getResources().getColor(R.color.text_color_1)));
        int colorBg = getResources().getColor(R.color.text_color_17);
        // Underline bar in the same color as the tab text color above, 2dp thick and 45dp wide,
        // with both sizes converted to pixels for the screen density.
        ColorBar indicator = new ColorBar(this, colorBg, DensityUtil.dip2px(this, 2.0F));
        indicator.setWidth(DensityUtil.dip2px(this, 45.0F));
        scrollIndicatorView.setScrollBar(indicator);
        // There are only two pages, so a limit of 2 keeps both fragments alive and switching tabs
        // never recreates the other one.
        viewpager.setOffscreenPageLimit(2);
        indicatorHelper = new IndicatorViewPager(scrollIndicatorView, viewpager);
        indicatorHelper.setAdapter(new MallTabAdapter(getSupportFragmentManager()));

        // The tab is selected only after the adapter is set, so that positions 0 and 1 exist.
        initTabFromIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 按新 intent 中的 type 切换 tab
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first because initTabFromIntent reads getIntent(). Without it, the
        // extras of the original launch intent would be used again.
        setIntent(intent);
        initTabFromIntent();
        super.onNewIntent(intent);
    }

    private void initTabFromIntent() {
        Intent intent = getIntent();
        tabType = intent.getIntExtra("type", 0);
        // false switches tabs without the smooth-scroll animation.
        indicatorHelper.setCurrentItem(tabType, false);
    }

    /**
     * Feeds the indicator and the pager from three parallel arrays indexed by position. getCount
     * uses titles.length, so icons and fragments must have at least as many entries. Each fragment
     * is created once in the constructor, so a position always returns the same instance.
     */
    private class MallTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] titles = new String[]{"商品", "订单"};

        private int[] icons = {R.drawable.selector_shangcheng, R.drawable.selector_dingdan};

        private List<BaseFragmentV4> fragments;

        public MallTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments = new ArrayList<>();
            MallFragment mallFragment = new MallFragment();
            MallOrderFragment mallOrderFragment = new MallOrderFragment();
            fragments.add(mallFragment);
            fragments.add(mallOrderFragment);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the tab view the indicator passes back. The root of tab_mall must be a
            // TextView for this cast and the one below.
            TextView textView = (TextView) convertView;
            if (null == textView) {
                textView = (TextView) getLayoutInflater().inflate(R.layout.tab_mall, container, false);
            }
            textView.setText(titles[position]);
            Drawable drawable = getResources().getDrawable(icons[position]);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            return textView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the
            // ViewPager rebuild all pages.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @OnClick({R.id.iv_toolbar_left,R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_phone:
                // If no init data is cached or it has no mall service number, the tap only logs
                // and does nothing else.
                InitData initData = AppPrefs.getInitData(getContext());
                if (initData == null || initData.getMallCustomerService() == null) {
                    LogUtil.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    return;
                }
                callCustomerService(initData.getMallCustomerService());

                break;
        }
    }

    private void callCustomerService(String phone){
        // The confirm dialog appears only after CALL_PHONE is granted. On denial a long toast
        // explains that the feature can't be used.
        PermissionHelper.requestCall(this, new PermissionCallback() {
            @Override
            public void onGranted() {

                LogUtil.log("onRequestPermissionSuccess:");
                showCallDialog(phone,"客服电话","(工作时间：周一至周五8:30~17:30)");

            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(MallAndOrderListActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    private void showCallDialog(String phone, String title, String hint) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), phone, "取消", "拨打", title, hint);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL needs CALL_PHONE, so permission is checked again when the user
                // confirms. Without it, confirm returns silently.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            // Cancelling takes no further action.
            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
