package com.sydalio.nhbbs.activities.simple;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.fragments.MsgFragment;
import com.sydalio.nhbbs.fragments.OrderManagementFragment;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Home screen of type-3 accounts (team members): bottom tabs as on MainActivity, for the orders
 * assigned to the member, the messages and SimpleMineFragment. Back must be pressed twice within
 * 2 seconds to leave the app, as on MainActivity.
 */
public class SimpleMainActivity extends BaseActivity {

    /**
     * The tab at position i uses fragmentClasses[i], titleResIds[i] and iconResIds[i].
     */
    private static final Class[] fragmentClasses = new Class[]{
            OrderManagementFragment.class,
            MsgFragment.class,
            SimpleMineFragment.class
    };

    private static final int[] titleResIds = new int[]{R.string.order_management, R.string.msg, R.string.mine};

    private static final int[] iconResIds = new int[]{R.drawable.selector_order_management, R.drawable.selector_msg,
            R.drawable.selector_mine};

    /**
     * Time of the last back press that only showed the exit toast.
     */
    private Long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        for (int i = 0; i < fragmentClasses.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.item_main_tab, null);
            ((ImageView) tab.findViewById(R.id.tabImage)).setImageResource(iconResIds[i]);
            ((TextView) tab.findViewById(R.id.tabTextView)).setText(getString(titleResIds[i]));
            tabHost.addTab(tabHost.newTabSpec(fragmentClasses[i].getSimpleName()).setIndicator(tab), fragmentClasses[i], null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showLong(this, getString(R.string.quit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityCollector.finishAll();
                System.exit(0);
                MobclickAgent.onKillProcess(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
