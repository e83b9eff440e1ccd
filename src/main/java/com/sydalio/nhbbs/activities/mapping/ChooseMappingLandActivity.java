package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sydalio.nhbbs.adapters.ChooseMappingLandAdapter;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地块: after surveying, the plots drawn on MuToolsActivity are shown on the satellite map and
 * in a list where the user ticks the plots that make up the land (Plot.select). The land then goes
 * on with its ticks: to AddMappingLandActivity for a new land, or back to the
 * ChangeMappingLandsActivity that started the re-measuring (type 2).
 */
public class ChooseMappingLandActivity extends BaseActivity {

    private MapView mMapView;
    private BaiduMap baiduMap;
    private MappingLand land;
    /**
     * The MuToolsActivity mode the land was surveyed in; 2 is re-measuring a saved land.
     */
    private int type;
    private ChooseMappingLandAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_mapping_land;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("选择地块");
        mMapView = (MapView) findViewById(R.id.map_view);
        land = getIntent().getParcelableExtra("land");
        type = getIntent().getIntExtra("type", 0);
        if (land == null || land.getPlots() == null || land.getPlots().size() == 0) {
            finish();
            return;
        }
        showLand(land);

        // Plots keep the ticks they came with, so choosing again from AddMappingLandActivity
        // starts from the earlier choice.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ChooseMappingLandAdapter(getContext(), land.getPlots());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        TileButton tbNext = (TileButton) findViewById(R.id.tb_next);
        tbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adapter.hasSelection()) {
                    ToastUtils.showLong(getContext(), "请至少选择一块土地");
                    return;
                }
                if (type == 2) {
                    // Back to the open edit screen, which reads the land in onNewIntent; the
                    // survey screens above it are closed.
                    startActivity(new Intent(getContext(), ChangeMappingLandsActivity.class)
                            .putExtra("land", land)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    startActivity(new Intent(getContext(), AddMappingLandActivity.class).putExtra("land", land));
                }
                finish();
            }
        });
    }

    /**
     * Draws every plot with its "#n  x亩" label (the same numbering as the list) and fits the
     * zoom to all of them, as the land detail preview does.
     */
    private void showLand(MappingLand land) {
        baiduMap = mMapView.getMap();
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.clear();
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
        zoom = zoom2 > 0.0f && zoom2 < 21.0f ? zoom2 : zoom;
        LogUtil.log("zoom:" + zoom);
        MyLocationData data = new MyLocationData.Builder().direction(0).latitude(land.getLatitude()).longitude(land.getLongitude()).build();
        baiduMap.setMyLocationData(data);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(land.getLatitude(), land.getLongitude())).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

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
        mMapView.onDestroy();
        super.onDestroy();
    }
}
