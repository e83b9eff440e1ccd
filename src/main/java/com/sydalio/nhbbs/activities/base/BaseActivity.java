package com.sydalio.nhbbs.activities.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.views.LoadingDialog;

/**
 * Base screen. onCreate runs initData (intent extras into fields) before the layout exists, then
 * inflates getLayoutId, binds the ButterKnife views and calls initView with the content view.
 * Each screen is kept in ActivityCollector under its simple class name until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ActivityNavigator navigator = null;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData(Context context, Bundle savedInstanceState);

    public abstract void initView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this, getClass().getSimpleName());
        navigator = new ActivityNavigator(this);
        initData(this, savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(contentView);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        initView(contentView);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // A newer screen of the same class may have replaced this one under the key.
        if (ActivityCollector.getActivity(getClass().getSimpleName()) == this) {
            ActivityCollector.removeActivity(getClass().getSimpleName());
        }
        super.onDestroy();
    }

    public Activity getContext() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void showLoading() {
        if (loadingDialog != null && !isFinishing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * The shared toolbar's back arrow (iv_toolbar_left) closes the screen, unless the screen has
     * already bound its own click handler to it. Layouts without it are left alone.
     */
    public void initToolbar() {
        View back = findViewById(R.id.iv_toolbar_left);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Status bar colour, from API 21 on (earlier systems keep theirs).
     */
    public void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) activity.getWindow().setStatusBarColor(color);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
