/*
 * Displays a saved land survey on a satellite Baidu map. drawLand turns the MappingLand from the
 * launching intent into plot polygons with area labels, obstacle markers and river polylines, and
 * keeps each plot's vertices, area and edge lengths in plots. A map tap finds the first plot
 * containing the point and shows its perimeter and area in the two text views. The zoom buttons
 * step from the shared zoomLevel and center, which the map-status listener, drawLand and location
 * fixes keep updated. The location button starts a one-shot location request whose listener
 * recenters the camera and shows the my-location dot.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MarkerPolt;
import com.sydalio.nhbbs.beans.MarkerRiver;
import com.sydalio.nhbbs.beans.Obstacles;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShowMappingLandActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.iv_enlarge)
    ImageView ivEnlarge;
    @BindView(R.id.iv_narrow)
    ImageView ivNarrow;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_map_control)
    LinearLayout llMapControl;
    @BindView(R.id.tv_perimeter)
    TextView tvPerimeter;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_bottom_test)
    LinearLayout llBottomTest;
    private BaiduMap baiduMap;

    private UiSettings uiSettings;
    /**
     * 地图缩放的级别
     */
    private static float zoomLevel = 19;
    /**
     * maxZoom and minZoom bound both setMaxAndMinZoomLevel and the button stepping in onClick;
     * like zoomLevel they are static, so the last zoom carries over into the next instance of this
     * screen.
     */
    private static float maxZoom = 22;
    private static float minZoom = 4;
    /**
     * Camera target that the zoom buttons zoom around; set from the land in initView, then from
     * each finished map gesture and each location fix.
     */
    private LatLng center;
    private MappingLand land;
    long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_mapping_land;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Replaced by drawLand with one entry per land plot, in the same order; the map tap listener
     * matches taps against it.
     */
    public List<MarkerPolt> plots = new ArrayList<>();

    private LocationClient locationClient;
    private List<LatLng> points = new ArrayList<>();
    private List<Double> distances = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();
    private SpatialRelationUtil spatialUtil = new SpatialRelationUtil();

    private BitmapDescriptor greenDotIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_dot_green3);
    private BitmapDescriptor markerIcon3 = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark3);
    private BitmapDescriptor markerIcon2 = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark2);
    /**
     * blueDotIcon and markerIcon1 to 3 are the obstacle icons chosen by type in drawLand.
     */
    private BitmapDescriptor blueDotIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_dot_blue);
    private BitmapDescriptor markerIcon1 = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark1);
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_me_mini);
    private BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_now);

    private List<MarkerRiver> rivers = new ArrayList<>();
    private List<LatLng> cachedPoints = new ArrayList<>();
    private List<Marker> cachedMarkers = new ArrayList<>();
    private List<Polyline> cachedPolylines = new ArrayList<>();
    private List<Obstacles> obstacles = new ArrayList<>();
    private int markerLimit = 5;
    /**
     * Width passed to each river segment polyline in drawLand.
     */
    private int riverWidth = 10;
    /**
     * A single listener instance, so startLocation and onDestroy unregister the same object that
     * was registered.
     */
    public LocationReceiver locationListener = new LocationReceiver();


    /**
     * Each call releases any previous client, then creates and registers a new one. Coordinates are
     * requested as bd09ll to match the map; the 1000 ms scan span is cut short because the listener
     * stops the client after its first fix.
     */
    private void startLocation() {
        // Stopping and unregistering the old client first keeps two clients from delivering fixes
        // to the same listener.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        locationClient = new LocationClient(this);
        // 注册监听
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        ToastUtils.showLong(this, "" + this.getString(R.string.loading_location));
    }

    @Override
    public void initView(View view) {
        initToolbar();
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);//隐藏指南针
        //禁止手势旋转,俯视事件
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        // Needed for setMyLocationData in LocationReceiver to draw the location dot.
        baiduMap.setMyLocationEnabled(true);
        // 隐藏地图缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        //设置最大放大和缩小的尺度
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom);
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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 可以获取当前屏幕的中心点的经纬度、地图的缩放级别、目标的经纬度等等信息：
                // 更新当前缩放级别
                LogUtil.log("onMapStatusChangeFinish:" + mapStatus.zoom);
                // Keeps the static zoomLevel and center in step with pinch and drag gestures, so
                // the zoom buttons start from what is on screen.
                zoomLevel = mapStatus.zoom;
                center = mapStatus.target;
            }
        });
        // 点击地块时显示其周长和面积
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Plots are tested in list order and the first polygon containing the tap wins, so
                // where plots overlap the earlier one is shown.
                if (plots != null && plots.size() > 0) {
                    boolean isInside = false;
                    int plotIndex = 0;
                    for (int i = 0; i < plots.size(); i++) {
                        isInside = spatialUtil.isPolygonContainsPoint(plots.get(i).getPolts(), latLng);
                        if (isInside) {
                            plotIndex = i;
                            break;
                        }
                    }
                    // A tap outside every plot leaves the previous perimeter and area text
                    // unchanged; plotIndex then stays 0 but is not read.
                    if (isInside) {
                        // Area is rounded half-up to one decimal, e.g. a stored 3.25 mu shows as
                        // 3.3.
                        double mu = new BigDecimal(plots.get(plotIndex).getMu()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        double distance = 0;
                        if (plots.get(plotIndex).getDistance() != null && plots.get(plotIndex).getDistance().size() > 0) {
                            // Sums the stored segments, including the closing edge from the last
                            // point back to the first.
                            for (int i = 0; i < plots.get(plotIndex).getDistance().size(); i++) {
                                distance += plots.get(plotIndex).getDistance().get(i);
                            }
                        }
                        // The summed metres are rounded the same way, e.g. edges of 40.0, 30.25
                        // and 50.0 give 120.25, shown as 120.3.
                        double perimeter = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvPerimeter.setText("周  长：" + perimeter + "米");
                        tvArea.setText("面  积：" + mu + "亩");
                    }

                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Precondition: the intent must carry a MappingLand under "land"; without it land is null
        // and the next line throws a NullPointerException.
        orderId = getIntent().getLongExtra("order_id", 0);
        land = getIntent().getParcelableExtra("land");
        center = new LatLng(land.getLatitude(), land.getLongitude());
        // drawLand runs after both listeners are set, and it also animates the camera to the land.
        drawLand(land);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Binding after super.onCreate fills the @BindView fields and wires the four icons to
        // onClick through ShowMappingLandActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and its listener removed before the map view is
        // destroyed, so no further fixes reach the listener once the map is released.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back_black, R.id.iv_enlarge, R.id.iv_narrow, R.id.iv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
                // With no stored location or no client yet, a fresh client is built; otherwise the
                // existing one is restarted, because the listener stops it after every fix.
                if (AppPrefs.getAmapLocation(this) == null || locationClient == null) {
                    startLocation();
                } else {
                    locationClient.start();
                }
                break;
            case R.id.iv_enlarge:
                // Steps one level in while more than one level of headroom remains, otherwise
                // snaps to maxZoom: at 21.5 the gap is 0.5, so the map goes to 22.
                if ((maxZoom - zoomLevel) > 1) {
                    moveMap((zoomLevel + 1), center.longitude, center.latitude);
                } else {
                    moveMap((maxZoom), center.longitude, center.latitude);
                }
                break;
            case R.id.iv_narrow:
                // Same rule outward: at 4.8 the gap to minZoom is 0.8, so the map goes to 4.
                if ((zoomLevel - minZoom) > 1) {
                    moveMap((zoomLevel - 1), center.longitude, center.latitude);
                } else {
                    moveMap((minZoom), center.longitude, center.latitude);
                }
                break;
            case R.id.iv_back_black:
                finish();
                break;
        }
    }

    /**
     * Rebuilds plots and obstacles from land and adds every overlay to the map, then fits the zoom
     * to all plot vertices; plots and obstacles are replaced on each call, while rivers are
     * appended to.
     */
    private void drawLand(MappingLand land) {

        plots = new ArrayList<>();
        // Collects every vertex of every plot; it is used only to fit the zoom level to the whole
        // land.
        List<LatLng> centers = new ArrayList<>();
        for (int i = 0; i < land.getPlots().size(); i++) {
            List<LatLng> testLatLngs = new ArrayList<>();
            List<Points> polts = land.getPlots().get(i).getPoints();
            List<Double> distance = new ArrayList<>();
            // For n vertices this records n-1 segment lengths in metres, each from vertex j-1 to
            // vertex j, plus the closing edge from the last vertex back to the first.
            for (int j = 0; j < polts.size(); j++) {
                testLatLngs.add(new LatLng(polts.get(j).getLatitude(), polts.get(j).getLongitude()));
                if (j > 0) {
                    distance.add(DistanceUtil.getDistance(testLatLngs.get(j), testLatLngs.get(j - 1)));
                }
            }
            // The closing edge is added only for three or more vertices; with two it would count
            // the single segment twice.
            if (testLatLngs.size() > 2) {
                distance.add(DistanceUtil.getDistance(testLatLngs.get(testLatLngs.size() - 1), testLatLngs.get(0)));
            }
            PolygonOptions polygonOption = new PolygonOptions()
                    .points(testLatLngs)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3));
            Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
            // The label sits at the point GeoUtils derives from the plot's vertices and numbers
            // plots from 1 in list order.
            LatLng latLng = GeoUtils.getCenterOfLatLngs(testLatLngs);
            LogUtil.log("center:" + latLng.latitude + "      " + latLng.longitude);
            OverlayOptions textOption = new TextOptions().fontSize(DensityUtil.sp2px(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (i + 1) + "  " + land.getPlots().get(i).getAreaString() + "亩")
                    .rotate(0)
                    .position(latLng);
            Text textOverly = (Text) baiduMap.addOverlay(textOption);
            // Lengths are summed with DecimalMath.add2 and rounded half-up to one decimal for the
            // stored perimeter; the tap listener re-sums the raw distance list itself.
            double distanceLength = 0;
            for (int k = 0; k < distance.size(); k++) {
                distanceLength = DecimalMath.add2(distanceLength, distance.get(k));
            }
            double perimeter = new BigDecimal(distanceLength).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            MarkerPolt mappingPolt = new MarkerPolt();
            mappingPolt.setPolts(testLatLngs);
            mappingPolt.setPolygon(polygon);
            mappingPolt.setMu(land.getPlots().get(i).getArea());
            mappingPolt.setDistance(distance);
            mappingPolt.setTextOverly(textOverly);
            mappingPolt.setPerimeter(perimeter);
            mappingPolt.setId(land.getPlots().get(i).getId());
            plots.add(mappingPolt);
            centers.addAll(testLatLngs);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (centers.size() > 0) {
            // A computed zoom outside the open range 0 to 21 falls back to 21, e.g. 0 or 21.6 both
            // become 21; with no vertices the previous zoomLevel is kept.
            float zoom = GeoUtils.getZoomLevelForMap(centers, displayMetrics.densityDpi, displayMetrics.widthPixels);
            if (zoom > 0 && zoom < 21) {
                zoomLevel = zoom;
            } else {
                zoomLevel = 21;
            }
        }
        // The camera targets the land's own coordinate, not a point derived from the vertices.
        moveMap(zoomLevel, land.getLongitude(), land.getLatitude());

        if (land.getObstacles() != null) {
            BitmapDescriptor obstacleIcon = null;
            // The local Obstacles in the loop shadows this list field, hence the explicit this.
            this.obstacles = new ArrayList<>();
            for (int i = 0; i < land.getObstacles().size(); i++) {
                Obstacles obstacles = new Obstacles();
                // Types 2, 3, 4 and 5 pick blueDotIcon, markerIcon2, markerIcon3 and markerIcon1
                // respectively.
                switch (land.getObstacles().get(i).getType()) {
                    case 2:
                        obstacleIcon = blueDotIcon;
                        break;
                    case 3:
                        obstacleIcon = markerIcon2;
                        break;
                    case 4:
                        obstacleIcon = markerIcon3;
                        break;
                    case 5:
                        obstacleIcon = markerIcon1;
                        break;
                }
                LatLng point = new LatLng(land.getObstacles().get(i).getLatitude(), land.getObstacles().get(i).getLongitude());
                // Anchor 0.5, 0.5 centres the icon on the obstacle's point.
                OverlayOptions obstacleOption = new MarkerOptions()
                        .position(point)
                        .anchor(0.5f, 0.5f)
                        .icon(obstacleIcon);
                Marker obstacleMarker = (Marker) baiduMap.addOverlay(obstacleOption);
                obstacles.setType(land.getObstacles().get(i).getType());
                obstacles.setObstacleMarker(obstacleMarker);
                obstacles.setPoint(point);
                obstacles.setId(land.getObstacles().get(i).getId());
                this.obstacles.add(obstacles);
            }
        }

        // Each river is drawn as one polyline per segment, so n points give n-1 polylines, all
        // stored on the MarkerRiver.
        if (land.getRivers() != null) {
            for (int j = 0; j < land.getRivers().size(); j++) {
                MarkerRiver markerRiver = new MarkerRiver();
                List<Polyline> polylines = new ArrayList<>();
                List<Points> riverPoints = land.getRivers().get(j).getPoints();
                List<LatLng> riverLatLngs = new ArrayList<>();
                for (int k = 0; k < riverPoints.size(); k++) {
                    riverLatLngs.add(new LatLng(riverPoints.get(k).getLatitude(), riverPoints.get(k).getLongitude()));
                    if (k > 0) {
                        // subList(k - 1, k + 1) covers points k-1 and k, e.g. k = 1 gives points 0
                        // and 1.
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .points(riverLatLngs.subList(k - 1, k + 1))
                                .width(riverWidth)
                                .color(getResources().getColor(R.color.map_color_2)).keepScale(true);
                        Polyline polyline = (Polyline) baiduMap.addOverlay(polylineOptions);
                        polylines.add(polyline);
                    }
                }
                markerRiver.setPolylines(polylines);
                markerRiver.setId(land.getRivers().get(j).getId());
                markerRiver.setRivers(riverLatLngs);
                // Appended to the field list, which drawLand does not clear first.
                rivers.add(markerRiver);
            }


        }


    }

    /**
     * Note the argument order: longitude before latitude. Only the camera moves; the my-location
     * dot is set from real fixes.
     */
    private void moveMap(float zoomLevel, double longitude, double latitude) {
        // LatLng takes latitude first, so the two parameters are swapped back here.
        LatLng location = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(zoomLevel);// 地图缩放级别设置
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * One-shot fix handler: each accepted fix recenters the camera at the current zoomLevel and
     * then stops the client, so the location button has to start it again.
     */
    public class LocationReceiver implements BDLocationListener {

        public LocationReceiver() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // unbind sets mMapView to null, so fixes arriving after the view bindings are cleared
            // are ignored.
            if (location == null || mMapView == null) {
                return;
            }
            LogUtil.log("onReceiveLocation");
            // A server error stops the client without moving the map or the location dot.
            if (location.getLocType() == BDLocation.TypeServerError) {
                locationClient.stop();
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LogUtil.log("lon:" + longitude);
            LogUtil.log("lat:" + latitude);
            // Updating center makes later zoom button presses zoom around the user's position.
            center = new LatLng(location.getLatitude(), location.getLongitude());
            // Direction is fixed at 0, so the dot shows no heading.
            MyLocationData locationData = new MyLocationData.Builder().direction(0f)
                    .latitude(latitude).longitude(longitude).build();
            baiduMap.setMyLocationData(locationData);
            moveMap(zoomLevel, longitude, latitude);
            locationClient.stop();
        }

        public void onLocationUpdate(BDLocation bdLocation) {

        }
    }

}
