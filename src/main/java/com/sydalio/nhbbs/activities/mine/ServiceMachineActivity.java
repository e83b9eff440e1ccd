/*
 * Lets the user pick machines from their own equipment list and returns the picked ones to the
 * caller. The intent's "machine" list holds earlier picks. loadMyMachines fetches the user's
 * equipment, marks entries whose id matches an earlier pick as checked, and hands the list to
 * setupMachineAdapter. The add icon opens AddMachineActivity under request code 10002, and its
 * result either replaces a row or appends a new one. The finish button returns the checked
 * machines with RESULT_OK, and refuses when no adapter exists yet or nothing is checked.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MachineAdapter;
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
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ServiceMachineActivity extends BaseActivity {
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
    @BindView(R.id.rv_machine)
    RecyclerView     rvMachine;
    @BindView(R.id.tb_finish)
    TileButton       tbFinish;
    /**
     * Earlier picks from the starting intent; null when the caller passed none, in which case
     * nothing is pre-checked.
     */
    ArrayList<EquipmentList> selectedMachines;

    /**
     * Null until the first non-empty server list or the first added machine; the finish button
     * relies on this to detect an empty screen.
     */
    private MachineAdapter  machineAdapter;
    /**
     * Either the server's equipment list or, when none was shown, a list started locally with the
     * first machine returned from AddMachineActivity.
     */
    private List<EquipmentList> machineList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_machine;
    }

    @Override
    public void initView(View stateLayout) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("农机信息");
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);
        rvMachine.setLayoutManager(new LinearLayoutManager(this));
        selectedMachines = getIntent().getParcelableArrayListExtra("machine");
        loadMyMachines(selectedMachines);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( resultCode == RESULT_OK && requestCode == 10002 ) {
            //编辑成功后返回，重新填充列表数据
            final int        position = data.getIntExtra("position", 0);
            final EquipmentList machine = data.getParcelableExtra("machine");
            if ( position >= 0 ) {
                machineAdapter.replaceMachine(position, machine);
            } else {
                // When nothing is listed yet, the new machine becomes the first entry of a fresh
                // list with a new adapter; otherwise it is appended to the existing adapter.
                if ( machineList == null || machineAdapter == null ) {
                    machineList = new ArrayList<>();
                    machineList.add(machine);
                    //填充农机列表
                    setupMachineAdapter(machineList);
                } else {
                    machineAdapter.addMachineKeepingCheck(machine);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(final Context context, Bundle savedInstanceState) {

    }

    @OnClick( { R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tb_finish } )
    public void onClick(View view) {

        switch ( view.getId() ) {
            case R.id.iv_toolbar_left: {//返回键
                finish();
                break;
            }
            case R.id.iv_toolbar_menu: {//添加农机
                // Sends -1 as the position, a value that no list row has; onActivityResult routes
                // negative positions to the append branch.
                startActivityForResult(new Intent().putExtra("position", -1)
                                                   .setClass(getContext(), AddMachineActivity.class),
                        10002);
                break;
            }
            case R.id.tb_finish: {//完成
                hideKeyboard();
                // No adapter means that neither the server nor the add screen has supplied any
                // machine.
                if ( machineAdapter == null ) {
                    hideLoading();
                    ToastUtils.showLong(this, "您尚未添加农机");
                    return;
                }
                final List<EquipmentList> checkedMachines = machineAdapter.getCheckedMachines();
                if ( checkedMachines == null || checkedMachines.size() <= 0 ) {
                    hideLoading();
                    ToastUtils.showLong(this, "请先选择农机");
                    return;
                } else {
                    // Returns type 1 and the checked machines under the same "machine" key that
                    // this screen reads its earlier picks from on entry.
                    setResult(RESULT_OK,
                            new Intent().putExtra("type", 1)
                                        .putParcelableArrayListExtra("machine",
                                                (ArrayList<? extends Parcelable>) checkedMachines));
                    finish();
                }
                break;
            }

        }
    }

    /**
     * Fetches the current user's equipment. On status 1 with a non-empty list, it marks earlier
     * picks and shows the list. On an empty list it only logs, and on status 0 it shows the server
     * message.
     */
    private void loadMyMachines(ArrayList<EquipmentList> machines) {
        Call call = RetrofitUtil.createApi(ClientService.class, ServiceMachineActivity.this)
                                .myEquipments(AppPrefs.getAppToken(getContext()),
                                        AppPrefs.getLogin(ServiceMachineActivity.this).getId());
        new APIHttpClient<>(ServiceMachineActivity.this, call).doRequest(
                new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(final ResultError error, final int target) {
                        super.onFailure(error, target);
                    }

                    @Override
                    public void onSYouSuccess(final Object data) {
                        super.onSYouSuccess(data);
                        baseModel loginUserInfoBase = (baseModel) data;
                        if ( loginUserInfoBase.getStatus() == 1 ) {

                            MyEquipment machineListBean =
                                    (MyEquipment) loginUserInfoBase.getData();
                            if ( machineListBean != null && machineListBean.getEquipments() !=
                                                            null &&
                                 machineListBean.getEquipments().size() > 0 ) {
                                //填充农机列表

                                machineList = machineListBean.getEquipments();
                                // Checks each server entry against every earlier pick by id and
                                // stops at the first match. For example, server ids 3, 5 and 7
                                // with earlier picks 5 and 9 check only the entry with id 5. Id 9
                                // is dropped because the server list does not contain it.
                                if ( machines != null && machines.size() > 0 ) {
                                    for ( int i = 0 ; i < machineList.size() ; i++ ) {
                                        for ( int y = 0 ; y < machines.size() ; y++ ) {
                                            if( machineList.get(i).getId() == machines.get(y).getId() ) {
                                                machineList.get(i).setCheck(true);
                                                break;
                                            }
                                        }
                                    }
                                }

                                setupMachineAdapter(machineList);
                                LogUtil.log("size!=0");
                            } else {
                                LogUtil.log("size==0");
                            }

                        } else if ( loginUserInfoBase.getStatus() == 0 ) {
                            ToastUtils.showLong(getContext(), loginUserInfoBase.getMsg() + "");
                        }

                    }
                });
    }

    /**
     * The adapter is built once and its item listener set at that time; later calls only replace
     * its list through setMachines.
     */
    private void setupMachineAdapter(List<EquipmentList> machines) {
        if ( machineAdapter == null ) {

            //创建适配器
            machineAdapter = new MachineAdapter(getContext(), machines);
            machineAdapter.setItemListener(new MachineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final EquipmentList equipmentList,
                        final int position) {
                    // item clicks have no action here
                }
            });
            rvMachine.setAdapter(machineAdapter);
        } else {
            machineAdapter.setMachines(machines);
        }
    }
}
