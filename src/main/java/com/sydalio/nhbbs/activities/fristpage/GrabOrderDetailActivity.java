/*
 * Shows one open order's details and lets a logged-in, verified helper apply for it or withdraw an
 * earlier application. The caller passes the order and its list position in the Intent, and
 * initView reads them. Each onResume fetches the full details from the server. Those details fill
 * the text views and refresh the stored helper flag. Only for a logged-in helper whose flag is 3
 * do they also reveal the map, showing the order's plots or its location. The bottom button passes
 * through login and identity checks before calling the apply or cancel endpoint; on success it
 * returns the updated order and position through setResult and finishes.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.beans.OrderDetails;
import com.sydalio.nhbbs.beans.Points;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.DateUtils;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GrabOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_own_helper)
    RelativeLayout rlOwnHelper;
    @BindView(R.id.tv_own_helper_name)
    TextView tvOwnHelperName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_text_job)
    TextView tvTextJob;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.rl_job_days)
    RelativeLayout rlJobDays;
    @BindView(R.id.tv_job_days)
    TextView tvJobDays;
    @BindView(R.id.tb_right)
    TileButton tbRight;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;
    @BindView(R.id.tv_ordered_create_time)
    TextView tvOrderedCreateTime;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_cancel_person)
    TextView tvCancelPerson;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Assigned in configureMap, which initView reaches through initMap; onDestroy and the
     * map-drawing helpers expect it to be set by then.
     */
    private BaiduMap baiduMap;
    private UiSettings uiSettings;


    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;

    /**
     * The list item handed over by the caller. Its id drives the detail request, and its applyFlag
     * picks both the button label and the click action. It is changed on a successful apply or
     * cancel and sent back in the result Intent.
     */
    private GrabOrder.OrdersBean order;
    /**
     * The item's index in the caller's list, defaulting to 0 when the extra is absent. It is
     * echoed back unchanged so the caller knows which row to replace.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_order_detail;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单详情");

        // These extras must be read before onResume runs, because onResume dereferences order to
        // request its details.
        position = getIntent().getIntExtra("position", 0);
        order = getIntent().getParcelableExtra("order");

        initMap();

    }

    private void initMap() {

        //获取地图控件引用
        configureMap();
    }

    private void configureMap() {
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        // With every gesture off, the map acts as a fixed preview that only code can move, through
        // animateMapStatus.
        uiSettings.setAllGesturesEnabled(false);//禁止手势互动
        //卫星地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // The location layer must be on for setMyLocationData in showLocationWithZoom to draw a
        // marker; onDestroy switches it off again.
        baiduMap.setMyLocationEnabled(true);
        //隐藏地图的第二个子控件（图标或缩放控件）
        View child = mMapView.getChildAt(1);
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; a child of
        // any other type, or no child at all, is left as it is.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示比例尺控件
        mMapView.showScaleControl(false);
        //不显示缩放按钮
        mMapView.showZoomControls(false);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_right, R.id.iv_phone})
    public void onClick(View view) {
        // Only the back icon and the bottom button have cases here; a tap on iv_phone matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_right:
                boolean isLogin = AppPrefs.isLogin(getContext());
                // The flag comes from preferences, which loadOrderDetails overwrites after each
                // successful fetch, so it reflects the latest server answer.
                int helperFlag = AppPrefs.getHelperFlag(getContext());
                if (!isLogin) {
                    showLoginDialog();
                } else {
                    // The checks run in order. A logged-out user gets the login prompt. Flag 2
                    // gets a toast saying the identity review is pending. Any flag other than 2 or
                    // 3 (for example 0 or 1) gets the identity prompt. Only flag 3 reaches the
                    // apply or cancel branch.
                    if (helperFlag == 2) {
                        ToastUtils.showLong(getContext(), "身份信息审核中，暂时无法操作");
                    } else if (helperFlag != 3) {
                        showCompleteIdentityDialog();
                    } else {
                        if (order.getApplyFlag() == 0) {
                            // The loading indicator shown here is hidden by applyForOrder in both
                            // its success and failure callbacks.
                            showLoading();
                            applyForOrder(tbRight, position);
                        } else {
                            // Only the confirm choice withdraws the application; the other choice
                            // just closes the dialog. Because the dialog is not cancelable, the
                            // user must pick one of the two.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认要取消申请吗？", "我再想想",
                                    "确认", "取消订单", null);
                            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    cancelApply(tbRight, position);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            confirmDialog.setCancelable(false);
                            confirmDialog.show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context, Bundle parameters) {

    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the map view is destroyed. After mMapView is
        // nulled, nothing may touch the map view again.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The map view has to be told about each pause and resume so its rendering follows the
        // activity lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // userId is recomputed on every resume. After returning from the login screen, the next
        // fetch carries the new id; while logged out it is null.
        if (AppPrefs.isLogin(getContext())) {
            userId = AppPrefs.getLogin(getContext()).getId();
        } else {
            userId = null;
        }
        // The details are reloaded on every resume, not once. This lets a return from the login or
        // identity screens refresh the helper flag, the field visibility and the map.
        loadOrderDetails(order.getId());

        mMapView.onResume();

        super.onResume();
    }

    /**
     * On confirm, opens identity authentication and passes extra "is" as true when the logged-in
     * account's type is 2.
     */
    private void showCompleteIdentityDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "请完善身份信息", "我再想想",
                "确认", null, null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(getContext(), IdentityAuthenticationActivity.class)
                        .putExtra("is", AppPrefs.getLogin(getContext()).getType() == 2));
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showLoginDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "请先登录账户", "我再想想",
                "确认", null, null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                navigator.startActivity(LoginActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private Long userId;

    private void cancelApply(final TileButton button, final int position) {
        // The button is disabled so repeated taps cannot send duplicate requests. Only the failure
        // callback re-enables it; on status 1 the activity finishes instead.
        button.setClickable(false);
        ClientService apiService = RetrofitUtil.createApi(ClientService.class, getContext());
        Call<baseModel> result = apiService.cancelGrabbing(AppPrefs.getAppToken(getContext()),
                order.getId(), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<baseModel>(getContext(), result).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                // Status 1 resets applyFlag to 0 and hands the order back with its position.
                // Status 0 shows the server's message. Any other status produces no visible
                // reaction.
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "取消申请成功");
                    order.setApplyFlag(0);
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("order", order)
                            .putExtra("position", position));
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int errCode) {
                super.onFailure(e, errCode);
                button.setClickable(true);
                ToastUtils.showLong(getContext(), getContext().getString(R.string.order_net_error));
            }
        });
    }

    private void loadOrderDetails(final long orderId) {
        // The request carries the app token, the order id and userId; userId is null when nobody
        // is logged in.
        Call<baseModel<OrderDetails>> result = RetrofitUtil.createApi(ClientService.class, this)
                .getOrderDetails(AppPrefs.getAppToken(getContext()), orderId, userId);
        new APIHttpClient<baseModel>(this, result).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                if (model.getStatus() == 1 && model.getData() != null) {
                    OrderDetails details = (OrderDetails) model.getData();
                    // The helper flag is stored before showOrderInfo runs, so the visibility
                    // checks there and just below use the fresh server value.
                    AppPrefs.setHelperFlag(getContext(), details.getHelperFlag());
                    if (details != null && details.getOrder() != null) {
                        showOrderInfo(details.getOrder());
                    }
                    // The map is shown only to a logged-in helper with flag 3. When mapping-land
                    // data exists, its plots are drawn; otherwise the view centers on the order's
                    // own coordinates at zoom 18.
                    if (AppPrefs.isLogin(getContext())
                            && AppPrefs.getHelperFlag(getContext()) == 3) {
                        mMapView.setVisibility(View.VISIBLE);
                        if (details.getMappingLand() != null) {
                            drawPlots(details.getMappingLand());
                        } else if (details.getOrder() != null) {
                            showLocation(details.getOrder().getLatitude(), details.getOrder().getLongitude());
                        }
                    } else {
                        mMapView.setVisibility(View.GONE);
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int errCode) {
                // Beyond the base handler's own behaviour, a failed load leaves the screen
                // unchanged.
                super.onFailure(e, errCode);
            }
        });
    }

    private void showOrderInfo(OrderDetails.OrderBean orderBean) {
        if (orderBean != null) {
            // The phone and address views are hidden unless the viewer is a logged-in helper with
            // flag 3. Their text is still filled in below either way.
            if (AppPrefs.isLogin(getContext()) && AppPrefs.getHelperFlag(getContext()) == 3) {
                tvOrderedPhone.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvOrderedPhone.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }
            tvOrderedPerson.setText("预订人： " + orderBean.getContactName());
            tvOrderedPhone.setText("电话： " + orderBean.getContactPhone());
            tvOrderedNo.setText("订单编号： " + orderBean.getOrderNo());
            // Both null and empty remarks show the "no remarks" placeholder rather than a blank
            // value.
            if (orderBean.getRemarks() == null || orderBean.getRemarks().equals("")) {
                tvOrderedRemarks.setText("备注： 暂无备注");
            } else {
                tvOrderedRemarks.setText("备注： " + orderBean.getRemarks());
            }
            tvOrderedTime.setText("作业时间： " + orderBean.getExpectDate());
            // Reformats the creation timestamp from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, dropping
            // the time of day.
            tvOrderedCreateTime.setText("创建时间： " + DateUtils.convertDateFormat(orderBean.getCreateTime(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

            // The authentication badge appears only when the farmer's flag is 3.
            if (orderBean.getFarmer().getFlag() == 3) {
                tvAuthentication.setVisibility(View.VISIBLE);
            } else {
                tvAuthentication.setVisibility(View.GONE);
            }

            // The avatar address is a fixed server path followed by the farmer's headImg value.
            // Glide crops the image to a bordered circle and falls back to the default drawable if
            // loading fails.
            Glide.with(getApplicationContext())
                    .load("https://www.app-server.example/api/" + orderBean.getFarmer().getHeadImg())
                    .error(R.drawable.sculpture_default_small_r)
                    .transform(new CircleBorderTransformation(getContext()))
                    .into(ivHead);

            tvName.setText("" + orderBean.getFarmer().getName());
            tvScore.setText("" + orderBean.getFarmer().getJudge());
            // The farmer's judge score drives three things from JudgeLevelUtils: the label text,
            // its color resource and the score badge background.
            tvJudge.setText(JudgeLevelUtils.getCode(orderBean.getFarmer().getJudge()));
            tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColor(orderBean.getFarmer().getJudge())));
            tvScore.setBackgroundResource(JudgeLevelUtils.getDrawble(orderBean.getFarmer().getJudge()));
            tvTotalPrice.setText(orderBean.getTotalPrice() + "元");
            tvOrderDetail.setText(orderBean.getJobType() + "/" + orderBean.getCropsType());
            String addressDetail = orderBean.getAddress();
            String street = orderBean.getStreet();
            String province = orderBean.getProvince();
            String city = orderBean.getCity();
            String district = orderBean.getDistrict();
            // The address parts are joined with no separators, in the order province, city,
            // district, street, detail.
            tvAddress.setText(province + city + district + street + addressDetail);
            //申请状态
            if (order.getApplyFlag() == 0) {
                tbRight.setBackgroundResource(R.drawable.btn_green_normal);
                tbRight.setText("申请接单");
            } else {
                tbRight.setBackgroundResource(R.drawable.btn_green_normal);
                tbRight.setText("取消申请");
            }
            // Job types containing the labor marker show a per-person-per-day price, a helper
            // count and the days row. Every other type hides the days row and shows the area in mu
            // with a per-mu price.
            if (orderBean.getJobType().contains("人工")) {
                rlJobDays.setVisibility(View.VISIBLE);
                tvTextJob.setText("作业人数：");
                tvPrice.setText(orderBean.getPrice() + "元/人/天");
                tvJobNumber.setText(orderBean.getHelperNum() + "人");
                tvJobDays.setText(orderBean.getJobDays() + "天");
            } else {
                rlJobDays.setVisibility(View.GONE);
                tvTextJob.setText("作业亩数：");
                tvJobNumber.setText(orderBean.getAreaString() + "亩");
                tvPrice.setText(orderBean.getPrice() + "元/亩");
            }

        }

    }

    private void showLocation(double latitude, double longitude) {
        // A fixed zoom of 18 is used whenever there are no plots to fit.
        float zoom = 18;
        showLocationWithZoom(latitude, longitude, zoom);
    }

    private void showLocationWithZoom(double latitude, double longitude, float zoom) {
        // The marker is placed at the given point with a direction of 0, and the camera is then
        // animated to center on that same point at the requested zoom.
        MyLocationData locData = new MyLocationData.Builder()
                .direction(0).latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(locData);

        //设置地图中心点位置
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置地图显示缩放级别
        builder.target(latLng).zoom(zoom);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        // 改变地图状态
        baiduMap.animateMapStatus(mapStatusUpdate);
    }


    /**
     * Each plot becomes one filled polygon with a border 5 wide. All vertices are pooled to
     * compute a zoom that fits every plot within the screen width at the device's density.
     */
    private void drawPlots(MappingLand land) {
        double latitude = land.getLatitude();
        double longitude = land.getLongitude();
        // A null or empty plot list skips drawing and falls back to showLocation on the land's
        // coordinates at zoom 18.
        if (land.getPlots() != null && land.getPlots().size() > 0) {
            List<LatLng> allPolygonPoints = new ArrayList<>();
            for (int i = 0; i < land.getPlots().size(); i++) {
                List<Points> points = land.getPlots().get(i).getPoints();
                //开始画图形地块
                List<LatLng> polygonPoints = new ArrayList<>();
                for (int j = 0; j < points.size(); j++) {
                    LatLng latLng = new LatLng(points.get(j).getLatitude(), points.get(j).getLongitude());
                    polygonPoints.add(latLng);
                }
                //画多边形地块
                PolygonOptions polygonOptions = new PolygonOptions()
                        .points(polygonPoints)
                        //边框颜色
                        .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                        //填充颜色
                        .fillColor(getResources().getColor(R.color.map_color_3));
                baiduMap.addOverlay(polygonOptions);
                allPolygonPoints.addAll(polygonPoints);
            }

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            //缩放
            float zoom = GeoUtils.getZoomLevelForMap(allPolygonPoints, dm.densityDpi, dm.widthPixels);

            // Any zoom outside the open range 0 to 21 is replaced by 21. For example, 0, 25 or NaN
            // all become 21, because every comparison with NaN is false.
            if (!(zoom > 0 && zoom < 21)) {
                zoom = 21;
            }
            // The camera centers on the land's own latitude and longitude, not on a point derived
            // from the polygon vertices.
            showLocationWithZoom(latitude, longitude, zoom);
        } else {
            showLocation(latitude, longitude);
        }
    }


    private void applyForOrder(final TileButton button, final int position) {
        // As in cancelApply, the button stays disabled until a failure re-enables it. Both
        // callbacks hide the loading indicator that onClick showed.
        button.setClickable(false);
        Call<baseModel> resultCall = RetrofitUtil.createApi(ClientService.class, getContext())
                .grabOrder(AppPrefs.getAppToken(getContext()),
                        order.getId(), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<baseModel>(getContext(), resultCall).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                hideLoading();
                // On status 1, applyFlag is set to 1 and the order goes back to the caller with
                // its position. The caller can then show the item as applied without refetching.
                if (model.getStatus() == 1) {//成功
                    order.setApplyFlag(1);
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("order", order)
                            .putExtra("position", position));
                    finish();

                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int errCode) {
                super.onFailure(e, errCode);
                button.setClickable(true);
                hideLoading();
                ToastUtils.showLong(getContext(), getContext().getString(R.string.order_net_error));
            }
        });
    }
}
