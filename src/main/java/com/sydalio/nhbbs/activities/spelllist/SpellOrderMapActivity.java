/*
 * Shows combine orders on a Baidu satellite map and in a horizontal card list for the visible part
 * of the map. initView sets up the map and list, then asks the server for a map centre; every
 * outcome of that request that starts location ends up in startLocation. The first usable location
 * fix sets nowLoc, and orders load only once it is set. After that, each finished map move records
 * the visible bounds and zoom and reloads orders for that box, filtered by jobType and, after a
 * search, by searchKey. Each order's plots are drawn as polygons, and scrolling the list redraws
 * the last visible order highlighted and the previously highlighted one plain again.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.SpellOrderAdapter;
import com.sydalio.nhbbs.beans.Center;
import com.sydalio.nhbbs.beans.HvCombineOrder;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.SpellOrders;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.CenterSnapHelper;
import com.sydalio.nhbbs.views.PopupCheckMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SpellOrderMapActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_hor_list)
    LinearLayout llHorList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    /**
     * Static, so its value outlives this activity instance within the process. It is updated on
     * every finished map move and sent with each order request; it starts at 15.
     */
    private static float zoom = 15f;
    /**
     * Applied as zoom limits in initView; it and minZoom bound what mapStatus.zoom, and so the
     * zoom field, can become.
     */
    private static float maxZoom = 21f;
    private static float minZoom = 4f;
    private MyLocationData locationData;
    /**
     * Registered in startLocation and unregistered in onDestroy when a client exists.
     */
    public LocationReceiver locationListener = new LocationReceiver(); //监听器
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Static; set from the first location fix and again from each finished map move.
     */
    private static LatLng mapCenter;
    /**
     * Heading passed to the my-location data; nothing shown here changes it from 0.
     */
    private int direction = 0;
    private double latitude = 0, longitude = 0;
    /**
     * Visible map box from the latest finished map move, sent with every order request; all four
     * stay 0 until the first move finishes.
     */
    private double minLongitude, maxLongitude, minLatitude, maxLatitude;
    private boolean firstLocation = true;
    /**
     * True once a positive server centre was applied; it then keeps location fixes from moving the
     * map and makes a fix trigger the order load itself.
     */
    private boolean centerFromServer;
    private boolean filterOpen;
    private LocationClient locationClient;
    /**
     * Null until the first location fix; loadOrders returns early and onMapStatusUpdated skips
     * loading while it is null.
     */
    private NowLoc nowLoc;
    private String searchKey = null;
    /**
     * Created on the first non-empty result and reused afterwards, so the scroll listener is added
     * only once.
     */
    private SpellOrderAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null means no type filter; otherwise it holds the popup label that was chosen.
     */
    private String jobType;
    private HvCombineOrder selectedOrder;
    /**
     * Adapter index of selectedOrder, -1 when no order is drawn highlighted.
     */
    private int selectedPosition = -1;

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("拼单");
        ivToolbarMenu.setImageResource(R.drawable.icon_list);

        // Horizontal cards with a snap helper, so a scroll settles with one card centred.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView(recyclerView);
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // Hides the map view's second child, but only when that child is an ImageView or
        // ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom); // 最大 、最小地图级别
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Only the finish event reloads, so one drag or pinch causes one request rather than
            // one per frame.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtil.debug("onMapStatusChangeFinish:" + mapStatus.zoom);
                onMapStatusUpdated(mapStatus);
            }
        });
        // Location is not started here; loadMapCenter starts it from its response handlers.
        loadMapCenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10009: request code of the search screen
        if (resultCode == RESULT_OK && requestCode == 10009) {
            // A null key leaves the map as it is. A non-null key clears the map and queries the
            // current box with that key, and nothing loads until nowLoc exists.
            String s = data.getStringExtra("search_key");
            searchKey = s;
            if (searchKey != null) {
                clearMapAndList();
                loadOrders(searchKey);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spell_order_map;
    }

    @Override
    public void initData(Context savedInstanceState, Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The my-location layer is turned off before the map view is destroyed. Setting mMapView
        // to null makes LocationReceiver ignore any fix that arrives afterwards.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // locationClient stays null if the centre request never returned, so there may be nothing
        // to stop.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwards the activity's pause and resume to the TextureMapView so the map follows the
        // activity lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    private void clearMapAndList() {
        // Removes every overlay on the map, so polygon handles still held by orders no longer show
        // anything. The card list is hidden until a non-empty result makes it visible again.
        baiduMap.clear();
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void loadMapCenter() {
        // Requests the map centre for the logged-in user with the stored app token.
        Call<baseModel<Center>> call1 = RetrofitUtil.createApi(ClientService.class, this).getCombineOrderMapCenter(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<Center>(this, call1).doRequest(new APIHttpResponseHandler<baseModel<Center>>() {
            @Override
            public void onFailure(ResultError error, int status_error_code) {
                super.onFailure(error, status_error_code);
                // A failed centre request still starts location; without a fix, nowLoc would stay
                // null and no orders would ever load.
                startLocation();
            }

            @Override
            public void onSYouSuccess(baseModel<Center> baseModel) {
                super.onSYouSuccess(baseModel);
                if (baseModel.getStatus() == 1) {
                    Center center = baseModel.getData();
                    // The server centre is used only when both coordinates are positive. A zero or
                    // missing centre falls back to the device location. Statuses other than 1 and
                    // 0 leave the map where it is. Orders load only once a location fix has set
                    // nowLoc, so the device is located after a centre move too.
                    if (center != null && center.getLat() > 0 && center.getLng() > 0) {
                        centerFromServer = true;
                        moveToLocation(zoom, center.getLng(), center.getLat());
                        startLocation();
                    } else {
                        startLocation();
                    }
                } else if (baseModel.getStatus() == 0) {
                    startLocation();
                }
            }
        });
    }

    private void startLocation() {
        // Each call builds and registers a new client, and LocationReceiver stops it after a fix.
        locationClient = new LocationClient(getContext());//声明LocationClient类
        locationClient.registerLocationListener(locationListener);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives BD-09 latitude and longitude, the coordinate system the Baidu map draws in,
        // so fixes can be placed on the map directly.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, though the receiver stops the client once it has handled a
        // fix.
        option.setScanSpan(1000);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);

        locationClient.setLocOption(option);
        //开始定位
        locationClient.start();
        ToastUtils.showLong(getContext(), getString(R.string.loading_location) + "");
    }

    private void reloadOrders() {
        // Any earlier search key is dropped, so map moves and filter changes show all orders in
        // the box.
        searchKey = null;
        loadOrders(null);
    }

    private void onMapStatusUpdated(MapStatus mapStatus) {
        // Runs before every reload, so a moved map never shows polygons or cards from the old box.
        clearMapAndList();
        zoom = mapStatus.zoom;
        mapCenter = mapStatus.target;
        LatLngBounds latLngBounds = mapStatus.bound;
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;
        LogUtil.debug("southwest lat lon" + southwest.latitude + southwest.longitude);
        LogUtil.debug("northeast lat lon" + northeast.latitude + northeast.longitude);
        // Southwest gives the minimums and northeast the maximums. For example, southwest (30.1,
        // 120.2) and northeast (30.3, 120.5) give latitude 30.1 to 30.3 and longitude 120.2 to
        // 120.5.
        minLatitude = southwest.latitude;
        minLongitude = southwest.longitude;
        maxLatitude = northeast.latitude;
        maxLongitude = northeast.longitude;
        if (nowLoc != null) {
            reloadOrders();
        } else {
            LogUtil.debug("nowLoc==null");
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.ll_search, R.id.ll_check})
    public void onViewClicked(View view) {
        // Both toolbar icons close the activity; the list icon does the same as the back icon
        // here.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                finish();
                break;
            case R.id.ll_search:
                // The result comes back to onActivityResult under request code 10009.
                navigator.startActivityForResult(SearchSpellOrderActivity.class, 10009);
                break;
            case R.id.ll_check:
                // Toggles the shared popup: a click while it is showing closes it, otherwise it
                // opens anchored under the filter bar.
                if (PopupCheckMenu.getInstance().isShowing()) {
                    filterOpen = false;
                    PopupCheckMenu.getInstance().dismiss();
                } else {
                    filterOpen = true;
                    PopupCheckMenu.getInstance().show(getContext(), llCheck, new PopupCheckMenu.SelectionListener() {
                        @Override
                        public void onSelected(String string) {
                            LogUtil.debug("onTextClick:" + string);
                            // Any label containing "全部" clears the filter and resets the bar text;
                            // any other label is sent as jobType exactly as shown.
                            if (string.contains("全部")) {
                                jobType = null;
                                tvCheck.setText("类型筛选");
                            } else {
                                jobType = string;
                                tvCheck.setText(string);
                            }
                            filterOpen = false;
                            // A new filter also drops the search key, since reloadOrders sends a
                            // null key.
                            clearMapAndList();
                            reloadOrders();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes longitude before latitude, unlike LatLng. For example, moveToLocation(15, 120.5, 30.2)
     * centres on latitude 30.2, longitude 120.5 at zoom 15. It also places the my-location dot
     * there and keeps that data in locationData.
     */
    private void moveToLocation(float zoom, double lon, double lat) {
        //构造定位数据
        MyLocationData locData = locationData = new MyLocationData.Builder()
                .direction(direction)
                .latitude(lat)
                .longitude(lon)
                .build();
        //设置定位数据
        baiduMap.setMyLocationData(locData);
        //设定中心点坐标
        LatLng cenpt = new LatLng(lat, lon);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Animated, so the map's finish listener runs afterwards and reloads orders for the new
        // box.
        builder.target(cenpt).zoom(zoom);
        //改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void loadOrders(String key) {
        LogUtil.debug("jobType:" + jobType);
        // No request is made until a location fix exists, because the request needs the region
        // fields of nowLoc.
        if (nowLoc == null) {
            LogUtil.debug("nowLoc==null");
            return;
        }
        // Sends the optional search key, the region, the visible box, the current zoom, a fixed 1
        // and the type filter.
        Call<baseModel<SpellOrders>> call1 = RetrofitUtil.createApi(ClientService.class, getContext()).getCombineMapOrders(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(),
                key,
                nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(), minLongitude, maxLongitude, minLatitude, maxLatitude, zoom, 1, jobType);
        new APIHttpClient<SpellOrders>(getContext(), call1).doRequest(new APIHttpResponseHandler<baseModel<SpellOrders>>() {
            @Override
            public void onFailure(ResultError error, int status_error_code) {
                // A failed load changes nothing beyond the base handling, so the map and list stay
                // as clearMapAndList left them.
                super.onFailure(error, status_error_code);
            }

            @Override
            public void onSYouSuccess(baseModel<SpellOrders> baseModel) {
                super.onSYouSuccess(baseModel);
                // Only status 1 with at least one order fills the list. An empty or other result
                // leaves the cleared map and the hidden list.
                if (baseModel.getStatus() == 1) {
                    SpellOrders spellOrders = baseModel.getData();
                    if (spellOrders != null && spellOrders.getCombineOrders() != null
                            && spellOrders.getCombineOrders().size() > 0) {
                        // buildOrderList draws every order's polygons in the plain style at once.
                        List<HvCombineOrder> hvOrders = buildOrderList(spellOrders);
                        if (adapter == null) {
                            adapter = new SpellOrderAdapter(getContext(), hvOrders);
                            recyclerView.setAdapter(adapter);
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    LogUtil.debug("onScrollStateChanged:" + newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // The last visible card decides which order is highlighted.
                                    int position = layoutManager.findLastVisibleItemPosition();
                                    HvCombineOrder temp = adapter.getData().get(position);
                                    synchronized (temp) {
                                        // When that card's order has polygons, the previous
                                        // selection is removed and redrawn plain, then this order
                                        // is removed and redrawn with a stroke, and setItem stores
                                        // each redrawn order back at its index. For example,
                                        // scrolling from card 2 to card 3 redraws 2 plain,
                                        // highlights 3 and sets selectedPosition to 3. This runs
                                        // on every scroll step, even when the same card stays
                                        // last.
                                        if (temp != null && temp.getPolygons() != null && temp.getPolygons().size() > 0) {
                                            if (selectedOrder != null) {
                                                for (int i = 0; i < selectedOrder.getPolygons().size(); i++) {
                                                    selectedOrder.getPolygons().get(i).remove();
                                                }
                                                adapter.setItem(drawPolygons(selectedOrder, true), selectedPosition);
                                            }
                                            selectedOrder = temp;
                                            selectedPosition = position;
                                            for (int i = 0; i < temp.getPolygons().size(); i++) {
                                                temp.getPolygons().get(i).remove();
                                            }
                                            adapter.setItem(drawPolygons(temp, false), position);
                                        } else {
                                            // A card whose order has no polygons ends any
                                            // highlight, and the old selection is drawn plain
                                            // again.
                                            if (selectedOrder != null) {
                                                for (int i = 0; i < selectedOrder.getPolygons().size(); i++) {
                                                    selectedOrder.getPolygons().get(i).remove();
                                                }
                                                adapter.setItem(drawPolygons(selectedOrder, true), selectedPosition);
                                            }
                                            selectedOrder = null;
                                            selectedPosition = -1;
                                        }
                                    }
                                }
                            });
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Selection is reset because the map was cleared before this request
                            // and the old selected order's polygons are gone.
                            selectedOrder = null;
                            selectedPosition = -1;
                            adapter.setData(hvOrders);
                            if (recyclerView.getVisibility() == View.GONE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Draws every plot of the order as a polygon and replaces the order's polygon list with the
     * new handles, then returns the same order. Orders whose helper id equals the logged-in user's
     * id use the red colours and all others use the map colours. With unselect true it draws fill
     * only, in the same style as buildOrderList. Otherwise it adds an 8-wide stroke and a stronger
     * fill. An order with no plots keeps its old polygon list.
     */
    private HvCombineOrder drawPolygons(HvCombineOrder order, boolean unselect) {
        if (unselect) {
            List<Polygon> polygons = new ArrayList<>();
            if (order.getPlots() != null && order.getPlots().size() > 0) {
                for (int j = 0; j < order.getPlots().size(); j++) {
                    List<Points> points = order.getPlots().get(j).getPoints();
                    List<LatLng> list = new ArrayList<>();
                    for (int k = 0; k < points.size(); k++) {
                        list.add(new LatLng(points.get(k).getLatitude(), points.get(k).getLongitude()));
                    }
                    // Plain style, fill only: red_3 for the user's own orders and map_color_4 for
                    // other orders.
                    if (order.getHelperId() == AppPrefs.getLogin(getContext()).getId()) {
                        PolygonOptions polygonOption = new PolygonOptions().points(list)
                                .fillColor(getResources().getColor(R.color.red_3));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    } else {
                        PolygonOptions polygonOption = new PolygonOptions().points(list)
                                .fillColor(getResources().getColor(R.color.map_color_4));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    }
                }
                order.setPolygons(polygons);
            }
        } else {
            List<Polygon> polygons = new ArrayList<>();
            if (order.getPlots() != null && order.getPlots().size() > 0) {

                for (int j = 0; j < order.getPlots().size(); j++) {
                    List<Points> points = order.getPlots().get(j).getPoints();
                    List<LatLng> list = new ArrayList<>();
                    for (int k = 0; k < points.size(); k++) {
                        list.add(new LatLng(points.get(k).getLatitude(), points.get(k).getLongitude()));
                    }
                    // Highlight style: a red stroke with red_4 fill for the user's own orders, and
                    // a map_color_6 stroke with map_color_5 fill for other orders.
                    if (order.getHelperId() == AppPrefs.getLogin(getContext()).getId()) {
                        PolygonOptions polygonOption = new PolygonOptions().points(list)
                                .stroke(new Stroke(8, getResources().getColor(R.color.red)))
                                .fillColor(getResources().getColor(R.color.red_4));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    } else {
                        PolygonOptions polygonOption = new PolygonOptions().points(list)
                                .stroke(new Stroke(8, getResources().getColor(R.color.map_color_6)))
                                .fillColor(getResources().getColor(R.color.map_color_5));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    }
                }
                order.setPolygons(polygons);
            }
        }
        return order;
    }

    /**
     * Converts each raw combine order and draws its plots in the plain style. The polygon list is
     * attached by index i, which lines up because exactly one entry is added per raw order. Orders
     * without plots get no polygon list set, a case the scroll listener checks for.
     */
    private List<HvCombineOrder> buildOrderList(SpellOrders spellOrders) {
        List<HvCombineOrder> list = new ArrayList<>();
        for (int i = 0; i < spellOrders.getCombineOrders().size(); i++) {
            list.add(HvCombineOrder.getHvCombineOrder(spellOrders.getCombineOrders().get(i)));
            List<Polygon> polygons = new ArrayList<>();
            if (spellOrders.getCombineOrders().get(i).getPlots() != null && spellOrders.getCombineOrders().get(i).getPlots().size() > 0) {

                for (int j = 0; j < spellOrders.getCombineOrders().get(i).getPlots().size(); j++) {
                    List<Points> points = spellOrders.getCombineOrders().get(i).getPlots().get(j).getPoints();
                    List<LatLng> list1 = new ArrayList<>();
                    for (int k = 0; k < points.size(); k++) {
                        list1.add(new LatLng(points.get(k).getLatitude(), points.get(k).getLongitude()));
                    }
                    // Own orders are told apart by comparing the helper id with the logged-in
                    // user's id.
                    if (spellOrders.getCombineOrders().get(i).getHelperId() == AppPrefs.getLogin(getContext()).getId()) {
                        PolygonOptions polygonOption = new PolygonOptions().points(list1)
                                .fillColor(getResources().getColor(R.color.red_3));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    } else {
                        PolygonOptions polygonOption = new PolygonOptions().points(list1)
                                .fillColor(getResources().getColor(R.color.map_color_4));
                        Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
                        polygons.add(polygon);
                    }
                }
                list.get(i).setPolygons(polygons);
            }
        }
        return list;
    }

    /**
     * Does the same work as moveToLocation, but takes latitude first, always uses heading 0 and
     * does not keep the data in locationData.
     */
    private void animateMapTo(double lat, double lon, float zoom) {
        //构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .direction(0)
                .latitude(lat)
                .longitude(lon)
                .build();
        //设置定位数据
        baiduMap.setMyLocationData(locData);
        //设定中心点坐标
        LatLng cenpt = new LatLng(lat, lon);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(zoom);
        //改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or one arriving after onDestroy, is ignored, and the client keeps
            // running until a usable fix comes.
            if (bdLocation != null && mMapView != null) {
                LogUtil.debug("onReceiveLocation");
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                LogUtil.debug("lon:" + longitude);
                LogUtil.debug("lat:" + latitude);
                if (!centerFromServer) {
                    moveToLocation(zoom, longitude, latitude);
                } else {
                    // The map stays on the server centre; only the my-location dot moves to the fix.
                    baiduMap.setMyLocationData(new MyLocationData.Builder()
                            .direction(direction).latitude(latitude).longitude(longitude).build());
                }
                // Only the first fix sets mapCenter here; later values come from map moves.
                if (firstLocation) {
                    firstLocation = false;
                    mapCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
                // Setting nowLoc is what allows loads. Without a server centre, the map animation
                // started above finishes after this line and its finish listener triggers the
                // load.
                nowLoc = NowLoc.getNowLoc(bdLocation);
                if (centerFromServer) {
                    // With a server centre the map was not moved by this fix, so the load is
                    // started directly from the current map status.
                    onMapStatusUpdated(baiduMap.getMapStatus());
                }
                // Stopping after each handled fix turns the 1000 ms scan into a single location
                // fix; a new fix needs startLocation again.
                locationClient.stop();
            }
        }

        /**
         * Empty on purpose: ignored locations change nothing.
         */
        public void onLocationIgnored(BDLocation location) {
        }
    }
}
