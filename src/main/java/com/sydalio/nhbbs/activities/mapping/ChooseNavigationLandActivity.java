package com.sydalio.nhbbs.activities.mapping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.ChooseOnlyOneMappingLandAdapter;
import com.sydalio.nhbbs.beans.Plot;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.NavigationUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

/**
 * 选择导航地块: a land with several plots is drawn on the satellite map, the user ticks one plot
 * in the list, and navigation to that plot's centre starts in an external map app.
 */
public class ChooseNavigationLandActivity extends ChooseLandActivity {

    private ChooseOnlyOneMappingLandAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_navigation_land;
    }

    @Override
    public void initView(View view) {
        if (!initLand("选择导航地块")) {
            return;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ChooseOnlyOneMappingLandAdapter(getContext(), land.getPlots());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        TileButton tbNavigation = (TileButton) findViewById(R.id.tb_navigation);
        tbNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Plot plot = adapter.getSelectedPlot();
                if (plot == null) {
                    ToastUtils.showLong(getContext(), "请选择要导航的地块");
                    return;
                }
                // As on the callers' one-plot path: the plot centre is the destination and the
                // last saved location the start, each as longitude then latitude.
                LatLng latLng = GeoUtils.getCenterOfPoints(plot.getPoints());
                String d1 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLongitude());
                String d2 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLatitude());
                String d3 = String.valueOf(latLng.longitude);
                String d4 = String.valueOf(latLng.latitude);
                NavigationUtils.navigate(getContext(), d3, d4, d1, d2);
            }
        });
    }
}
