/*
 * Runs the startup screen: it decides whether to show a swipeable guide or skip straight on, then
 * routes to the right home screen. onCreate reads the local SplashBen table to learn whether the
 * guide was already finished, sets up the guide pager, starts the init-data request, starts
 * CityService when the stored city data needs refreshing, and requests location permission. Only a
 * granted permission moves on, after a 1.5 second delay, to either the guide or navigateToHome.
 * The guide's start button saves a row with the device IMEI so later launches skip the guide. If
 * permission is denied, the app settings open and this screen closes.
 */
package com.sydalio.nhbbs.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.SplashBen;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.services.CityService;
import com.sydalio.nhbbs.utils.AppVersions;
import com.sydalio.nhbbs.utils.DeviceUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.utils.permission.PermissionSettings;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;

/**
 * 欢迎页和引导页
 */
public class SplashActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private FixedIndicatorView indicatorView;
    private LayoutInflater inflater;
    /**
     * Holds one page per drawable; its length sets both the pager size and the page that shows the
     * start button.
     */
    private int[] guideImages = new int[]{
            R.drawable.splash_1,
            R.drawable.splash_2,
            R.drawable.splash_3,
            R.drawable.splash_4,
    };
    private Button startButton;
    private IndicatorViewPager indicatorHelper;
    /**
     * True when no SplashBen row exists, meaning the guide has not been completed on this device.
     */
    private boolean showGuide;
    /**
     * Created only after location permission is granted; onDestroy clears its pending delayed
     * task.
     */
    private Handler handler;
    private BaseDao<SplashBen, Integer> splashDao;
    /**
     * Tabs are inflated from tab_guide for the indicator. Pages are plain views whose background
     * is the guide image at that position, reused whenever a convertView is supplied.
     */
    private IndicatorViewPager.IndicatorPagerAdapter guideAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        @Override
        public View getViewForTab(int position, View convertView, final ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, final ViewGroup container) {
            if (convertView == null) {
                convertView = new View(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            convertView.setBackgroundResource(guideImages[position]);
            return convertView;
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed and rebuild it on
            // notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE;
        }
    };


    /**
     * Counts the init-data requests made by this activity, so the refetch in requestInitData stops
     * once the count reaches 10.
     */
    private int requestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_splash);
        // From API 21 on, the layout draws under transparent status and navigation bars, and the
        // navigation bar is hidden.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Any stored row means the guide was finished before. If the query throws, showGuide keeps
        // its default of false and the guide is skipped.
        splashDao = new PerClassDao<>(this, "ssss", SplashBen.class);
        try {
            List<SplashBen> splashBenList = splashDao.queryAllOrdered(null, false);
            if (splashBenList == null || splashBenList.size() == 0) {
                showGuide = true;
            } else {
                showGuide = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        viewPager=(ViewPager) findViewById(R.id.splash_viewpager);
        indicatorView=(FixedIndicatorView)findViewById(R.id.guide_indicator);
        startButton=(Button)findViewById(R.id.splash_btn);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving a row with the device IMEI marks the guide as seen. A failed write is
                // only logged, and navigation goes ahead anyway.
                String imei = DeviceUtils.getImei(SplashActivity.this);
                SplashBen bb = new SplashBen();
                bb.setImei(imei);
                try {
                    splashDao.createOrUpdateItem(bb);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                navigateToHome();
            }
        });
        indicatorHelper=new IndicatorViewPager(indicatorView,viewPager);
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorHelper.setAdapter(guideAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.log("position:"+position);
                // The start button appears only on the last page; with four images it shows at
                // position 3.
                if (position == guideImages.length-1) {
                    startButton.setVisibility(View.VISIBLE);
                } else {
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // These three steps run in order, but only the permission result gates navigation; the
        // init-data request and the city check do not.
        loadInitData();
        checkAppVersion();
        requestLocationPermission();

    }

    /**
     * A logged-in user goes to SimpleMainActivity when the stored login type is 3, and to
     * MainActivity otherwise. If the login flag is set but no Login object is stored, this screen
     * is left as it is. A user who is not logged in gets the fixed app token stored and goes to
     * MainActivity.
     */
    private void navigateToHome() {
        if (AppPrefs.isLogin(SplashActivity.this)) {
            Login login = AppPrefs.getLogin(SplashActivity.this);
            if (login!=null) {
                if (login.getType() == 3) {
                    startActivity(new Intent(SplashActivity.this, SimpleMainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }else{
            // Stores the same literal token string that the init-data and user-notice requests
            // send.
            AppPrefs.setAppToken(SplashActivity.this, "MTM5MjAwODgzNjQxOTg1MA==");
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation task so it cannot run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 启动城市服务
     */
    private void startCityService() {
        startService(new Intent(this, CityService.class));
    }

    private void requestLocationPermission() {
        PermissionHelper.requestLocation(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                delayThenNavigate();
            }

            @Override
            public void onDenied() {
                // On denial the user is told that location permission is required, sent to the app
                // settings, and this screen closes.
                ToastUtils.showLong(SplashActivity.this, "农活帮_帮手端必须有定位权限才能使用，请设置");
                PermissionSettings.openSettings(SplashActivity.this);
                finish();
            }
        });
    }

    /**
     * 检查是否需要启动城市服务
     */
    private void checkAppVersion() {
        // Starts CityService when no quick-city data is stored, when the stored data has no
        // version, or when AppVersions.isNewerVersion returns true for the stored version against
        // the app's current version name.
        if (AppPrefs.getQuickCity(this) == null) {
            startCityService();
        } else {
            if (AppPrefs.getQuickCity(this).getVerson() == null) {
                startCityService();
            } else {
                if (AppVersions.isNewerVersion(AppPrefs.getQuickCity(this).getVerson(), AppVersions.getVersionName(this))) {
                    startCityService();
                }
            }
        }
    }

    /**
     * 读取初始化数据
     */
    private void loadInitData() {
        // With nothing stored, the request passes 1 so the response gets saved; with data already
        // stored, it passes null so the response is only compared.
        if (AppPrefs.getInitData(this) == null) {
            requestInitData(1);
        } else {
            requestInitData(null);
        }
    }

    /**
     * 判断启动引导
     */
    private void delayThenNavigate() {
        // Waits 1500 ms, then shows the guide pager and indicator on a first run, or navigates
        // home otherwise.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showGuide) {
                    viewPager.setVisibility(View.VISIBLE);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    navigateToHome();
                }
            }
        }, 1500);
    }

    /**
     * Asks the server whether the logged-in account has a service. If it does, the stored login is
     * marked and MainActivity opens; if not, ServiceInfoActivity opens so a service can be added.
     * Status 0 shows the server message.
     */
    private void checkService(final Login login) {
        Call<baseModel<Login>> apiCall = RetrofitUtil.createApi(ClientService.class, this).hasService(login.getAppToken(), login.getId());
        new APIHttpClient<baseModel<Login>>(this, apiCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<Login> base = (baseModel<Login>) response;
                if (base.getStatus() == 1) {
                    Login login1 = base.getData();
                    if (login1.isHasService()) {
                        LogUtil.log("111111111111111111111111");
                        login.setHasService(true);
                        AppPrefs.setLogin(SplashActivity.this, login);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(SplashActivity.this, ServiceInfoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (base.getStatus() == 0) {
                    ToastUtils.showLong(SplashActivity.this, base.getMsg() + "");
                }
            }
        });
    }

    /**
     * 请求初始化数据
     *
     * @param numTimes 1 更新
     */
    private void requestInitData(final Integer numTimes) {
        requestCount++;
        // numTimes is sent with the request; null and 1 select the two handling modes below.
        Call<baseModel<InitData>> apiCall = RetrofitUtil.createApi(ClientService.class, this).initData("MTM5MjAwODgzNjQxOTg1MA==", numTimes);
        new APIHttpClient<baseModel<InitData>>(this, apiCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<InitData> base = (baseModel<InitData>) response;
                if (base.getStatus() == 1) {
                    InitData initData = base.getData();
                    // In compare mode, the stored updateTime is checked against the server's. When
                    // it is missing, empty or different, a full request with 1 is issued, and that
                    // response is then saved. For example, a stored "a" against a server "b"
                    // triggers one refetch, as long as fewer than 10 requests have run.
                    if (numTimes == null) {
                        if (AppPrefs.getInitData(SplashActivity.this).getUpdateTime() == null || TextUtils.isEmpty(AppPrefs.getInitData(SplashActivity.this).getUpdateTime()) || !AppPrefs.getInitData(SplashActivity.this).getUpdateTime().equals(initData.getUpdateTime())) {
                            if(requestCount < 10) requestInitData(1);
                        }
                    } else {
                        AppPrefs.setInitData(SplashActivity.this, initData);
                    }
                } else if (base.getStatus() == 0) {
                    ToastUtils.showLong(SplashActivity.this, base.getMsg() + "");
                }
            }
        });
    }
}
