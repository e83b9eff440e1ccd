/*
 * Runs the settings screen. It shows the app version and the cache size, switches push delivery on
 * or off and saves that choice in the stored Login, clears the cache, opens the password reset
 * screen, logs the user out, and checks for updates. ButterKnife fills the view fields and sends
 * every click to the single onClick switch. Logout goes confirm dialog, then login check, then a
 * server request; status 1 wipes the local session, closes every activity in ActivityCollector and
 * opens LoginActivity. The update row first asks for storage permission and registers the Pgyer
 * update manager only once it is granted.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.ResetPasswordActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.Update;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.services.UpdateService;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.AppVersions;
import com.sydalio.nhbbs.utils.CacheUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.pgyersdk.update.PgyUpdateManager;

import retrofit2.Call;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.btn_quit)
    Button btnQuit;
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
    @BindView(R.id.ll_remove_password)
    LinearLayout llRemovePassword;
    @BindView(R.id.tb_msg)
    ToggleButton tbMsg;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;

    @Override
    public int getLayoutId() {
        // BaseActivity uses this layout for the screen. Its view ids must match the @BindView and
        // @OnClick ids in this class, or binding throws.
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds SettingActivity_ViewBinding and fills the @BindView fields from
        // this window. Before this call, every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("设置");
        // The version name gets a "V" prefix, so version name 2.1.0 is shown as V2.1.0.
        tvVersion.setText("V"+AppVersions.getVersionName(this));

        // If reading the size throws or returns null, tvCache keeps the text it has from the
        // layout.
        try {
            String cacheSize = CacheUtils.getCacheSize(this);
            if (cacheSize != null) {
                tvCache.setText(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch is set from the stored login's push flag before the listener is attached, so
        // this first setChecked does not call JPush. With no stored login, the switch keeps its
        // layout default.
        if (AppPrefs.getLogin(this) != null) {
            if(AppPrefs.getLogin(this).isPush()){
                tbMsg.setChecked(true);
            }else {
                tbMsg.setChecked(false);
            }
        }
        tbMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is written back into the stored Login only when one exists. JPush
                // is resumed or stopped in both cases, so push can change even when no user is
                // logged in.
                if (isChecked) {
                    LogUtil.log("resumePush");
                    Login login=null;
                    if (AppPrefs.getLogin(SettingActivity.this)!=null){
                        login = AppPrefs.getLogin(SettingActivity.this);
                        login.setPush(true);
                        AppPrefs.setLogin(SettingActivity.this,login);

                    }
                    JPushInterface.resumePush(getApplicationContext());

                } else {
                    LogUtil.log("stopPush");
                    Login login=null;
                    if (AppPrefs.getLogin(SettingActivity.this)!=null) {
                        login = AppPrefs.getLogin(SettingActivity.this);
                        login.setPush(false);
                        AppPrefs.setLogin(SettingActivity.this,login);
                    }
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * Handles five clickable views in one method. SettingActivity_ViewBinding attaches a listener
     * to each of these ids and forwards every click here.
     */
    @OnClick({R.id.btn_quit, R.id.iv_toolbar_left, R.id.ll_cache, R.id.ll_remove_password, R.id.rl_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                        "退出登录？", "取消", "确定", null,null);
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The server call runs only while AppPrefs reports a login. Otherwise,
                        // confirming just closes the dialog and the screen stays open.
                        if (AppPrefs.isLogin(getActivity())) {
                            logout();
                        }

                    }
                });
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_cache:
                // The size is read again only after a fixed 500 ms delay, and the loading
                // indicator stays up until then. The Handler is created on the UI thread, so the
                // runnable runs there and may update tvCache directly.
                showLoading();
                CacheUtils.clearCache(this);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
                            if (cacheSize != null) {
                                tvCache.setText(cacheSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hideLoading();
                    }
                }, 500);
                break;
            case R.id.ll_remove_password:
                // Opens the reset screen with the extra "type" set to 1.
                startActivity(new Intent().putExtra("type", 1).setClass(this, ResetPasswordActivity.class));
                break;
            case R.id.rl_version:
                // Asks for storage permission first. registerPgyUpdate runs only from the granted
                // callback.
                requestUpdatePermission();
                break;
        }
    }

    /**
     * Sends the app token, the stored login's id and this device's JPush registration id. It reads
     * AppPrefs.getLogin(this).getId() without a null check, so it depends on the isLogin check
     * made by its caller.
     */
    private void logout() {
        String id = JPushInterface.getRegistrationID(this);
        // Disabled so the request can't be sent twice while it is pending. The failure path and
        // any non-1 status enable it again.
        btnQuit.setEnabled(false);
        showLoading();
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
                .logout(AppPrefs.getAppToken(getActivity()), AppPrefs.getLogin(this).getId(),id);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                btnQuit.setEnabled(true);
                hideLoading();
            }


            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // The loading indicator is hidden for every status. Only the failure path and this
                // method hide it after logout starts.
                hideLoading();
                baseModel model = (baseModel) data;
                if (model.getStatus() != 1) {
                    btnQuit.setEnabled(true);
                }
                // Status 1 clears the local session and goes to login. Status 0 shows the server's
                // message. Any other status only enables the logout button again.
                if (model.getStatus() == 1) {
                    // Clears the login flag, the user, the personal center data, the location and
                    // the name and phone mappings. The app token is replaced with a fixed value
                    // rather than cleared, so later requests still carry a token.
                    AppPrefs.setFirst(SettingActivity.this, false);
                    AppPrefs.setLoginFlag(SettingActivity.this, false);
                    AppPrefs.clearUser(SettingActivity.this);
                    AppPrefs.clearMyCenter(SettingActivity.this);
                    AppPrefs.clearAmapLocation(SettingActivity.this);
                    AppPrefs.setMark(SettingActivity.this, false);
                    AppPrefs.setAppToken(getActivity(),"MTM5MjAwODgzNjQxOTg1MA==");
                    AppPrefs.clearMappingName(getActivity());
                    AppPrefs.clearMappingPhone(getActivity());
                    // finish() only schedules destruction, so startActivity below still works from
                    // this context after finishAll closes the rest of the stack.
                    finish();
                    ActivityCollector.finishAll();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(SettingActivity.this, model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Called only after storage permission is granted, because register() starts an update check
     * that can delete and download APK files.
     */
    private void registerPgyUpdate(){
        //使用功能之前先注册
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制更新,非自定义回调更新接口此方法有用
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .register();
    }

    /**
     * Sends the token, the installed version name and the value 1. On status 1, it offers a
     * download only when AppVersions says the server's version is newer than the installed one.
     * Status 0 shows the server message, and any other status does nothing.
     */
    private void checkAppVersion(String versionName) {
        Call<baseModel<Update>> call = RetrofitUtil.createApi(ClientService.class, this)
                .appVersion(AppPrefs.getAppToken(getActivity()), AppVersions.getVersionName(this), 1);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                if (model.getStatus() == 1) {
                    final Update update = (Update) model.getData();
                    // The server version is passed first and the installed version second. No
                    // dialog appears when they are equal or the installed version is newer.
                    if (AppVersions.isNewerVersion(update.getVersion(), AppVersions.getVersionName(SettingActivity.this))) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                                "发现新版本，是否更新？", "取消", "确定", null,null);
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    // Exceptions from starting the download are caught and
                                    // printed, so a bad URL does not crash the dialog callback.
                                    downloadApk(update.getUrl());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.setCancelable(false);
                        confirmDialog.show();
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(SettingActivity.this, model.getMsg() + "");
                }
            }
        });
    }

    private void requestUpdatePermission(){
        // PermissionHelper reports the result through exactly one of the two callbacks below.
        PermissionHelper.requestStorage(this,new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                registerPgyUpdate();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(SettingActivity.this,"禁止后该功能无法使用");
            }
        });
    }

    private void downloadApk(String url) throws Exception {
        //检查系统版本
        if (Build.VERSION.SDK_INT >= 9) {
            // The URL travels in the "url" extra, and UpdateService must read it under the same
            // key.
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("url", url);
            startService(intent);
        } else {
            //如果低于9 则使用自带浏览器进行下载
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
