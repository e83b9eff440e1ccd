/*
 * Builds the main screen as a bottom tab bar of four fragments, and starts an update check when
 * the view is set up. The three static arrays are parallel, so index i gives tab i its fragment
 * class, title and icon. Each fragment's simple class name becomes its tab tag. A tab-change
 * listener sends users who are not logged in to the login screen and returns them to tab 0. The
 * update path runs from checkUpdate to a confirm dialog, then a storage permission request, the
 * download and installation, and pressing back twice within two seconds ends the app.
 */
package com.sydalio.nhbbs.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.fragments.HomePageFragment;
import com.sydalio.nhbbs.fragments.MineFragment;
import com.sydalio.nhbbs.fragments.MsgFragment;
import com.sydalio.nhbbs.fragments.OrderManagementFragment;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {


    /**
     * 主页Fragment集合
     */
    private static final Class[] fragmentClasses = new Class[]{
            HomePageFragment.class,
            OrderManagementFragment.class,
            MsgFragment.class,
            MineFragment.class
    };

    /**
     * Tab底部条文本资源集合
     */
    private static final int[] titleResIds = new int[]{R.string.frist_page, R.string.order_management, R.string.msg, R.string.mine};

    /**
     * TAb底部条icon资源集合
     */
    private static final int[] iconResIds = new int[]{R.drawable.selector_frist_page, R.drawable.selector_order_management,
            R.drawable.selector_msg, R.drawable.selector_mine};

    /**
     * Filled by view binding from android.R.id.tabhost; initView then looks the same id up again
     * and assigns the result to this field.
     */
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;

    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;

    /**
     * Static, and set in initView before the tab loop. createTabView reads it, so calling
     * createTabView before initView would use a null inflater.
     */
    private static LayoutInflater inflater;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private Long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public void initView(View view) {
        // Runs before the tabs are built; any dialog it shows comes later from the
        // onUpdateAvailable callback.
        initToolbar();
        checkUpdate();

        inflater = LayoutInflater.from(this);


        mTabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
        // setup must run before any addTab, since it gives the host the fragment manager and the
        // R.id.realtabcontent container where the selected fragment is placed.
        mTabHost.setup(this, this.getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);


        // All three arrays are indexed by i, so they must keep the same length and order; a
        // shorter titleResIds or iconResIds would throw ArrayIndexOutOfBoundsException in
        // createTabView.
        for (int i = 0; i < fragmentClasses.length; i++) {
            // For example, i = 2 gives tag "MsgFragment" with R.string.msg and
            // R.drawable.selector_msg; onTabChanged compares against these tags.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(fragmentClasses[i].getSimpleName()).setIndicator(createTabView(i));
            mTabHost.addTab(tabSpec, fragmentClasses[i], null);
        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                LogUtil.d("tabId:" + tabId);

                // Tag of tab 0, "HomePageFragment", the only tab allowed while logged out.
                String name = fragmentClasses[0].getSimpleName();

                LogUtil.d("name == :" + name);

                // 未登录时只允许停留在首页
                if (!tabId.equals(name) && !AppPrefs.isLogin(getContext())) {
                    navigator.startActivity(LoginActivity.class);
                    // Switching back to tab 0 fires this listener again with tabId equal to name,
                    // so the check fails and it doesn't loop.
                    mTabHost.setCurrentTab(0);
                }

            }
        });

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t = 10000 ms shows the toast and records 10000. Another press at
            // 11500 exits, since 1500 ≤ 2000, while one at 12500 only shows the toast again and
            // resets the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showLong(this, getString(R.string.quit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // finish closes this activity, ActivityCollector.finishAll is asked to close the
                // rest, and System.exit ends the process.
                finish();
                ActivityCollector.finishAll();
                System.exit(0);
                MobclickAgent.onKillProcess(this);
            }
            // Returning true consumes the back press, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置底部TabView
     */
    private View createTabView(int idx) {
        // Inflated with a null parent; the returned view becomes the tab's indicator.
        View view = inflater.inflate(R.layout.item_main_tab, null);
        ImageView tabImg = (ImageView) view.findViewById(R.id.tabImage);
        TextView tabTitle = (TextView) view.findViewById(R.id.tabTextView);

        // idx must be a valid index into both arrays, 0 to 3 as called from initView.
        tabImg.setImageResource(iconResIds[idx]);
        tabTitle.setText(getString(titleResIds[idx]));

        return view;
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        // Registers with setForced(true), setUserCanRetry(false) and setDeleteHistroyApk(false); a
        // failed check and the no-update case both do nothing.
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(false)
                .setDeleteHistroyApk(false)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {

                        ConfirmDialog confirmDialog = new ConfirmDialog(
                                getContext(),
                                "发现新版本，是否更新？",
                                "取消",
                                "确定",
                                null,
                                null
                        );

                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The URL comes from the AppBean handed to onUpdateAvailable.
                                downloadApkWithPermission(appBean.getDownloadURL());
                            }

                            @Override
                            public void onCancel() {
                                // do nothing
                            }
                        });
                        // Not cancelable, so the user must press a button; only confirm leads on
                        // to the download.
                        confirmDialog.setCancelable(false);
                        confirmDialog.show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        // Nothing to do
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        // Nothing to do
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        ToastUtils.showLong(getContext(), "APK下载失败");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        // When the download finishes, installation starts from the saved file's
                        // Uri.
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        // Only the first value of the progress varargs is logged.
                        LogUtil.d("update download apk progress : " + integers[0]);
                    }
                })
                .register();
    }


    /**
     * Asks for storage permission before downloading. On grant the download starts and
     * downloadSuccessful above installs it; on denial only a toast is shown and this update is
     * dropped.
     */
    private void downloadApkWithPermission(final String downloadUrl) {
        PermissionHelper.requestStorage(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.d("onRequestPermissionSuccess:");
                ToastUtils.showLong(getContext(), "后台下载中，下载完成后自动安装");
                PgyUpdateManager.downLoadApk(downloadUrl);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(MainActivity.this, "禁止后无法自动更新");
            }
        });
    }
}
