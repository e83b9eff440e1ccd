/*
 * Shows one team's details fetched from the server and lets the user edit the team, browse its
 * orders, and open or unbind its equipment unit. initView reads the team id from the launching
 * intent, and onResume calls loadGroupDetails with it each time the screen comes to the front, so
 * returning from any other screen refreshes the content. The loaded Groupdetail is kept in
 * groupDetail, which every click handler except the back arrow reads; while it is null those
 * handlers do nothing. Leaving by the back arrow, the back key or a nonzero type from the edit
 * screen reports RESULT_OK to the caller.
 */
package com.sydalio.nhbbs.activities.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.adapters.GroupOrderAdapter2;
import com.sydalio.nhbbs.beans.Groupdetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

public class TeamDetailActivity extends BaseActivity {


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
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_finish_order)
    TextView tvFinishOrder;
    @BindView(R.id.tv_doing_order)
    TextView tvDoingOrder;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.iv_machine)
    ImageView ivMachine;
    @BindView(R.id.tv_machine)
    TextView tvMachine;
    @BindView(R.id.rl_past_machine)
    RelativeLayout rlPastMachine;
    @BindView(R.id.tv_unbundling)
    TextView tvUnbundling;
    /**
     * Read from the "team_id" extra, defaulting to 0 when absent; both server requests send it.
     */
    private long teamId;

    /**
     * Replaced on every status-1 load, even with null data, so the click handlers go inert again
     * until a later load returns data.
     */
    private Groupdetail groupDetail;

    /**
     * This is created on the first non-empty order list and reused after that. Later loads only
     * replace its data, and a load with no orders removes it.
     */
    GroupOrderAdapter2 orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        // A missing extra still leads to loads, which then request group id 0.
        teamId = getIntent().getLongExtra("team_id", 0);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarMenu.setImageResource(R.drawable.icon_edit_black);
        // A vertical linear layout for the order rows; the adapter is attached later, once a load
        // returns orders.
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Only results from the edit screen, started with request code 10005, are handled. A nonzero
     * "type" extra closes this screen too and passes RESULT_OK upward; type 0 or a missing extra
     * keeps it open, and onResume then reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10005) {
            int type = data.getIntExtra("type", 0);
            if (type != 0) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Reports RESULT_OK to the caller, as the toolbar back arrow does.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Left empty; all loading happens in onResume.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * One handler for the five clickable views, told apart by view id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.rl_all_order, R.id.rl_past_machine, R.id.tv_unbundling})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_toolbar_menu:
                if (groupDetail != null) {
                    // Sends the group and type 1 to AddHelperActivity; the outcome returns through
                    // onActivityResult under request code 10005.
                    startActivityForResult(new Intent().putExtra("team", groupDetail.getGroup()).putExtra("type", 1).setClass(getContext(), AddHelperActivity.class), 10005);
                }
                break;
            case R.id.rl_all_order:
                openAllOrders();
                break;
            // With a bound unit, opens EquipmentUnitActivity with its equipment id, the unit and
            // the group id; without one, opens MineMachineActivity with type 1 and the group id.
            case R.id.rl_past_machine:
                if (groupDetail != null)
                    if (groupDetail.getEquipmentUnit() != null) {
                        startActivity(new Intent(getContext(), EquipmentUnitActivity.class).putExtra("machine", groupDetail.getEquipmentUnit().getEquipmentId()).putExtra("equipment", groupDetail.getEquipmentUnit()).putExtra("helper_id", groupDetail.getGroup().getId()));
                    } else {
                        startActivity(new Intent(getContext(), MineMachineActivity.class).putExtra("type", 1).putExtra("helper_id", groupDetail.getGroup().getId()));
                    }
                break;
            // Unbinding needs a bound unit; after a load the button is also hidden when there is
            // none.
            case R.id.tv_unbundling:
                if (groupDetail != null)
                    if (groupDetail.getEquipmentUnit() != null) {
                        unbindEquipmentUnit();
                    }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding looks up each required view in the window, so the layout has to be in place
        // by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the data is always
        // refetched.
        loadGroupDetails(teamId);
    }

    /**
     * Sends the app token, the logged-in user id, teamId and the unit id. Status 1 shows a success
     * toast and reloads, which hides the unbind button and resets the machine area; status 0 shows
     * the server message; other statuses and failures get only the base handler's treatment.
     */
    private void unbindEquipmentUnit() {
        Call call = RetrofitUtil.createApi(ClientService.class, this).unbindEquipmentUnit(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(), teamId, groupDetail.getEquipmentUnit().getId());
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
            }

            @Override
            public void onSYouSuccess(Object model) {
                super.onSYouSuccess(model);
                baseModel result = (baseModel) model;
                if (result.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "解绑成功");
                    loadGroupDetails(teamId);
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + result.getMsg());
                }
            }
        });
    }

    /**
     * Hands the whole Groupdetail to TeamAllDetailActivity; both the all-orders row and the
     * adapter's onAllClick call it, and it does nothing before the first load.
     */
    private void openAllOrders() {
        if (groupDetail != null) {
            startActivity(new Intent().putExtra("team", groupDetail).setClass(getContext(), TeamAllDetailActivity.class));
        }
    }


    @SuppressLint("SetTextI18n")
    private void loadGroupDetails(long groupId) {
        Call<baseModel<Groupdetail>> call = RetrofitUtil.createApi(ClientService.class, this).getGroupDetails(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(), groupId);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSYouSuccess(Object model) {
                super.onSYouSuccess(model);
                baseModel<Groupdetail> result = (baseModel<Groupdetail>) model;
                if (result.getStatus() == 1) {
                    groupDetail = result.getData();
                    if (groupDetail != null) {
                        tvName.setText(groupDetail.getGroup().getName() + "");
                        tvPhone.setText(groupDetail.getGroup().getPhone() + "");
                        // The image path is appended to the server base path; the placeholder
                        // shows until Glide has loaded the image.
                        Glide.with(getApplicationContext()).load("https://www.app-server.example/api/" + groupDetail.getGroup().getHeadImg()).placeholder(R.drawable.sculpture_default_small_r).into(ivHead);
                        // Shows the done and undone order counts from the group.
                        tvFinishOrder.setText("已完成：" + groupDetail.getGroup().getOrderDone() + "单");
                        tvDoingOrder.setText("待完成：" + groupDetail.getGroup().getOrderUndone() + "单");
                        // The first three labels end with a separator so the four read as one
                        // line.
                        tv1.setText("耕种：" + groupDetail.getGroup().getTillageAreas() + "亩 | ");
                        tv2.setText("打药：" + groupDetail.getGroup().getSprayAreas() + "亩 | ");
                        tv3.setText("收割：" + groupDetail.getGroup().getHarvestAreas() + "亩 | ");
                        tv4.setText("人工：" + groupDetail.getGroup().getManualDays() + "天");
                        // Without a unit, the placeholder picture and text are shown and the
                        // unbind button is removed from layout. With one, the equipment image,
                        // brand plus detailed category, and the button are shown.
                        if (groupDetail.getEquipmentUnit() == null) {
                            ivMachine.setImageResource(R.drawable.pic_nonemechine);
                            tvMachine.setText("尚未分配");
                            tvUnbundling.setVisibility(View.GONE);
                        } else {
                            Glide.with(getApplicationContext()).load("https://www.app-server.example/api/" + groupDetail.getEquipmentUnit().getEquipment().getImg()).placeholder(R.drawable.pic_nonemechine).into(ivMachine);
                            tvMachine.setText(groupDetail.getEquipmentUnit().getEquipment().getBrand() + groupDetail.getEquipmentUnit().getEquipment().getDetailedCategory());
                            tvUnbundling.setVisibility(View.VISIBLE);
                        }
                        // A null or empty order list removes the adapter, so no rows from an
                        // earlier load stay on screen.
                        if (groupDetail.getGroupOrders() != null && groupDetail.getGroupOrders().size() > 0) {
                            if (orderAdapter == null) {
                                orderAdapter = new GroupOrderAdapter2(getContext(), groupDetail.getGroupOrders());
                                // The listener is set once with the adapter; it reads the clicked
                                // row's data, not groupDetail, so it stays correct after setData.
                                orderAdapter.setOnOrderClickListener(new GroupOrderAdapter2.OnOrderClickListener() {
                                    @Override
                                    public void onOrderClick(int postion, Groupdetail.GroupOrdersBean data) {
                                        // Opens the order's detail screen by its id.
                                        startActivity(new Intent().putExtra("order_id", data.getId()).setClass(getContext(), OrderDetailActivity.class));
                                    }

                                    @Override
                                    public void onAllClick() {
                                        openAllOrders();
                                    }
                                });
                                rvOrder.setAdapter(orderAdapter);
                            } else {
                                // Later non-empty loads swap in the new list without rebuilding
                                // the adapter or its listener.
                                orderAdapter.setData(groupDetail.getGroupOrders());
                            }
                        } else {
                            rvOrder.setAdapter(null);
                            orderAdapter = null;
                        }
                    }
                } else if (result.getStatus() == 0) {
                    // The previous groupDetail and views stay as they were.
                    ToastUtils.showLong(getContext(), "" + result.getMsg());
                }
            }
        });
    }
}
