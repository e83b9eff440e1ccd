/*
 * Shows the detail screen for one order. It fetches the order by the id passed in the intent and
 * fills the contact, price, area and farmer views. It then picks the status label and which of the
 * two bottom buttons appear, and draws the order's surveyed plots, or its location, on a static
 * satellite map. Each onResume and most successful server actions run loadOrder again, so the
 * screen is rebuilt from a fresh response held in orderDetails. The click handlers branch on the
 * same state, applyFlag, assignFlag and login-type values that updateOrderView uses to label the
 * buttons, so the two sides must be changed together. A confirmation dialog wraps each server
 * action, and a small popup menu offers customer service and cancellation.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.dispensing.BindingFormulationActivity;
import com.sydalio.nhbbs.activities.dispensing.FormulationDetailActivity;
import com.sydalio.nhbbs.activities.mapping.ChooseNavigationLandActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;
import com.sydalio.nhbbs.activities.mapping.MyMappingLandsActivity;
import com.sydalio.nhbbs.activities.spelllist.SpellOrderListActivity;
import com.sydalio.nhbbs.beans.InitData;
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
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.GeoUtils;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.NavigationUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * BaseActivity drives the screen through getLayoutId, initView and initData. The view fields are
 * bound by ButterKnife in onCreate. Non-view state is kept in orderId, orderDetails and the popup
 * fields.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Satellite preview of the order's land. Its lifecycle is forwarded by hand in onResume,
     * onPause and onDestroy.
     */
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Set once in initMap. All overlays, location data and camera moves go through it, and
     * onDestroy uses it to switch the location layer off.
     */
    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    @BindView(R.id.line)
    View line;
    /**
     * The menu popup currently on screen, or null when none is shown. dismissPopup nulls it, so
     * showMorePopup always inflates a new one.
     */
    private PopupWindow popupWindow = null;
    /**
     * The popup is not focusable, so this flag is what makes a second tap on the menu icon close
     * the menu instead of stacking another popup.
     */
    private boolean popupShowing;
    private int screenWidth;

    @BindView(R.id.tb_right)
    TileButton tbRight;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_test_map)
    RelativeLayout rlTestMap;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.rl_formulation)
    RelativeLayout rlFormulation;
    @BindView(R.id.view_map)
    View viewMap;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    @BindView(R.id.iv_quality)
    ImageView ivQuality;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.view_pop)
    View viewPop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_look_map)
    RelativeLayout rlLookMap;
    @BindView(R.id.tv_look_map)
    TextView tvLookMap;
    @BindView(R.id.rl_spell)
    RelativeLayout rlSpell;
    @BindView(R.id.tv_spell)
    TextView tvSpell;
    @BindView(R.id.rl_own_helper)
    RelativeLayout rlOwnHelper;
    @BindView(R.id.tv_own_helper_name)
    TextView tvOwnHelperName;
    @BindView(R.id.ll_btn_control)
    LinearLayout llBtnControl;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_formulation)
    TextView tvFormulation;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    /**
     * Read from the intent in initView; it is 0 when the extra is missing. Every reload uses it,
     * and so do the area confirm and reject requests.
     */
    private long orderId;
    /**
     * The last successful response. It is null until the first load succeeds, and may become null
     * again if a later response has no data. The click handlers return early while it is null.
     */
    private OrderDetails orderDetails;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tv_ordered_create_time)
    TextView tvOrderedCreateTime;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_cancel_person)
    TextView tvCancelPerson;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;

    @BindView(R.id.tv_station)
    TextView tvStation;

    /**
     * One handler for all bound clicks. Most cases read orderDetails, so they either guard against
     * null or sit behind a guard.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tb_right, R.id.btn_left
            , R.id.rl_test_map, R.id.view_map, R.id.rl_upload, R.id.rl_look_map
            , R.id.rl_spell, R.id.rl_formulation, R.id.rl_person, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the menu: if a popup is showing, the tap only closes it. The menu is never
            // built before an order is loaded.
            case R.id.iv_toolbar_menu:
                if (popupShowing) {
                    dismissPopup();
                    return;
                }
                if (orderDetails == null) {
                    return;
                }

                showMorePopup(viewPop, orderDetails);
                break;
            case R.id.tb_right:
                if (orderDetails == null) {
                    return;
                }
                handleRightButton();

                break;
            case R.id.btn_left:
                if (orderDetails == null) {
                    return;
                }
                onLeftButtonClick();

                break;
            case R.id.iv_phone:
                if (orderDetails == null) {
                    return;
                }
                // For state 1, or applyFlag 3, updateOrderView shows a forward arrow instead of a
                // phone icon. This tap then opens the farmer's profile rather than dialling the
                // contact number, and the other cases ask for call permission and confirmation
                // first.
                if (orderDetails.getOrder().getState() == 1 || orderDetails.getOrder().getApplyFlag() == 3) {
                    openFarmerDetail();
                } else {
                    callPhone(orderDetails.getOrder().getContactPhone(), "联系农户", "拨打农户电话？",false);
                }
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_formulation:
                LogUtil.debug("rl_formulation++++++++++++++");
                if (orderDetails != null) {
                    // With no formulation yet, the binding screen receives the order id under the
                    // key helper_id. With one, the detail screen gets the order id plus the
                    // formulation id under helper_id. The keys are used as they stand.
                    if (orderDetails.getOrder().getFormulationId() == null) {
                        startActivity(new Intent(getContext(), BindingFormulationActivity.class).putExtra("helper_id", orderDetails.getOrder().getId()));
                    } else {
                        startActivity(new Intent(getContext(), FormulationDetailActivity.class).putExtra("order_id", orderDetails.getOrder().getId()).putExtra("type", 1).putExtra("helper_id", orderDetails.getOrder().getFormulationId()));
                    }
                }


                break;
            case R.id.rl_spell:
                LogUtil.debug("rl_spell++++++++++++++");
                navigator.startActivity(SpellOrderListActivity.class);
                break;
            case R.id.view_map:
                LogUtil.debug("map_view++++++++++++++");
                // The map itself ignores gestures, so this overlay view is how the user opens the
                // full map. It does nothing until the order has a mapping land.
                if (orderDetails != null && orderDetails.getMappingLand() != null) {
                    startActivity(new Intent(getContext(), LookMapDetailActivity.class).putExtra("order_id", orderDetails.getOrder().getId()));
                }
                break;
            case R.id.rl_test_map:
                if (orderDetails != null) {
                    // Builds the land handed to the survey tool. A missing land becomes a new one
                    // placed at the order's coordinates.
                    MappingLand land = orderDetails.getMappingLand();
                    if (land == null) {
                        land = new MappingLand();
                        land.setLongitude(orderDetails.getOrder().getLongitude());
                        land.setLatitude(orderDetails.getOrder().getLatitude());
                    } else {
                        // A land with, for example, longitude 0 and a real latitude gets both
                        // coordinates replaced by the order's, so the tool never starts on a zero
                        // axis.
                        if (land.getLongitude() == 0 || land.getLatitude() == 0) {
                            land.setLongitude(orderDetails.getOrder().getLongitude());
                            land.setLatitude(orderDetails.getOrder().getLatitude());
                        }
                    }
                    // Request code 10005 is not handled in onActivityResult; the edited land shows
                    // up because onResume reloads the order when the tool returns.
                    startActivityForResult(new Intent(getContext(), MuToolsActivity.class).putExtra("type", 3).putExtra("land", land).putExtra("order_id", orderDetails.getOrder().getId()), 10005);
                }
                break;
            case R.id.rl_upload:
                if (orderDetails != null) {
                    startActivityForResult(new Intent(getContext(), MyMappingLandsActivity.class).putExtra("order_id", orderDetails.getOrder().getId()).putExtra("type", 1), 10005);
                }
                break;
            case R.id.rl_look_map:
                // Navigation needs at least one plot; with no land or an empty plot list the tap
                // does nothing.
                if (orderDetails != null && orderDetails.getMappingLand() != null && orderDetails.getMappingLand().getPlots() != null && orderDetails.getMappingLand().getPlots().size() > 0) {

                    // With exactly one plot, navigation goes straight from the last stored
                    // location to the centre of that plot's points. The coordinates are passed as
                    // strings.
                    if (orderDetails.getMappingLand().getPlots().size() == 1) {
                        LatLng latLng = GeoUtils.getCenterOfPoints(orderDetails.getMappingLand().getPlots().get(0).getPoints());
                        String d1 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLongitude());
                        String d2 = String.valueOf(AppPrefs.getAmapLocation(getContext()).getLatitude());
                        String d3 = String.valueOf(latLng.longitude);
                        String d4 = String.valueOf(latLng.latitude);
                        LogUtil.debug("d1:"+d1);
                        LogUtil.debug("d2:"+d2);
                        LogUtil.debug("d3:"+d3);
                        LogUtil.debug("d4:"+d4);

                        // The argument order is destination longitude, destination latitude, then
                        // origin longitude and origin latitude.
                        NavigationUtils.navigateToLocation(getContext(), d3, d4, d1, d2);
                    } else {
                        // With several plots, the user first picks which plot to navigate to on
                        // another screen, which receives the whole land.
                        startActivity(new Intent(getContext(), ChooseNavigationLandActivity.class).putExtra("land", orderDetails.getMappingLand()));
                    }

                }

                break;
            case R.id.rl_person:
                if (orderDetails != null) {
                    openFarmerDetail();
                }
                break;
        }
    }

    /**
     * Relies on orderDetails and its farmer being present; every caller has already checked
     * orderDetails for null.
     */
    private void openFarmerDetail() {
        startActivity(new Intent(getContext(), FarmerDetailActivity.class).putExtra("farmer_id", orderDetails.getOrder().getFarmer().getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Sets up the toolbar, the map and pull-to-refresh. The first data load comes from onResume,
     * not from here.
     */
    @Override
    public void initView(View view) {
        initToolbar();
        initMap();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单详情");
        ivToolbarMenu.setImageResource(R.drawable.icon_tab_more);
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // The assigned-helper row starts visible only for login type 2. updateOrderView may hide
        // it again for rejected, pending or cancelled orders.
        if (AppPrefs.getLogin(getContext()).getType() == 2 ) {
            rlOwnHelper.setVisibility(View.VISIBLE);
        } else {
            rlOwnHelper.setVisibility(View.GONE);
        }
        orderId = getIntent().getLongExtra("order_id", 0);
        // Pull-to-refresh passes refresh=true. This skips the loading dialog, and makes the
        // response stop the spinner and show a success toast.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        requestOrderDetails(orderId, true);
                    }
                }
        );
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10010 (refusing or cancelling the order) closes the screen, and only for
        // login type 3 with RESULT_OK. Every other return relies on the reload in onResume.
        if (resultCode == RESULT_OK && requestCode == 10010
                && AppPrefs.getLogin(getContext()).getType() == 3) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate; the map and button fields are unusable
        // before this call.
        ButterKnife.bind(this);
    }

    /**
     * Turns off the location layer before destroying the map view. mMapView is nulled afterwards,
     * so no map call may follow this method. Closing the popup keeps its window from outliving the
     * activity.
     */
    @Override
    protected void onDestroy() {
        // 关闭定位
        baiduMap.setMyLocationEnabled(false);
        // 释放地图资源
        mMapView.onDestroy();
        mMapView = null;

        dismissPopup();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // 在Activity执行onPause时执行TextureMapView.onPause()，实现地图在恰当的时机暂停

        mMapView.onPause();
        // The map must be paused with the activity, as TextureMapView requires.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume. This refreshes the screen after any child screen returns,
        // whatever its request code, and shows the loading dialog first.
        loadOrder(orderId);
        // 在Activity执行onResume时执行TextureMapView.onResume()，实现地图在恰当的时机开启
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 获取订单详情
     */
    private void requestOrderDetails(Long store_id, boolean refresh) {

        // Sends the app token, the order id and the logged-in user's id. Both response paths hide
        // the loading dialog and close any open menu.
        Call call = RetrofitUtil.createApi(ClientService.class, this).getOrderDetails(AppPrefs.getAppToken(getContext()), store_id, AppPrefs.getLogin(this).getId());
        new APIHttpClient(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                // On failure, the spinner stops without a toast, and the views keep the previous
                // order's content.
                super.onFailure(error, statusCode);
                dismissPopup();
                hideLoading();
                if (refresh) {
                    finishRefresh(false);
                }
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel json = (baseModel) data;
                // A menu built from the old order state is closed, because its options depend on
                // state and assignment.
                dismissPopup();
                hideLoading();
                // Status 1 rebuilds the screen. Status 0 only stops the spinner. Any other status
                // changes nothing besides hiding the loading dialog.
                if (json.getStatus() == 1) {
                    if (refresh) {
                        finishRefresh(true);
                    }

                    // Replaces the stored order even if the response carries no data; clicks then
                    // become no-ops until a later load succeeds.
                    orderDetails = (OrderDetails) json.getData();
                    if (orderDetails != null && orderDetails.getOrder() != null) {
                        tvOrderedPerson.setText("预订人： " + orderDetails.getOrder().getContactName());
                        tvOrderedPhone.setText("电话： " + orderDetails.getOrder().getContactPhone());
                        tvOrderedNo.setText("订单编号： " + orderDetails.getOrder().getOrderNo());
                        // A null or empty remark shows the placeholder text instead.
                        if (orderDetails.getOrder().getRemarks() != null && !orderDetails.getOrder().getRemarks().equals("")) {
                            tvOrderedRemarks.setText("备注： " + orderDetails.getOrder().getRemarks());
                        } else {
                            tvOrderedRemarks.setText("备注： 暂无备注");
                        }
                        tvOrderedTime.setText("作业时间： " + orderDetails.getOrder().getExpectDate());
                        // Converts the full timestamp to the year-month-day pattern, dropping the
                        // time of day.
                        String dateCreat = DateUtils.convertDateFormat(orderDetails.getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        tvOrderedCreateTime.setText("创建时间： " + dateCreat);

                        // Farmer flag 3 shows the authentication tag, and order flag 2 shows the
                        // quality icon; any other value hides them.
                        if (orderDetails.getOrder().getFarmer().getFlag() == 3) {
                            tvAuthentication.setVisibility(View.VISIBLE);
                        } else {
                            tvAuthentication.setVisibility(View.GONE);
                        }
                        if (orderDetails.getOrder().getFlag() == 2) {
                            ivQuality.setVisibility(View.VISIBLE);
                        } else {
                            ivQuality.setVisibility(View.GONE);
                        }
                        Glide.with(getApplicationContext())
                                .load("https://www.farmapp.example/api/" + orderDetails.getOrder().getFarmer().getHeadImg())
                                .placeholder(R.drawable.sculpture_default_small_r)
                                .transform(new CircleBorderTransformation(getContext()))
                                .into(ivHead);
                        tvName.setText(orderDetails.getOrder().getFarmer().getName() + "");

                        tvScore.setText(orderDetails.getOrder().getFarmer().getJudge() + "");
                        // The farmer's judge score drives the level text, its colour and the score
                        // background, all looked up through JudgeLevelUtils.
                        tvJudge.setText(JudgeLevelUtils.getCode(orderDetails.getOrder().getFarmer().getJudge()));
                        tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColor(orderDetails.getOrder().getFarmer().getJudge())));

                        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawble(orderDetails.getOrder().getFarmer().getJudge()));

                        tvTotalPrice.setText(orderDetails.getOrder().getTotalPrice() + "元");
                        // Shown as job type and crop type joined by a slash.
                        tvOrderDetail.setText(orderDetails.getOrder().getJobType() + "/" + orderDetails.getOrder().getCropsType());
                        String street = orderDetails.getOrder().getAddress();
                        String street2 = orderDetails.getOrder().getStreet();
                        String province = orderDetails.getOrder().getProvince();
                        String city = orderDetails.getOrder().getCity();
                        String district = orderDetails.getOrder().getDistrict();
                        // The address parts are joined with no separators. The local named street
                        // holds getAddress and street2 holds getStreet, so the detail address
                        // comes last.
                        tvAddress.setText(province + city + district + street2 + street);
                        // Runs after the plain fields because it overwrites tvJobNumber and
                        // tvPrice, and then sets the status and buttons.
                        updateOrderView(orderDetails);
                    }

                    // The map section below needs the order; without it the method stops here and
                    // leaves the map as it was.
                    if (orderDetails == null || orderDetails.getOrder() == null) {
                        return;
                    }
                    int state = orderDetails.getOrder().getState();
                    // A rejected application (applyFlag 3) hides the whole map block, whether or
                    // not land was surveyed.
                    if (orderDetails.getOrder().getApplyFlag() == 3) {
                        llMap.setVisibility(View.GONE);
                    } else {
                        // With a survey, the look-map row turns into a "go" button with a guide
                        // icon, and the survey row is relabelled as a re-survey.
                        if (orderDetails.getMappingLand() != null) {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_guide);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvLookMap.setCompoundDrawables(drawable, null, null, null);
                            tvLookMap.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 4));
                            tvLookMap.setText("前往");
                            tvLookMap.setTextColor(getResources().getColor(R.color.text_color_12));

                            rlLookMap.setVisibility(View.VISIBLE);
                            tvTestMap.setText("重新测绘");
                            // The map block is shown only for states 1, 2, 3 and 8. For example,
                            // state 4 hides it even with surveyed land.
                            if (state != 2 && state != 1 && state != 3 && state != 8) {
                                llMap.setVisibility(View.GONE);
                            } else {
                                llMap.setVisibility(View.VISIBLE);
                                // States 2 and 8 also expose survey, upload, formulation and group
                                // rows. The formulation label depends on whether a formulation is
                                // already bound.
                                if (state == 2 || state == 8) {
                                    rlTestMap.setVisibility(View.VISIBLE);
                                    rlUpload.setVisibility(View.VISIBLE);
                                    rlFormulation.setVisibility(View.VISIBLE);
                                    rlSpell.setVisibility(View.VISIBLE);
                                    if (orderDetails.getOrder().getFormulationId() == null) {
                                        tvFormulation.setText("绑定配药");
                                    } else {
                                        tvFormulation.setText("查看药方");
                                    }
                                } else {
                                    rlFormulation.setVisibility(View.GONE);
                                    rlTestMap.setVisibility(View.GONE);
                                    rlUpload.setVisibility(View.GONE);
                                    rlSpell.setVisibility(View.GONE);
                                }
                                // Redraws the plots each load; drawPlots clears old overlays
                                // first.
                                drawPlots(orderDetails.getMappingLand());
                            }
                        } else {
                            // Same state rule as above, but with no survey: the look-map row
                            // hides, and the map centres on the order's own coordinates at the
                            // default zoom.
                            if (state != 2 && state != 1 && state != 3 && state != 8) {
                                llMap.setVisibility(View.GONE);
                            } else {
                                rlLookMap.setVisibility(View.GONE);
                                tvTestMap.setText("测绘");
                                if (state == 2 || state == 8) {
                                    rlTestMap.setVisibility(View.VISIBLE);
                                    rlUpload.setVisibility(View.VISIBLE);
                                    rlFormulation.setVisibility(View.VISIBLE);
                                    rlSpell.setVisibility(View.VISIBLE);
                                    if (orderDetails.getOrder().getFormulationId() == null) {
                                        tvFormulation.setText("绑定配药");
                                    } else {
                                        tvFormulation.setText("查看药方");
                                    }
                                } else {
                                    rlFormulation.setVisibility(View.GONE);
                                    rlTestMap.setVisibility(View.GONE);
                                    rlUpload.setVisibility(View.GONE);
                                    rlSpell.setVisibility(View.GONE);
                                }
                                llMap.setVisibility(View.VISIBLE);
                                moveMapTo(orderDetails.getOrder().getLatitude(), orderDetails.getOrder().getLongitude());
                            }
                        }
                    }


                } else if (json.getStatus() == 0) {
                    if (refresh) {
                        finishRefresh(false);
                    }
                }
            }
        });
    }

    /**
     * The default camera zoom is 16.
     */
    private void moveMapTo(double latitude, double longitude) {
        float zoom = 16f;
        moveMapToWithZoom(latitude, longitude, zoom);
    }

    /**
     * Puts the location marker at the target point with direction 0, so the marker and the camera
     * centre coincide, then animates the camera there.
     */
    private void moveMapToWithZoom(double latitude, double longitude, float zoom) {
        MyLocationData locData = new MyLocationData.Builder()
                .direction(0)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(locData);
        LatLng latLng = new LatLng(latitude,
                longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Fills the price and area rows, then the phone icon, status label, cancel info, helper row
     * and bottom buttons. Views keep whatever text and visibility an earlier call gave them, so a
     * branch that leaves a view untouched shows its previous value.
     */
    private void updateOrderView(OrderDetails orderDetails) {
        // Job types containing 人工 are priced per person per day and show the days row. All others
        // are priced per mu and hide it.
        if (orderDetails.getOrder().getJobType().contains("人工")) {
            rlJobDays.setVisibility(View.VISIBLE);
            // State 8 with updateFlag 1 shows old and proposed values side by side. For example,
            // old price 100 and update 120 give "原价：100元/人/天    120元/人/天".
            if (orderDetails.getOrder().getState() == 8 && orderDetails.getOrder().getUpdateFlag() == 1) {
                tvTextJob.setText("作业人数：");
                tvPrice.setText("原价：" + orderDetails.getOrder().getOldPrice() + "元/人/天" + "    " + orderDetails.getOrder().getUpdatePrice() + "元/人/天");
                tvJobNumber.setText("原人数：" + orderDetails.getOrder().getOldHelperNum() + "人" + "   " + orderDetails.getOrder().getUpdateHelperNum() + "人");
                tvJobDays.setText("原天数：" + orderDetails.getOrder().getOldJobDays() + "天" + "    " + orderDetails.getOrder().getUpdateJobDays() + "天");
            } else {
                tvTextJob.setText("作业人数：");
                tvPrice.setText(orderDetails.getOrder().getPrice() + "元/人/天");
                tvJobNumber.setText(orderDetails.getOrder().getHelperNum() + "人");
                tvJobDays.setText(orderDetails.getOrder().getJobDays() + "天");
            }
        } else {
            // Area-priced jobs show area in the job-number view, with the same old/proposed
            // pairing for a pending change.
            rlJobDays.setVisibility(View.GONE);
            if (orderDetails.getOrder().getState() == 8 && orderDetails.getOrder().getUpdateFlag() == 1) {
                tvTextJob.setText("作业亩数：");
                tvJobNumber.setText("原亩数：" + orderDetails.getOrder().getOldArea() + "亩" + "   " + orderDetails.getOrder().getUpdateArea() + "亩");
                tvPrice.setText("原价：" + orderDetails.getOrder().getOldPrice() + "元/亩" + "   " + orderDetails.getOrder().getUpdatePrice() + "元/亩");
            } else {
                tvTextJob.setText("作业亩数：");
                tvJobNumber.setText(orderDetails.getOrder().getAreaString() + "亩");
                tvPrice.setText(orderDetails.getOrder().getPrice() + "元/亩");
            }
        }

        if (orderDetails.getOrder().getPayType() == 5) {
            if (AppPrefs.getLogin(getContext()).getType() == 2) {
                if (orderDetails.getOrder().getAssignFlag() == 0) {
                    tvOffline.setVisibility(View.GONE);
                } else {
                    tvOffline.setVisibility(View.GONE);
                }
            } else {
                tvOffline.setVisibility(View.GONE);
            }
        } else {
            tvOffline.setVisibility(View.GONE);
        }

        // Matches the iv_phone case in onClick: state 1 or a rejected application turns the icon
        // into a forward arrow and hides the divider line.
        if (orderDetails.getOrder().getState() == 1 || orderDetails.getOrder().getApplyFlag() == 3) {
            ivPhone.setImageResource(R.drawable.icon_forward);
            line.setVisibility(View.GONE);
        } else {
            ivPhone.setImageResource(R.drawable.icon_phonecall);
            line.setVisibility(View.VISIBLE);
        }

        //申请未通过
        if (orderDetails.getOrder().getApplyFlag() == 3) {
            tvStation.setText("申请未通过");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
            llBtnControl.setVisibility(View.GONE);
            llCancelReason.setVisibility(View.GONE);
            rlOwnHelper.setVisibility(View.GONE);
        } else {
            // Completion is checked before state, so a rated order shows as finished whatever its
            // state value, and all buttons are hidden.
            if (orderDetails.getOrder().isHelperRate()) {//已完成
                tvStation.setText("已完成");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                llBtnControl.setVisibility(View.GONE);
                llCancelReason.setVisibility(View.GONE);
                if (AppPrefs.getLogin(getContext()).getType() == 2) {
                    if(orderDetails.getOrder().getAssignFlag() == 0){
                        tvOwnHelperName.setText("未分配");
                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));
                    }else {
                        tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");
                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));
                    }
                }
            } else if (orderDetails.getOrder().getState() != 0 && orderDetails.getOrder().getState() != 6) {
                llCancelReason.setVisibility(View.GONE);
                //待确认
                if (orderDetails.getOrder().getState() == 1) {
                    rlOwnHelper.setVisibility(View.GONE);
                    llBtnControl.setVisibility(View.VISIBLE);
                    tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                    // applyFlag 0 offers refuse and confirm. applyFlag 1 offers only
                    // cancel-application, and the right button is hidden.
                    if (orderDetails.getOrder().getApplyFlag() == 0) {
                        tvStation.setText("待确认");
                        tbRight.setVisibility(View.VISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("拒绝接单");
                        tbRight.setText("确认接单");
                    } else if (orderDetails.getOrder().getApplyFlag() == 1) {
                        tvStation.setText("申请中");
                        tbRight.setVisibility(View.GONE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("取消申请");
                    }
                    //待作业
                } else if (orderDetails.getOrder().getState() == 2) {
                    tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                    llBtnControl.setVisibility(View.VISIBLE);
                    // For login type 2, an unassigned order offers assign and start-work. An
                    // assigned one hides the right button and offers to contact the assigned
                    // helper.
                    if (AppPrefs.getLogin(getContext()).getType() == 2) {
                        btnLeft.setVisibility(View.VISIBLE);
                        if (orderDetails.getOrder().getAssignFlag() == 0) {
                            btnLeft.setText("分配订单");
                            tbRight.setVisibility(View.VISIBLE);
                            tbRight.setText("开始作业");
                            tvOwnHelperName.setText("未分配");
                            tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));

                            // Cancel type 3 extends the status text and fills the cancel person
                            // and reason. The cancel block stays hidden here, because
                            // llCancelReason was set to GONE above.
                            if (orderDetails.getOrder().getCancelType() == 3) {
                                tvStation.setText("待作业/服务队取消");
                                String name = orderDetails.getOrder().getCancelName();
                                String reason = orderDetails.getOrder().getCancelReason();

                                tvCancelPerson.setText("取消人： " + name);
                                tvCancelReason.setText("取消理由： " + reason);
                            } else {
                                tvStation.setText("待作业");
                            }
                        } else {
                            tvStation.setText("待作业");

                            tbRight.setVisibility(View.GONE);
                            btnLeft.setText("联系服务队");
                            tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");
                            tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));
                        }
                    } else if (AppPrefs.getLogin(getContext()).getType() == 3) {
                        // Login type 3 with assignFlag 1 gets accept and refuse. handleRightButton
                        // and onLeftButtonClick route these to confirmAcceptOrder and
                        // confirmRefuseOrder.
                        if (orderDetails.getOrder().getAssignFlag() == 1) {
                            btnLeft.setVisibility(View.VISIBLE);
                            btnLeft.setText("拒绝接单");
                            tbRight.setVisibility(View.VISIBLE);
                            tbRight.setText("确认接单");

                        } else {
                            tvStation.setText("待作业");
                            btnLeft.setVisibility(View.GONE);

                            tbRight.setVisibility(View.VISIBLE);
                            tbRight.setText("开始作业");
                        }
                    } else {
                        tvStation.setText("待作业");
                        btnLeft.setVisibility(View.GONE);
                        tbRight.setVisibility(View.VISIBLE);
                        tbRight.setText("开始作业");
                    }
                    //待结算
                } else if (orderDetails.getOrder().getState() == 3) {
                    tvStation.setText("待结算");
                    tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                    // farmerUpdateFlag 1 or 2 replaces the area set earlier in this method with
                    // the farmer's old and updated areas. Any other value shows the plain area
                    // string.
                    if (orderDetails.getOrder().getFarmerUpdateFlag() == 1) {
                        tvJobNumber.setText("原亩数：" + orderDetails.getOrder().getFarmerOldArea() + "亩" + "   " + orderDetails.getOrder().getFarmerUpdateArea() + "亩");
                    } else if (orderDetails.getOrder().getFarmerUpdateFlag() == 2) {
                        tvJobNumber.setText("原亩数：" + orderDetails.getOrder().getFarmerOldArea() + "亩" + "   " + orderDetails.getOrder().getFarmerUpdateArea() + "亩");
                    } else {
                        tvJobNumber.setText(orderDetails.getOrder().getAreaString() + "亩");
                    }
                    // A pending farmer area change (flag 1) takes priority and offers reject and
                    // confirm. Next comes the assigned-helper contact for login type 2. Last,
                    // payFlag 1 offers only confirm-receipt, and otherwise the button bar hides.
                    if (orderDetails.getOrder().getFarmerUpdateFlag() == 1) {

                        tvStation.setText("亩数修改待确认");

                        llBtnControl.setVisibility(View.VISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("拒绝修改");

                        tbRight.setVisibility(View.VISIBLE);
                        tbRight.setText("确认修改");
                    } else if (AppPrefs.getLogin(getContext()).getType() == 2 && orderDetails.getOrder().getAssignFlag() != 0) {
                        llBtnControl.setVisibility(View.VISIBLE);
                        tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");
                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));

                        tbRight.setVisibility(View.GONE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("联系服务队");
                    } else {
                        tvOwnHelperName.setText("未分配");
                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));
                        if (orderDetails.getOrder().getPayFlag() == 1) {
                            llBtnControl.setVisibility(View.VISIBLE);
                            btnLeft.setVisibility(View.GONE);

                            tbRight.setVisibility(View.VISIBLE);
                            tbRight.setText("确认收款");
                        } else {
                            llBtnControl.setVisibility(View.GONE);
                        }
                    }
                    //待评价
                } else if (orderDetails.getOrder().getState() == 4) {
                    tvStation.setText("待评价");
                    tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                    llBtnControl.setVisibility(View.VISIBLE);
                    // State 4 offers either contacting the assigned helper (login type 2,
                    // assigned) or leaving a review.
                    if (AppPrefs.getLogin(getContext()).getType() == 2 && orderDetails.getOrder().getAssignFlag() != 0) {
                        tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");

                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));
                        tbRight.setVisibility(View.GONE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("联系服务队");
                    } else {
                        tvOwnHelperName.setText("未分配");
                        tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));
                        tbRight.setVisibility(View.GONE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText("立即评价");
                    }
                } else if (orderDetails.getOrder().getState() == 8) {
                    // Order type 3 never offers a price change in state 8; only finish-work, or
                    // contact for an assigned login-type-2 order.
                    if (orderDetails.getOrder().getOrderType() == 3) {
                        tvStation.setText("作业中");
                        tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        llBtnControl.setVisibility(View.VISIBLE);
                        if (AppPrefs.getLogin(getContext()).getType() == 2) {
                            if (orderDetails.getOrder().getAssignFlag() == 0) {
                                tbRight.setVisibility(View.VISIBLE);
                                btnLeft.setVisibility(View.GONE);
                                tbRight.setText("完成作业");
                                tvOwnHelperName.setText("未分配");
                                tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));
                            } else {
                                tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");

                                tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));
                                tbRight.setVisibility(View.GONE);
                                btnLeft.setVisibility(View.VISIBLE);
                                btnLeft.setText("联系服务队");
                            }
                        } else {
                            tbRight.setVisibility(View.VISIBLE);
                            btnLeft.setVisibility(View.GONE);
                            tbRight.setText("完成作业");
                        }
                    } else {
                        if (orderDetails.getOrder().getUpdateFlag() == 1) {
                            tvStation.setText("价格修改待确认");
                        } else {
                            tvStation.setText("作业中");
                        }
                        tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                        // Price edits are offered only while updateTimes is below 3 and no edit is
                        // pending. For example, updateTimes 3 leaves finish-work as the only
                        // button.
                        if (orderDetails.getOrder().getUpdateTimes() < 3 && orderDetails.getOrder().getUpdateFlag() != 1) {
                            if (AppPrefs.getLogin(getContext()).getType() == 2) {
                                if (orderDetails.getOrder().getAssignFlag() == 0) {
                                    llBtnControl.setVisibility(View.VISIBLE);
                                    tbRight.setVisibility(View.VISIBLE);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setText("修改价格");
                                    tbRight.setText("完成作业");

                                    tvOwnHelperName.setText("未分配");
                                    tvOwnHelperName.setTextColor(getResources().getColor(R.color.main_tone_4));
                                } else {
                                    tvOwnHelperName.setText(orderDetails.getOrder().getHelper().getName() + "");

                                    tvOwnHelperName.setTextColor(getResources().getColor(R.color.text_color_1));
                                    llBtnControl.setVisibility(View.VISIBLE);

                                    tbRight.setVisibility(View.GONE);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setText("联系服务队");
                                }
                            } else {
                                llBtnControl.setVisibility(View.VISIBLE);
                                tbRight.setVisibility(View.VISIBLE);
                                btnLeft.setVisibility(View.VISIBLE);
                                btnLeft.setText("修改价格");
                                tbRight.setText("完成作业");
                            }
                        } else {
                            llBtnControl.setVisibility(View.VISIBLE);
                            tbRight.setVisibility(View.VISIBLE);
                            btnLeft.setVisibility(View.GONE);
                            tbRight.setText("完成作业");
                        }
                    }

                }
            } else {
                // States 0 and 6 show as cancelled. A null cancel person or reason hides that line
                // instead of printing it.
                tvStation.setText("已取消");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
                llBtnControl.setVisibility(View.GONE);
                llCancelReason.setVisibility(View.VISIBLE);
                rlOwnHelper.setVisibility(View.GONE);
                String name = orderDetails.getOrder().getCancelName();
                String reason = orderDetails.getOrder().getCancelReason();
                if (name == null) {
                    tvCancelPerson.setVisibility(View.GONE);
                } else {
                    tvCancelPerson.setVisibility(View.VISIBLE);
                    tvCancelPerson.setText("取消人： " + name);
                }
                if (reason == null) {
                    tvCancelReason.setVisibility(View.GONE);
                } else {
                    tvCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText("取消理由： " + reason);
                }

            }
        }
    }

    /**
     * Mirrors the right-button labels chosen in updateOrderView. For example, state 2 with login
     * type 3 and assignFlag 1 is labelled as accepting, so it goes to confirmAcceptOrder; any
     * other state-2 case starts work.
     */
    private void handleRightButton() {


        if (orderDetails.getOrder().getState() == 1) {
            confirmOrder(orderDetails);
            //待作业
        } else if (orderDetails.getOrder().getState() == 2) {
            if (AppPrefs.getLogin(getContext()).getType() == 3 && orderDetails.getOrder().getAssignFlag() == 1) {
                confirmAcceptOrder(orderDetails);
            } else {
                confirmStartWork(orderDetails);
            }
            //待结算
        } else if (orderDetails.getOrder().getState() == 3) {
            // A pending farmer area change is answered with confirmation. Otherwise the right
            // button in state 3 can only be confirm-receipt.
            if (orderDetails.getOrder().getFarmerUpdateFlag() == 1) {
                confirmUpdateArea();
            } else {
                confirmReceiptPayment();
            }

        } else if (orderDetails.getOrder().getState() != 4 && orderDetails.getOrder().getState() == 8) {
            // The area check runs only when an actual area was recorded. Actual 12.5 against area
            // 10 opens the mismatch dialog; actual 0 goes straight to the plain finish dialog.
            if (orderDetails.getOrder().getActualArea() > 0 && (orderDetails.getOrder().getActualArea() != orderDetails.getOrder().getArea())) {
                confirmFinishWithDiffArea(orderDetails);
            } else {
                confirmFinishOrder(orderDetails);
            }
        }

    }

    //确认收款
    private void confirmReceiptPayment() {
        // Asks for confirmation, then reports receipt for this order as the logged-in user.
        // Success toasts and reloads, and status 0 shows the server message.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认已经收到农户付款？"
                , "取消", "确认", "确认收款", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Call call = RetrofitUtil.createApi(ClientService.class, getContext()).confirmReceipt(AppPrefs.getAppToken(getContext()),
                        AppPrefs.getLogin(getContext()).getId(), orderDetails.getOrder().getId());
                new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                    }

                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel json = (baseModel) data;
                        if (json.getStatus() == 1) {
                            ToastUtils.showLong(getContext(), "确认收款成功");
                            loadOrder(orderId);
                        } else if (json.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), json.getMsg() + "");
                        }
                    }

                });

            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 开始作业
     *
     * @param orderDetails
     */
    private void confirmStartWork(OrderDetails orderDetails) {
        // The dialog can't be dismissed by back or outside touch; only its two buttons close it.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认要开始作业吗？"
                , "我再想想", "确认", "开始作业", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestStartWork(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void requestStartWork(OrderDetails orderDetails) {

        // Note the argument order: token, order id, user id. A successful start reloads the order
        // so the state-8 buttons appear.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).startWork(AppPrefs.getAppToken(getContext()),
                orderDetails.getOrder().getId(), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel json = (baseModel) data;
                if (json.getStatus() == 1) {
                    loadOrder(orderId);
                } else if (json.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), json.getMsg() + "");
                }
            }

        });
    }

    //确认修改亩数
    private void confirmUpdateArea() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认修改亩数？"
                , "我再想想", "确认", "确认修改", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends the orderId field rather than orderDetails' id; both come from the same
                // order after a load.
                Call call = RetrofitUtil.createApi(ClientService.class, getContext()).confirmUpdateOrder(AppPrefs.getAppToken(getContext()),
                        AppPrefs.getLogin(getContext()).getId(), orderId);
                new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                    }

                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel json = (baseModel) data;
                        if (json.getStatus() == 1) {
                            ToastUtils.showLong(getContext(), "确认修改亩数成功");
                            loadOrder(orderId);
                        } else if (json.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), json.getMsg() + "");
                        }
                    }

                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 开始取消申请订单
     *
     * @param orderDetails
     */
    private void startCancelActivity(OrderDetails orderDetails) {
        // Request code 10010 ties into onActivityResult, which closes this screen for login type 3
        // after a successful cancel.
        startActivityForResult(new Intent()
                .putExtra("order_id", orderDetails.getOrder().getId())
                .setClass(getContext(), CancelActivity.class), 10010);
    }

    //完成订单
    private void confirmFinishOrder(OrderDetails orderDetails) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "订单已经完成？"
                , "取消", "完成", "完成作业", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finishOrder(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    //完成订单
    private void confirmFinishWithDiffArea(OrderDetails orderDetails) {

        // Here the cancel button is not a no-op: it opens the price-change screen, and confirm
        // finishes the work at the planted area.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认完成作业后将以种植面积结算", "去改价", "确认", "实测面积与种植面积不一致", "依然确认完成作业？");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finishOrder(orderDetails);
            }

            @Override
            public void onCancel() {
                // Passes the whole OrderDetails under order; the change is picked up by the reload
                // in onResume.
                startActivityForResult(new Intent()
                        .putExtra("order", orderDetails)
                        .setClass(getContext(), ChangePriceActivity.class), 10005);
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    //完成订单
    private void finishOrder(OrderDetails orderDetails) {
        // Completes the order as the logged-in user and reloads on success, so the next state's
        // buttons replace the finish button.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).finishOrder(AppPrefs.getAppToken(getContext()),
                orderDetails.getOrder().getId(), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel json = (baseModel) data;
                if (json.getStatus() == 1) {
                    loadOrder(orderId);
                } else if (json.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), json.getMsg() + "");
                }
            }

        });
    }

    //开始评价
    private void startCommentActivity(OrderDetails orderDetails) {
        // Hands the review screen everything it displays, so that screen needs no fetch of its
        // own. Request code 10007 is not handled here.
        startActivityForResult(new Intent()
                .putExtra("farmer_id", orderDetails.getOrder().getFarmerId())
                .putExtra("order_id", orderDetails.getOrder().getId())
                .putExtra("job_type", orderDetails.getOrder().getJobType())
                .putExtra("crop_type", orderDetails.getOrder().getCropsType())
                .putExtra("area", orderDetails.getOrder().getArea())
                .putExtra("price", orderDetails.getOrder().getTotalPrice())
                .putExtra("date", orderDetails.getOrder().getExpectDate())
                .setClass(getContext(), CommentActivity.class), 10007);
    }

    //拒绝接单
    private void startRefuseOrder(OrderDetails orderDetails) {
        // Uses request 10010, like cancellation, so a successful refusal by login type 3 closes
        // this screen.
        startActivityForResult(new Intent()
                .putExtra("order_id", orderDetails.getOrder().getId())
                .setClass(getContext(), RefuseOrderedActivity.class), 10010);
    }

    //拒绝接单
    private void confirmRefuseOrder(OrderDetails orderDetails) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认拒绝接该订单？"
                , "我再想想", "确认", "取消订单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startRefuseOrder(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 选择服务队列表
     *
     * @param orderDetails
     */
    private void chooseHelper(OrderDetails orderDetails) {
        // Opens helper selection with request 10020; the new assignment appears after the onResume
        // reload.
        startActivityForResult(new Intent()
                .putExtra("order_id", orderDetails.getOrder().getId())
                .setClass(getContext(), ChooseHelperActivity.class), 10020);
    }

    /**
     * Mirrors the left-button labels chosen in updateOrderView, per state and login type. Each
     * branch uses only orderDetails, already checked non-null by onClick.
     */
    private void onLeftButtonClick() {

        if (orderDetails.getOrder().getState() == 1) {

            if (orderDetails.getOrder().getApplyFlag() == 0) {
                // Refusing an incoming application (applyFlag 0) goes to its own screen with
                // request 10006, which is not handled here.
                startActivityForResult(new Intent()
                        .putExtra("order_id", orderDetails.getOrder().getId())
                        .setClass(getContext(), RefuseApplyOrderActivity.class), 10006);
            } else if (orderDetails.getOrder().getApplyFlag() == 1) {
                cancelApplyConfirm(orderDetails);
            }
            //待作业
        } else if (orderDetails.getOrder().getState() == 2) {
            if (AppPrefs.getLogin(getContext()).getType() == 2) {
                if (orderDetails.getOrder().getAssignFlag() == 0) {
                    chooseHelper(orderDetails);
                } else {
                    // Calling the helper assumes getHelper is set, which holds in the cases where
                    // updateOrderView shows the contact label.
                    callPhone(orderDetails.getOrder().getHelper().getPhone(), "联系服务队", "拨打服务队电话？",false);
                }


            } else if (AppPrefs.getLogin(getContext()).getType() == 3) {
                confirmRefuseOrder(orderDetails);
            }
            //待结算
        } else if (orderDetails.getOrder().getState() == 3) {
            // Matches the state-3 labels: a pending farmer area change is rejected; otherwise the
            // button is the helper contact.
            if (orderDetails.getOrder().getFarmerUpdateFlag() == 1) {
                rejectAreaUpdate();
            } else {
                callPhone(orderDetails.getOrder().getHelper().getPhone(), "联系服务队", "拨打服务队电话？",false);
            }

            //待评价
        } else if (orderDetails.getOrder().getState() == 4) {
            // State 4 calls the assigned helper for login type 2; everyone else opens the review
            // screen.
            if (AppPrefs.getLogin(getContext()).getType() == 2 && orderDetails.getOrder().getAssignFlag() != 0) {

                callPhone(orderDetails.getOrder().getHelper().getPhone(), "联系服务队", "拨打服务队电话？",false);

            } else {

                startCommentActivity(orderDetails);
            }

        } else if (orderDetails.getOrder().getState() == 8) {
            if (AppPrefs.getLogin(getContext()).getType() == 2 && orderDetails.getOrder().getAssignFlag() != 0) {

                callPhone(orderDetails.getOrder().getHelper().getPhone(), "联系服务队", "拨打服务队电话？",false);

            } else {

                // In state 8 the non-contact left button is the price change, with the whole order
                // passed under order.
                startActivityForResult(new Intent().putExtra("order", orderDetails)
                        .setClass(getContext(), ChangePriceActivity.class), 10005);

            }
        }
    }

    //拒绝修改亩数
    private void rejectAreaUpdate() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "拒绝修改亩数？"
                , "我再想想", "拒绝", "拒绝修改", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the orderId field and the argument order token, user id, order id. Success
                // reloads the order so the pending-change buttons disappear.
                Call call = RetrofitUtil.createApi(ClientService.class, getContext()).rejectUpdateOrder(AppPrefs.getAppToken(getContext()),
                        AppPrefs.getLogin(getContext()).getId(), orderId);
                new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                    }

                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel json = (baseModel) data;
                        if (json.getStatus() == 1) {
                            ToastUtils.showLong(getContext(), "拒绝修改亩数成功");
                            loadOrder(orderId);
                        } else if (json.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), json.getMsg() + "");
                        }
                    }

                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    //确认订单
    private void confirmOrder(OrderDetails orderDetails2) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认要接单吗？"
                , "我再想想", "确认", "确认接单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Accepts a state-1 order with token, order id, user id. confirmAcceptOrder below
                // covers the state-2 assignment case with a different endpoint and argument order.
                Call call = RetrofitUtil.createApi(ClientService.class, getContext()).confirmOrder(AppPrefs.getAppToken(getContext()),
                        orderDetails2.getOrder().getId(), AppPrefs.getLogin(getContext()).getId());
                new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                    }

                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel json = (baseModel) data;
                        if (json.getStatus() == 1) {
                            ToastUtils.showLong(getContext(), "接单成功，请尽快安排作业");
                            loadOrder(orderId);
                        } else if (json.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), json.getMsg() + "");
                        }
                    }

                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void confirmAcceptOrder(OrderDetails orderDetails) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认要接单吗？"
                , "我再想想", "确认", "确认接单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // acceptOrder takes token, user id, order id, which differs from confirmOrder's
                // token, order id, user id.
                Call call = RetrofitUtil.createApi(ClientService.class, getContext()).acceptOrder(AppPrefs.getAppToken(getContext()),
                        AppPrefs.getLogin(getContext()).getId(), orderDetails.getOrder().getId());
                new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                    }

                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel json = (baseModel) data;
                        if (json.getStatus() == 1) {
                            ToastUtils.showLong(getContext(), "接单成功，请尽快开始作业");
                            loadOrder(orderId);
                        } else if (json.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), json.getMsg() + "");
                        }
                    }

                });
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    // 显示弹窗
    private void showMorePopup(View v, final OrderDetails orderDetails) {
        // Set before inflating, so the menu icon toggles it off on its next tap.
        popupShowing = true;

        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_detail, null);

        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        View line = (View) view.findViewById(R.id.line);

        // The cancel entry and its divider appear only for states 2 or 8 without a rejected
        // application. Login type 2 also needs the order to be unassigned; other login types
        // always get it in those states.
        if ((orderDetails.getOrder().getState() == 2 || orderDetails.getOrder().getState() == 8) && (orderDetails.getOrder().getApplyFlag() != 3)) {
            if (AppPrefs.getLogin(getContext()).getType() == 2) {
                if(orderDetails.getOrder().getAssignFlag() == 0){
                    tv2.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }else {
                    tv2.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

            } else {
                tv2.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

        } else {
            tv2.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitData initData = AppPrefs.getInitData(getContext());
                // Uses a fixed fallback number when the stored init data has no customer service
                // number.
                String phone = initData.getCustomerService() != null ? initData.getCustomerService() : "13000000000";

                // Passes dismissPopup=true, so confirming the call also closes this menu; other
                // callers pass false.
                callPhone(phone, "联系客服", "拨打客服电话？",true);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancelOrder(orderDetails);
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Non-focusable, so the popup takes no key focus. Closing it relies on the menu icon
        // toggle or on dismissPopup being called when a load finishes.
        popupWindow.setFocusable(false);

        // Shown under the viewPop anchor view.
        popupWindow.showAsDropDown(v);
    }

    /**
     * 取消订单确认
     *
     * @param orderDetails
     */
    private void confirmCancelOrder(OrderDetails orderDetails) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认取消该订单？"
                , "我再想想", "确认", "取消订单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // After confirmation, cancellation happens on a separate screen under request
                // 10010, not by a direct request from here.
                startCancelActivity(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 取消申请订单确认
     *
     * @param orderDetails
     */
    private void cancelApplyConfirm(OrderDetails orderDetails) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确认要取消申请吗？"
                , "我再想想", "确认", "取消订单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Cancelling an application goes straight to the server, with no extra screen.
                cancelGrabbing2(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    //取消申请
    private void cancelGrabbing2(OrderDetails orderDetails2) {
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).cancelGrabbing(AppPrefs.getAppToken(getContext()),
                orderDetails2.getOrder().getId(), AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel json = (baseModel) data;
                if (json.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "取消申请成功");
                    // A cancelled application closes this screen instead of reloading it.
                    finish();
                } else if (json.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), json.getMsg() + "");
                }
            }

        });
    }

    /**
     * Asks for the call permission first; the confirm dialog appears only once it is granted, and
     * a denial shows a toast.
     */
    private void callPhone(final String phone, final String title, final String message, final boolean dismissPopup) {

        PermissionHelper.requestCall(this, new PermissionCallback() {

            @Override
            public void onGranted() {
                LogUtil.debug("onRequestPermissionSuccess:");
                showCallDialog( phone,  title,  ""+message,  dismissPopup);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(OrderDetailActivity.this, "禁止后该功能无法使用");
            }


        });
    }

    private void showCallDialog(final String phone, String title, String message, final boolean dismissPopup) {
        // The phone number goes in as the dialog's last argument, beside the title and message.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), message
                , "取消", "拨打", title, phone);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Only the customer-service path closes the popup, before dialling.
                if (dismissPopup) {
                    dismissPopup();
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The permission is checked again just before ACTION_CALL, because starting that
                // intent needs the CALL_PHONE grant; if it was revoked meanwhile, the tap does
                // nothing.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest
                        .permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 关闭弹窗
     */
    private void dismissPopup() {
        // Safe to call with no popup showing; it resets the toggle flag only when one was present.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    private void finishRefresh(final boolean show) {
        // Posted to the layout's queue so the spinner stops on the UI thread after any pending
        // layout. The toast appears only when show is true.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                if (show) {
                    ToastUtils.showLong(getContext(), "刷新成功");
                }
            }
        });
    }

    //绘制田块
    private void drawPlots(MappingLand land) {
        // The camera centres on the land's own coordinates, not on the plots' centre.
        double d2 = land.getLatitude();
        double d1 = land.getLongitude();
        // Removes earlier overlays so repeated loads don't stack polygons.
        baiduMap.clear();

        if (land.getPlots() != null) {

            List<LatLng> boundPoints = new ArrayList<>();
            // Each plot becomes one stroked, filled polygon. All plot points are gathered so the
            // zoom can cover every plot together.
            for (int i = 0; i < land.getPlots().size(); i++) {
                List<Points> points = land.getPlots().get(i).getPoints();
                List<LatLng> ll = new ArrayList<>();
                for (int j = 0; j < points.size(); j++) {
                    LatLng p = new LatLng(points.get(j).getLatitude(), points.get(j).getLongitude());
                    ll.add(p);
                }

                //用户设置的地块
                PolygonOptions options = new PolygonOptions()
                        .points(ll)
                        .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                        .fillColor(getResources().getColor(R.color.map_color_3));
                baiduMap.addOverlay(options);
                boundPoints.addAll(ll);
            }

            // The computed zoom is used only if it lies strictly between 0 and 21. For example,
            // 17.5 is kept, while 0 or 22 fall back to 21. An empty plot list also leaves 21.
            float zoom = 21;
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (boundPoints.size() > 0) {
                float zoom2 = GeoUtils.getZoomLevelForMap(boundPoints, dm.densityDpi, dm.widthPixels);
                if (zoom2 > 0 && zoom2 < 21) {
                    zoom = zoom2;
                }
            }
            moveMapToWithZoom(d2, d1, zoom);
        } else {
            // A land with a null plot list is shown at its coordinates with the default zoom of
            // 16.
            moveMapTo(d2, d1);
        }
    }

    /**
     * Shows the loading dialog, then loads without the refresh toast. Both response paths of
     * requestOrderDetails hide the dialog again.
     */
    private void loadOrder(Long order_id) {
        showLoading();
        requestOrderDetails(order_id, false);
    }

    @BindView(R.id.tv_text_job)
    TextView tvTextJob;
    @BindView(R.id.rl_job_days)
    RelativeLayout rlJobDays;
    @BindView(R.id.tv_job_days)
    TextView tvJobDays;
    @BindView(R.id.tv_test_map)
    TextView tvTestMap;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;

    /**
     * The map is a fixed preview: gestures are off, the scale and zoom controls are hidden, and
     * satellite tiles are used.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();

        uiSettings.setAllGesturesEnabled(false);

        // 隐藏地图LOGO或缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }
}
