/*
 * Shows one farmer's profile: the layout's views are bound, the embedded map is set up as a still
 * preview, and the farmer id from the launching intent is sent to the details endpoint. When the
 * response has status 1, its data fills the name, distance, phone, avatar, rating, authentication
 * badge and remark list, and a marker is placed at the farmer's coordinates. The shared field
 * farmer stays null until that happens, so every click action that needs it checks it first.
 * Tapping the phone icon asks for the call permission, then shows a confirmation dialog, then
 * dials. The map view receives the activity's pause, resume and destroy events.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.FarmerRemarkAdapter;
import com.sydalio.nhbbs.beans.Farmer;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DistanceUtils;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

public class FarmerDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_monthly_deal)
    TextView tvMonthlyDeal;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.card_name)
    CardView cardName;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    @BindView(R.id.recyclerView_parise)
    RecyclerView recyclerViewParise;
    @BindView(R.id.tv_read_all)
    TextView tvReadAll;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Taken from the bound map view in setupMap and used later by showLocationOnMap to move the
     * camera and add the marker.
     */
    private BaiduMap baiduMap;
    /**
     * Holds the response data and is null until a status-1 response arrives, which is why the
     * phone and list clicks do nothing before then.
     */
    Farmer farmer;
    /**
     * Read from the intent extra "farmer_id"; when the extra is missing it is 0, and 0 is sent to
     * the server unchanged.
     */
    private long farmerId;
    private UiSettings uiSettings;
    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Turns the map into a fixed preview: compass, gestures, own-location layer, scale bar and
     * zoom buttons are all switched off. It reads mMapView, so it can only run after
     * ButterKnife.bind has filled that field.
     */
    private void setupMap(){
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        // hide the map's second child when it is an image or the zoom controls
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        uiSettings.setCompassEnabled(false);//指南针
        uiSettings.setRotateGesturesEnabled(false);//禁止旋转
        // This turns off every gesture, which already includes the rotation turned off on the line
        // above.
        uiSettings.setAllGesturesEnabled(false);//手势
        baiduMap.setMyLocationEnabled(false);
        mMapView.showScaleControl(false);//比例尺
        mMapView.showZoomControls(false);//缩放按钮
    }
    @Override
    public void initView(View rootView) {
        initToolbar();
        // getLongExtra returns the default 0 when the caller did not put "farmer_id" in the
        // intent.
        farmerId = getIntent().getLongExtra("farmer_id", 0);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("农户信息");
        loadFarmerDetail(farmerId);
    }

    /**
     * The two "all" links, tv_look_all and tv_read_all, do the same thing: they open
     * FarmerAllPairsActivity with the id of the loaded farmer.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_phone,R.id.tv_look_all,R.id.tv_read_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_phone:
                if (farmer!=null) {
                    // Concatenating with "" turns a null name into the text "null" before it is
                    // used as the dialog message.
                    callPhoneWithPermission(farmer.getFarmer().getPhone(),farmer.getFarmer().getName()+"");
                }
                break;
            case R.id.tv_look_all:
                if(farmer!= null) {
                    Intent intent1 = new Intent(getContext(), FarmerAllPairsActivity.class);
                    // This uses the id from the loaded response, not the farmerId that came from
                    // the intent.
                    intent1.putExtra("farmer_id",farmer.getFarmer().getId());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_read_all:
                if(farmer!= null) {
                    Intent intent = new Intent(getContext(), FarmerAllPairsActivity.class);
                    intent.putExtra("farmer_id",farmer.getFarmer().getId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes right after super.onCreate, so setupMap on the next line finds mMapView
        // already filled.
        ButterKnife.bind(this);
        setupMap();
    }

    @Override
    protected void onDestroy() {
        // The map view gets each lifecycle event before the matching super call, so it pauses,
        // resumes and frees its resources together with the activity.
        mMapView.onDestroy();
        super.onDestroy();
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
    /**
     * Builds the request from the stored token, the logged-in user's id, the farmer id and the
     * stored longitude and latitude, which the server uses to work out the distance it returns.
     * The response is handled asynchronously in the handler below.
     */
    private void loadFarmerDetail(long farmerId) {
        ClientService clientService = RetrofitUtil.createApi(ClientService.class,this);
        Call<baseModel<Farmer>> call = clientService.getFarmerDetails(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(getContext()).getId(),farmerId,AppPrefs.getAmapLocation(getContext()).getLongitude(),AppPrefs.getAmapLocation(getContext()).getLatitude());
        new APIHttpClient<baseModel<Farmer>>(this, call).doRequest(new APIHttpResponseHandler<baseModel<Farmer>>() {

            @Override
            public void onFailure(ResultError error, int errorCode) {
                // Failures are left entirely to the base handler; no view on this screen changes.
                super.onFailure(error, errorCode);
            }

            @Override
            public void onSYouSuccess(baseModel<Farmer> farmer) {
                super.onSYouSuccess(farmer);
                // Only status 1 fills the screen and only status 0 shows the server message; any
                // other status changes nothing.
                if (farmer.getStatus() == 1){
                    FarmerDetailActivity.this.farmer = farmer.getData();
                    if(FarmerDetailActivity.this.farmer!=null) {
                        // showLocationOnMap takes longitude first, and it swaps the order itself
                        // when it builds the LatLng.
                        showLocationOnMap(FarmerDetailActivity.this.farmer.getFarmer().getLongitude(), FarmerDetailActivity.this.farmer.getFarmer().getLatitude());
                        tvName.setText(""+FarmerDetailActivity.this.farmer.getFarmer().getName());
                        tvDistance.setText(DistanceUtils.formatNumber(FarmerDetailActivity.this.farmer.getFarmer().getDistance()));
                        tvPhone.setText(""+FarmerDetailActivity.this.farmer.getFarmer().getPhone());

                        // The avatar path from the response is added to a fixed base address; if
                        // loading fails, the placeholder drawable is shown instead.
                        Glide.with(getApplicationContext())
                                .load("https://www.app-host.example/api/" + FarmerDetailActivity.this.farmer.getFarmer().getHeadBanner())
                                .error(R.drawable.pic_preload_n)
                                .into(ivHead);
                        // A single judge value decides the score text, its background, the label
                        // text and the label color, each through JudgeLevelUtils.
                        tvScore.setText(""+ FarmerDetailActivity.this.farmer.getFarmer().getJudge());
                        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawble( FarmerDetailActivity.this.farmer.getFarmer().getJudge()));
                        tvScoreText.setText(JudgeLevelUtils.getCode( FarmerDetailActivity.this.farmer.getFarmer().getJudge()));
                        tvScoreText.setTextColor(getResources().getColor(JudgeLevelUtils.getColor( FarmerDetailActivity.this.farmer.getFarmer().getJudge())));

                        // Only a flag of 3 shows the authenticated text and the selected
                        // background; every other value shows the other pair.
                        if( FarmerDetailActivity.this.farmer.getFarmer().getFlag()==3){
                            tvAuthentication.setText("认证");
                            tvAuthentication.setBackgroundResource(R.drawable.shape_auth_half_sel);
                        }else{
                            tvAuthentication.setText("未认证");
                            tvAuthentication.setBackgroundResource(R.drawable.shape_auth_half_nor);
                        }

                        tvAddress.setText(""+ FarmerDetailActivity.this.farmer.getFarmer().getTotalAddress());

                        // The adapter is set only when there is at least one remark, so with null
                        // or empty remarks the list has no adapter and stays blank.
                        if(FarmerDetailActivity.this.farmer.getRemarks()!=null&&FarmerDetailActivity.this.farmer.getRemarks().size()>0){
                            FarmerRemarkAdapter adapter = new FarmerRemarkAdapter(getContext(), FarmerDetailActivity.this.farmer.getRemarks());
                            // Photo clicks in a remark row are accepted but do nothing.
                            adapter.setOnPhotoClickListener(new FarmerRemarkAdapter.OnFarmerRemarkClickListener() {
                                @Override
                                public void onPhotoClick(Farmer.RemarksBean bean, int position) {

                                }
                            });
                            recyclerViewParise.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerViewParise.setAdapter(adapter);
                        }

                    }
                }else if(farmer.getStatus() == 0){
                    ToastUtils.showLong(getContext(),""+farmer.getMsg() );
                }

            }
        });
    }
    /**
     * The dialog opens only when the call permission is granted; if it is denied, a toast is shown
     * and nothing is dialed. The username becomes the dialog's message.
     */
    private void callPhoneWithPermission(String call,String username) {
        PermissionHelper.requestCall(FarmerDetailActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log( "onRequestPermissionSuccess:" );
                showCallDialog(call, "呼叫帮手",""+username);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(FarmerDetailActivity.this,"禁止后该功能无法使用");
            }
        });

    }
    /**
     * Creates a confirmation dialog whose confirm button dials the number with ACTION_CALL; cancel
     * only closes it.
     */
    private void showCallDialog(String call, String title, String message) {
        ConfirmDialog phoneDialog=new ConfirmDialog(getContext(),message,"取消","呼叫",title,call);
        phoneDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent_phone=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                // ACTION_CALL needs CALL_PHONE at the moment it starts, so the permission is
                // checked again here, and the tap is silently ignored when it is no longer
                // granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                getContext().startActivity(intent_phone);
            }
            @Override
            public void onCancel() {

            }
        });
        // With this off, the back key and outside taps cannot close the dialog; only its two
        // buttons can.
        phoneDialog.setCancelable(false);
        phoneDialog.show();
    }

    /**
     * Clearing first removes any earlier marker, so repeated calls leave a single marker on the
     * map. LatLng takes latitude before longitude, which is the reverse of this method's
     * parameters. The camera animates to the point at zoom 18.
     */
    private void showLocationOnMap(double longitude, double latitude) {
        baiduMap.clear();
        LatLng llA = new LatLng(latitude, longitude);
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(llA).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
        MarkerOptions ooA =new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location)))
                .position(llA)
                .draggable(false);
        baiduMap.addOverlay(ooA);
    }
}
