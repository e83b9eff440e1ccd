/*
 * Shows the logged-in user's machines in a pull-to-refresh list and lets the user open, pick or
 * add a machine. Every resume and every pull-down calls loadData, which requests the list with the
 * stored token and login id. Its response callback creates the adapter once or swaps its items,
 * then switches the PullToLoadView between its content, empty and error states. The loading flag
 * and equipment (the last status-1 payload) are shared by that callback, the pull callback and the
 * toolbar menu. The type extra decides whether tapping an item opens its detail screen or passes
 * its id on with helper_id and closes this screen.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MineMachineAdapter;
import com.sydalio.nhbbs.beans.EquipmentList;
import com.sydalio.nhbbs.beans.MyEquipment;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class MineMachineActivity extends BaseActivity {

    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    /**
     * Wraps the RecyclerView and also draws the loading, empty and error states that the load
     * callbacks switch between.
     */
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;



    private RecyclerView recyclerView;
    private MineMachineAdapter adapter;
    /**
     * Read by the pull callback. It is set at the start of every load and cleared when the
     * response or failure arrives.
     */
    private boolean loading = false;
    /**
     * True after a load that returned at least one machine and false after one that returned none;
     * a later non-1 status shows the error view only while this is false, so an existing list
     * stays on screen.
     */
    private boolean hasData = false;


    /**
     * Payload of the last status-1 response, kept even when its list is empty; the menu icon does
     * nothing while this is still null.
     */
    private MyEquipment equipment;


    private int type; //1:从选择农机过来
    /**
     * Defaults to 0 when the extra is absent and is only forwarded to EquipmentUnitActivity in
     * type 1.
     */
    private long helperId;


    private PopupWindow popupWindow = null;  //弹框
    /**
     * Lets the menu icon toggle the popup; it is reset only in dismissPopup.
     */
    private boolean popupShowing;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_machine;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);


        helperId = getIntent().getLongExtra("helper_id", 0L);

        type = getIntent().getIntExtra("type", 0); // 1:从选择农机过来

        // Any other type, including 0 when the extra is missing, is the plain list mode.
        if (type == 1){
            tvToolbarTitle.setText("选择农机");
        }else {
            tvToolbarTitle.setText("我的农机");
        }


        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts in the loading state; the first request is sent from onResume, not here.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        // Only pull-down refresh is used, because one response carries the whole list, which is
        // why onLoadMore is empty.
        pullToLoadView.setLoadMoreEnabled(false);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return hasData;
            }

            @Override
            public void onLoadStart() {
                showEmpty();
            }

            @Override
            public void onRetry() {
                // Shows the spinner again before re-requesting after an error.
                pullToLoadView.showLoading();
                loadData();
            }
        });
    }


    /**
     * Also ends any refresh animation, so it can close a pull that came back with no machines.
     */
    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂无农机", -1);
        pullToLoadView.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the list after returning from the add, import or
        // detail screens started here.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Removes the popup before super.onDestroy so its window does not outlive the activity.
        dismissPopup();
        super.onDestroy();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Set before the request so isLoading reports true while it is in flight; every response
        // path below, failure included, clears it again.
        loading = true;
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());

        Call<baseModel<MyEquipment>> loginCall = service.myEquipments(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId()
        );

        APIHttpClient<MyEquipment> httpClient = new APIHttpClient<>(getContext(), loginCall);

        httpClient.doRequest(new APIHttpResponseHandler(){
            @Override
            public void onFailure(ResultError ex, int requestTag) {
                super.onFailure(ex, requestTag);
                loading = false;
                // Unlike a non-1 status below, a failed request shows the error view even when a
                // list is already displayed.
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);

                LogUtil.d("onSYouSuccess");


                // Unchecked cast that relies on the call above being typed baseModel<MyEquipment>.
                baseModel<MyEquipment> Model = (baseModel<MyEquipment>)o;

                // Status 1 is success and 0 shows the server message. Any other status only ends
                // the load.
                if (Model.getStatus() == 1){

                    // Stored before the emptiness check so the menu icon still works when the user
                    // has no machines.
                    equipment = Model.getData();

                    if (equipment != null && equipment.getEquipments() != null && equipment.getEquipments().size() > 0){


                        // The adapter and its click listener are built once; later loads only
                        // replace the items, so the listener reads type and helperId from the
                        // fields each time.
                        if (adapter == null) {
                            adapter = new MineMachineAdapter(getContext(), equipment.getEquipments());

                            adapter.setItemListener(new MineMachineAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(EquipmentList equipmentList, int position) {
                                    // In type 1 the chosen machine id and helperId go to
                                    // EquipmentUnitActivity and this screen finishes, so Back does
                                    // not return to the list.
                                    if (type == 1){
                                        startActivity(new Intent(getContext(), EquipmentUnitActivity.class).putExtra("helper_id", helperId).putExtra("machine",equipmentList.getId()));
                                        finish();
                                    }else {
                                        startActivity(new Intent(getContext(), MineMachineDetailActivity.class).putExtra("machine",equipmentList.getId()));
                                    }

                                }
                            });

                            recyclerView.setAdapter(adapter);
                        }else {
                            adapter.setMachines(equipment.getEquipments());
                        }

                        hasData = true;
                        loading = false;

                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }else {
                        hasData = false;
                        loading = false;
                        showEmpty();
                    }

                } else if (Model.getStatus() == 0){
                    ToastUtils.showLong(getContext(),Model.getMsg()+"");
                }
                // Example: status 0 after an earlier successful load shows the toast and, since
                // hasData is true, keeps the list; a status of 2 on the first load shows no toast
                // but the error view.
                if (Model.getStatus() != 1) {
                    loading = false;
                    if (!hasData) {
                        pullToLoadView.showError();
                    }
                    pullToLoadView.finishRefresh();
                }


            }
        });

    }

    /**
     * Inflates a fresh popup_important view on every open and shows it at the bottom of the
     * parent's window; each of its three buttons dismisses it before acting.
     */
    private void showPopup(View parent) {


        popupShowing = true;
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_important, null);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        Button btn_delete = (Button) contentView.findViewById(R.id.btn_delete);

        Button btn_change = (Button) contentView.findViewById(R.id.btn_change);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
                // Opens AutoAddMachineActivity; the list is reloaded by onResume when the user
                // comes back.
                startActivity(new Intent().setClass(getContext(), AutoAddMachineActivity.class));
            }
        });

        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更改
                dismissPopup();

                // Same launch as the menu's direct add path: position -1 with request code 10002.
                startActivityForResult(new Intent().putExtra("position", -1).setClass(getContext(), AddMachineActivity.class), 10002);
            }
        });
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Left non-focusable, so key presses such as Back still go to the activity.
        popupWindow.setFocusable(false);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Does nothing when no popup exists; clearing the reference makes the next showPopup inflate a
     * new one.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // back
                finish();
                break;

            case R.id.iv_toolbar_menu:
                // Ignored until a status-1 response has set equipment; isAutoImport then chooses
                // between the popup and opening the manual add screen directly.
                if (equipment != null){
                    if (equipment.isAutoImport()){
                        if (popupShowing) {
                            dismissPopup();
                        } else {
                            showPopup(llBg);
                        }
                    }else {
                        startActivityForResult(new Intent().putExtra("position", -1).setClass(getContext(), AddMachineActivity.class), 10002);
                    }

                }

                break;
        }
    }
}
