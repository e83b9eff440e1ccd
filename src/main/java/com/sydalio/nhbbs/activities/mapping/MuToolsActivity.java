/*
 * Provides a full-screen satellite map on which the user outlines farm plots and places obstacles,
 * then computes each plot's perimeter and area. Taps, marker drags, long presses and button clicks
 * all edit one shared drawing state. That state is a set of parallel lists for the plot in
 * progress (points, markers, edges, edge lengths), plus lists for finished plots, river lines and
 * point obstacles. completePlot turns the in-progress lists into a finished plot and redraws the
 * whole map, and finishing, saving, switching to obstacle mode and changing the drawing mode send
 * a pending outline of three or more corners through it first. The intent's type extra picks the
 * start-up path in setupMode, and saveLand either uploads through submitLand and uploadLandData or
 * passes the land to ChooseMappingLandActivity.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.ChooseCityActivity;
import com.sydalio.nhbbs.beans.DeleteMappingLand;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MarkerPolt;
import com.sydalio.nhbbs.beans.MarkerRiver;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.Obstacles;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MuToolsActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.ll_test_style)
    LinearLayout llTestStyle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.rl_top_control)
    RelativeLayout rlTopControl;
    @BindView(R.id.iv_enlarge)
    ImageView ivEnlarge;
    @BindView(R.id.iv_narrow)
    ImageView ivNarrow;
    @BindView(R.id.rl_bottom_control)
    RelativeLayout rlBottomControl;
    @BindView(R.id.tv_perimeter)
    TextView tvPerimeter;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_map_control)
    LinearLayout llMapControl;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_has_obstacle)
    LinearLayout llHasObstacle;
    @BindView(R.id.ll_mapping)
    LinearLayout llMapping;
    @BindView(R.id.iv_mapping)
    ImageView ivMapping;
    @BindView(R.id.tv_mapping)
    TextView tvMapping;
    @BindView(R.id.ll_obstacle)
    LinearLayout llObstacle;
    @BindView(R.id.iv_obstacle)
    ImageView ivObstacle;
    @BindView(R.id.tv_obstacle)
    TextView tvObstacle;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_bottom_test)
    LinearLayout llBottomTest;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Receives location fixes; initLocation registers it on each new LocationClient it creates.
     */
    public LocationReceiver locationListener = new LocationReceiver();
    /**
     * Point-in-polygon helper used by the long-press handler to find which saved plot was pressed.
     */
    private SpatialRelationUtil spatialUtil = new SpatialRelationUtil();
    private boolean isReady = true;
    /**
     * Static, so every instance of this screen shares it. It is set from location fixes, finished
     * map gestures, geocode results and setupMode, and the zoom buttons read it as the point to
     * keep centred.
     */
    private static LatLng mapCenter;
    /**
     * Static current zoom, refreshed each time a map gesture finishes and passed to every
     * recentring moveMapTo call; maxZoom and minZoom are handed to the map as its limits and also
     * clamp the zoom buttons.
     */
    private static float zoomLevel = 19;
    private static float maxZoom = 23;
    private static float minZoom = 4;
    private GeoCoder geoCoder = null;
    private BitmapDescriptor dotGreenIcon = BitmapDescriptorFactory.fromResource(R.drawable.pic_dot_green3);
    private BitmapDescriptor mapMarkIcon3 = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark3);
    private BitmapDescriptor mapMarkIcon2 = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark2);
    private BitmapDescriptor dotBlueIcon = BitmapDescriptorFactory.fromResource(R.drawable.pic_dot_blue);
    private BitmapDescriptor mapMarkIcon1 = BitmapDescriptorFactory.fromResource(R.drawable.pic_map_mark1);
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_me_mini);
    private BitmapDescriptor nowLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_now);
    /**
     * Finished plots in drawing order. Index i is labelled "#(i+1)" on the map and matches index i
     * of the list sent to the delete screen.
     */
    public List<MarkerPolt> landPlots = new ArrayList<>();
    /**
     * Corners of the plot being drawn. drawingMarkers holds the marker for each corner at the same
     * index, and drawingPolylines holds the edge from corner k to corner k+1 at index k. After a
     * saved plot is reopened, a closing edge also sits at the end, so having at least as many
     * edges as markers is how undo and drag recognise a closed outline.
     */
    private List<LatLng> drawingPoints = new ArrayList<>();
    /**
     * Entry k is the length of the edge from corner k to corner k+1 of the plot in progress, so an
     * open outline of n corners holds n-1 lengths; completePlot appends the closing length before
     * summing.
     */
    private List<Double> pointDistances = new ArrayList<>();
    private List<Polyline> drawingPolylines = new ArrayList<>();
    private List<Marker> drawingMarkers = new ArrayList<>();
    /**
     * Finished river lines, each holding its points and its edge polylines.
     */
    private List<MarkerRiver> rivers = new ArrayList<>();
    /**
     * Points, vertex markers and edges of the river being drawn; finishRiver hands the point and
     * edge lists to a new MarkerRiver and starts empty ones.
     */
    private List<LatLng> riverPoints = new ArrayList<>();
    private List<Marker> riverMarkers = new ArrayList<>();
    private List<Polyline> riverPolylines = new ArrayList<>();
    /**
     * Point obstacles of types 3, 4 and 5, each with its type, position and map marker; undo
     * removes the newest one of the selected type.
     */
    private List<Obstacles> obstacles = new ArrayList<>();
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private LatLng currentLocation;
    /**
     * True while map taps add plot corners, false while they add obstacles or river points.
     */
    private boolean isLandMode = true;
    /**
     * Set only in setupMode type 3 and sent with the upload and with the chooser screen's extras.
     */
    private long orderId = 0;
    /**
     * Obstacle kind placed by a tap: 2 builds a river line from successive taps, while 3, 4 and 5
     * each drop a single marker. updateToolIcons highlights the matching tool.
     */
    private int obstacleType = 3;
    /**
     * The land being built. Types 2 and 3 replace it with the intent's parcel, a tap-mode location
     * fix is stored on it, and saveLand fills it with plots, rivers and obstacles.
     */
    private MappingLand mappingLand;
    /**
     * The intent's type extra. It chooses the start-up path in setupMode, and a value of 3 makes
     * saveLand upload instead of opening the chooser.
     */
    private int mappingType = 0;
    private boolean isToolsVisible = false;
    /**
     * 0 adds corners by tapping the map; 1 adds them at the latest location fix through the mark
     * button and keeps location updates running.
     */
    private int drawMode = 0;
    private int lineWidth = 5;
    private int riverLineWidth = 10;
    /**
     * Map taps change anything only while this is true, that is, between toggleDrawing(false) and
     * restoreMainView.
     */
    private boolean isFullScreen = false;
    private UiSettings uiSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mu_tools;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        initToolbar();
        // The geocoder reports back to this activity's onGetGeoCodeResult, which handles the
        // address picked in the city search.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Read before the map is set up, but acted on only by setupMode at the end of this method.
        mappingType = getIntent().getIntExtra("type", 0);
        baiduMap = mMapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        uiSettings = baiduMap.getUiSettings();
        // With the compass hidden and rotation and overlooking gestures off, the map stays flat
        // and north-up while corners are placed and dragged.
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        mappingLand = new MappingLand();
        baiduMap.setMyLocationEnabled(true);
        // Hides the map view's second child when it is an image or zoom control; a child of any
        // other type is left visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // The same limits clamp the zoom buttons in onClick.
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
                // Storing zoom and target here lets the zoom buttons step from wherever the user
                // last left the map.
                LogUtil.log("onMapStatusChangeFinish:" + mapStatus.zoom);
                zoomLevel = mapStatus.zoom;
                mapCenter = mapStatus.target;
            }
        });

        baiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
            }
        });

        // Long-pressing inside a saved plot reopens it for editing
        baiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                if (landPlots != null && landPlots.size() > 0) {
                    boolean result = false;
                    int landIndex = 0;
                    // The first saved plot whose outline contains the press wins; landIndex is
                    // only meaningful when result ends true.
                    for (int i = 0; i < landPlots.size(); i++) {
                        result = spatialUtil.isPolygonContainsPoint(landPlots.get(i).getPolts(), latLng);
                        if (result) {
                            landIndex = i;
                            break;
                        }
                    }
                    if (result) {
                        LogUtil.log("isTrue");
                        // Only one outline can be edited at a time, so any corner already placed
                        // blocks reopening a saved plot.
                        if (drawingMarkers.size() > 0) {
                            ToastUtils.showLong(getContext(),
                                    "请先完成其他地块绘制");
                            return;
                        }
                        // The plot's polygon and label leave the map, and the plot's own point and
                        // length lists become the drawing lists, so edits to the reopened outline
                        // change those same lists.
                        landPlots.get(landIndex).getPolygon().remove();
                        landPlots.get(landIndex).getTextOverly().remove();
                        pointDistances = landPlots.get(landIndex).getDistance();
                        drawingPoints = landPlots.get(landIndex).getPolts();
                        // Saved lengths include the closing edge, so a 4-corner plot holds 4.
                        // Dropping the last leaves the 3 corner-to-corner lengths that the
                        // open-drawing code expects, and completePlot adds the closing length back
                        // when the plot is finished again.
                        if (pointDistances.size() >= drawingPoints.size()) {
                            pointDistances.remove(pointDistances.size() - 1);
                        }
                        landPlots.remove(landIndex);
                        ivFinish.setVisibility(View.VISIBLE);
                        llSave.setVisibility(View.VISIBLE);
                        // Reopened outlines are always edited in tap mode.
                        drawMode = 0;
                        // Rebuilds one draggable marker per corner and the edge into each corner
                        // after the first, and at the last corner also the closing edge back to
                        // corner 0. A 4-corner plot ends with 4 markers and 4 edges, and that
                        // equal count marks the outline as closed.
                        for (int i = 0; i < drawingPoints.size(); i++) {
                            MarkerOptions markerOptions = new MarkerOptions().draggable(true).
                                    flat(true).anchor(0.5f, 0.5f).position(drawingPoints.get(i)).zIndex(9).
                                    icon(dotGreenIcon);
                            Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                            drawingMarkers.add(marker);
                            if (i > 0) {
                                OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i - 1, i + 1)).
                                        width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                drawingPolylines.add(polyline);
                                if (i == drawingPoints.size() - 1) {
                                    List<LatLng> polylineList = new ArrayList<>();
                                    polylineList.add(drawingPoints.get(i));
                                    polylineList.add(drawingPoints.get(0));
                                    PolylineOptions ooPolyline3 = new PolylineOptions().points(polylineList).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline3 = (Polyline) baiduMap.addOverlay(ooPolyline3);
                                    drawingPolylines.add(polyline3);
                                }
                            }
                        }
                    }
                }
            }
        });

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtil.log("onMapClick" + latLng.latitude + "    longitude:" + latLng.longitude);
                // Outside full-screen drawing, taps only log. In land mode, only tap mode
                // (drawMode 0) adds corners, and location mode ignores taps.
                if (isFullScreen) {
                    if (isLandMode) {
                        if (drawMode == 0) {
                            ivDelete.setVisibility(View.VISIBLE);
                            ivRevoke.setVisibility(View.VISIBLE);
                            MarkerOptions markerOptions = new MarkerOptions().draggable(true).
                                    flat(true).anchor(0.5f, 0.5f).position(latLng).zIndex(9).
                                    icon(dotGreenIcon);
                            Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                            drawingMarkers.add(marker);
                            drawingPoints.add(latLng);
                            // From the second corner on, each tap draws the edge from the previous
                            // corner and records its length; from the third, finish and save
                            // appear. On the third tap there are 3 points, the edge uses
                            // subList(1, 3) and its length lands at index 1.
                            if (drawingPoints.size() >= 2) {
                                if (drawingPoints.size() > 2) {
                                    ivFinish.setVisibility(View.VISIBLE);
                                    llSave.setVisibility(View.VISIBLE);
                                }
                                int index = drawingPoints.size();
                                OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(index - 2, index)).
                                        width(lineWidth).color(getResources().getColor(R.color.map_color_1)). keepScale(true);
                                Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                double f = DistanceUtil.getDistance(drawingPoints.get(drawingPoints.size() - 2),
                                        drawingPoints.get(drawingPoints.size() - 1));
                                LogUtil.log("distance:" + f);
                                pointDistances.add(f);
                                drawingPolylines.add(polyline);
                            }
                        }
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                        ivRevoke.setVisibility(View.VISIBLE);
                        // The icon follows the selected obstacle type; the same mapping is used in
                        // completePlot and loadLand.
                        BitmapDescriptor bitmapBig = null;
                        switch (obstacleType) {
                            case 2:
                                bitmapBig = dotBlueIcon;
                                break;
                            case 3:
                                bitmapBig = mapMarkIcon2;
                                break;
                            case 4:
                                bitmapBig = mapMarkIcon3;
                                break;
                            case 5:
                                bitmapBig = mapMarkIcon1;
                                break;
                        }
                        MarkerOptions markerOptions = new MarkerOptions().
                                position(latLng).
                                flat(true).anchor(0.5f, 0.5f).zIndex(9).icon(bitmapBig);
                        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                        // Type 2 extends the river in progress. Each point after the first draws a
                        // wider river edge from the previous point and shows finish, which for
                        // this type calls finishRiver.
                        if (obstacleType == 2) {
                            riverPoints.add(latLng);
                            riverMarkers.add(marker);
                            if (riverPoints.size() >= 2) {
                                ivFinish.setVisibility(View.VISIBLE);
                                int index = riverPoints.size();
                                OverlayOptions ooPolyline2 = new PolylineOptions().points(riverPoints.subList(index - 2, index)).
                                        width(riverLineWidth).color(getResources().getColor(R.color.map_color_2)).keepScale(true);
                                Polyline polyline2 = (Polyline) baiduMap.addOverlay(ooPolyline2);
                                riverPolylines.add(polyline2);
                            }
                        } else {
                            // Other types become a standalone obstacle holding its marker,
                            // position and type, so undo and completePlot can find and redraw it.
                            Obstacles o = new Obstacles();
                            o.setObstacleMarker(marker);
                            o.setPoint(latLng);
                            o.setType(obstacleType);
                            obstacles.add(o);
                        }
                    }
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Dragging a corner marker redraws the edges that touch it
        baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                LogUtil.log("onMarkerDrag");
                // Reacts only once the outline has at least one edge. The dragged marker is found
                // by its place in drawingMarkers, and that index i serves as both the point index
                // and the index of the edge leaving it.
                if (drawingPolylines.size() > 0) {
                    for (int i = 0; i < drawingMarkers.size(); i++) {
                        if (drawingMarkers.get(i).equals(marker)) {
                            // Puts the marker's new position in place of point i, then refreshes
                            // the lengths of edges i-1 and i; updateDistance ignores indexes that
                            // have no stored length.
                            drawingPoints.remove(i);
                            drawingPoints.add(i, marker.getPosition());
                            updateDistance(i - 1);
                            updateDistance(i);
                            LogUtil.log("onMarkerDrag:true");
                            // Corner 0 touches edge 0 and, in a closed outline, the closing edge
                            // at the end. Both are removed and redrawn, with the closing edge
                            // appended again so that edge indexes keep their meaning; in an open
                            // outline only edge 0 is redrawn.
                            if (i == 0) {
                                if (drawingPolylines.size() >= drawingMarkers.size()) {
                                    drawingPolylines.get(drawingPolylines.size() - 1).remove();
                                    drawingPolylines.remove(drawingPolylines.size() - 1);
                                    drawingPolylines.get(i).remove();
                                    drawingPolylines.remove(i);
                                    OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i, i + 2)).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                    drawingPolylines.add(i, polyline);

                                    List<LatLng> polylineList = new ArrayList<>();
                                    polylineList.add(drawingPoints.get(i));
                                    polylineList.add(drawingPoints.get(drawingPoints.size() - 1));
                                    PolylineOptions ooPolyline3 = new PolylineOptions().points(polylineList).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline3 = (Polyline) baiduMap.addOverlay(ooPolyline3);
                                    drawingPolylines.add(polyline3);
                                } else {
                                    drawingPolylines.get(i).remove();
                                    drawingPolylines.remove(i);
                                    OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i, i + 2)).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                    drawingPolylines.add(i, polyline);
                                }
                            } else if (i == drawingMarkers.size() - 1) {
                                if (drawingPolylines.size() - 1 >= i) {
                                    drawingPolylines.get(i).remove();
                                    drawingPolylines.remove(i);
                                    drawingPolylines.get(i - 1).remove();
                                    drawingPolylines.remove(i - 1);
                                    OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i - 1, i + 1)).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                    drawingPolylines.add(i - 1, polyline);

                                    List<LatLng> polylineList2 = new ArrayList<>();
                                    polylineList2.add(drawingPoints.get(i));
                                    polylineList2.add(drawingPoints.get(0));
                                    PolylineOptions ooPolyline2 = new PolylineOptions().points(polylineList2).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline2 = (Polyline) baiduMap.addOverlay(ooPolyline2);
                                    drawingPolylines.add(i, polyline2);
                                } else {
                                    drawingPolylines.get(i - 1).remove();
                                    drawingPolylines.remove(i - 1);
                                    OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i - 1, i + 1)).
                                            width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                    Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                    drawingPolylines.add(i - 1, polyline);
                                }
                            } else {
                                // A middle corner touches edges i-1 and i. Removing index i before
                                // i-1 keeps i-1 valid, and reinserting i-1 before i restores the
                                // original order.
                                drawingPolylines.get(i).remove();
                                drawingPolylines.remove(i);
                                drawingPolylines.get(i - 1).remove();
                                drawingPolylines.remove(i - 1);
                                OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(i - 1, i + 1)).
                                        width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
                                drawingPolylines.add(i - 1, polyline);
                                OverlayOptions ooPolyline2 = new PolylineOptions().points(drawingPoints.subList(i, i + 2)).
                                        width(lineWidth).color(getResources().getColor(R.color.map_color_1)).keepScale(true);
                                Polyline polyline2 = (Polyline) baiduMap.addOverlay(ooPolyline2);
                                drawingPolylines.add(i, polyline2);
                            }
                        }
                    }
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                LogUtil.log("onMarkerDragEnd");
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                LogUtil.log("onMarkerDragStart");
            }
        });
        setupMode(mappingType);
    }

    @Override
    public void initData(Context context, Bundle values) {


    }

    /**
     * Location callback. Each fix recentres the map at the current zoom and, through moveMapTo,
     * becomes currentLocation, the point the mark button adds.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location != null && mMapView != null) {
                LogUtil.log("onReceiveLocation");
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                LogUtil.log("lon:" + lon);
                LogUtil.log("lat:" + lat);
                mapCenter = new LatLng(location.getLatitude(), location.getLongitude());
                currentLocation = mapCenter;
                moveMapTo(zoomLevel, lon, lat);
                // In tap mode one fix is enough: it is stored on mappingLand and updates stop. In
                // location mode, fixes keep arriving at the 1000 ms span set in initLocation.
                if (drawMode == 0) {
                    mappingLand.setLocation(location);
                    locationClient.stop();
                }
            }
        }

        public void handleLocation(BDLocation location) {
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_location, R.id.iv_list, R.id.iv_enlarge, R.id.iv_narrow,
            R.id.iv_delete, R.id.iv_revoke, R.id.iv_finish, R.id.ll_save, R.id.ll_1, R.id.ll_2, R.id.ll_3,
            R.id.ll_4, R.id.ll_mapping, R.id.ll_obstacle, R.id.iv_start, R.id.iv_mark, R.id.ll_5, R.id.ll_6, R.id.iv_list_w,
            R.id.iv_back_black, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_start:
                toggleDrawing(false);
                break;
            case R.id.iv_back_black:
                // Leaving drawing may first ask for confirmation before clearing everything; the
                // undo and delete buttons are hidden straight away, whatever the answer.
                toggleDrawing(true);
                ivDelete.setVisibility(View.GONE);
                ivRevoke.setVisibility(View.GONE);
                break;
            case R.id.iv_list:
                navigator.startActivity(MyMappingLandsActivity.class);
                break;
            case R.id.iv_list_w:
                navigator.startActivity(MyMappingLandsActivity.class);
                break;
            case R.id.iv_location:
                // When AppPrefs holds no stored location, a fresh client is set up; otherwise the
                // existing client is restarted, or created if there is none yet.
                if (AppPrefs.getAmapLocation(this) == null) {
                    initLocation();
                } else {
                    startLocation();
                }
                break;
            case R.id.ll_search:
                // The picked place comes back to onActivityResult under request code 10016 and is
                // geocoded there.
                startActivityForResult(new Intent().
                        putExtra("position", 1).
                        setClass(getContext(), ChooseCityActivity.class), 10016);
                break;
            case R.id.iv_enlarge:
                // Steps one zoom level toward the limit, snapping to the limit when less than one
                // level remains: 19 goes to 20 and 22.5 goes to 23. Zooming out mirrors this
                // against minZoom.
                if (maxZoom - zoomLevel > 1) {
                    moveMapTo(zoomLevel + 1, mapCenter.longitude, mapCenter.latitude);
                } else {
                    moveMapTo(maxZoom, mapCenter.longitude, mapCenter.latitude);
                }
                break;
            case R.id.iv_narrow:
                if (zoomLevel - minZoom > 1) {
                    moveMapTo(zoomLevel - 1, mapCenter.longitude, mapCenter.latitude);
                } else {
                    moveMapTo(minZoom, mapCenter.longitude, mapCenter.latitude);
                }
                break;
            case R.id.iv_delete:
                deleteLand();
                break;
            case R.id.iv_revoke:
                // Undo on the plot in progress removes the last edge from the map before checking
                // whether the outline was closed; in an open outline, the last marker and point
                // then follow that edge.
                if (isLandMode) {
                    if (drawingPoints.size() > 0 && drawingMarkers.size() > 0) {
                        if (drawingPolylines.size() > 0) {
                            drawingPolylines.get(drawingPolylines.size() - 1).remove();
                            if (drawingPolylines.size() >= drawingMarkers.size()) {
                                // A closed outline first loses only its closing edge
                                drawingPolylines.remove(drawingPolylines.size() - 1);
                                return;
                            } else {
                                drawingPolylines.remove(drawingPolylines.size() - 1);
                            }
                        }
                        drawingMarkers.get(drawingMarkers.size() - 1).remove();
                        drawingMarkers.remove(drawingMarkers.size() - 1);
                        drawingPoints.remove(drawingPoints.size() - 1);
                        // Lengths run one behind points in an open outline, so after a point is
                        // dropped the trailing length goes only if there are not fewer lengths
                        // than points. With 3 points and 2 lengths, removing a point leaves 2
                        // points, 2 is not fewer than 2, and 1 length remains; a lone point has no
                        // length to drop.
                        if (pointDistances.size() > 0 && pointDistances.size() >= drawingPoints.size()) {
                            pointDistances.remove(pointDistances.size() - 1);
                        }
                        // Finish needs three corners; save stays visible.
                        if (drawingPoints.size() < 3) {
                            ivFinish.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // While a river is being drawn, undo pops its last edge (once it has one), its
                    // last marker and its last point, and hides finish below two points.
                    if (obstacleType == 2) {
                        if (riverPoints.size() > 0 && riverMarkers.size() > 0) {
                            if (riverPoints.size() > 1 && riverPolylines.size() > 0) {
                                riverPolylines.get(riverPolylines.size() - 1).remove();
                                riverPolylines.remove(riverPolylines.size() - 1);
                            }
                            riverMarkers.get(riverMarkers.size() - 1).remove();
                            riverMarkers.remove(riverMarkers.size() - 1);
                            riverPoints.remove(riverPoints.size() - 1);
                            if (riverPoints.size() < 2) {
                                ivFinish.setVisibility(View.GONE);
                            }
                        } else if (rivers.size() > 0) {
                            if (rivers.get(rivers.size() - 1).getPolylines().size() > 0) {
                                rivers.get(rivers.size() - 1).getPolylines().get(rivers.get(rivers.size() - 1).getPolylines().size() - 1).remove();
                                rivers.get(rivers.size() - 1).getPolylines().remove(rivers.get(rivers.size() - 1).getPolylines().size() - 1);
                                if (rivers.get(rivers.size() - 1).getRivers().size() > 0) {
                                    rivers.get(rivers.size() - 1).getRivers().remove(rivers.get(rivers.size() - 1).getRivers().size() - 1);
                                }
                                if (rivers.get(rivers.size() - 1).getPolylines().size() == 0) {
                                    rivers.remove(rivers.size() - 1);
                                }
                            }
                        } else {
                            ToastUtils.showLong(getContext(), "没有河流可以撤销");
                        }
                    } else {
                        // Scans obstacles from the newest back and removes only the latest one
                        // whose type matches the selected tool. If none matches, or the list is
                        // empty, a tip specific to that type is shown.
                        if (obstacles.size() > 0) {
                            boolean hasObstacleOfThisType = false;
                            for (int i = obstacles.size() - 1; i >= 0; i--) {
                                if (obstacles.get(i).getType() == obstacleType) {
                                    hasObstacleOfThisType = true;
                                    obstacles.get(i).getObstacleMarker().remove();
                                    obstacles.remove(i);
                                    break;
                                }
                            }
                            if (!hasObstacleOfThisType) {
                                showNoUndoTip();
                            }
                        } else {
                            showNoUndoTip();
                        }
                    }
                }
                break;
            // In land mode finish requires three corners; in obstacle mode only the river tool has
            // anything to finish, and the point tools ignore the button.
            case R.id.iv_finish:
                if (isLandMode) {
                    if (checkPointCount()) {
                        completePlot(baiduMap);
                        ivFinish.setVisibility(View.GONE);
                    }
                } else {
                    if (obstacleType == 2) {
                        finishRiver();
                    }
                }
                break;
            case R.id.ll_save:
                // Loading is hidden on every path: in saveLand itself, or in the upload callbacks
                // when the land is submitted.
                showLoading();
                saveLand();
                break;
            case R.id.ll_1:
                // Changing the obstacle tool while a river is in progress: a single point blocks
                // the switch, and two or more points are finished into a river first so they carry
                // over. Choosing the river tool itself (ll_3) needs no such check.
                if (obstacleType != 3) {
                    if (riverPoints.size() == 1) {
                        ToastUtils.showLong(getContext(), "请先完成河流绘制");
                        return;
                    } else if (riverPoints.size() > 1) {
                        finishRiver();
                    }
                    obstacleType = 3;
                    updateToolIcons(obstacleType);
                }
                break;
            case R.id.ll_2:
                if (obstacleType != 4) {
                    if (riverPoints.size() == 1) {
                        ToastUtils.showLong(getContext(), "请先完成河流绘制");
                        return;
                    } else if (riverPoints.size() > 1) {
                        finishRiver();
                    }
                    obstacleType = 4;
                    updateToolIcons(obstacleType);
                }
                break;
            case R.id.ll_3:
                if (obstacleType != 2) {
                    obstacleType = 2;
                    updateToolIcons(obstacleType);
                }
                break;
            case R.id.ll_4:
                if (obstacleType != 5) {
                    if (riverPoints.size() == 1) {
                        ToastUtils.showLong(getContext(), "请先完成河流绘制");
                        return;
                    } else if (riverPoints.size() > 1) {
                        finishRiver();
                    }
                    obstacleType = 5;
                    updateToolIcons(obstacleType);
                }
                break;
            case R.id.ll_mapping:
                // Going back to land mode applies the same river rule as the tool buttons; in land
                // mode the button only opens or closes the drawing-mode panel.
                if (!isLandMode) {
                    if (riverPoints.size() == 1) {
                        ToastUtils.showLong(getContext(), "请先完成河流绘制");
                        return;
                    } else if (riverPoints.size() > 1) {
                        finishRiver();
                    }
                    isLandMode = true;
                    updateModeViews(isLandMode);
                } else {
                    if (isToolsVisible) {
                        isToolsVisible = false;
                        llTestStyle.setVisibility(View.GONE);
                    } else {
                        isToolsVisible = true;
                        llTestStyle.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_obstacle:
                // Leaving land mode with one or two corners is refused. Three or more are finished
                // into a plot first, and location updates stop if they were supplying the corners.
                // In obstacle mode the same button opens or closes the obstacle picker.
                if (isLandMode) {
                    if (drawingPoints.size() > 0 && drawingPoints.size() <= 2) {
                        ToastUtils.showLong(getContext(), "请先完成测绘");
                        return;
                    } else if (drawingPoints.size() > 2) {
                        completePlot(baiduMap);
                        ivFinish.setVisibility(View.GONE);
                        if (drawMode == 1) {
                            locationClient.stop();
                        }
                    }
                    isLandMode = false;
                    updateModeViews(isLandMode);
                } else {
                    if (llHasObstacle.getVisibility() == View.VISIBLE) {
                        llHasObstacle.setVisibility(View.GONE);
                    } else {
                        llHasObstacle.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_5:
                // Switching to location mode: a single corner blocks it and three or more are
                // completed as a plot. With exactly two corners neither branch runs, and they stay
                // in the drawing lists. Pressing it while already in location mode only closes the
                // panel.
                if (drawMode != 1) {
                    if (drawingPoints.size() > 0 && drawingPoints.size() < 2) {
                        ToastUtils.showLong(getContext(), "请先完成手动测绘");
                        return;
                    } else if (drawingPoints.size() > 2) {
                        completePlot(baiduMap);
                    }
                    drawMode = 1;
                    setLocationMode(drawMode);
                } else {
                    llTestStyle.setVisibility(View.GONE);
                    isToolsVisible = false;
                }
                break;
            case R.id.ll_6:
                // Switching back to tap mode mirrors ll_5, and after completing a plot it also
                // stops the location updates that were supplying corners.
                if (drawMode != 0) {
                    if (drawingPoints.size() > 0 && drawingPoints.size() < 2) {
                        ToastUtils.showLong(getContext(), "请先完成移动测绘");
                        return;
                    } else if (drawingPoints.size() > 2) {
                        completePlot(baiduMap);
                        locationClient.stop();
                    }
                    drawMode = 0;
                    setLocationMode(drawMode);
                } else {
                    llTestStyle.setVisibility(View.GONE);
                    isToolsVisible = false;
                }
                break;
            case R.id.iv_mark:
                addCurrentPoint();
                break;
        }
    }

    /**
     * Adds the latest location fix as a corner in location mode. A fix exactly equal to an
     * existing corner is refused with a toast, so pressing again without moving adds nothing.
     * Otherwise it follows the tap path, except that the marker is not set draggable: edges and
     * lengths from the second point, finish and save from the third.
     */
    private void addCurrentPoint() {
        boolean hasPoint = false;
        for (int i = 0; i < drawingPoints.size(); i++) {
            if (currentLocation.equals(drawingPoints.get(i))) {
                hasPoint = true;
                break;
            }
        }
        if (hasPoint) {
            ToastUtils.showLong(getContext(), "请不要在同一个位置多次定点");
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions().zIndex(9).position(currentLocation).anchor(0.5f, 0.5f).icon(
                dotGreenIcon);
        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
        drawingMarkers.add(marker);
        drawingPoints.add(currentLocation);
        if (drawingPoints.size() >= 2) {
            if (drawingPoints.size() > 2) {
                ivFinish.setVisibility(View.VISIBLE);
                llSave.setVisibility(View.VISIBLE);
            }
            int index = drawingPoints.size();
            OverlayOptions ooPolyline = new PolylineOptions().points(drawingPoints.subList(index - 2, index)).
                    width(lineWidth).color(getResources().getColor(R.color.map_color_1)). keepScale(true);
            Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline);
            double f = DistanceUtil.getDistance(drawingPoints.get(drawingPoints.size() - 2),
                    drawingPoints.get(drawingPoints.size() - 1));
            LogUtil.log("distance:" + f);
            pointDistances.add(f);
            drawingPolylines.add(polyline);
        }
    }

    /**
     * Returns to the normal map controls and wipes all drawn data through clearAll. It is reached
     * from the exit confirmation, or directly when nothing has been drawn.
     */
    private void restoreMainView() {
        isFullScreen = false;
        ivEnlarge.setVisibility(View.VISIBLE);
        ivNarrow.setVisibility(View.VISIBLE);
        rlTopControl.setVisibility(View.VISIBLE);
        rlBottomControl.setVisibility(View.VISIBLE);
        llBottomTest.setVisibility(View.GONE);
        rlTopView.setVisibility(View.GONE);
        clearAll();
    }

    /**
     * Recomputes the length of edge k. The bounds check turns k = -1 (dragging corner 0), or k at
     * the last corner of an open outline, into no-ops. Dragging corner 2 of 4 refreshes lengths 1
     * and 2.
     */
    private void updateDistance(int k) {
        if (k >= 0 && k < pointDistances.size() && k + 1 < drawingPoints.size()) {
            pointDistances.set(k, DistanceUtil.getDistance(drawingPoints.get(k), drawingPoints.get(k + 1)));
        }
    }

    /**
     * Type-specific tip for the point obstacle types 3, 4 and 5; the river type has its own tip in
     * the undo branch.
     */
    private void showNoUndoTip() {
        switch (obstacleType) {
            case 3:
                ToastUtils.showLong(getContext(), "没有电线杆可以撤销");
                break;
            case 4:
                ToastUtils.showLong(getContext(), "没有树木可以撤销");
                break;
            case 5:
                ToastUtils.showLong(getContext(), "没有其他阻碍物可以撤销");
                break;
        }
    }

    /**
     * Closes the river in progress. Its vertex markers leave the map, its edges stay drawn, and
     * its point and edge lists go into a new MarkerRiver appended to rivers. New lists then
     * replace the fields before further taps add points. Nothing happens when no point has been
     * placed.
     */
    private void finishRiver() {
        if (riverPoints.size() > 0 && riverMarkers.size() > 0) {
            for (int i = 0; i < riverMarkers.size(); i++) {
                riverMarkers.get(i).remove();
            }
            MarkerRiver markerRiver = new MarkerRiver();
            markerRiver.setPolylines(riverPolylines);
            markerRiver.setRivers(riverPoints);
            rivers.add(markerRiver);
            riverPoints = new ArrayList<>();
            riverPolylines = new ArrayList<>();
            riverMarkers = new ArrayList<>();
            ivFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Gathers everything into mappingLand. A pending outline of three or more corners is completed
     * first, and location updates stop in location mode. When setMapPlotList returns a point
     * rather than null, it becomes the land's stored latitude and longitude. A pending river of
     * two or more points is finished before rivers and obstacles are attached.
     */
    private void saveLand() {
        if (drawingPoints.size() > 2) {
            completePlot(baiduMap);
            ivFinish.setVisibility(View.GONE);
            if (drawMode == 1) {
                locationClient.stop();
            }
        }
        if (landPlots.size() > 0) {
            LatLng c = mappingLand.setMapPlotList(landPlots);
            if (c != null) {
                LogUtil.log("c!=null" + c.longitude + " ---- " + c.latitude);
                mappingLand.setLatitude(c.latitude);
                mappingLand.setLongitude(c.longitude);
            }
            if (riverPoints.size() > 1) {
                finishRiver();
            }
            mappingLand.setMapRivers(rivers);
            mappingLand.setMapObstacles(obstacles);
            // Type 3 uploads to the order; every other type hands the land, order id and type to
            // ChooseMappingLandActivity.
            if (mappingType == 3) {
                submitLand(mappingLand);
            } else {
                hideLoading();
                startActivity(new Intent(getContext(), ChooseMappingLandActivity.class)
                        .putExtra("land", mappingLand)
                        .putExtra("order_id", orderId)
                        .putExtra("type", mappingType));
            }
        } else {
            hideLoading();
            ToastUtils.showLong(getContext(), "请先测绘土地");
        }
    }

    /**
     * Restarts the existing client; without one, initLocation builds and starts a new client.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.start();
        } else {
            initLocation();
        }
    }

    /**
     * Shows the selected obstacle type on the obstacle-mode button.
     */
    private void updateObstacleIcon(int obstacleFlag) {
        switch (obstacleFlag) {
            case 2:
                ivObstacle.setImageResource(R.drawable.icon_river);
                break;
            case 3:
                ivObstacle.setImageResource(R.drawable.icon_pole);
                break;
            case 4:
                ivObstacle.setImageResource(R.drawable.icon_tree);
                break;
            case 5:
                ivObstacle.setImageResource(R.drawable.icon_barrier);
                break;
        }
    }

    /**
     * Highlights the tool for the selected type and greys the other three (iv1 for 3, iv2 for 4,
     * iv3 for 2, iv4 for 5), mirrors the choice on the obstacle button and closes the picker.
     */
    private void updateToolIcons(int type) {
        switch (type) {
            case 2:
                iv1.setImageResource(R.drawable.icon_pole_grey);
                iv2.setImageResource(R.drawable.icon_tree_grey);
                iv3.setImageResource(R.drawable.icon_river);
                iv4.setImageResource(R.drawable.icon_barrier_grey);
                break;
            case 3:
                iv1.setImageResource(R.drawable.icon_pole);
                iv2.setImageResource(R.drawable.icon_tree_grey);
                iv3.setImageResource(R.drawable.icon_river_grey);
                iv4.setImageResource(R.drawable.icon_barrier_grey);
                break;
            case 4:
                iv1.setImageResource(R.drawable.icon_pole_grey);
                iv2.setImageResource(R.drawable.icon_tree);
                iv3.setImageResource(R.drawable.icon_river_grey);
                iv4.setImageResource(R.drawable.icon_barrier_grey);
                break;
            case 5:
                iv1.setImageResource(R.drawable.icon_pole_grey);
                iv2.setImageResource(R.drawable.icon_tree_grey);
                iv3.setImageResource(R.drawable.icon_river_grey);
                iv4.setImageResource(R.drawable.icon_barrier);
                break;
        }
        updateObstacleIcon(type);
        llHasObstacle.setVisibility(View.GONE);
    }

    /**
     * Picks the start-up path from the intent's type. 0 only starts locating. 1 enters full-screen
     * drawing and locates. 2 enters drawing, centres on the parcelled land and redraws its plots,
     * obstacles and rivers. 3 enters drawing for an order and centres on the land without drawing
     * it. Other values do nothing.
     */
    private void setupMode(int type) {
        switch (type) {
            case 0:
                initLocation();
                break;
            case 1:
                toggleDrawing(false);
                initLocation();
                break;
            case 2:
                // toggleDrawing(false) runs clearAll, so it has to come before loadLand, or the
                // loaded overlays and lists would be wiped.
                toggleDrawing(false);
                mappingLand = getIntent().getParcelableExtra("land");
                moveMapTo(zoomLevel, mappingLand.getLongitude(), mappingLand.getLatitude());
                mapCenter = new LatLng(mappingLand.getLatitude(), mappingLand.getLongitude());
                loadLand(mappingLand);
                break;
            case 3:
                toggleDrawing(false);
                orderId = getIntent().getLongExtra("order_id", 0);
                // This parcelled land becomes the object saveLand fills and submitLand uploads.
                mappingLand = getIntent().getParcelableExtra("land");
                mapCenter = new LatLng(mappingLand.getLatitude(), mappingLand.getLongitude());
                moveMapTo(zoomLevel, mappingLand.getLongitude(), mappingLand.getLatitude());
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes setupMode and every later getIntent read see the new
        // extras.
        setIntent(intent);
        mappingType = getIntent().getIntExtra("type", 0);
        setupMode(mappingType);
    }

    @Override
    protected void onPause() {
        // The map view is paused and resumed together with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Removes every overlay and replaces each plot, drawing, river and obstacle list with a new
     * empty list. mappingLand, orderId and the modes are kept, and the totals reset to N/A.
     */
    private void clearAll() {
        baiduMap.clear();
        ivFinish.setVisibility(View.GONE);
        llSave.setVisibility(View.GONE);
        landPlots = new ArrayList<>();
        drawingPoints = new ArrayList<>();
        pointDistances = new ArrayList<>();
        drawingPolylines = new ArrayList<>();
        drawingMarkers = new ArrayList<>();
        rivers = new ArrayList<>();
        riverPoints = new ArrayList<>();
        riverMarkers = new ArrayList<>();
        riverPolylines = new ArrayList<>();
        obstacles = new ArrayList<>();
        tvPerimeter.setText("周  长：N/A");
        tvArea.setText("面  积：N/A");
    }

    /**
     * A plot needs at least three corners; with fewer, a toast is shown and the caller does
     * nothing.
     */
    private boolean checkPointCount() {
        if (drawingPoints.size() < 3) {
            ToastUtils.showLong(getContext(), "测绘一个地块至少需要三个标志点");
            return false;
        }
        return true;
    }

    /**
     * Opens the delete screen with one unselected entry per plot, labelled by its area, in
     * landPlots order so the returned selection flags line up with the plots by index. Request
     * code 10005 brings the choice back.
     */
    private void deleteLand() {
        if (landPlots.size() > 0) {
            DeleteMappingLand deleteMappingLand = new DeleteMappingLand();
            List<DeleteMappingLand.DeleteBean> landList = new ArrayList<>();
            for (int i = 0; i < landPlots.size(); i++) {
                DeleteMappingLand.DeleteBean deleteBean = new DeleteMappingLand.DeleteBean();
                deleteBean.setString(landPlots.get(i).getMu() + "亩");
                deleteBean.setSelect(false);
                landList.add(deleteBean);
            }
            deleteMappingLand.setDeleteBeanList(landList);
            startActivityForResult(new Intent(getContext(), DeleteMappingLandActivity.class)
                    .putExtra("land", deleteMappingLand), 10005);
        } else {
            ToastUtils.showLong(getContext(), "请先测绘土地");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens leave everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10005) {
                // A result without data clears every plot, river and obstacle.
                if (data == null) {
                    clearAll();
                } else {
                    DeleteMappingLand deleteMappingLand = data.getParcelableExtra("land");
                    if (deleteMappingLand != null) {
                        // Walks the flags from the end, so removing plot i never shifts plots
                        // still to be checked: selecting 0 and 2 of three removes 2, then 0,
                        // leaving the old plot 1.
                        for (int i = deleteMappingLand.getDeleteBeanList().size() - 1; i >= 0; i--) {
                            if (deleteMappingLand.getDeleteBeanList().get(i).isSelect()) {
                                landPlots.get(i).getPolygon().remove();
                                landPlots.get(i).getTextOverly().remove();
                                landPlots.remove(i);
                            }
                        }
                        tvPerimeter.setText("周  长：N/A");
                        tvArea.setText("面  积：N/A");
                    }

                }
            }
            if (requestCode == 10016) {
                // The picked place's address and city are geocoded, and onGetGeoCodeResult then
                // moves the map.
                NowLoc nowLoc = data.getParcelableExtra("now_loc");
                if (nowLoc != null) {
                    geocodeAddress(nowLoc.getTotalAddress(), nowLoc.getCity());
                }
            }

        }
    }

    /**
     * Replaces any running client with a new one that reports to locationListener every 1000 ms in
     * high-accuracy mode, with GPS on and coordinates in the bd09ll type used by the map, then
     * starts it.
     */
    private void initLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");
        option.setIsNeedLocationDescribe(true);
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        ToastUtils.showLong(this, "" + getString(R.string.loading_location));
    }

    /**
     * Rebuilds overlays and in-memory lists from a saved land. Each plot becomes a filled polygon
     * with a "#n area" label and a MarkerPolt holding its points, edge lengths, rounded perimeter,
     * area and id, in the same shape that completePlot produces.
     */
    private void loadLand(MappingLand mappingLand) {
        landPlots = new ArrayList<>();
        for (int i = 0; i < mappingLand.getPlots().size(); i++) {
            List<LatLng> currentLatLngs = new ArrayList<>();
            List<Points> point = mappingLand.getPlots().get(i).getPoints();
            List<Double> currentDistance = new ArrayList<>();
            for (int k = 0; k < point.size(); k++) {
                currentLatLngs.add(new LatLng(point.get(k).getLatitude(), point.get(k).getLongitude()));
                // Edges between consecutive stored points are measured, then the closing edge
                // back to the first point, as a plot finished here gets it.
                if (k > 0) {
                    currentDistance.add(DistanceUtil.getDistance(currentLatLngs.get(k), currentLatLngs.get(k - 1)));
                }
            }
            if (currentLatLngs.size() > 2) {
                currentDistance.add(DistanceUtil.getDistance(currentLatLngs.get(currentLatLngs.size() - 1), currentLatLngs.get(0)));
            }
            OverlayOptions polygonOption = new PolygonOptions().points(currentLatLngs).
                    stroke(new Stroke(5, getResources().getColor(R.color.map_color_1))).
                    fillColor(getResources().getColor(R.color.map_color_3));
            Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);
            LatLng center = GeoUtils.getCenterOfLatLngs(currentLatLngs);
            LogUtil.log("center:" + center.latitude + "      " + center.longitude);
            OverlayOptions ooText = new TextOptions().fontSize(DensityUtil.dpToPx(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (i + 1) + "  " + mappingLand.getPlots().get(i).getAreaString() + "亩")
                    .rotate(0).position(center);
            Text text = (Text) baiduMap.addOverlay(ooText);
            double p = 0;
            for (int s = 0; s < currentDistance.size(); s++) {
                p = DecimalMath.add2(p, currentDistance.get(s));
            }
            // The perimeter is the sum of the lengths rounded half-up to one decimal, so 120.26
            // becomes 120.3.
            BigDecimal perimeter = new BigDecimal(p);
            perimeter = perimeter.setScale(1, BigDecimal.ROUND_HALF_UP);
            double f1 = perimeter.doubleValue();
            MarkerPolt marker = new MarkerPolt();
            marker.setPolts(currentLatLngs);
            marker.setPolygon(polygon);
            marker.setMu(mappingLand.getPlots().get(i).getArea());
            marker.setDistance(currentDistance);
            marker.setTextOverly(text);
            marker.setPerimeter(f1);
            marker.setId(mappingLand.getPlots().get(i).getId());
            landPlots.add(marker);
        }
        // When present, the saved obstacles replace the list; each gets the same icon for its type
        // as a tapped one, along with its id.
        if (mappingLand.getObstacles() != null) {
            BitmapDescriptor bitmap = null;
            obstacles = new ArrayList<>();
            for (int k = 0; k < mappingLand.getObstacles().size(); k++) {
                Obstacles o = new Obstacles();
                switch (mappingLand.getObstacles().get(k).getType()) {
                    case 2:
                        bitmap = dotBlueIcon;
                        break;
                    case 3:
                        bitmap = mapMarkIcon2;
                        break;
                    case 4:
                        bitmap = mapMarkIcon3;
                        break;
                    case 5:
                        bitmap = mapMarkIcon1;
                        break;
                }
                LatLng latLng = new LatLng(mappingLand.getObstacles().get(k).getLatitude(),
                        mappingLand.getObstacles().get(k).getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).
                        anchor(0.5f, 0.5f).icon(bitmap);
                Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                o.setType(mappingLand.getObstacles().get(k).getType());
                o.setObstacleMarker(marker);
                o.setPoint(latLng);
                o.setId(mappingLand.getObstacles().get(k).getId());
                obstacles.add(o);
            }
        }
        // Rivers are appended to the current list. Each consecutive pair of points gets its own
        // polyline, so a river of n points has n-1 edges, the shape finishRiver and undo expect.
        if (mappingLand.getRivers() != null) {
            for (int k = 0; k < mappingLand.getRivers().size(); k++) {
                MarkerRiver r = new MarkerRiver();
                List<Polyline> lines = new ArrayList<>();
                List<Points> points = mappingLand.getRivers().get(k).getPoints();
                List<LatLng> linePoints = new ArrayList<>();
                for (int m = 0; m < points.size(); m++) {
                    linePoints.add(new LatLng(points.get(m).getLatitude(), points.get(m).getLongitude()));
                    if (m > 0) {
                        OverlayOptions ooPolyline2 = new PolylineOptions().points(linePoints.subList(m - 1, m + 1)).
                                width(riverLineWidth).color(getResources().getColor(R.color.map_color_2)).keepScale(true);
                        Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline2);
                        lines.add(polyline);
                    }
                }
                r.setPolylines(lines);
                r.setId(mappingLand.getRivers().get(k).getId());
                r.setRivers(linePoints);
                rivers.add(r);
            }
        }
    }

    /**
     * Switches the bottom bar between land and obstacle mode. Land mode opens the drawing-mode
     * panel and shows the mark button only in location mode; obstacle mode hides both and opens
     * the obstacle picker.
     */
    private void updateModeViews(boolean isLandMode) {
        if (isLandMode) {
            if (drawMode == 0) {
                ivMapping.setImageResource(R.drawable.icon_mapping);
                ivMark.setVisibility(View.GONE);
            } else {
                ivMapping.setImageResource(R.drawable.icon_run);
                ivMark.setVisibility(View.VISIBLE);
            }
            isToolsVisible = true;
            llTestStyle.setVisibility(View.VISIBLE);
            llHasObstacle.setVisibility(View.GONE);
            tvMapping.setTextColor(getResources().getColor(R.color.text_color_12));
            ivObstacle.setImageResource(R.drawable.icon_barrier_black);
            tvObstacle.setTextColor(getResources().getColor(R.color.text_color_1));
        } else {
            isToolsVisible = false;
            llTestStyle.setVisibility(View.GONE);
            ivMark.setVisibility(View.GONE);
            llHasObstacle.setVisibility(View.VISIBLE);
            ivMapping.setImageResource(R.drawable.icon_mapping_black);
            tvMapping.setTextColor(getResources().getColor(R.color.text_color_1));
            ivObstacle.setImageResource(R.drawable.icon_barrier);
            tvObstacle.setTextColor(getResources().getColor(R.color.text_color_12));
        }
    }

    // Redraws the map and turns the points being drawn into a finished plot
    private void completePlot(BaiduMap mapBuilder) {
        // Clearing first drops every overlay, including the corner markers and edges of the
        // outline in progress. That is why saved plots, obstacles and rivers are redrawn below
        // with their new overlay handles stored back. Every caller shown passes at least three
        // corners.
        mapBuilder.clear();
        Polygon polygon = null;
        if (drawingPoints != null && !drawingPoints.isEmpty()) {
            if (landPlots != null && landPlots.size() > 0) {
                // Saved plots are relabelled "#(i+1)" with their stored area and get fresh polygon
                // and label handles, which later removals by long press or delete rely on.
                for (int i = 0; i < landPlots.size(); i++) {
                    LatLng center = GeoUtils.getCenterOfLatLngs(landPlots.get(i).getPolts());
                    OverlayOptions ooText = new TextOptions().fontSize(DensityUtil.dpToPx(getContext(), 12))
                            .fontColor(getResources().getColor(R.color.white))
                            .text("#" + (i + 1) + "  " + landPlots.get(i).getMu() + "亩")
                            .rotate(0).position(center);
                    Text text = (Text) baiduMap.addOverlay(ooText);
                    OverlayOptions polygonOption = new PolygonOptions().points(landPlots.get(i).getPolts()).
                            stroke(new Stroke(5, getResources().getColor(R.color.map_color_1))).
                            fillColor(getResources().getColor(R.color.map_color_3));
                    Polygon polygon2 = (Polygon) mapBuilder.addOverlay(polygonOption);
                    landPlots.get(i).setTextOverly(text);
                    landPlots.get(i).setPolygon(polygon2);
                }
            }
            if (obstacles.size() > 0) {
                BitmapDescriptor bitmapBig = null;
                for (int i = 0; i < obstacles.size(); i++) {
                    switch (obstacles.get(i).getType()) {
                        case 2:
                            bitmapBig = dotBlueIcon;
                            break;
                        case 3:
                            bitmapBig = mapMarkIcon2;
                            break;
                        case 4:
                            bitmapBig = mapMarkIcon3;
                            break;
                        case 5:
                            bitmapBig = mapMarkIcon1;
                            break;
                    }
                    MarkerOptions markerOptions = new MarkerOptions().
                            position(obstacles.get(i).getPoint()).zIndex(9).anchor(0.5f, 0.5f).
                            flat(true).icon(bitmapBig);
                    Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                    obstacles.get(i).setObstacleMarker(marker);
                }
            }
            // Each river gets fresh polylines, one per consecutive pair of points, replacing the
            // handles the clear invalidated.
            if (rivers.size() > 0) {
                for (int i = 0; i < rivers.size(); i++) {
                    MarkerRiver river = rivers.get(i);
                    List<Polyline> riverPolylines = new ArrayList<>();
                    for (int j = 0; j < river.getRivers().size() - 1; j++) {
                        OverlayOptions ooPolyline2 = new PolylineOptions().points(river.getRivers().subList(j, j + 2)).
                                width(riverLineWidth).color(getResources().getColor(R.color.map_color_2)).keepScale(true);
                        Polyline polyline = (Polyline) baiduMap.addOverlay(ooPolyline2);
                        riverPolylines.add(polyline);
                    }
                    river.setPolylines(riverPolylines);
                    rivers.set(i, river);
                }
            }
            if (drawingPoints.size() > 2) {
                OverlayOptions polygonOption = new PolygonOptions().points(drawingPoints).
                        stroke(new Stroke(5, getResources().getColor(R.color.map_color_1))).
                        fillColor(getResources().getColor(R.color.map_color_3));
                polygon = (Polygon) mapBuilder.addOverlay(polygonOption);
            }
            // The closing edge, from the last point back to the first.
            if (drawingPoints.size() > 1) {
                double distance = DistanceUtil.getDistance(drawingPoints.get(drawingPoints.size() - 1),
                        drawingPoints.get(0));
                pointDistances.add(distance);
            }
            // Corners are passed as [longitude, latitude] pairs in drawing order.
            List<double[]> list = new ArrayList<>();
            for (int i = 0; i < drawingPoints.size(); i++) {
                double[] d = new double[2];
                d[0] = drawingPoints.get(i).longitude;
                d[1] = drawingPoints.get(i).latitude;
                list.add(d);
            }
            double area = GeoUtils.polygonArea(list);
            LogUtil.log("area:" + area);
            // mu equals 1.5 times area divided by 1000, then rounded half-up to one decimal: an
            // area of 2000 gives (2000 + 1000) / 1000 = 3.0, and 1234 gives 1.851, shown as 1.9.
            double mu = (area + area / 2) / 1000.0;
            LogUtil.log("mu:" + mu);
            BigDecimal area2 = new BigDecimal(mu);
            area2 = area2.setScale(1, BigDecimal.ROUND_HALF_UP);
            double f1 = area2.doubleValue();
            LogUtil.log("f1:" + f1);
            LatLng center = GeoUtils.getCenterOfLatLngs(drawingPoints);
            LogUtil.log("center:" + center.latitude + "      " + center.longitude);
            // The number is landPlots.size() + 1 because the new plot is appended after the saved
            // ones.
            OverlayOptions ooText = new TextOptions().fontSize(DensityUtil.dpToPx(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (landPlots.size() + 1) + "  " + f1 + "亩")
                    .rotate(0).position(center);
            Text text = (Text) baiduMap.addOverlay(ooText);
            // The sum includes the closing length added above, so a 4-corner plot adds 4 lengths.
            double p = 0;
            for (int i = 0; i < pointDistances.size(); i++) {
                p = DecimalMath.add2(p, pointDistances.get(i));
            }
            BigDecimal perimeter = new BigDecimal(p);
            perimeter = perimeter.setScale(1, BigDecimal.ROUND_HALF_UP);
            double f2 = perimeter.doubleValue();
            tvPerimeter.setText("周  长：" + f2 + "米");
            tvArea.setText("面  积：" + f1 + "亩");
            MarkerPolt marker = new MarkerPolt();
            // The finished plot takes the current point and length lists. Fresh lists then replace
            // the drawing fields, and the old edge and marker handles are simply dropped, because
            // the clear above already removed them from the map.
            marker.setPolts(drawingPoints);
            marker.setPolygon(polygon);
            marker.setMu(f1);
            marker.setDistance(pointDistances);
            marker.setTextOverly(text);
            marker.setPerimeter(f2);
            landPlots.add(marker);
            drawingPoints = new ArrayList<>();
            pointDistances = new ArrayList<>();
            drawingPolylines = new ArrayList<>();
            drawingMarkers = new ArrayList<>();
        }
    }

    /**
     * Applies a drawing mode to the controls. Tap mode shows the normal location icon; location
     * mode switches the map to following mode with its own icon and starts updates. Both close the
     * drawing-mode panel.
     */
    private void setLocationMode(int drawMode) {
        if (drawMode == 0) {
            iv6.setImageResource(R.drawable.icon_mapping);
            iv5.setImageResource(R.drawable.icon_run_grey);
            ivMapping.setImageResource(R.drawable.icon_mapping);
            ivMark.setVisibility(View.GONE);
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, myLocationIcon));
        } else {
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, nowLocationIcon));
            iv6.setImageResource(R.drawable.icon_mapping_grey);
            iv5.setImageResource(R.drawable.icon_run);
            ivMapping.setImageResource(R.drawable.icon_run);
            ivMark.setVisibility(View.VISIBLE);
            startLocation();
        }
        llTestStyle.setVisibility(View.GONE);
        isToolsVisible = false;
    }

    /**
     * Enters or leaves full-screen drawing. Entering hides the normal controls and clears all
     * state, so anything loaded has to come after it. Leaving asks for confirmation when a corner
     * or plot exists; the dialog can only be closed with its buttons, and cancelling keeps
     * everything.
     */
    private void toggleDrawing(boolean isExit) {
        if (isExit) {
            if (drawingPoints.size() > 0 || landPlots.size() > 0) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "你有土地绘制尚未保存",
                        "取消", "确定", "", "确定要退出绘制吗？");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        restoreMainView();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                confirmDialog.setCancelable(false);
                confirmDialog.show();
            } else {
                restoreMainView();
            }
        } else {
            isFullScreen = true;
            rlTopControl.setVisibility(View.GONE);
            ivEnlarge.setVisibility(View.GONE);
            ivNarrow.setVisibility(View.GONE);
            rlBottomControl.setVisibility(View.GONE);
            llBottomTest.setVisibility(View.VISIBLE);
            rlTopView.setVisibility(View.VISIBLE);
            clearAll();
        }
    }

    @Override
    protected void onDestroy() {
        // Location and geocoding are stopped before the map view is destroyed, and the icon
        // bitmaps created as field initialisers are recycled last.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mapMarkIcon1.recycle();
        dotBlueIcon.recycle();
        mapMarkIcon3.recycle();
        mapMarkIcon2.recycle();
        dotGreenIcon.recycle();
        myLocationIcon.recycle();
        nowLocationIcon.recycle();
        super.onDestroy();
    }

    /**
     * A successful geocode becomes both the map centre and currentLocation, and the map animates
     * there at the current zoom; a null or failed result only shows a toast.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtil.log("onGetGeoCodeResult");
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
            return;
        }
        mapCenter = geoCodeResult.getLocation();
        currentLocation = geoCodeResult.getLocation();
        moveMapTo(zoomLevel, geoCodeResult.getLocation().longitude, geoCodeResult.getLocation().latitude);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only failure is handled, with a toast; this screen never asks for reverse geocoding.
        LogUtil.log("onGetReverseGeoCodeResult");
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
            return;
        }
    }

    /**
     * The search is limited to the given city; the answer arrives asynchronously in
     * onGetGeoCodeResult.
     */
    private void geocodeAddress(String address, String city) {
        LogUtil.log("s:" + address);
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * Takes longitude before latitude. Moves the my-location marker to the target and re-applies
     * the icon for the current drawing mode. It also sets currentLocation to the target, so a
     * searched place becomes the point the mark button would add, and animates the camera there at
     * the given zoom.
     */
    private void moveMapTo(float zoom, double lng, double lat) {
        MyLocationData locData = new MyLocationData.Builder().direction(0).latitude(lat).longitude(lng)
                .build();
        baiduMap.setMyLocationData(locData);
        if (drawMode == 0) {
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, myLocationIcon));
        } else {
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, nowLocationIcon));
        }
        currentLocation = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(currentLocation).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Serialises each plot, obstacle and river to JSON with Gson and joins each group with
     * Arrays.toString, which wraps the items in brackets separated by a comma and space, so two
     * plots give "[{...}, {...}]". Empty obstacle or river groups are sent as null, while plots
     * are always sent, as "[]" when empty.
     */
    private void submitLand(MappingLand mappingLand2) {
        String[] plots = new String[mappingLand2.getPlots().size()];
        for (int k = 0; k < mappingLand2.getPlots().size(); k++) {
            plots[k] = new Gson().toJson(mappingLand2.getPlots().get(k));
        }
        String[] obstacleStrings = null;
        if (mappingLand2.getObstacles().size() > 0) {
            obstacleStrings = new String[mappingLand2.getObstacles().size()];
            for (int k = 0; k < mappingLand2.getObstacles().size(); k++) {
                obstacleStrings[k] = new Gson().toJson(mappingLand2.getObstacles().get(k));
            }
        }
        String[] riverStrings = null;
        if (mappingLand2.getRivers().size() > 0) {
            riverStrings = new String[mappingLand2.getRivers().size()];
            for (int k = 0; k < mappingLand2.getRivers().size(); k++) {
                riverStrings[k] = new Gson().toJson(mappingLand2.getRivers().get(k));
            }
        }
        String riverList = null;
        if (riverStrings != null) {
            riverList = Arrays.toString(riverStrings);
        }
        String obstacleList = null;
        if (obstacleStrings != null) {
            obstacleList = Arrays.toString(obstacleStrings);
        }
        uploadLandData(mappingLand2, orderId, Arrays.toString(plots), riverList, obstacleList);
    }

    private void uploadLandData(final MappingLand mappingLand,
                                long orderId, String plotList, String riverList, String obstacleList) {
        // Sends the stored token, the logged-in user's id, the order id, the three JSON lists and
        // the land's coordinates.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).saveOrderLand(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(),
                orderId, plotList, riverList, obstacleList, mappingLand.getLongitude(), mappingLand.getLatitude()
        );

        APIHttpClient client = new APIHttpClient(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int requestCode) {
                // Loading is hidden on failure as well as success, so the spinner from the save
                // button never stays on screen.
                super.onFailure(error, requestCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object bean) {
                super.onSYouSuccess(bean);
                LogUtil.log("onSYouSuccess");
                hideLoading();
                baseModel model = (baseModel) bean;
                // Status 1 reports RESULT_OK to the caller and closes this screen; status 0 shows
                // the server's message and leaves the drawing open for another try.
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "修改实测土地成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }
        });
    }

}
