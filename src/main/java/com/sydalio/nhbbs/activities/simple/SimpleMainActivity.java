package com.sydalio.nhbbs.activities.simple;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Home screen of type-3 accounts: a single page holding SimpleMineFragment. Back must be pressed
 * twice within 2 seconds to leave the app, as on MainActivity.
 */
public class SimpleMainActivity extends BaseActivity {

    /**
     * Time of the last back press that only showed the exit toast.
     */
    private Long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_main;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        // After a re-creation the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new SimpleMineFragment())
                    .commit();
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
                MobclickAgent.do__19(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
