/*
 * Shows a paged list of nearby orders that a logged-in user with helper flag 3 can grab, filtered
 * by location, distance, job type and order type. A location comes either from the one stored in
 * AppPrefs (in onResume) or from a Baidu LocationClient fix (LocationListener), and both paths set
 * nowLoc and cityId, fetch the weather and call loadOrders. loadOrders restarts at page 1, and
 * loadOrderPage sends the request through GrabListOrderRequest, whose results return through the
 * ILoadMoreListView callbacks that fill the adapter, advance pageIndex and clear the loading flag.
 * The job type filter changes through the screen activity result, the type popup and a local
 * broadcast, and each change reloads from page 1.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.adapters.GrabOrderAdapter;
import com.sydalio.nhbbs.api.GrabListOrderRequest;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DrawableCodes;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.OpenRulesView;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;

/**
 * 抢单列表
 */

public class GrabOrderListActivity extends BaseActivity implements ILoadMoreListView<GrabOrder.OrdersBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_mapping)
    LinearLayout llMapping;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    /**
     * Created anew by each startLocation call and null until the first one, so onPause has to
     * check it before stopping.
     */
    private LocationClient locationClient = null;
    /**
     * Last known location, read by every order load; while it is null, loadOrderPage only ends the
     * refresh.
     */
    private NowLoc nowLoc;
    private GrabListOrderRequest orderPageRequester;
    private BaseDao<NowLoc, Integer> locationDao;
    private GrabOrderAdapter orderAdapter;
    /**
     * Refreshed in each onResume from the stored login, null when logged out, and sent with every
     * page request.
     */
    private Long userId;
    /**
     * Null means no type filter; every path that sets it turns a text containing "全部" into null.
     */
    private String jobType = null;
    /**
     * The page that onLoadMore asks for next; loadOrders resets it to 1 and each successful load
     * sets it to the loaded page plus one.
     */
    private int pageIndex = 1;
    private RecyclerView recyclerView;
    private String cityId;
    private Weather weather;
    /**
     * Taken from the "distruct" extra of the ScreenActivity result and handed back to
     * ScreenActivity when it is reopened.
     */
    private String distance = null;
    private int orderType = 0;
    private boolean loading = false;
    private boolean loadAll = false;
    private LocationListener locationListener = new LocationListener();
    private mBroadcastReceiver receiver = new mBroadcastReceiver();
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Tracks whether the OpenRulesView popup is open, so a second tap on ll_check closes it
     * instead of opening it again.
     */
    private boolean typeMenuShowing;
    /**
     * True while a grab request is pending; item clicks do not start another grab until a response
     * or failure clears it.
     */
    private boolean grabbing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_order_list;
    }

    @Override
    public void initView(View view) {
        initToolbar();

        // When logged in, the DAO table name starts with the user id, so each user's saved
        // locations are kept apart from the logged-out table.
        if (AppPrefs.isLogin(getActivityContext())) {
            locationDao = new PerClassDao<NowLoc, Integer>(getActivityContext(),
                    AppPrefs.getLogin(getActivityContext()).getId() + "db_CITY_HISTORY_name_bs_" + 5 + "_" + 25,
                    NowLoc.class);
        } else {
            locationDao = new PerClassDao<NowLoc, Integer>(getActivityContext(),
                    "db_CITY_HISTORY_name_bs_" + 5 + "_" + 25, NowLoc.class);
        }

        // The requester receives this activity as both context and listener, matching the
        // ILoadMoreListView callbacks implemented below.
        orderPageRequester = new GrabListOrderRequest(this, this);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        // Callbacks for the pull view: onRetry and onRefresh reload from page 1, onLoadMore fetches the
        // next page, and isLoading and isNoMoreData report the loading and loadAll flags back to the
        // widget.
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
            @Override
            public void onLoadStart() {
                // Shows the empty message and ends the refresh at the start of a load;
                // finishLoading later switches the view back to content once results arrive.
                GrabOrderListActivity.this.isEmpty();
            }

            @Override
            public void onRetry() {
                pullToLoadView.showLoading();
                loadOrders(nowLoc);
            }

            @Override
            public void onLoadMore() {
                loadOrderPage(pageIndex, nowLoc);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return loadAll;
            }

            @Override
            public void onRefresh() {
                loadOrders(nowLoc);
            }
        });
        // The receiver registered here is removed in onDestroy.
        registerLocalReceiver();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // localBroadcastManager is assigned only in registerLocalReceiver, which initView calls,
        // so this relies on initView having run.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops position updates while the screen is in the background; onResume either adopts the
        // stored location or starts a new client.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onLoadMoreListViewFailure(String message) {
        // Clearing loading lets the pull view start another attempt; a toast appears only when the
        // message is non-empty.
        loading = false;
        pullToLoadView.finishRefresh();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(getActivityContext(), "" + message);
        }
    }


    @Override
    public void onLoadMoreListViewSuccess(List<GrabOrder.OrdersBean> data, int refreshType) {
        // refreshType is treated as the page just loaded: after page 1 arrives, pageIndex becomes
        // 2, so the next onLoadMore asks for page 2.
        pageIndex = refreshType + 1;
        // The first successful load creates the adapter with that page whatever its number; after
        // that, refreshType 1 replaces the list and any other value appends to it.
        if (orderAdapter == null) {
            orderAdapter = new GrabOrderAdapter(getActivityContext(), data);
            orderAdapter.setOnOrderClickListener(new GrabOrderAdapter.OnOrderClickListener() {
                @Override
                public void onItemClick(GrabOrder.OrdersBean ordersBean, int position) {
                    if (!AppPrefs.isLogin(getActivityContext())) {
                        showLoginDialog();
                    } else {
                        // Only helper flag 3 lets the grab go ahead; flag 2 shows an under-review
                        // toast, and any other value opens the identity dialog.
                        int helperFlag = AppPrefs.getHelperFlag(getActivityContext());
                        if (helperFlag == 2) {
                            ToastUtils.showLong(getActivityContext(), "身份信息审核中，暂时无法操作");
                        } else if (helperFlag != 3) {
                            showIdentityDialog();
                        } else {
                            if (!grabbing) {
                                grabOrder(ordersBean, position);
                            }
                        }
                    }
                }

                @Override
                public void onApplyClick(GrabOrder.OrdersBean order, int position) {
                    // Opens the detail screen with request code 10005; its result carries the
                    // position and updated order back to onActivityResult.
                    startActivityForResult(new Intent()
                            .putExtra("position", position)
                            .putExtra("order", order).setClass(getActivityContext(), GrabOrderDetailActivity.class), 10005);
                }
            });
            recyclerView.setAdapter(orderAdapter);
        } else if (refreshType == 1) {
            orderAdapter.setData(data);
        } else {
            orderAdapter.appendItems(data);
        }
        finishLoading();

    }

    @Override
    public void isLoadAll(boolean loadAll) {
        // Stored so the pull view's isNoMoreData stops further load-more calls until a reload.
        this.loadAll = loadAll;
        finishLoading();
    }

    @Override
    public void isEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("附近没有符合您需要的订单", 0);
        pullToLoadView.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen leaves the filters and list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10004) {
                // Request code 10004 comes from the ScreenActivity started in onClick; distance is
                // taken exactly as returned, including null.
                distance = data.getStringExtra("distruct");
                LogUtil.d("onActivityResult:-+" + distance);
                String job_type = data.getStringExtra("job_type");
                // A missing job_type and one containing "全部" both clear the filter, reset the
                // label and store "全部" as the saved selection.
                if (job_type != null) {
                    if (job_type.contains("全部")) {
                        jobType = null;
                        tvCheck.setText("类型筛选");
                        AppPrefs.setFirstPageSelect(getActivityContext(), "全部");
                    } else {
                        jobType = job_type;
                        tvCheck.setText(job_type);
                        AppPrefs.setFirstPageSelect(getActivityContext(), job_type);
                    }
                } else {
                    jobType = null;
                    tvCheck.setText("类型筛选");
                    AppPrefs.setFirstPageSelect(getActivityContext(), "全部");
                }
                LogUtil.d("onActivityResult:++" + jobType);

                // Defaults to 0 when the extra is missing, the same value as the initial one and
                // the one onResume resets to.
                orderType = data.getIntExtra("order_type", 0);
                LogUtil.d("onActivityResult:--" + orderType);

                // Any filter result reloads from page 1 at the current location.
                loadOrders(nowLoc);


            }

            if (requestCode == 10005) {
                // Position defaults to 0 if absent; if no page has loaded yet the adapter is still
                // null and the update is skipped.
                int position = data.getIntExtra("position", 0);
                GrabOrder.OrdersBean currentOrder = data.getParcelableExtra("order");

                if (orderAdapter != null) {
                    orderAdapter.updateItem(currentOrder, position);
                }
            }
        }
    }

    @OnClick({R.id.iv_back,
            R.id.ll_weather,
            R.id.ll_check,
            R.id.ll_map,
            R.id.tv_location,
            R.id.ll_screen,
            R.id.ll_mapping,
            R.id.ll_search})
    public void onClick(View view) {
        // Read once per click, though only the map entry uses it.
        boolean login = AppPrefs.isLogin(getActivityContext());
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                navigator.startActivityWithType(2, FastCityActivity.class);
                break;
            case R.id.ll_search:
                navigator.startActivity(FastSearchActivity.class);
                break;
            case R.id.ll_mapping:
                navigator.startActivity(MuToolsActivity.class);
                break;
            case R.id.ll_screen:
                // The current filters are passed so ScreenActivity opens with them; it returns
                // them under the same keys, handled under request code 10004.
                startActivityForResult(new Intent().putExtra("distruct", distance).
                        putExtra("job_type", jobType).
                        putExtra("order_type", orderType).setClass(getActivityContext(), ScreenActivity.class), 10004);
                break;
            case R.id.ll_map:
                if (!login) {
                    showLoginDialog();
                } else {
                    // Same gate as grabbing an order: flag 2 toasts, any value other than 3 opens
                    // the identity dialog, and only 3 opens the map.
                    int helperFlag = AppPrefs.getHelperFlag(getActivityContext());
                    if (helperFlag == 2) {
                        ToastUtils.showLong(getActivityContext(), "身份信息审核中，暂时无法操作");
                    } else if (helperFlag != 3) {
                        showIdentityDialog();
                    } else {
                        navigator.startActivity(GrabOrderMapActivity.class);
                    }
                }
                break;
            case R.id.ll_weather:
                // Does nothing until both a city id and a weather result exist, so taps before
                // loadWeather succeeds are ignored.
                if (cityId != null && weather != null) {
                    startActivity(new Intent().putExtra("city", cityId).putExtra("weather", weather).setClass(getActivityContext(), WeatherActivity.class));
                }
                break;
            case R.id.ll_check:
                // A second tap closes the popup and returns without reloading.
                if (typeMenuShowing) {
                    typeMenuShowing = false;
                    OpenRulesView.getInstance().dismiss();
                    return;
                }
                typeMenuShowing = true;
                OpenRulesView.getInstance().show(getActivityContext(), llCheck, new OpenRulesView.SelectionListener() {

                    @Override
                    public void onSelected(String text) {
                        LogUtil.d("onTextClick:" + text);
                        typeMenuShowing = false;
                        if (text.contains("全部")) {
                            jobType = null;
                            tvCheck.setText("类型筛选");
                            AppPrefs.setFirstPageSelect(getActivityContext(), "全部");
                        } else {
                            jobType = text;
                            tvCheck.setText(text);
                            AppPrefs.setFirstPageSelect(getActivityContext(), text);
                        }
                        loadOrders(nowLoc);
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so a login or logout done on another screen changes the next
        // request.
        if (AppPrefs.isLogin(getActivityContext())) {
            userId = AppPrefs.getLogin(getActivityContext()).getId();
        } else {
            userId = null;
        }

        NowLoc amapLocation = AppPrefs.getAmapLocation(getActivityContext());
        // The stored location is adopted only when its city is non-empty and differs from the
        // displayed city text; with no stored location, or the same city, a fresh fix is requested
        // instead.
        if (amapLocation != null && !TextUtils.isEmpty(amapLocation.getCity()) && !amapLocation.getCity().equals(tvLocation.getText().toString())) {
            nowLoc = amapLocation;
            cityId = amapLocation.getCity_id();
            tvLocation.setText("" + amapLocation.getCity());
            loadWeather(cityId);

            // ---- 切换加载新数据

            jobType = null;
            // Switching city resets the type filter, its saved selection and the order type before
            // page 1 is loaded for the new location.
            tvCheck.setText("类型筛选");
            AppPrefs.clearFirstPageSelect(getActivityContext());
            orderType = 0;

            loadOrders(amapLocation);
        } else {
            startLocation();
        }
    }

    public class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the client keeps running, so the next scan can deliver a
            // usable one.
            if (location == null) {
                return;
            }
            LogUtil.d("onReceiveLocation");

            nowLoc = NowLoc.getNowLoc(location);

            tvLocation.setText("" + location.getCity());

            // The city id is looked up by name in the stored quick-city list and is an empty
            // string when nothing matches.
            cityId = getCityId(location.getCity());
            nowLoc.setCity_id(cityId);
            loadWeather(cityId);
            // Restores the saved type selection; a value containing "全部" maps back to no filter,
            // and a null value leaves jobType null and the label unchanged.
            jobType = AppPrefs.getFirstPageSelectValue(getActivityContext());
            if (jobType != null) {
                if (jobType.contains("全部")) {
                    jobType = null;
                    tvCheck.setText("类型筛选");
                } else {
                    tvCheck.setText(jobType);
                }
            }

            loadOrders(nowLoc);

            // The fix is stamped with the current time and stored both in AppPrefs, where the next
            // onResume compares its city, and in the location DAO.
            nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
            AppPrefs.setAmapLocation(getActivityContext(), nowLoc);
            try {
                locationDao.updateItem(nowLoc);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Stopping after the first usable fix turns the one-second scan set in startLocation
            // into a single lookup.
            locationClient.stop();
        }

        public void handleLocation(BDLocation location) {
        }
    }

    public class mBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to the "first_page" local broadcast; unlike the screen result and the popup,
            // this path does not write the selection to AppPrefs.
            String job_type = intent.getStringExtra("job_type");
            if (job_type != null) {
                LogUtil.d("onReceive:", job_type);
                if (job_type.contains("全部")) {
                    jobType = null;
                    tvCheck.setText("类型筛选");
                } else {
                    jobType = job_type;
                    tvCheck.setText(jobType);
                }
            } else {
                jobType = null;
                tvCheck.setText("类型筛选");
            }
            loadOrders(nowLoc);
        }
    }

    private void registerLocalReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivityContext());
        intentFilter.addAction("first_page");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void startLocation() {
        // Each call builds a new client with the shared listener; bd09ll coordinates and the
        // address request give the listener a city name, and the 1000 ms scan span repeats fixes
        // until the listener stops the client.
        locationClient = new LocationClient(getActivityContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        ToastUtils.showLong(getActivityContext(), "" + getString(R.string.loading_location));
    }

    private void showIdentityDialog() {
        // Non-cancelable dialog; confirming opens IdentityAuthenticationActivity with the boolean
        // extra "is" set when the login's type equals 2.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivityContext(), "请完善身份信息", "我再想想", "确认", null, null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(getActivityContext(), IdentityAuthenticationActivity.class).putExtra("is", (AppPrefs.getLogin(getActivityContext()).getType() == 2)));
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showLoginDialog() {
        // Non-cancelable dialog; confirming opens LoginActivity, and cancelling does nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivityContext(), "请先登录账户", "我再想想", "确认", null, null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                navigator.startActivity(LoginActivity.class);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Clears the flag the pull view reads through isLoading, so the next pull or load-more can start.
     */
    private void finishLoading() {
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
    }

    private String getCityId(String city) {
        // Returns the id of the first quick city whose name contains the given city text, or an
        // empty string when none matches.
        String selectId = "";
        QuickCity quickCity = AppPrefs.getQuickCity(getActivityContext());
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(city)) {
                selectId = quickCity.getCityList().get(i).getCityId();
                LogUtil.d("selectId:" + selectId);
                break;
            }
        }
        return selectId;
    }


    private void loadOrders(NowLoc nowLoc) {
        // Every reload restarts at page 1, and loading stays true until the requester reports
        // back.
        pageIndex = 1;
        loadOrderPage(pageIndex, nowLoc);
    }

    /**
     * A null loc only ends the refresh; nowLoc is set only in onResume or by the location listener.
     * loading stays true until a success, a load-all report or a failure clears it.
     */
    private void loadOrderPage(int pageIndex, NowLoc loc) {
        if (loc == null) {
            pullToLoadView.finishRefresh();
            return;
        }
        loading = true;
        orderPageRequester.grabListOrder(userId,
                loc.getLongitude(),
                loc.getLatitude(),
                2,
                loc.getProvince(),
                loc.getCity(),
                distance,
                jobType,
                orderType,
                null,
                pageIndex,
                10);
    }


    private void loadWeather(String cityId) {
        // The weather request carries the app token and city id; failures are left to the base
        // handler.
        Call<baseModel<Weather>> weatherCall = RetrofitUtil.createApi(ClientService.class, getActivityContext()).getWeather(AppPrefs.getAppToken(getActivityContext()),cityId);
        new APIHttpClient<baseModel<Weather>>(getActivityContext(), weatherCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
            }

            @Override
            public void onSYouSuccess(Object responeModel) {
                super.onSYouSuccess(responeModel);
                LogUtil.d("onSYouSuccess");
                baseModel<Weather> model = (baseModel<Weather>) responeModel;
                // Status 1 fills the icon, description and temperature; status 0 shows the server
                // message; any other status changes nothing.
                if (model.getStatus() == 1) {
                    weather = model.getData();
                    Glide.with(getApplicationContext()).load(DrawableCodes.drawableForCode(weather.getImg())).into(ivWeather);
                    tvWeather.setText(weather.getWeather());
                    tvTemperature.setText("" + weather.getTemp() + getString(R.string.SSD));
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getActivityContext(), "" + model.getMsg());
                }
            }
        });
    }
    

    private void grabOrder(final GrabOrder.OrdersBean ordersBean, final int position) {
        // Set before the request is sent, so a second click during the round trip is ignored in
        // onItemClick.
        grabbing = true;
        // The grab sends the order id and the logged-in user id with the app token.
        Call<baseModel> grabOrderCall = RetrofitUtil.createApi(ClientService.class, getActivityContext())
                .grabOrder(AppPrefs.getAppToken(getActivityContext()),ordersBean.getId(),AppPrefs.getLogin(getActivityContext()).getId());
        new APIHttpClient<baseModel<Object>>(getActivityContext(), grabOrderCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                grabbing = false;
                ToastUtils.showLong(getActivityContext(), getActivityContext().getString(R.string.order_net_error));
            }

            @Override
            public void onSYouSuccess(Object responeModel) {
                super.onSYouSuccess(responeModel);
                baseModel<Object> model = (baseModel<Object>) responeModel;
                // On status 1 the order is marked as applied and only that row is redrawn; status
                // 0 shows the server message.
                if (model.getStatus() == 1) {
                    ordersBean.setApplyFlag(1);
                    orderAdapter.updateItem(ordersBean, position);
                    grabbing = false;
                } else if (model.getStatus() == 0) {
                    grabbing = false;
                    ToastUtils.showLong(getActivityContext(), "" + model.getMsg());
                }
            }
        });
    }


}
