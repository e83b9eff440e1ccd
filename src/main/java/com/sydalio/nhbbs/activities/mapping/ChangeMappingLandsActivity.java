/*
 * Lets the user edit a surveyed land's owner name, phone and remarks, see its plots on a locked
 * satellite map, optionally bind an order, and save it all to the server. The land either comes as
 * a parcelable "land" extra, whose selected plots set its area and are the only ones drawn, or is
 * fetched by "land_id" when that extra is absent. initView and onNewIntent both make this choice,
 * and the bind-order toolbar button is enabled once a land is shown. Wherever a land is needed, a
 * non-null passed-in land takes precedence over a fetched one. The finish button validates the
 * form and turns plots, rivers and obstacles into JSON text, then saveLand posts them with any
 * order id returned by BindingOrderActivity.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.apps.ActivityCollector;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.MappingLandDetail;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class ChangeMappingLandsActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_remarks)
    EditText editRemarks;
    @BindView(R.id.tv_test)
    TextView tvTest;
    /**
     * Land loaded from the server by loadLandDetails; it is used only while intentLand is null.
     */
    private MappingLand fetchedLand;
    /**
     * Land passed in the "land" extra, possibly with some plots marked selected; when non-null it
     * is the one shown, sent to the tools screen and saved.
     */
    private MappingLand intentLand;
    private BaiduMap baiduMap;
    private UiSettings mUiSettings;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Id from the "land_id" extra, 0 when absent; it is only used to fetch the land when no land
     * object was passed in.
     */
    private long landId;
    /**
     * Order picked in BindingOrderActivity; 0 means none is bound, and then saveLand receives a
     * null order id.
     */
    private long boundOrderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the extras read below come from it
        // rather than from the launch intent.
        setIntent(intent);
        landId = getIntent().getLongExtra("land_id", 0);
        intentLand = getIntent().getParcelableExtra("land");
        // intentLand is replaced, possibly by null, while fetchedLand keeps any previously loaded
        // land until a new fetch succeeds.
        if (intentLand == null) {
            loadLandDetails(landId);
        } else {
            // The area is recomputed as the sum of the selected plots only: selected plots of 2.5
            // and 1.5 plus an unselected 3.0 give 4.0, and saveLand later sends that value.
            double area = 0;
            for (int i = 0; i < intentLand.getPlots().size(); i++) {
                if (intentLand.getPlots().get(i).isSelect()) {
                    //面积重新计算
                    if (intentLand.getPlots().get(i).isSelect()) {
                        area += intentLand.getPlots().get(i).getArea();
                    }
                }
            }

            intentLand.setArea(area);
            showSelectedLand(intentLand);
            // Enabled at once because the land is already in hand; the fetch path enables it only
            // after a successful response.
            tvToolbarRight.setEnabled(true);
        }
    }

    /**
     * Nothing is prepared here; the land is chosen and loaded in initView.
     */
    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used when opening BindingOrderActivity; a cancelled pick
        // leaves the previous boundOrderId unchanged.
        if (resultCode == RESULT_OK && requestCode == 10021) {
            // A result without an order_id extra resets the binding to 0, meaning no order.
            boundOrderId = data.getLongExtra("order_id", 0);
        }
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("编辑地块");
        tvToolbarRight.setText("绑定订单");
        // Stays disabled until a land is shown; both branches below enable it once a land is
        // available.
        tvToolbarRight.setEnabled(false);

        // Same land selection as onNewIntent, applied here to the launch intent.
        landId = getIntent().getLongExtra("land_id", 0);
        intentLand = getIntent().getParcelableExtra("land");
        if (intentLand == null) {
            loadLandDetails(landId);
        } else {
            double area = 0;
            for (int i = 0; i < intentLand.getPlots().size(); i++) {
                if (intentLand.getPlots().get(i).isSelect()) {
                    //面积重新计算
                    if (intentLand.getPlots().get(i).isSelect()) {
                        area += intentLand.getPlots().get(i).getArea();
                    }
                }
            }
            intentLand.setArea(area);
            showSelectedLand(intentLand);
            tvToolbarRight.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_test, R.id.tb_finish, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_test:
                // The tools screen gets the passed-in land if there is one, else the fetched land,
                // which stays null until loadLandDetails succeeds.
                MappingLand land = this.fetchedLand;
                if (intentLand != null) land = this.intentLand;
                startActivity(new Intent(getContext(), MuToolsActivity.class).putExtra("type", 2).putExtra("land", land));
                break;
            case R.id.tv_toolbar_right:
                //打开订单列表
                startActivityForResult(new Intent(getContext(), BindingOrderActivity.class).putExtra("order_id", boundOrderId), 10021);
                break;
            case R.id.tb_finish:
                // The checks run in order and stop at the first failure: a name, then a non-empty
                // phone, then a phone of exactly 11 characters; the characters themselves are not
                // checked.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请输入地块所有人姓名");
                    return;
                }
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请输入地块所有人手机号");
                    return;
                }
                if (editPhone.getText().toString().length() != 11) {
                    ToastUtils.showLong(getContext(), "请输入正确的所有人手机号");
                    return;
                }
                MappingLand land1 = this.fetchedLand;
                if (intentLand != null) land1 = this.intentLand;
                // Tapping finish does nothing while no land is loaded, for example before the
                // detail fetch returns.
                if (land1 == null) {
                    return;
                }

                String[] finalPlots = null;
                String[] finalObstacles = null;
                String[] finalRivers = null;
                // Each plot, obstacle and river is serialized on its own with Gson, and the pieces
                // are joined below.
                if (land1 != null && land1.getPlots() != null) {
                    //上传这地块数据
                    finalPlots = new String[land1.getPlots().size()];
                    Gson gson = new Gson();
                    for (int i = 0; i < land1.getPlots().size(); i++) {
                        finalPlots[i] = gson.toJson(land1.getPlots().get(i));
                    }

                    // Empty obstacle or river lists leave their array null, so the request gets
                    // null for them instead of an empty list.
                    if (land1.getObstacles().size() > 0) {
                        finalObstacles = new String[land1.getObstacles().size()];
                        for (int i = 0; i < land1.getObstacles().size(); i++) {
                            finalObstacles[i] = gson.toJson(land1.getObstacles().get(i));
                        }
                    }

                    if (land1.getRivers().size() > 0) {
                        finalRivers = new String[land1.getRivers().size()];
                        for (int i = 0; i < land1.getRivers().size(); i++) {
                            finalRivers[i] = gson.toJson(land1.getRivers().get(i));
                        }
                    }
                }

                String finalRiverList = null;
                String finalObstacleList = null;
                if (finalRivers != null) {
                    // Arrays.toString joins the JSON strings inside brackets with ", ", so two
                    // rivers become "[{...}, {...}]", which reads as a JSON array.
                    finalRiverList = Arrays.toString(finalRivers);
                }
                if (finalObstacles != null) {
                    finalObstacleList = Arrays.toString(finalObstacles);
                }
                String orderId = null;
                if (boundOrderId != 0) {
                    orderId = String.valueOf(boundOrderId);
                }
                // If the land had no plot list, finalPlots is still null, and Arrays.toString
                // passes the text "null" as the points argument.
                saveLand(land1, editName.getText().toString(), editPhone.getText().toString(), orderId, Arrays.toString(finalPlots), finalRiverList, finalObstacleList);
                break;
        }
    }

    /**
     * Fetches the land by id using the saved app token and user id; on success it stores the land
     * in fetchedLand, draws it and enables order binding.
     */
    private void loadLandDetails(long landId) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        Call<baseModel<MappingLandDetail>> call = service.getMappingLandDetails(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), landId);
        APIHttpClient<baseModel<MappingLandDetail>> client = new APIHttpClient<>(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError resultError, int id) {
                super.onFailure(resultError, id);
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                LogUtil.log("onSYouSuccess");
                baseModel<MappingLandDetail> model = (baseModel<MappingLandDetail>) obj;
                // Status 1 means success and status 0 carries a message to show; any other status,
                // or data without a land, is ignored without notice.
                if (model.getStatus() == 1) {
                    MappingLandDetail data = model.getData();
                    if (data != null) {
                        if (data.getMappingLand() != null) {
                            fetchedLand = data.getMappingLand();
                            // A land without a plot list cannot be drawn, so the screen reports
                            // bad data and closes.
                            if (fetchedLand != null && fetchedLand.getPlots() != null) {
                                showLand(fetchedLand);
                                tvToolbarRight.setEnabled(true);
                            } else {
                                ToastUtils.showLong(getContext(), "数据异常");
                                finish();
                            }
                        }
                    }

                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }
        });

    }


    /**
     * Fills the form and draws every plot of the land, whether selected or not, on a satellite
     * map; tapping the map opens ShowMappingLandActivity with this land.
     */
    private void showLand(MappingLand mappingLand) {
        // A missing name is shown empty; elsewhere prefixing with "" turns a null value into the text "null" rather than failing.
        editName.setText(mappingLand.getName() == null ? "" : mappingLand.getName());
        editPhone.setText("" + mappingLand.getPhone());
        tvLocation.setText(mappingLand.getProvince() + mappingLand.getCity() + mappingLand.getDistrict());
        tvAddress.setText(mappingLand.getStreet() + mappingLand.getAddress());
        tvArea.setText(mappingLand.getAreaString() + "亩");
        editRemarks.setText("" + mappingLand.getRemarks());

        baiduMap = mMapView.getMap();
        mUiSettings = baiduMap.getUiSettings();
        // With all gestures off the map is a fixed preview, and taps reach only the click listener
        // set below.
        mUiSettings.setAllGesturesEnabled(false);

        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // The map view's second child is hidden only when it is an image or zoom control; any
        // other child is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                startActivity(new Intent(getContext(), ShowMappingLandActivity.class).putExtra("type", 2).putExtra("land", mappingLand));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Existing overlays are cleared first, so drawing again, for example after onNewIntent,
        // does not add a second set of polygons and labels.
        baiduMap.clear();
        List<LatLng> pointArr = new ArrayList<>();
        // 21 is the fallback zoom used when the computed level is out of range.
        float zoom = 21;
        for (int i = 0; i < mappingLand.getPlots().size(); i++) {
            //循环添加地块
            List<Points> ps = mappingLand.getPlots().get(i).getPoints();
            List<LatLng> ll = new ArrayList<>();
            for (int j = 0; j < ps.size(); j++) {
                ll.add(new LatLng(ps.get(j).getLatitude(), ps.get(j).getLongitude()));
            }
            OverlayOptions landPolygon = new PolygonOptions()
                    .points(ll)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3));

            baiduMap.addOverlay(landPolygon);

            // The label sits at the centre GeoUtils computes from the plot's points and is
            // numbered from 1, so the first plot reads "#1  2.5亩".
            LatLng center = GeoUtils.getCenterOfLatLngs(ll);
            LogUtil.log("center:" + center.latitude + "      " + center.longitude);
            OverlayOptions text = new TextOptions()
                    .fontSize(DensityUtil.dp2px(getContext(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (i + 1) + "  " + mappingLand.getPlots().get(i).getAreaString() + "亩")
                    .rotate(0)
                    .position(center);
            baiduMap.addOverlay(text);
            pointArr.addAll(ll);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The level comes from all plot points, the screen density and a 214 dp size in pixels;
        // only values strictly between 0 and 21 are used, so 17.5 is kept while 0 or 22 falls back
        // to 21.
        float zoomLevel = GeoUtils.getZoomLevelForMap(pointArr, outMetrics.densityDpi, DensityUtil.dp2px(getContext(), 214));
        if (zoomLevel > 0 && zoomLevel < 21) {
            zoom = zoomLevel;
        }
        LogUtil.log("zoom:" + zoom);
        // The location marker and the camera target both use the land's own latitude and
        // longitude, not the centre of its plots.
        MyLocationData data = new MyLocationData.Builder()
                .direction(0)
                .latitude(mappingLand.getLatitude())
                .longitude(mappingLand.getLongitude()).build();
        baiduMap.setMyLocationData(data);


        LatLng ll = new LatLng(mappingLand.getLatitude(), mappingLand.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


    }

    /**
     * Same display as showLand, except that only selected plots are drawn and the zoom is computed
     * only when at least one of them has points.
     */
    private void showSelectedLand(MappingLand mappingLand) {
        editName.setText(mappingLand.getName() == null ? "" : mappingLand.getName());
        editPhone.setText("" + mappingLand.getPhone());
        tvLocation.setText(mappingLand.getProvince() + mappingLand.getCity() + mappingLand.getDistrict());
        tvAddress.setText(mappingLand.getStreet() + mappingLand.getAddress());
        tvArea.setText(mappingLand.getAreaString() + "亩");
        editRemarks.setText("" + mappingLand.getRemarks());

        baiduMap = mMapView.getMap();
        mUiSettings = baiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(false);

        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //跳转到地图详情查看
                startActivity(new Intent(getContext(), ShowMappingLandActivity.class).putExtra("type", 2).putExtra("land", mappingLand));
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.clear();
        List<LatLng> pointArr = new ArrayList<>();
        float zoom = 21;
        for (int i = 0; i < mappingLand.getPlots().size(); i++) {
            //循环添加地块
            if (mappingLand.getPlots().get(i).isSelect()) {
                List<Points> ps = mappingLand.getPlots().get(i).getPoints();
                List<LatLng> ll = new ArrayList<>();
                for (int j = 0; j < ps.size(); j++) {
                    ll.add(new LatLng(ps.get(j).getLatitude(), ps.get(j).getLongitude()));
                }
                OverlayOptions landPolygon = new PolygonOptions()
                        .points(ll)
                        .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                        .fillColor(getResources().getColor(R.color.map_color_3));

                baiduMap.addOverlay(landPolygon);

                LatLng center = GeoUtils.getCenterOfLatLngs(ll);
                LogUtil.log("center:" + center.latitude + "      " + center.longitude);
                OverlayOptions text = new TextOptions()
                        .fontSize(DensityUtil.dp2px(getContext(), 12))
                        .fontColor(getResources().getColor(R.color.white))
                        .text("#" + (i + 1) + "  " + mappingLand.getPlots().get(i).getAreaString() + "亩")
                        .rotate(0)
                        .position(center);
                baiduMap.addOverlay(text);

                pointArr.addAll(ll);
            }
        }
        // With no selected points the zoom stays at 21, and the camera still moves to the land's
        // coordinates.
        if (pointArr.size() > 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            //计算地图层级
            float zoomLevel = GeoUtils.getZoomLevelForMap(pointArr, outMetrics.densityDpi, DensityUtil.dp2px(getContext(), 214));
            if (zoomLevel > 0 && zoomLevel < 21) {
                zoom = zoomLevel;
            }
            LogUtil.log("zoom:" + zoom);
        }
        MyLocationData data = new MyLocationData.Builder()
                .direction(0)
                .latitude(mappingLand.getLatitude())
                .longitude(mappingLand.getLongitude()).build();
        baiduMap.setMyLocationData(data);


        LatLng ll = new LatLng(mappingLand.getLatitude(), mappingLand.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


    }


    /**
     * Posts the land's stored fields with the edited name and phone, the remarks read straight
     * from the form and the pre-serialized plot, river and obstacle text; a null orderId means no
     * order is bound.
     */
    private void saveLand(MappingLand mappingLand, String name, String phone, String orderId, String points, String rivers, String obstacles) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        Call<baseModel> call = service.saveMappingLand(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(),
                mappingLand.getId(), name, mappingLand.getArea(), mappingLand.getProvince(), mappingLand.getCity(), mappingLand.getDistrict(), mappingLand.getStreet(),
                mappingLand.getAddress(), mappingLand.getLongitude(), mappingLand.getLatitude(), editRemarks.getText().toString(),
                points, rivers, obstacles, orderId, phone);
        APIHttpClient<baseModel> client = new APIHttpClient<>(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {
            // Failures are left to the base handler, and the form stays open for another try.
            @Override
            public void onFailure(ResultError resultError, int id) {
                super.onFailure(resultError, id);
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                LogUtil.log("onSYouSuccess");
                baseModel model = (baseModel) obj;
                // On success the tools screen is removed through ActivityCollector, RESULT_OK goes
                // back to the caller and this screen closes; status 0 shows the server message and
                // keeps the form open.
                if (model.getStatus() == 1) {
                    ActivityCollector.removeActivity("MuToolsActivity");
                    ToastUtils.showLong(getContext(), "修改实测土地成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view id bound by the fields above.
        return R.layout.activity_change_mapping;
    }
}
