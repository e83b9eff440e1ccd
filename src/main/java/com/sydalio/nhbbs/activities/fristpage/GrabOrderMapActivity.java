/*
 * Shows a map screen of nearby orders around the user's located position or a searched city, with
 * a weather summary and a job-type filter. Each finished map movement records the zoom, center and
 * visible bounds, clears all markers and asks GrabMapOrderRequest for orders in that area. Results
 * come back through onLoadListViewSuccess. At zoom 12 or below they become count markers; above 12
 * they become avatar markers, added on a background thread, plus a horizontal card list. Marker i
 * and card i stay matched through the markerBitmaps list, which is shared with that thread under
 * its own lock and a generation counter. Going back broadcasts the chosen job type and closes the
 * screen.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.dispensing.MyFormulationsActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.adapters.FristPageAdapter;
import com.sydalio.nhbbs.api.GrabMapOrderRequest;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.Weather;
import com.sydalio.nhbbs.beans.baseInterface.ILoadListView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.DrawableCodes;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.CenterSnapHelper;
import com.sydalio.nhbbs.views.OpenRulesView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;

/**
 * Implements ILoadListView so the order request created in initView can report each result to
 * onLoadListViewSuccess or onLoadListFailure.
 */
public class GrabOrderMapActivity extends BaseActivity implements ILoadListView<GrabOrder.OrdersBean> {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_enlarge)
    ImageView ivEnlarge;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_narrow)
    ImageView ivNarrow;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.ll_fourtion)
    LinearLayout llFourtion;
    @BindView(R.id.ll_mapping)
    LinearLayout llMapping;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_hor_list)
    LinearLayout llHorList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_weather)
    LinearLayout llWeather;
    @BindView(R.id.ll_map_control)
    LinearLayout llMapControl;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Set to null in onDestroy while holding the markerBitmaps lock, and checked under that same
     * lock by the marker thread before it adds an overlay.
     */
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    private UiSettings uiSettings;
    public BaiduMap baiduMap;
    private MyLocationData myLocationData;//我的位置数据
    private MyLocationConfiguration.LocationMode mCurrentMode;//mark自定义定位图圖标

    private LocationClient locationClient;
    private GrabMapOrderRequest orderLoader;
    /**
     * The enlarged marker, its head bitmap and its position in markerBitmaps; selectedIndex is -1
     * while nothing is selected, and clearMarkers resets all three together.
     */
    private Marker selectedMarker = null;
    private Bitmap selectedBitmap = null;
    /**
     * Each entry is a one-key map from a marker to its head bitmap, which may be null. Entries are
     * appended in the order of the order list, so entry i matches card i of the adapter.
     */
    private List<Map<Marker, Bitmap>> markerBitmaps = new ArrayList<>();//描点bitmap集合
    private int selectedIndex = -1;
    /**
     * Incremented by clearMarkers under the markerBitmaps lock, so an older background thread
     * stops adding markers.
     */
    private int markerGeneration = 0;

    /**
     * Comes from findCityId after a location fix or from a searched city, and is passed to the
     * weather request and the weather screen.
     */
    private String cityId;

    private LinearLayoutManager layoutManager;
    private boolean filterOpen = false;

    public LocationReceiver locationListener = new LocationReceiver();//定位监听

    private int direction = 0;
    /**
     * Static, so the last zoom and center outlive this instance. The setMaxAndMinZoomLevel call
     * and the zoom buttons use minZoom and maxZoom as limits. zoom and center change when a map
     * movement finishes, on a location fix for center, and in onResume for a searched city.
     */
    private static float minZoom = 4f;
    private static float zoom = 15f;
    private static float maxZoom = 21f;
    private static LatLng center;

    /**
     * Corners of the area visible after the last finished map movement: the south pair is the
     * southwest corner and the north pair the northeast corner. They stay 0 until the first
     * movement finishes.
     */
    private double southLat;//南纬
    private double southLng;//西经
    private double northLat;//北纬
    private double northLng;//东经
    private double latitude;//纬度
    private double longitude;//经度

    /**
     * True until the first location fix; onResume starts locating only while it is true, and the
     * first fix sets center.
     */
    private boolean firstLocation = true;
    private boolean pending = false;
    private float previousZoom;
    /**
     * Null means no type filter. It is sent with every order request and in the broadcast from
     * onBackPressed.
     */
    private String jobType = null;


    private Weather weather;
    /**
     * Each location fix is written here through createOrUpdateItem.
     */
    private BaseDao<NowLoc, Integer> cityHistoryDao;
    private FristPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_page;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        // A horizontal list with center snapping, so the card list scrolls sideways under the map.
        layoutManager = new LinearLayoutManager(getActivityContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView(recyclerView);


        // Prefixing the database name with the logged-in user's id gives each account its own city
        // history; without a login one shared name is used.
        if (AppPrefs.isLogin(getActivityContext())) {
            cityHistoryDao = new PerClassDao<>(getActivityContext(), AppPrefs.getLogin(getActivityContext()).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
        } else {
            cityHistoryDao = new PerClassDao<>(getActivityContext(), "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
        }
        // Passing this as the listener routes the loaded orders back into onLoadListViewSuccess.
        orderLoader = new GrabMapOrderRequest(this, this);
        baiduMap = mMapView.getMap();
        //地图UI显示控制
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);

        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //关闭比例尺
        mMapView.showScaleControl(false);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);

        // The map's gesture limits match the 4 to 21 range that the zoom buttons clamp to.
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Clearing when a movement starts removes old markers and cards and bumps the
                // generation, so a marker thread still working on the previous result stops. Fresh
                // markers come only after the movement finishes.
                clearMarkers();
            }

            @Override
            public void onMapStatusChangeFinish(final MapStatus mapStatus) {
                LogUtil.d("onMapStatusChangeFinish:" + mapStatus.zoom);
                onMapStatusUpdated(mapStatus);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Only avatar markers, shown above zoom 12, can be selected; clicks on count
                // markers do nothing. Returning true consumes every click.
                if (zoom > 12f) {
                    if (selectedMarker != null) {
                        // Switching to another marker first shrinks the old one back to the small
                        // icon, using its stored head bitmap. A second click on the same marker
                        // only scrolls to and shows its card again.
                        if (!selectedMarker.equals(marker)) {

                            selectedMarker.setIcon(BitmapDescriptorFactory.fromView(createSmallMarkerView(selectedBitmap)));
                            selectMarker(marker);
                        } else {
                            scrollToItem(selectedIndex);
                        }
                    } else {
                        selectMarker(marker);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10005 is the request code used when an order card is opened. The detail screen sends
        // back the card position and the order after an apply or a cancel, so that card shows its state.
        if (resultCode == RESULT_OK && requestCode == 10005) {
            // Missing position defaults to card 0; updateItem replaces that card with the returned
            // order.
            int pos = data.getIntExtra("position", 0);
            adapter.updateItem((GrabOrder.OrdersBean) data.getParcelableExtra("order"), pos);
        }
    }

    @Override
    public void onBackPressed() {
        // Other screens listening for the first_page action get the current filter, which is null
        // when no type is chosen.
        Intent intent = new Intent();
        intent.setAction("first_page");
        intent.putExtra("job_type", jobType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_location, R.id.ll_search, R.id.iv_location, R.id.iv_enlarge
            , R.id.iv_narrow, R.id.ll_check, R.id.ll_mapping
            , R.id.ll_fourtion, R.id.ll_list, R.id.ll_weather})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location:
                navigator.startActivity(CitiesActivity.class);
                break;
            case R.id.ll_search:
                navigator.startActivity(FastSearchActivity.class);
                break;
            case R.id.iv_location:
                // With no stored location or no client yet, startLocating builds and registers the
                // client. Otherwise the existing client is restarted for a new fix.
                if (AppPrefs.getAmapLocation(getActivityContext()) == null || locationClient == null) {
                    startLocating();
                } else {
                    locationClient.start();
                }
                break;
            case R.id.iv_enlarge://地图放大
                // Steps in by one level while more than one level remains, otherwise snaps to the
                // limit. For example, zoom 15 moves to 16, and zoom 20.5 moves to 21. The stored
                // zoom changes only when the animation finishes.
                if (maxZoom - zoom > 1) {
                    moveMapTo(zoom + 1f, center.longitude, center.latitude);
                } else {
                    moveMapTo(maxZoom, center.longitude, center.latitude);
                }
                break;
            case R.id.iv_narrow://地图缩小
                // Steps out by one level while more than one level remains above the minimum,
                // otherwise snaps to it. For example, zoom 4.6 moves straight to 4.
                if (zoom - minZoom > 1) {
                    moveMapTo(zoom - 1f, center.longitude, center.latitude);
                } else {
                    moveMapTo(minZoom, center.longitude, center.latitude);
                }
                break;
            case R.id.ll_check://筛选
                // A second tap on the filter button closes the open popup instead of opening
                // another.
                if (OpenRulesView.getInstance().isShowing()) {
                    filterOpen = false;
                    OpenRulesView.getInstance().dismiss();
                } else {
                    filterOpen = true;
                    OpenRulesView.getInstance().show(getActivityContext(), llCheck, new OpenRulesView.SelectionListener() {
                        @Override
                        public void onSelected(String mTxt) {
                            LogUtil.d("onTextClick:" + mTxt);

                            // A choice containing this text clears the filter and restores the
                            // default label; any other choice becomes the job type and the label.
                            // Both are saved, so onResume can restore the choice later.
                            if (mTxt.contains("全部")) {
                                jobType = null;
                                tvCheck.setText("类型筛选");
                                AppPrefs.setFirstPageSelect(getActivityContext(), "全部");

                            } else {
                                jobType = mTxt;
                                tvCheck.setText(mTxt);
                                AppPrefs.setFirstPageSelect(getActivityContext(), mTxt);
                            }
                            filterOpen = false;
                            clearMarkers();
                            // loadNearbyOrders reads the longitude and latitude of the stored
                            // location, so orders are reloaded only after a location or searched
                            // city has been stored.
                            if (AppPrefs.getAmapLocation(getActivityContext()) != null) {
                                loadNearbyOrders();
                            }
                        }
                    });
                }
                break;
            case R.id.ll_mapping:
                navigator.startActivity(MuToolsActivity.class);
                break;
            case R.id.ll_fourtion:
                navigator.startActivity(MyFormulationsActivity.class);
                break;
            case R.id.ll_list://切换"列表"模式
                onBackPressed();
                break;
            case R.id.ll_weather:
                // The weather screen opens only after a city id is known and a weather result has
                // arrived.
                if (cityId != null && weather != null) {
                    startActivity(new Intent().putExtra("city", cityId).putExtra("weather", weather).setClass(getActivityContext(), WeatherActivity.class));
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        // 关闭定位图层
        if (baiduMap != null && mMapView != null) {
            baiduMap.setMyLocationEnabled(false);
            // Destroying the map under the markerBitmaps lock means a marker thread either
            // finishes adding its overlay first or then finds mMapView null and stops.
            synchronized (markerBitmaps) {
                mMapView.onDestroy();
                mMapView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoadListFailure(String desc) {
        hideLoading();
    }

    @Override
    public void onLoadListViewSuccess(List<GrabOrder.OrdersBean> list) {
        hideLoading();
        // A null or empty result adds nothing, so the map stays as clearMarkers left it.
        if (list != null && list.size() > 0) {
            synchronized (list) {
                // Zoom 12 or below shows one count marker per entry and no cards. Above 12 avatar
                // markers are added in the background and the cards are filled from the same list.
                if (zoom <= 12f) {
                    addGatherMarkers(list);
                } else {
                    addMarkersInBackground(list);
                    // The adapter and scroll listener are created once; later results only replace
                    // the adapter's orders. Tapping a card opens the detail screen with request
                    // code 10005, which onActivityResult handles.
                    if (adapter == null) {
                        adapter = new FristPageAdapter(getActivityContext(), list);
                        adapter.setOnItemClickListener(new FristPageAdapter.OrderClickListener() {
                            @Override
                            public void onItemClick(GrabOrder.OrdersBean item, int po) {
                                startActivityForResult(new Intent().putExtra("position", po).putExtra("order", item).setClass(getActivityContext(), GrabOrderDetailActivity.class), 10005);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                LogUtil.d("onScrollStateChanged:" + newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // The last visible card position is used as the index into
                                // markerBitmaps.
                                int firstVisibleItem = layoutManager.findLastVisibleItemPosition();
                                synchronized (markerBitmaps) {
                                    // 标记在后台线程中逐个添加，列表项可能还没有对应的标记
                                    if (firstVisibleItem < 0 || firstVisibleItem >= markerBitmaps.size()) {
                                        return;
                                    }
                                    // Each entry holds one marker. highlightMarker, unlike
                                    // selectMarker, does not scroll the list, so scrolling the
                                    // cards enlarges the matching marker without starting another
                                    // scroll.
                                    for (Marker marker : markerBitmaps.get(firstVisibleItem).keySet()) {
                                        if (selectedMarker != null) {
                                            if (!selectedMarker.equals(marker)) {
                                                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(createSmallMarkerView(selectedBitmap)));
                                                //选中框大小改变
                                                highlightMarker(marker);
                                            }
                                        } else {
                                            highlightMarker(marker);
                                        }
                                    }
                                }

                            }
                        });
                    } else {
                        adapter.setOrders(list);
                    }


                }
            }
        }

    }


    /**
     * Measures the view with no size limits, lays it out at its measured size and returns its
     * drawing cache as the bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Inflates the large marker layout and starts an asynchronous Glide load of the image, cut to
     * a circle. The placeholder shows until the load completes.
     */
    public View createBigMapView(String src) {
        View mark = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_big_map, null);
        ImageView iv_map_head = (ImageView) mark.findViewById(R.id.iv_big_map_head);
        Glide.with(getActivityContext().getApplicationContext()).load(src).placeholder(R.drawable.sculpture_default_small_r).transform(new CircleBorderTransformation(getActivityContext())).into(iv_map_head);
        mark.postInvalidate();

        return mark;
    }

    /**
     * Scans the stored quick-city list in order and returns the id of the first city whose name
     * contains the given name, or an empty string when none does. That result is stored and sent
     * to the weather request.
     */
    private String findCityId(String cityName) {
        QuickCity cities = AppPrefs.getQuickCity(getActivityContext());
        String selectId;
        for (int i = 0; i < cities.getCityList().size(); i++) {
            if (((City) cities.getCityList().get(i)).getCityName().contains(cityName)) {
                selectId = ((City) cities.getCityList().get(i)).getCityId();
                LogUtil.d("selectId:" + selectId);
                return selectId;
            }
        }
        return "";
    }


    /**
     * Each fix sets the my-location dot and animates the camera to it at the current zoom. It also
     * sets center on the first fix, updates the city label, id and weather, and stores the fix in
     * preferences and the history table. Storing it lets loadNearbyOrders run.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (bdLocation == null || mMapView == null) {
                return;
            }
            LogUtil.d("onReceiveLocation");
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            LogUtil.d("lon:" + longitude);
            LogUtil.d("lat:" + latitude);
            myLocationData = new MyLocationData.Builder().direction(direction).latitude(latitude).longitude(longitude).build();
            baiduMap.setMyLocationData(myLocationData);
            // The animated move ends in onMapStatusChangeFinish, which records the new bounds and
            // reloads orders if a location is stored.
            moveMapTo(zoom, longitude, latitude);

            if (firstLocation) {
                firstLocation = false;
                center = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            }
            NowLoc nowLoc = NowLoc.getNowLoc(bdLocation);
            tvLocation.setText(bdLocation.getCity() + "");
            cityId = findCityId(bdLocation.getCity());
            nowLoc.setCity_id(cityId);
            loadWeather(cityId);
            // Milliseconds since the epoch, saved with the fix.
            nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
            AppPrefs.setAmapLocation(getActivityContext(), nowLoc);
            try {
                cityHistoryDao.createOrUpdateItem(nowLoc);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // Stops after one fix even though the scan span is one second; the location button
            // restarts the client for another fix.
            locationClient.stop();

        }


        public void onLocationPassive(BDLocation bdLocation) {
        }

    }

    /**
     * A status of 1 fills the weather icon, text and temperature, and keeps the result for the
     * weather screen. A status of 0 shows the server message. Other statuses change nothing.
     */
    private void loadWeather(final String cityId) {
        ClientService client = RetrofitUtil.createApi(ClientService.class, getActivityContext());
        Call call = client.getWeather(AppPrefs.getAppToken(getActivityContext()), cityId);
        new APIHttpClient<>(getActivityContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                LogUtil.d("onSYouSuccess");
                baseModel result = (baseModel) object;
                if (result.getStatus() == 1) {
                    weather = (Weather) result.getData();
                    Glide.with(getActivityContext().getApplicationContext()).load(DrawableCodes.drawableForCode(weather.getImg())).into(ivWeather);
                    tvWeather.setText(weather.getWeather());
                    tvTemperature.setText(weather.getTemp() + getString(R.string.SSD));
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getActivityContext(), result.getMsg() + "");
                }
            }
        });
    }

    /**
     * Stops the old client and removes its listener before making a new one, so fixes reach
     * locationListener through one client only. The options ask for GPS, bd09ll coordinates for
     * the Baidu map, a one-second scan span and an address, which supplies getCity.
     */
    private void startLocating() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        locationClient = new LocationClient(getActivityContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);// 打开gps
        locationOption.setCoorType("bd09ll");
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationOption);
        locationClient.start();
        ToastUtils.showLong(getActivityContext(), getString(R.string.loading_location) + "");
    }

    /**
     * Needs both a login and a stored location, since it reads the user id and the stored
     * coordinates. It sends them with the visible bounds (west and east longitudes, then south and
     * north latitudes), the current zoom and the filter. Either result hides the loading view.
     */
    private void loadNearbyOrders() {
        LogUtil.d("jobType:" + jobType);
        showLoading();
        orderLoader.grabMapOrder(AppPrefs.getLogin(getActivityContext()).getId(), AppPrefs.getAmapLocation(getActivityContext()).getLongitude(), AppPrefs
                .getAmapLocation(getActivityContext()).getLatitude(), southLng, northLng, southLat, northLat, zoom, 1, jobType);
    }

    /**
     * Captures the generation first, then on a worker thread loads each order's head image
     * synchronously at 44 dp square, cut to a circle. If the load fails, the image stays null and
     * the default picture is used. Overlays and pairs are added in list order, so indexes match
     * the cards.
     */
    private void addMarkersInBackground(final List<GrabOrder.OrdersBean> list) {
        final int generation;
        synchronized (markerBitmaps) {
            generation = markerGeneration;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    GrabOrder.OrdersBean bean = list.get(i);
                    //mark view
                    Bitmap headBitmap = null;
                    try {
                        headBitmap = Glide
                                .with(getActivityContext().getApplicationContext())
                                .load("https://www.app-server.example/api/" + bean.getFarmer().getHeadImg())
                                .asBitmap()
                                .transform(new CircleBorderTransformation(getActivityContext()))
                                .into(DensityUtil.dp2px(getActivityContext(), 44f), DensityUtil.dp2px(getActivityContext(), 44f)).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    final View mark = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_map, null);
                    final ImageView iv_map_head = (ImageView) mark.findViewById(R.id.iv_map_head);
                    if (headBitmap == null) {
                        iv_map_head.setImageResource(R.drawable.sculpture_default_regular_r);
                    } else {
                        iv_map_head.setImageBitmap(headBitmap);
                    }
                    final BitmapDescriptor coverDescriptor = BitmapDescriptorFactory.fromView(mark);
                    MarkerOptions overlayOptions = new MarkerOptions().icon(coverDescriptor).position(new LatLng(bean.getLatitude(), bean.getLongitude()));
                    synchronized (markerBitmaps) {
                        // If clearMarkers ran after this thread started, the generations differ
                        // and the thread stops. For example, the thread captures 3 and a pan
                        // raises it to 4, so 3 != 4 and no stale marker is added.
                        if (generation != markerGeneration || mMapView == null) {
                            return;
                        }
                        Marker mMarker = (Marker) baiduMap.addOverlay(overlayOptions);
                        Map<Marker, Bitmap> map = new HashMap<>();
                        map.put(mMarker, headBitmap);
                        markerBitmaps.add(map);
                    }

                }
            }
        });
        thread.start();
    }

    /**
     * Searches markerBitmaps in order and, when the marker is found, sets selectedIndex to its
     * position as a side effect. When it is not found, it returns null and leaves selectedIndex
     * unchanged.
     */
    private Bitmap findBitmapOfMarker(Marker marker) {
        synchronized (markerBitmaps) {
            Map<Marker, Bitmap> markerBitmapMap;
            for (int i = 0; i < markerBitmaps.size(); i++) {
                markerBitmapMap = markerBitmaps.get(i);
                for (Marker mark : markerBitmapMap.keySet()) {
                    if (mark.equals(marker)) {
                        Bitmap b = markerBitmapMap.get(mark);
                        selectedIndex = i;
                        return b;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Runs on the UI thread and does not record the markers in markerBitmaps, so count markers
     * cannot be selected and are removed only by baiduMap.clear.
     */
    private void addGatherMarkers(final List<GrabOrder.OrdersBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GrabOrder.OrdersBean bean = list.get(i);
            BitmapDescriptor coverDescriptor = BitmapDescriptorFactory.fromView(createGatherMarkerView(bean.getNumber()));
            MarkerOptions overlayOptions = new MarkerOptions()
                    .icon(coverDescriptor).position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            baiduMap.addOverlay(overlayOptions);
        }
    }

    private void clearMarkers() {
        // Bumping the generation and clearing the overlays and pairs in one locked step keeps a
        // marker thread from adding to the map after the clear.
        synchronized (markerBitmaps) {
            markerGeneration++;
            baiduMap.clear();
            markerBitmaps.clear();
        }
        selectedBitmap = null;
        selectedMarker = null;
        selectedIndex = -1;
        // The card list is hidden whenever markers are cleared and shown again by scrollToItem on
        // the next selection.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            LogUtil.d("viewpager:GONE");
            recyclerView.setVisibility(View.GONE);
        }
    }


    private View createBigMarkerView(Bitmap bitmap) {
        View mark = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_big_map, null);
        ImageView iv_map_head = (ImageView) mark.findViewById(R.id.iv_big_map_head);

        if (bitmap == null) {
            iv_map_head.setImageResource(R.drawable.sculpture_default_regular_r);
        } else {
            iv_map_head.setImageBitmap(bitmap);
        }
        return mark;
    }

    private View createGatherMarkerView(int i) {
        View mark = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_gather_map, null);
        TextView tv_map = (TextView) mark.findViewById(R.id.tv_map);
        // The order count is shown followed by a plus sign, so 7 becomes "7+".
        tv_map.setText(i + "+");
        return mark;
    }

    private View createSmallMarkerView(Bitmap bitmap) {
        View mark = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_map, null);
        ImageView iv_map_head = (ImageView) mark.findViewById(R.id.iv_map_head);
        if (bitmap == null) {
            iv_map_head.setImageResource(R.drawable.sculpture_default_regular_r);
        } else {
            iv_map_head.setImageBitmap(bitmap);
        }

        return mark;
    }

    /**
     * Scrolls the cards to the given position and makes the list visible again if clearMarkers hid
     * it.
     */
    private void scrollToItem(int index) {

        LogUtil.d("setVp" + index);
        recyclerView.scrollToPosition(index);
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enlarges the marker using its stored head bitmap, raises it above the others, records it as
     * selected and scrolls the cards to its position.
     */
    private void selectMarker(Marker marker) {
        final Bitmap bitmap = findBitmapOfMarker(marker);
        LogUtil.d("ChangeClickMark:" + selectedIndex);
        marker.setIcon(BitmapDescriptorFactory.fromView(createBigMarkerView(bitmap)));

        marker.setToTop();
        selectedBitmap = bitmap;
        this.selectedMarker = marker;
        scrollToItem(selectedIndex);
    }

    private void highlightMarker(Marker marker) {
        final Bitmap bitmap = findBitmapOfMarker(marker);
        marker.setIcon(BitmapDescriptorFactory.fromView(createBigMarkerView(bitmap)));
        marker.setToTop();
        selectedBitmap = bitmap;
        this.selectedMarker = marker;
    }


    /**
     * Clears markers, records the new zoom, center and visible bounds, then requests orders for
     * that area only when a location is stored.
     */
    private void onMapStatusUpdated(MapStatus mapStatus) {
        clearMarkers();

        zoom = mapStatus.zoom;
        center = mapStatus.target;
        LatLngBounds latLngBounds = mapStatus.bound;
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;

        LogUtil.d("southwest lat lon" + southwest.latitude + southwest.longitude);
        LogUtil.d("northeast lat lon" + northeast.latitude + northeast.longitude);
        southLat = southwest.latitude;
        southLng = southwest.longitude;
        northLat = northeast.latitude;
        northLng = northeast.longitude;
        if (AppPrefs.getAmapLocation(getActivityContext()) != null) {
            loadNearbyOrders();
        } else {
            LogUtil.d("getAMapLocation==null");
        }
    }


    /**
     * Only the camera moves; the my-location dot is set from real fixes. The zoom parameter hides
     * the static field. The field changes only when the move finishes.
     */
    private void moveMapTo(float zoom, double longitude, double latitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoom);
        // Animating the move fires the map status listeners, so markers are cleared at the start
        // and orders reloaded when it finishes.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    @Override
    public void onPause() {
        // The null check covers a pause after onDestroy has released the map view.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // A city chosen on another screen takes precedence over locating. It restores the saved
        // filter, shows the city and its weather, and jumps the camera there at zoom 15 without
        // animation. It then reloads orders and clears the searched city so it applies only once.
        if (AppPrefs.getSearchCity(getActivityContext()) != null) {
            jobType = AppPrefs.getFirstPageSelectValue(getActivityContext());
            if (jobType != null) {
                // The saved filter uses the same text as the filter popup, so a saved choice
                // containing it means no type filter.
                if (jobType.contains("全部")) {
                    jobType = null;
                    tvCheck.setText("类型筛选");
                } else {
                    tvCheck.setText(jobType);
                }
            }
            NowLoc location = AppPrefs.getSearchCity(getActivityContext());
            tvLocation.setText(location.getCity() + "");
            cityId = location.getCity_id();
            loadWeather(cityId);

            zoom = 15f;
            LogUtil.d("lon:" + location.getLongitude());
            LogUtil.d("lat:" + location.getLatitude());
            center = new LatLng(location.getLatitude(), location.getLongitude());
            myLocationData = new MyLocationData.Builder().direction(direction).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
            MapStatus mapStatus = new MapStatus.Builder().target(center).zoom(zoom).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);
            // The status is applied without animation and then read back, so its bounds can be
            // passed straight to onMapStatusUpdated to reload orders.
            onMapStatusUpdated(baiduMap.getMapStatus());
            AppConstants.SELECTED_INDEX = 0;
            AppPrefs.clearSearchCity(getActivityContext());
        } else {
            // With no searched city, locating starts only until the first fix has arrived.
            if (firstLocation) {
                startLocating();
            }
        }
    }


}
