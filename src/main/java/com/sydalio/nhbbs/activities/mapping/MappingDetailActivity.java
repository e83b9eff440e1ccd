/*
 * Loads one measured land by id from the server, fills the form fields, draws its plots on a Baidu
 * map, and offers edit, order binding and navigation from there. initView only reads the id from
 * the "land" extra, and onResume fetches the detail on every return, so edits made in screens
 * started here show up when the user comes back. A successful response sets the land field, which
 * the click handler checks before launching other screens. showLand then redraws the map from
 * scratch, and the MapView lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MappingLandDetail;
import com.sydalio.nhbbs.beans.Plot;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.NavigationUtils;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 已测土地详情
 */

public class MappingDetailActivity extends BaseActivity {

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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rl_binding_order)
    RelativeLayout rlBindingOrder;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.rl_go_to_navigation)
    RelativeLayout rlGoToNavigation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    /**
     * Stays null until the first successful load; every click branch except back checks it, so
     * taps made before the response arrives do nothing.
     */
    private MappingLand land;
    /**
     * Defaults to 0 when the extra is missing, and the request is still sent with that id.
     */
    private long landId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mapping_detail;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("地块详情");
        ivToolbarMenu.setImageResource(R.drawable.icon_edit_black);
        landId = getIntent().getLongExtra("land", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Runs on the first display and on every return from another screen, replacing land and
        // redrawing the overlays each time.
        loadLandDetail(landId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.rl_binding_order, R.id.rl_go_to_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;

            case R.id.iv_toolbar_menu:
                if (land != null) {
                    startActivityForResult(new Intent(getContext(), ChangeMappingLandsActivity.class).putExtra("land_id", land.getId()), 10005);
                    // A static shared across the app; it is set only when a land is loaded and the
                    // edit screen actually starts.
                    AppConstants.SELECTED_TAB = 1;
                }
                break;
            case R.id.rl_binding_order:
                if (land != null) {
                    startActivityForResult(new Intent(getContext(), BindingOrderListActivity.class).putExtra("land", land.getId()), 10005);
                }
                break;
            case R.id.rl_go_to_navigation:
                if (land != null && land.getPlots() != null && land.getPlots().size() > 0) {
                    LogUtil.log("11111111");
                    // With one plot, navigation goes straight from the location stored in AppPrefs
                    // to that plot's center; with several, the whole land is handed to a chooser
                    // screen instead.
                    if (land.getPlots().size() == 1) {//当只有一片地时
                        LatLng latLng = GeoUtils.getCenterOfPoints(land.getPlots().get(0).getPoints());
                        String d1 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLongitude());
                        String d2 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLatitude());
                        String d3 = String.valueOf(latLng.longitude);
                        String d4 = String.valueOf(latLng.latitude);
                        LogUtil.log("d1:" + d1);
                        LogUtil.log("d2:" + d2);
                        LogUtil.log("d3:" + d3);
                        LogUtil.log("d4:" + d4);
                        // Argument order is destination longitude and latitude (the plot center),
                        // then start longitude and latitude (the stored location).
                        NavigationUtils.navigate(getContext(), d3, d4, d1, d2);
                    } else {//当有一片以上地时
                        startActivity(new Intent(getContext(), ChooseNavigationLandActivity.class).putExtra("land", land));
                    }
                }
                break;
        }
    }


    private void loadLandDetail(long landId) {
        // Sends the stored app token, the logged-in user's id and landId; if AppPrefs.getLogin
        // returns null, calling getId on it throws here.
        Call<baseModel<MappingLandDetail>> modelCall = RetrofitUtil.createApi(ClientService.class, getContext()).getMappingLandDetails(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), landId);

        new APIHttpClient<baseModel<MappingLandDetail>>(getContext(), modelCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int errorFlag) {
                super.onFailure(e, errorFlag);
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                LogUtil.log("onSYouSuccess");
                baseModel<MappingLandDetail> model = (baseModel<MappingLandDetail>) t;
                // Status 1 with a land that has plots shows it, while a land without plots shows a
                // toast and closes the screen. If data or its land is null nothing happens, status
                // 0 shows the server message, and any other status is ignored.
                if (model.getStatus() == 1) {
                    MappingLandDetail data = model.getData();
                    if (data != null && data.getMappingLand() != null) {
                        land = data.getMappingLand();
                        if (land != null && land.getPlots() != null) {
                            showLand(land);
                            // The toolbar's right text is enabled only after a land has been
                            // drawn.
                            tvToolbarRight.setEnabled(true);
                        } else {
                            ToastUtils.showLong(getContext(), "数据异常");
                            finish();
                        }

                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Fills the text fields from the land, sets the map up as a satellite preview, draws every
     * plot with a label and moves the camera to a zoom that fits all plots.
     */
    private void showLand(MappingLand land) {
        // A missing name is shown empty; concatenating with "" displays a null phone as the text
        // "null".
        editName.setText(land.getName() == null ? "" : land.getName());
        editPhone.setText(land.getPhone() + "");

        tvRemarks.setText(land.getRemarks());
        // Province, city and district are joined with no separator, so parts "A", "B", "C" give
        // "ABC", and a null part appears as the text "null".
        tvLocation.setText(land.getProvince() + land.getCity() + land.getDistrict());
        tvAddress.setText(land.getStreet() + land.getAddress());
        tvArea.setText(land.getAreaString() + "亩");

        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        // With gestures off the map is a static preview; tapping it opens ShowMappingLandActivity
        // with type 2 and the land instead.
        uiSettings.setAllGesturesEnabled(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child at that index is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //关闭比例尺显示
        mMapView.showScaleControl(false);
        //关闭默认的缩放按钮
        mMapView.showZoomControls(false);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                startActivity(new Intent(getContext(), ShowMappingLandActivity.class).putExtra("type", 2).putExtra("land", land));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Clearing first matters because showLand runs after every onResume load; without it,
        // polygons and labels from earlier loads would stack up.
        baiduMap.clear();
        float zoom = 21.0f;
        List<LatLng> allLatLngs = new ArrayList<>();
        // Each plot becomes a filled polygon plus a label at its center reading "#n  area亩", with
        // n counting from 1; all corners also go into allLatLngs for the zoom calculation.
        for (int z = 0; z < land.getPlots().size(); z++) {
            List<Points> points = land.getPlots().get(z).getPoints();
            List<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                // Points stores latitude and longitude separately, and LatLng takes latitude
                // first.
                LatLng latLng = new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude());
                latLngs.add(latLng);
            }
            PolygonOptions polygonOptions = new PolygonOptions()
                    .points(latLngs)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3));
            baiduMap.addOverlay(polygonOptions);
            LatLng centerLatLng = GeoUtils.getCenterOfLatLngs(latLngs);
            LogUtil.log("center:" + centerLatLng.latitude + "      " + centerLatLng.longitude);
            TextOptions textOptions = new TextOptions()
                    .fontSize(DensityUtil.dpToPx(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (z + 1) + "  " + land.getPlots().get(z).getAreaString() + "亩")
                    .rotate(0)
                    .position(centerLatLng);
            baiduMap.addOverlay(textOptions);
            allLatLngs.addAll(latLngs);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Passes all plot corners, the screen density and 214 dp converted to pixels to GeoUtils.
        float zoom2 = GeoUtils.getZoomLevelForMap(allLatLngs, displayMetrics.densityDpi, DensityUtil.dpToPx(getContext(), 214));
        // The computed value is used only if strictly between 0 and 21, otherwise 21 stays; for
        // example 16.4 is kept, while 0 or 22.5 falls back to 21.
        zoom = zoom2 > 0.0f && zoom2 < 21.0f ? zoom2 : zoom;
        LogUtil.log("zoom:" + zoom);
        //定位小蓝点
        MyLocationData data = new MyLocationData.Builder().direction(0).latitude(land.getLatitude()).longitude(land.getLongitude()).build();
        baiduMap.setMyLocationData(data);
        // The camera centers on the land's own latitude and longitude, the same point given to the
        // location marker, not on a center computed from the plots.
        LatLng latLng = new LatLng(land.getLatitude(), land.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng)
                .zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

}
