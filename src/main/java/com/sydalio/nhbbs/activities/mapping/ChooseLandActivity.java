/*
 * Shared base of the two plot-choosing screens. initLand reads the MappingLand from the intent,
 * draws each plot as a filled polygon with a numbered area label on a satellite map, and zooms to
 * fit them all. Subclasses call initLand at the start of initView, stop when it returns false, and
 * otherwise build their list from the land's plots. The MapView is passed the activity's pause,
 * resume and destroy calls.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The two plot-choosing screens (ChooseMappingLandActivity, ChooseNavigationLandActivity): the land
 * of the "land" extra drawn on the satellite map above the list of its plots.
 */
abstract class ChooseLandActivity extends BaseActivity {

    /**
     * Found in initLand before the land check, so the lifecycle methods below have a map view even
     * when the screen finishes at once.
     */
    MapView mMapView;
    /**
     * Set only by showLand, so it stays null when the land has no plots.
     */
    BaiduMap baiduMap;
    /**
     * The subclasses' adapters are given this land's plot list, and ChooseMappingLandActivity
     * passes this same object on with its ticks.
     */
    MappingLand land;

    /**
     * Nothing is read here. The land comes from the intent in initLand, after the layout exists.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    /**
     * Sets the toolbar and draws the land; a land without plots closes the screen and gives false.
     */
    boolean initLand(String title) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
        mMapView = (MapView) findViewById(R.id.map_view);
        land = getIntent().getParcelableExtra("land");
        // A null land, a null plot list or an empty one all close the screen. The false result
        // tells the caller to skip building its list.
        if (land == null || land.getPlots() == null || land.getPlots().size() == 0) {
            finish();
            return false;
        }
        showLand(land);
        return true;
    }

    /**
     * Draws every plot with its "#n  x亩" label (the same numbering as the list) and fits the
     * zoom to all of them, as the land detail preview does.
     */
    private void showLand(MappingLand land) {
        baiduMap = mMapView.getMap();
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Hides the map view's second child only when it is an ImageView or ZoomControls. Any
        // other child at that index is left visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // Old overlays are removed first, so drawing again does not stack a second set of polygons
        // and labels.
        baiduMap.clear();
        // 21 is both the fallback zoom and the upper bound for the computed one.
        float zoom = 21.0f;
        List<LatLng> allLatLngs = new ArrayList<>();
        for (int z = 0; z < land.getPlots().size(); z++) {
            List<Points> points = land.getPlots().get(z).getPoints();
            List<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                latLngs.add(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()));
            }
            baiduMap.addOverlay(new PolygonOptions()
                    .points(latLngs)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3)));
            // The label goes at GeoUtils' centre of this plot's points. For the first plot with
            // area string "2.5" the text is "#1  2.5亩", numbered from 1 as in the list.
            LatLng centerLatLng = GeoUtils.getCenterOfLatLngs(latLngs);
            baiduMap.addOverlay(new TextOptions()
                    .fontSize(DensityUtil.dpToPx(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (z + 1) + "  " + land.getPlots().get(z).getAreaString() + "亩")
                    .rotate(0)
                    .position(centerLatLng));
            allLatLngs.addAll(latLngs);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float zoom2 = GeoUtils.getZoomLevelForMap(allLatLngs, displayMetrics.densityDpi, displayMetrics.widthPixels);
        // The fitted zoom is used only when it is strictly between 0 and 21. For example, 17.4 is
        // kept, while 0, a negative value, or 21 and above fall back to 21.
        zoom = zoom2 > 0.0f && zoom2 < 21.0f ? zoom2 : zoom;
        LogUtil.log("zoom:" + zoom);
        // The location marker and the camera both go to the land's own latitude and longitude, not
        // to the plots' centre. The marker is given direction 0.
        MyLocationData data = new MyLocationData.Builder().direction(0).latitude(land.getLatitude()).longitude(land.getLongitude()).build();
        baiduMap.setMyLocationData(data);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(land.getLatitude(), land.getLongitude())).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Each lifecycle call is passed to the map view before the superclass runs.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before BaseActivity.onDestroy hides the loading dialog and drops
        // this screen from ActivityCollector.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
