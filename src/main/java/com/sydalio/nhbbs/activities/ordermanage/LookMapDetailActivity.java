/*
 * Shows the land plots, obstacles and rivers of one order on a satellite Baidu map. initView sets
 * up the map and passes the order_id extra to loadLandDetail. A successful reply goes to drawLand,
 * which adds overlays and fills plotMarkers, obstacles and riverMarkers. drawLand draws each plot
 * as a labelled polygon with a rounded perimeter, fits the zoom to all plot points and centers the
 * map through moveMapCenter. It then places obstacle markers and draws rivers as two-point
 * polylines. The map view gets the activity's resume, pause and destroy calls, and the marker
 * icons are recycled on destroy.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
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
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MarkerPolt;
import com.sydalio.nhbbs.beans.MarkerRiver;
import com.sydalio.nhbbs.beans.Obstacle;
import com.sydalio.nhbbs.beans.Obstacles;
import com.sydalio.nhbbs.beans.OrderLandDetail;
import com.sydalio.nhbbs.beans.Plot;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.River;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LookMapDetailActivity extends BaseActivity {


    @BindView(R.id.map_view)
    TextureMapView mMapView;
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

    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    /**
     * Icons are decoded once with the activity and shared by every obstacle marker; onDestroy
     * recycles all five.
     */
    private BitmapDescriptor dotGreenIcon = BitmapDescriptorFactory.fromResource(R.drawable.pic_dot_green);
    private BitmapDescriptor mark3Icon = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark3);
    private BitmapDescriptor mark2Icon = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark2);
    private BitmapDescriptor dotBlueIcon = BitmapDescriptorFactory.fromResource(R.drawable.pic_dot_blue);
    private BitmapDescriptor mark1Icon = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark1);
    /**
     * One entry per drawn plot, holding its polygon, label overlay, points, edge lengths and
     * perimeter.
     */
    public List<MarkerPolt> plotMarkers = new ArrayList<>();
    private List<MarkerRiver> riverMarkers = new ArrayList<>();
    private List<Obstacles> obstacles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_map_detail;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("查看地块");
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);//指南针
        uiSettings.setRotateGesturesEnabled(false);//旋转
        // Enables the location layer that moveMapCenter later feeds with the land's coordinates.
        baiduMap.setMyLocationEnabled(true); // 开启定位图层

        // 隐藏地图上的图片或缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);//隐藏比例尺

        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mMapView.showZoomControls(false);//隐藏缩放按钮
        // A missing extra yields order id 0.
        loadLandDetail(getIntent().getLongExtra("order_id", 0));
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
    protected void onDestroy() {
        // The location layer is turned off and the map destroyed before the icons it may still
        // draw are recycled.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mark1Icon.recycle();
        dotBlueIcon.recycle();
        mark3Icon.recycle();
        mark2Icon.recycle();
        dotGreenIcon.recycle();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The map view needs the activity's lifecycle calls; pause and resume are passed on before
        // the superclass runs.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    private void loadLandDetail(long orderId) {
        Call mappingLandDetail = RetrofitUtil.createApi(ClientService.class
                , getContext()).getOrderLandDetails(AppPrefs.getAppToken(getContext())
                , AppPrefs.getLogin(getContext()).getId(), orderId);
        APIHttpClient httpClient = new APIHttpClient(getContext(), mappingLandDetail);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                LogUtil.d("onSYouSuccess");
                baseModel<OrderLandDetail> apiResponse = (baseModel<OrderLandDetail>) data;
                if (apiResponse.getStatus() == 1) {
                    OrderLandDetail orderLandDetail = apiResponse.getData();
                    // Without data or a mapping land nothing is drawn and the map keeps its
                    // initial view.
                    if (orderLandDetail != null && orderLandDetail.getMappingLand() != null) {
                        MappingLand mappingLand = orderLandDetail.getMappingLand();
                        drawLand(mappingLand);
                    }
                } else if (apiResponse.getStatus() == 0) {
                    ToastUtils.showLong(LookMapDetailActivity.this.getContext(), apiResponse.getMsg() + "");
                }
            }
        });

    }

    /**
     * 画地块、障碍物和河流
     */
    private void drawLand(MappingLand mappingLand) {

        // A new list each draw, so plots from an earlier reply are not kept.
        plotMarkers = new ArrayList<>();
        List<LatLng> boundsList = new ArrayList<>();//全部的点集合，用于生成边界
        for (int m = 0; m < mappingLand.getPlots().size(); m++) {
            List<LatLng> plotLocationPoints = new ArrayList<>();//地块的点
            List<Points> areaPoints = mappingLand.getPlots().get(m).getPoints();
            List<Double> pointDistances = new ArrayList<>();//两点间距离
            // Each point after the first adds the distance to its predecessor, so n points give
            // n−1 distances; 4 corners give 3.
            for (int n = 0; n < areaPoints.size(); n++) {
                plotLocationPoints.add(new LatLng(areaPoints.get(n).getLatitude(), areaPoints.get(n).getLongitude()));
                //临边点距离
                if (n > 0) {
                    pointDistances.add(DistanceUtil.getDistance(plotLocationPoints.get(n), plotLocationPoints.get(n - 1)));
                }
            }

            //在地图上画地块的点
            PolygonOptions mPolygonOptions = new PolygonOptions().points(plotLocationPoints)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3));

            Polygon mPloygon = (Polygon) baiduMap.addOverlay(mPolygonOptions);

            //获取地块中心点
            LatLng centerLatLng = GeoUtils.getCenterOfLatLngs(plotLocationPoints);
            LogUtil.d("center:" + centerLatLng.latitude + "      " + centerLatLng.longitude);
            // Label shows the 1-based plot number and its area text, e.g. the first plot reads "#1
            // " followed by the area and the unit.
            OverlayOptions option = new TextOptions().fontSize(DensityUtil.dp2px(getContext(), 12.0F)).fontColor(getResources().getColor(R.color.white))
                    .text("#" + (m + 1) + "  " + mappingLand.getPlots().get(m).getAreaString() + "亩").rotate(0)
                    .position(centerLatLng);
            //文字
            Text mText = (Text) baiduMap.addOverlay(option);
            // Edge lengths are summed with DecimalMath.add2, and the sum is rounded half-up to one
            // decimal; a sum of 10.25 gives a perimeter of 10.3.
            double sum = 0d;
            for (int i = 0; i < pointDistances.size(); i++) {
                sum = DecimalMath.add2(sum, pointDistances.get(i));
            }
            BigDecimal decimal = new BigDecimal(sum);
            double perimeter = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            MarkerPolt markpolt = new MarkerPolt();
            markpolt.setPolts(plotLocationPoints);
            markpolt.setPolygon(mPloygon);
            markpolt.setMu(mappingLand.getPlots().get(m).getArea());
            markpolt.setDistance(pointDistances);
            markpolt.setTextOverly(mText);
            markpolt.setPerimeter(perimeter);
            markpolt.setId(mappingLand.getPlots().get(m).getId());
            plotMarkers.add(markpolt);

            // Every plot's points are pooled so the zoom fits all plots together.
            boundsList.addAll(plotLocationPoints);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 21 is the fallback and the upper limit: a computed level of 16.5 is used, while 0 or a
        // value of 21 or more leaves 21. An empty point list skips the computation.
        float maxZoom = 21.0f;
        float f = 0;
        if (boundsList.size() > 0 && (f = GeoUtils.getZoomLevelForMap(boundsList
                , dm.densityDpi, dm.widthPixels)) > 0.0f && f < maxZoom) {
            maxZoom = f;
        }

        //移动地图中心点
        moveMapCenter(maxZoom, mappingLand.getLongitude(), mappingLand.getLatitude());
        //障碍物
        if (mappingLand.getObstacles() != null) {

            BitmapDescriptor bitmap = null;
            obstacles = new ArrayList<>();
            for (int i = 0; i < mappingLand.getObstacles().size(); i++) {
                Obstacles obstacle = new Obstacles();
                // Obstacle types 2 to 5 each choose one of the four marker icons.
                switch (mappingLand.getObstacles().get(i).getType()) {
                    case 2:
                        bitmap = dotBlueIcon;

                        break;
                    case 3:
                        bitmap = mark2Icon;

                        break;
                    case 4:
                        bitmap = mark3Icon;

                        break;
                    case 5:
                        bitmap = mark1Icon;

                        break;

                }
                //设置障碍物点
                LatLng locationPoint = new LatLng(mappingLand.getObstacles().get(i).getLatitude(), mappingLand.getObstacles().get(i).getLongitude());
                OverlayOptions option1 = new MarkerOptions().position(locationPoint).icon(bitmap);
                // The returned marker is kept with the obstacle's type, position and id.
                Marker m3 = (Marker) baiduMap.addOverlay(option1);
                obstacle.setType(mappingLand.getObstacles().get(i).getType());
                obstacle.setObstacleMarker(m3);
                obstacle.setPoint(locationPoint);
                obstacle.setId(mappingLand.getObstacles().get(i).getId());
                obstacles.add(obstacle);

            }
        }

        //绘制河流
        if (mappingLand.getRivers() != null) {
            for (int k = 0; k < mappingLand.getRivers().size(); k++) {
                MarkerRiver markpolt = new MarkerRiver();
                List<Polyline> mPolylineList = new ArrayList<>();//最后绘制的集合
                List<Points> riverPoints = mappingLand.getRivers().get(k).getPoints();
                List<LatLng> plotRiverPoints = new ArrayList<>();//河流的点
                for (int n = 0; n < riverPoints.size(); n++) {
                    plotRiverPoints.add(new LatLng(riverPoints.get(n).getLatitude(), riverPoints.get(n).getLongitude()));
                    if (n > 0) {
                        // subList(n−1, n+1) takes the previous and current points, so each segment
                        // is its own polyline; 5 points give 4 polylines.
                        List<LatLng> latLngs = plotRiverPoints.subList(n - 1, n + 1);//每次获取两个点，画线
//折线选项类
                        OverlayOptions mOverlayOptions = new PolylineOptions().points(latLngs)//设置点的集合
                                .width(10)//线宽
                                .color(getResources().getColor(R.color.map_color_2))//线颜色
                                .keepScale(true);
                        //在地图上绘制折线，mPloyline 折线对象
                        Polyline mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
                        mPolylineList.add(mPolyline);

                    }

                }
                markpolt.setPolylines(mPolylineList);
                // Each river keeps its segment polylines, its id and its full point list.
                markpolt.setId(mappingLand.getRivers().get(k).getId());
                markpolt.setRivers(plotRiverPoints);
                riverMarkers.add(markpolt);


            }
        }

    }

    /**
     * 移动地图中心点
     */
    private void moveMapCenter(float zoom, double longitude, double latitude) {

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .direction(0f)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);

        // After the location data marks the point, the camera animates to it at the chosen zoom.
        LatLng latLngGPS = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLngGPS).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


}
