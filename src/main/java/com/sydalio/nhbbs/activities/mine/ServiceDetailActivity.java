/*
 * Shows one service record fetched from the server for the id passed in the starting intent, and
 * lets the user edit or delete it. initView reads the id and calls loadService, whose success
 * handler fills the text views, the equipment list and the station list. Returning from the edit
 * screen with RESULT_OK under request code 10002 runs loadService again with the same id. Deleting
 * goes through a confirm dialog and deleteService, and the delete button's clickable state is the
 * only guard against overlapping delete requests. Leaving by back or by the toolbar icon always
 * reports RESULT_OK to the caller.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MachineAdapter2;
import com.sydalio.nhbbs.beans.EquipmentList;
import com.sydalio.nhbbs.beans.ServiceDetail;
import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ServiceDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView        ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView         tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView         tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView        ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout   rlTopBar;
    @BindView(R.id.tv_job_type)
    TextView         tvJobType;
    @BindView(R.id.tv_service_team_name)
    TextView         tvServiceTeamName;
    @BindView(R.id.tv_score)
    TextView         tvScore;
    @BindView(R.id.tv_score_text)
    TextView         tvScoreText;
    @BindView(R.id.tv_phone)
    TextView         tvPhone;
    @BindView(R.id.tv_service_station)
    TextView         tvServiceStation;
    @BindView(R.id.tv_crop_type)
    TextView         tvCropType;
    @BindView(R.id.tv_price)
    TextView         tvPrice;
    @BindView(R.id.tv_machine)
    TextView         tvMachine;
    @BindView(R.id.rv_machine)
    RecyclerView     rvMachine;
    @BindView(R.id.tb_login)
    TileButton       tbLogin;
    /**
     * Id of the shown service, read once in initView from the "service_id" extra (0 when the extra
     * is absent) and reused for the reload, the edit intent and the delete request.
     */
    private long              serviceId;
    /**
     * Created on the first load that has equipment and reused afterwards, so a reload after
     * editing swaps its data instead of attaching a second adapter.
     */
    private MachineAdapter2 serviceAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initView(View stateLayout) {
        initToolbar();
        DisplayMetrics dm   = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarRight.setText("编辑");
        rvMachine.setLayoutManager(new LinearLayoutManager(getContext()));
        tvToolbarTitle.setText("服务详情");
        serviceId = getIntent().getLongExtra("service_id", 0);
        loadService(serviceId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code used when the edit screen is opened from the toolbar. Only a
        // successful edit triggers a fresh fetch, and a cancelled edit keeps the current views as
        // they are.
        if ( resultCode == RESULT_OK && requestCode == 10002 ) {
            loadService(serviceId);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every exit, including the exit after a successful delete, so the
        // previous screen always gets the same result code from here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // ServiceDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(final Context context, Bundle savedInstanceState) {

    }

    @OnClick( { R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.tb_login } )
    public void onClick(View view) {
        switch ( view.getId() ) {
            case R.id.iv_toolbar_left: { //返回键
                onBackPressed();
                break;
            }
            case R.id.tv_toolbar_right: { //编辑
                // Opens AddServiceActivity with type 1 and this service id; its result comes back
                // to onActivityResult under 10002.
                startActivityForResult(
                        new Intent(getContext(), AddServiceActivity.class).putExtra("type", 1)
                                                                          .putExtra("service_id",
                                                                                    serviceId),
                        10002);
                break;
            }
            case R.id.tb_login: { //删除
                // Disabled before the dialog opens so repeated taps cannot stack several dialogs.
                // onCancel or a failed delete turns it back on.
                tbLogin.setClickable(false);
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "请确认删除该服务？","取消","删除","删除服务",null);
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteService();
                    }

                    @Override
                    public void onCancel() {
                        tbLogin.setClickable(true);
                    }
                });
                // Not cancelable, so the back key or an outside touch cannot close the dialog
                // while the delete button is still disabled.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
            }


        }
    }

    /**
     * Writes one line per site into tvServiceStation; for example sites "A" and "B" give "A\nB". A
     * null or empty list leaves the previous text in place.
     */
    private void showServiceStations(List< ServiceSiteList > serviceSiteLists) {
        if ( serviceSiteLists != null && serviceSiteLists.size() > 0 ) {
            String stationsStr = "";
            for ( int i = 0 ; i < serviceSiteLists.size() ; i++ ) {
                // The first entry starts the string, so the result has no leading newline.
                if ( i == 0 ) {
                    stationsStr = serviceSiteLists.get(0).getProvinceandCity();
                } else {
                    stationsStr =
                            stationsStr + "\n" + serviceSiteLists.get(i).getProvinceandCity();
                }
            }
            tvServiceStation.setText(stationsStr);
        }
    }

    /**
     * Deletes the current service for the logged-in user. Status 1 shows a toast and leaves
     * through onBackPressed, so the caller still receives RESULT_OK. Status 0 shows the server
     * message, and any other status only re-enables the delete button.
     */
    private void deleteService() {
        Call call = RetrofitUtil.createApi(ClientService.class, getContext())
                                .deleteService(AppPrefs.getAppToken(getContext()),
                                               AppPrefs.getLogin(getContext()).getId(), serviceId);
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(final ResultError error, final int target) {
                super.onFailure(error, target);
                // A failed request re-enables the delete button so another attempt is possible.
                tbLogin.setClickable(true);
            }

            @Override
            public void onSYouSuccess(final Object data) {
                super.onSYouSuccess(data);
                baseModel loginUserInfoBase = (baseModel) data;
                tbLogin.setClickable(loginUserInfoBase.getStatus() != 1);
                if ( loginUserInfoBase.getStatus() == 1 ) {
                    ToastUtils.showLong(getContext(), "删除成功");
                    onBackPressed();
                } else if ( loginUserInfoBase.getStatus() == 0 ) {
                    ToastUtils.showLong(getContext(), loginUserInfoBase.getMsg() + "");
                }

            }
        });
    }

    /**
     * Fetches the service by id and, on status 1, writes each non-null field into its view. Null
     * fields are skipped, so after a reload they keep the text from the previous load. Status 0
     * shows the server message, and any other status or a failure changes nothing on screen.
     */
    private void loadService(long serviceId) {
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                                .getService(AppPrefs.getAppToken(getContext()), serviceId,
                                            AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(final ResultError error, final int target) {
                super.onFailure(error, target);

            }

            @Override
            public void onSYouSuccess(final Object data) {
                super.onSYouSuccess(data);
                baseModel loginUserInfoBase = (baseModel) data;
                if ( loginUserInfoBase.getStatus() == 1 ) {
                    ServiceDetail serviceDetail = (ServiceDetail) loginUserInfoBase.getData();
                    List< ImageView > imageViews = new ArrayList<>();
                    if ( serviceDetail != null ) {

                        ServiceDetail.ServiceBean serviceBean = serviceDetail.getService();
                        if ( serviceBean != null ) {
                            if ( serviceBean.getName() != null ) {
                                tvServiceTeamName.setText(serviceBean.getName());
                            }
                            if ( serviceBean.getCropsType() != null ) {
                                tvCropType.setText(serviceBean.getCropsType());
                            }
                            // The price line is the RMB symbol resource, the min and max price
                            // joined by "-", and one of two unit suffixes chosen by comparing the
                            // job type with a fixed label. For example, min 80 and max 120 give
                            // the symbol, then "80-120", then the suffix. With no job type the
                            // price line is not set at all.
                            if ( serviceBean.getJobType() != null ) {
                                if ( serviceBean.getJobType().equals("人工") ) {
                                    tvPrice.setText(getString(R.string.RMB) +
                                                    serviceBean.getMinPrice() + "-" +
                                                    serviceBean.getMaxPrice() + "人/天");
                                } else {
                                    tvPrice.setText(getString(R.string.RMB) +
                                                    serviceBean.getMinPrice() + "-" +
                                                    serviceBean.getMaxPrice() + "/亩");
                                }
                            }

                            // The grade drives several views: the number itself, a text from
                            // JudgeLevelUtils.getCode, a text color, and the score background, all
                            // taken from JudgeLevelUtils for the same grade value.
                            tvScore.setText(serviceBean.getGrade() + "");
                            tvScoreText.setText(
                                    JudgeLevelUtils.getCode(serviceBean.getGrade()));
                            tvScoreText.setTextColor(getResources().getColor(
                                    JudgeLevelUtils.getColor(serviceBean.getGrade())));
                            tvScore.setBackgroundResource(
                                    JudgeLevelUtils.getDrawble(serviceBean.getGrade()));


                            tvJobType.setText("[" + serviceBean.getJobType() + "]");
                            List< EquipmentList > ev = serviceBean.getEquipmentList();

                            // A non-empty equipment list shows the machine header and list and
                            // hands the list to setupMachineList. Otherwise both views are hidden,
                            // which also hides a list shown by an earlier load.
                            if ( serviceBean.getEquipmentList() != null &&
                                 serviceBean.getEquipmentList().size() > 0 ) {
                                rvMachine.setVisibility(View.VISIBLE);
                                tvMachine.setVisibility(View.VISIBLE);
                                setupMachineList(serviceBean.getEquipmentList());

                                // One ImageView is created per equipment entry, and Glide loads
                                // that entry's img path into it, showing the preload picture until
                                // the image arrives.
                                for ( int n = 0 ; n < ev.size() ; n++ ) {
                                    ImageView img1 = new ImageView(getContext());
                                    img1.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(getApplicationContext())
                                         .load("https://www.app-host.example/api/" +
                                               ev.get(n).getImg())
                                         .placeholder(R.drawable.pic_preload_n)
                                         .into(img1);
                                    imageViews.add(img1);
                                }
                            } else {
                                rvMachine.setVisibility(View.GONE);
                                tvMachine.setVisibility(View.GONE);
                                ImageView img1 = new ImageView(getContext());
                                img1.setScaleType(ImageView.ScaleType.FIT_XY);
                                Glide.with(getApplicationContext())
                                     .load("https://www.app-host.example/api/sss")
                                     .placeholder(R.drawable.pic_preload_n)
                                     .into(img1);

                                imageViews.add(img1);
                            }


                            if ( serviceBean.getServiceSiteList() != null &&
                                 serviceBean.getServiceSiteList().size() > 0 ) {
                                showServiceStations(serviceBean.getServiceSiteList());

                            }


                        }
                    }
                } else if ( loginUserInfoBase.getStatus() == 0 ) {
                    ToastUtils.showLong(getContext(), loginUserInfoBase.getMsg() + "");
                }

            }
        });

    }

    /**
     * Creates the adapter on the first call and attaches it to rvMachine; later calls only pass
     * the new list to setData.
     */
    private void setupMachineList(List< EquipmentList > equipmentLists) {
        if ( serviceAdapter == null ) {
            serviceAdapter = new MachineAdapter2(getContext(), equipmentLists);
            rvMachine.setAdapter(serviceAdapter);
        } else {
            serviceAdapter.setData(equipmentLists);
        }
    }
}
