/*
 * Shows the equipment units of one machine as a selectable list and assigns the chosen unit to a
 * helper. The machine id, the helper id and the currently assigned unit come from the launching
 * Intent in initView, which then starts loadEquipmentDetails. A successful load marks the assigned
 * unit as checked and fills the RecyclerView through a single EquipmentUnitAdapter. Tapping the
 * finish button reads the adapter's checked unit and posts it through assignEquipmentUnit2, which
 * closes the screen once the server reports status 1.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.os.Bundle;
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
import com.sydalio.nhbbs.adapters.EquipmentUnitAdapter;
import com.sydalio.nhbbs.beans.Groupdetail;
import com.sydalio.nhbbs.beans.MachineDetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

public class EquipmentUnitActivity extends BaseActivity {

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
    @BindView(R.id.rv_machine)
    RecyclerView rvMachine;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;

    /**
     * Stays null until a load returns a non-empty unit list; onClick treats a null adapter the
     * same as "nothing checked".
     */
    private EquipmentUnitAdapter adapter;
    /**
     * Both read from Intent extras and default to 0 when the extra is absent; machineId picks
     * whose units are loaded, helperId is sent as the receiver of the assignment.
     */
    private long machineId, helperId;
    /**
     * A different bean type from the list items, so only its id is used, to pre-check the matching
     * row.
     */
    private Groupdetail.EquipmentUnitBean selectedUnit;
    private MachineDetail machineDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_unit;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("分配农机");
        // Extras are read before loadEquipmentDetails, because that request uses machineId and the
        // response handler reads selectedUnit.
        selectedUnit = getIntent().getParcelableExtra("equipment");
        machineId = getIntent().getLongExtra("machine", 0);
        helperId = getIntent().getLongExtra("helper_id", 0);
        loadEquipmentDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves every @BindView field and the @OnClick handlers against the window's decor view
        // through EquipmentUnitActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_finish:
                // The finish button does nothing but show a toast until a load has built the
                // adapter and a row is checked.
                if(adapter == null || adapter.getCheckedUnit() == null){
                    ToastUtils.showLong(getContext(),"请选择一个农机");
                    return;
                }
                assignEquipmentUnit2(adapter.getCheckedUnit());
                break;
        }
    }


    private void loadEquipmentDetails() {
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        // The request carries the stored app token, the logged-in user's id and machineId.
        Call<baseModel<MachineDetail>> call = service.getEquipmentDetails(AppPrefs.getAppToken(this.getContext()), AppPrefs.getLogin(this.getContext()).getId(), machineId);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int code) {
                super.onFailure(e, code);
            }

            @Override
            public void onSYouSuccess(Object resultBeans) {
                super.onSYouSuccess(resultBeans);
                final baseModel model = (baseModel) resultBeans;
                // Status 1 is success and status 0 shows the server's message; any other status is
                // silently ignored.
                if (model.getStatus() == 1) {
                    machineDetail = (MachineDetail) model.getData();
                    // A null or empty unit list leaves the screen blank and the adapter null, so a
                    // later finish tap only shows the toast.
                    if(machineDetail != null && machineDetail.getEquipmentUnits() != null && machineDetail.getEquipmentUnits().size() > 0){
                        // pre-check the unit that is already assigned
                        if(selectedUnit != null){
                            // Stops at the first unit whose id equals the assigned unit's id, so
                            // at most one row starts checked.
                            for (int i = 0;i < machineDetail.getEquipmentUnits().size();i ++){
                                if(selectedUnit.getId() == machineDetail.getEquipmentUnits().get(i).getId()){
                                    machineDetail.getEquipmentUnits().get(i).setCheck(true);
                                    break;
                                }
                            }
                        }
                        // The adapter and layout manager are set up only once; a later load only
                        // swaps the unit list through setUnits.
                        if(adapter == null){
                            // The header text joins brand and detailed category with no separator,
                            // e.g. "AB" + "Tractor" becomes "ABTractor".
                            adapter = new EquipmentUnitAdapter(getContext(),machineDetail.getEquipmentUnits(), machineDetail.getEquipment().getBrand() + machineDetail.getEquipment().getDetailedCategory(),machineDetail.getEquipment().getImg());
                            rvMachine.setLayoutManager(new LinearLayoutManager(getContext()));
                            rvMachine.setAdapter(adapter);
                        }else {
                            adapter.setUnits(machineDetail.getEquipmentUnits());
                        }
                    }
                } else if (model.getStatus() == 0) {
                    // The empty-string prefix turns a null message into the text "null" instead of
                    // throwing.
                    ToastUtils.showLong(getContext(), "" + model.getMsg());
                }
            }

        });

    }

    private void assignEquipmentUnit2(final MachineDetail.EquipmentUnitsBean  equipmentUnit) {
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        // Sends helperId together with the id of the unit the adapter reports as checked.
        Call<baseModel> call = service.assignEquipmentUnit(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), helperId,equipmentUnit.getId());
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError e, int code) {
                        super.onFailure(e, code);
                    }

                    @Override
                    public void onSYouSuccess(Object resultBeans) {
                        super.onSYouSuccess(resultBeans);
                        baseModel model = (baseModel) resultBeans;
                        // Only success closes the screen; on status 0 it stays open so another
                        // unit can be chosen and submitted again.
                        if (model.getStatus() == 1) {
                            ToastUtils.showLong(getContext(),"分配成功");
                            finish();
                        } else if (model.getStatus() == 0) {
                            ToastUtils.showLong(getContext(),"" + model.getMsg());
                        }
                    }

                });

    }

}
