/*
 * Saves a surveyed land record passed in as the "land" extra, closing at once if there is none.
 * initView fills in the owner name and phone from the last successful save, adds up the area of
 * the selected plots, and draws those plots as labelled polygons on a fixed satellite map zoomed
 * to fit. The order chooser can set an order id, which comes back through onActivityResult. The
 * finish button checks the inputs, turns plots, obstacles and rivers into JSON text with Gson, and
 * posts everything through saveMappingLand. A successful save stores the name and phone, closes
 * the screen and opens MuToolsActivity.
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
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MappingLand;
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

public class AddMappingLandActivity extends BaseActivity {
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
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mu)
    TextView tvMu;
    @BindView(R.id.edit_area)
    EditText editArea;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_remarks)
    EditText editRemarks;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.map_view)
    MapView mMapView; // 地图
    private BaiduMap baiduMap; // 地图处理对象
    private UiSettings uiSettings; // 地图配置对象

    /**
     * Its area is overwritten in initView with the sum of the selected plots, and saveLand sends
     * that value.
     */
    private MappingLand land;
    /**
     * 0 means no order is bound; only values above 0 are sent with the save.
     */
    private long orderId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_mapping_lands;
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
    public void initView(View tagView) {
        initToolbar();
        land = getIntent().getParcelableExtra("land");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("保存地块");
        tvToolbarRight.setText("绑定订单");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These preferences are written by saveLand after a successful save, so the owner fields
        // repeat the last saved owner.
        if (!TextUtils.isEmpty(AppPrefs.getMappingName(getContext()))) {
            editName.setText(AppPrefs.getMappingName(getContext()));
        }
        if (!TextUtils.isEmpty(AppPrefs.getMappingPhone(getContext()))) {
            editPhone.setText(AppPrefs.getMappingPhone(getContext()));
        }
        // Without a land record nothing is drawn and the screen closes (else branch).
        if (land != null) {
            tvLocation.setText(land.getProvince() + land.getCity() + land.getDistrict());
            tvAddress.setText(land.getStreet() + land.getAddress());
            // Example: plots #1 (2.5) and #3 (1.0) selected, #2 not, gives areas 3.5 and the label
            // " #1 #3".
            double areas = 0;
            String chose = "";
            for (int i = 0; i < land.getPlots().size(); i++) {
                if (land.getPlots().get(i).isSelect()) {
                    if (land.getPlots().get(i).isSelect()) {
                        chose += " #" + (i + 1);
                        areas = areas + land.getPlots().get(i).getArea();
                    }
                }
            }
            // The area field only shows this sum; saveLand sends land.getArea(), so edits typed
            // into editArea are not sent.
            land.setArea(areas);
            editArea.setText(areas + "");
            tvTest.setText("" + chose);

            // 设置地图参数
            baiduMap = mMapView.getMap();
            uiSettings = baiduMap.getUiSettings();
            // With gestures off the map is a fixed preview, and taps go only to the click listener
            // below.
            uiSettings.setAllGesturesEnabled(false);
            // 设置地图属性
            baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            // 隐藏地图的第二个子控件（图片或缩放控件）
            View child = mMapView.getChildAt(1);
            // Child index 1 is hidden only when it is an image or zoom control, so a different
            // child at that position is left alone.
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
            // 隐藏比例尺
            mMapView.showScaleControl(false);
            // 隐藏缩放控件
            mMapView.showZoomControls(false);

            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }

                @Override
                public void onMapClick(LatLng latLng) {
                    // Any tap on the map opens the full plot view with type 2 and the same land
                    // record.
                    startActivity(new Intent(getContext(), ShowMappingLandActivity.class)
                            .putExtra("type", 2)
                            .putExtra("land", land));
                }
            });

            // Clears any overlays already on the map before the selected plots are drawn.
            baiduMap.clear();
            // Used when no plot is selected or the fitted level falls outside the accepted range
            // below.
            float zoom = 21f;
            List<LatLng> mLatLngs = new ArrayList<>(); // 所选地块的全部经纬度点
            // The same index i gives the "#n" labels here and in the text built above, so map
            // labels match the chosen-plot text.
            for (int i = 0; i < land.getPlots().size(); i++) {
                if (land.getPlots().get(i).isSelect()) {
                    List<Points> points = land.getPlots().get(i).getPoints();
                    List<LatLng> latLngs = new ArrayList<>();
                    // 组装经纬度
                    for (int j = 0; j < points.size(); j++) {
                        // Each stored point becomes LatLng(latitude, longitude), in the order
                        // given by the plot's point list.
                        latLngs.add(new LatLng(
                                points.get(j).getLatitude(),
                                points.get(j).getLongitude()
                        ));
                    }
                    // 构造多边形
                    PolygonOptions ooPolygon = new PolygonOptions()
                            .points(latLngs)
                            .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                            .fillColor(getResources().getColor(R.color.map_color_3));
                    // 绘制多边形
                    baiduMap.addOverlay(ooPolygon);

                    // 计算地块中心点
                    LatLng latLng = GeoUtils.getCenterOfLatLngs(latLngs);
                    LogUtil.d("center:" + latLng.latitude + "      " + latLng.longitude);

                    // The label sits at the centre computed from the polygon's points and reads,
                    // for example, "#2  1.5亩" from the plot's area string.
                    TextOptions textOptions = new TextOptions()
                            .fontSize(DensityUtil.dpToPx(getContext(), 12))
                            .fontColor(getResources().getColor(R.color.white))
                            .text("#" + (i + 1) + "  " + land.getPlots().get(i).getAreaString() + "亩")
                            .rotate(0)
                            .position(latLng);

                    //在地图上添加该文字对象并显示
                    baiduMap.addOverlay(textOptions);

                    // The points of all selected plots are gathered so the zoom can fit them
                    // together.
                    mLatLngs.addAll(latLngs);
                }
            }

            // 计算显示缩放级别
            if (mLatLngs.size() > 0) {
                // Fits the points using the screen density and a 214 dp size converted to pixels.
                float l = GeoUtils.getZoomLevelForMap(mLatLngs, dm.densityDpi, DensityUtil.dpToPx(getContext(), 214));
                // Only levels strictly between 0 and 21 are used: 18.3 replaces the default, while
                // 0 or 21 keeps 21.
                if (l > 0 && l < 21) {
                    zoom = l;
                }
                LogUtil.d("zoom" + ":" + zoom);
            }

            // 定位到地块位置
            MyLocationData locationData = new MyLocationData.Builder()
                    .direction(0f)
                    .latitude(land.getLatitude())
                    .longitude(land.getLongitude())
                    .build();
            // The camera centres on the land record's own coordinates, not on the plot centres,
            // using the fitted zoom.
            baiduMap.setMyLocationData(locationData);
            LatLng ll = new LatLng(land.getLatitude(), land.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(zoom);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10021 is the request code used when opening BindingOrderActivity; a result without
        // "order_id" resets the field to 0.
        if (resultCode == RESULT_OK && requestCode == 10021) {
            orderId = data.getLongExtra("order_id", 0);
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_test, R.id.tb_finish, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_test:
                // Plot selection is redone in ChooseMappingLandActivity, and this screen closes
                // instead of waiting for a result.
                startActivity(new Intent(getContext(), ChooseMappingLandActivity.class).putExtra("land", land));
                finish();
                break;
            case R.id.tb_finish:   // 保存地块
                // Checks run in order and stop at the first failure; the phone check counts
                // characters only, so any 11 characters pass and 10 are rejected.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请输入地块所有人姓名");
                } else if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请输入地块所有人手机号");
                } else if (editPhone.getText().toString().length() != 11) {
                    ToastUtils.showLong(getContext(), "请输入正确的手机号");
                } else {
                    // Each plot becomes its own JSON string, and Arrays.toString later joins them
                    // as "[{...}, {...}]"; with no plots this gives "[]".
                    String plos[] = new String[land.getPlots().size()];
                    for (int i = 0; i < land.getPlots().size(); i++) {
                        Gson gson = new Gson();
                        plos[i] = gson.toJson(land.getPlots().get(i));
                    }
                    // When there are no obstacles or rivers, the array stays null and null is
                    // sent, not "[]".
                    String obs[] = null;
                    if (land.getObstacles().size() > 0) {
                        obs = new String[land.getObstacles().size()];
                        for (int i = 0; i < land.getObstacles().size(); i++) {
                            Gson gson = new Gson();
                            obs[i] = gson.toJson(land.getObstacles().get(i));
                        }
                    }
                    String ris[] = null;
                    if (land.getRivers().size() > 0) {
                        ris = new String[land.getRivers().size()];
                        for (int i = 0; i < land.getRivers().size(); i++) {
                            Gson gson = new Gson();
                            ris[i] = gson.toJson(land.getRivers().get(i));
                        }
                    }
                    String s = null;
                    if (ris != null) {
                        s = Arrays.toString(ris);
                    }
                    String o = null;
                    if (obs != null) {
                        o = Arrays.toString(obs);
                    }
                    // This local text value shadows the field; it is null when no order is bound.
                    String orderId = null;
                    if (this.orderId > 0) {
                        orderId = String.valueOf(this.orderId);
                    }
                    saveLand(editName.getText().toString(), editPhone.getText().toString(), orderId, Arrays.toString(plos), s, o);
                }
                break;
            case R.id.tv_toolbar_right: // 绑定订单
                // The current order id, 0 if none, goes to the chooser; its reply arrives in
                // onActivityResult.
                startActivityForResult(new Intent(getContext(), BindingOrderActivity.class)
                        .putExtra("order_id", orderId), 10021);
                break;
        }
    }

    /**
     * 保存地块
     */
    private void saveLand(String name, String phone, String orderId, String plots, String rivers, String obstacles) {
        // The third argument is always null, and area, address and coordinates come from the land
        // record, not from the screen's fields.
        retrofit2.Call<baseModel> login = RetrofitUtil.createApi(ClientService.class, getContext()).saveMappingLand(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                null,
                name,
                land.getArea(),
                land.getProvince(),
                land.getCity(),
                land.getDistrict(),
                land.getStreet(),
                land.getAddress(),
                land.getLongitude(),
                land.getLatitude(),
                editRemarks.getText().toString(),
                plots,
                rivers,
                obstacles,
                orderId,
                phone
        );
        APIHttpClient<baseModel> loginRequest = new APIHttpClient<>(getContext(), login);
        loginRequest.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorConstant) {
                super.onFailure(error, errorConstant);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtil.d("onSYouSuccess");
                baseModel result = (baseModel) response;
                if (result.getStatus() == 1) {
                    // Name and phone are stored only after success status 1, which is what makes
                    // initView prefill them next time.
                    AppPrefs.setMappingName(getContext(), name);
                    AppPrefs.setMappingPhone(getContext(), phone);
                    ToastUtils.showLong(getContext(), "保存实测土地成功");
                    finish();
                    // The MuToolsActivity launch with request code 1 comes after finish() has been
                    // called on this screen.
                    navigator.startActivityForResult(MuToolsActivity.class, 1);
                } else if (result.getStatus() == 0) {
                    // Status 0 shows the server message and keeps the screen open so the user can
                    // retry.
                    ToastUtils.showLong(getContext(), "" + result.getMsg());
                }
            }
        });
    }
}
