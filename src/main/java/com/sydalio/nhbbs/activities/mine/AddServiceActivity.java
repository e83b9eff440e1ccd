/*
 * Runs a form screen that creates a service listing or edits an existing one: the user picks a job
 * type, crop types, service categories, machines and service sites, and enters a price range.
 * initView reads the "type" extra, where -1 means add; any other value loads the saved service
 * through loadServiceDetail, which fills the same fields that the picker screens fill. Pickers are
 * opened with startActivityForResult, and onActivityResult stores what they return in sites,
 * machines, cropTypes and serviceTypes. submit checks the form, joins the lists into comma strings
 * and hands them to saveService. On success, saveService marks the stored login as having a
 * service and returns the saved item to the caller.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MachineAdapter2;
import com.sydalio.nhbbs.beans.EquipmentList;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.MyService;
import com.sydalio.nhbbs.beans.ServiceDetail;
import com.sydalio.nhbbs.beans.ServiceId;
import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 添加服务类
 *
 */

public class AddServiceActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.ll_harvest)
    LinearLayout llHarvest;
    @BindView(R.id.iv_cultivation)
    ImageView ivCultivation;
    @BindView(R.id.tv_cultivation)
    TextView tvCultivation;
    @BindView(R.id.ll_cultivation)
    LinearLayout llCultivation;
    @BindView(R.id.iv_hire)
    ImageView ivHire;
    @BindView(R.id.tv_hire)
    TextView tvHire;
    @BindView(R.id.ll_hire)
    LinearLayout llHire;
    @BindView(R.id.iv_spray)
    ImageView ivSpray;
    @BindView(R.id.tv_spray)
    TextView tvSpray;
    @BindView(R.id.ll_spray)
    LinearLayout llSpray;
    @BindView(R.id.rl_crop_type)
    RelativeLayout rlCropType;
    @BindView(R.id.edit_min_price)
    EditText editMinPrice;
    @BindView(R.id.edit_max_price)
    EditText editMaxPrice;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.tv_crop_type)
    TextView tvCropType;
    @BindView(R.id.tv_text_crop_type)
    TextView tvTextCropType;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text_machine)
    TextView tvTextMachine;
    @BindView(R.id.tv_text_price)
    TextView tvTextPrice;
    @BindView(R.id.rv_machine)
    RecyclerView rvMachine;
    @BindView(R.id.ll_machine)
    LinearLayout llMachine;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    @BindView(R.id.tv_machine)
    TextView tvMachine;
    @BindView(R.id.rl_machine)
    RelativeLayout rlMachine;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_text_station)
    TextView tvTextStation;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    /**
     * Equipment picked or loaded for this service. It is null until one of those happens, and it
     * must be non-empty before submit accepts any job type other than 人工.
     */
    private List<EquipmentList> machines;
    /**
     * Service sites picked or loaded. Every submit needs at least one, and the size is shown in
     * tvStation as a count.
     */
    private List<ServiceSiteList> sites;
    /**
     * Records which background setFinishEnabled last applied, so the drawable is only swapped when
     * the state changes. It starts false, so the first enable call applies the green background.
     */
    private boolean finishEnabled = false;
    @BindView(R.id.rl_service_type)
    RelativeLayout rlServiceType;
    @BindView(R.id.tv_text_service_type)
    TextView tvTextServiceType;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;

    /**
     * Crop names, split from the server's comma string in edit mode and replaced wholesale by the
     * picker result. submit reads tvCropType's text, not this list.
     */
    private ArrayList<String> cropTypes = new ArrayList<>();
    /**
     * Service categories, which are kept in text with "/" between them both when loaded and when
     * returned from the picker.
     */
    private ArrayList<String> serviceTypes = new ArrayList<>();
    /**
     * Created on the first setupMachineAdapter call and reused after that.
     */
    private MachineAdapter2 machineAdapter;
    private int type = -1;// 添加服务 -1，其余为编辑服务
    private int selectedJobType = -1;// 作业类型 0-耕种，1-打药，2-收割，3-人工
    /**
     * Stays null in add mode and is sent as is to saveServices. In edit mode it comes from the
     * "service_id" extra and falls back to 0 if that extra is missing.
     */
    private Long serviceId = null;
    /**
     * Set true when a save request starts and reset on failure or on status 0. It is left true on
     * success because the screen finishes, and the tb_finish case checks it to ignore repeated
     * taps.
     */
    private boolean submitting = false;// 正在提交信息
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_service;
    }

    /**
     * No setup runs here; all screen setup happens in initView.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; those
        // fields are null until the bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // -1 is add mode, and any other value is edit mode; the same value is returned to the
        // caller in saveService's result Intent.
        type = getIntent().getIntExtra("type", -1);
        // The machine RecyclerView needs a layout manager before setupMachineAdapter's adapter can
        // show rows.
        rvMachine.setLayoutManager(new LinearLayoutManager(getContext()));

        if (type == -1) {
            tvToolbarTitle.setText("添加服务");
            setFinishEnabled(true);
        } else {
            tvToolbarTitle.setText("编辑服务");
            setFinishEnabled(true);
            // The detail request below is asynchronous, so the fields fill in after the screen is
            // already shown.
            serviceId = getIntent().getLongExtra("service_id", 0);
            loadServiceDetail(serviceId);
        }
    }

    //填充详情
    private void loadServiceDetail(long serviceId) {
        // Sends the stored token, the service id and the logged-in user's id. AppPrefs.getLogin
        // must return a stored login here, or getId fails.
        Call<baseModel<ServiceDetail>> call = RetrofitUtil.createApi(ClientService.class, this)
                .getService(AppPrefs.getAppToken(getContext()),serviceId,AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<baseModel<ServiceDetail>>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onFailure(ResultError resultError, int statusCode) {
                super.onFailure(resultError, statusCode);
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // The handler delivers an untyped Object, so it is cast back to the type the Call
                // was built with.
                baseModel<ServiceDetail> result = (baseModel<ServiceDetail>) data;
                // Status 1 fills the form and status 0 shows the server message; any other status
                // is ignored.
                if (result.getStatus() == 1) {
                    ServiceDetail serviceDetail = result.getData();
                    if (serviceDetail != null && serviceDetail.getService() != null) {
                        ServiceDetail.ServiceBean item = serviceDetail.getService();
                        if (item.getName() != null) {
                            editName.setText(item.getName());
                        }
                        if (item.getCropsType() != null) {
                            // The server separates crops with commas, but the label uses 、, so
                            // "A,B" shows as "A、B". saveService turns 、 back into commas before
                            // sending.
                            tvCropType.setText(item.getCropsType().replaceAll(",", "、"));
                            String[] join = item.getCropsType().split(",");
                            if (join != null && join.length > 0) {
                                // Appends the names to cropTypes, so any entries it already held
                                // are kept.
                                List<String> cropName_all = Arrays.asList(join);
                                for (int i = 0; i < cropName_all.size(); i++) {
                                    cropTypes.add(cropName_all.get(i));
                                }
                            }
                        }
                        if (item.getJobType() != null) {
                            // applyJobType returns true only for 人工, and only then is the
                            // service-type row filled. The split on "/" matches the way
                            // onActivityResult joins picker results for request 10019.
                            boolean manual = applyJobType(item.getJobType());
                            if (manual) {
                                tvServiceType.setText(item.getServiceType() + "");
                                String[] join = item.getServiceType().split("/");
                                for (int i = 0; i < join.length; i++) {
                                    serviceTypes.add(join[i]);
                                }
                            }
                        }
                        // The prices are turned into text by string concatenation, so the number
                        // format follows the getter's type.
                        editMinPrice.setText(item.getMinPrice() + "");
                        editMaxPrice.setText(item.getMaxPrice() + "");
                        // This runs after applyJobType, so the llMachine visibility set here is
                        // the final one. The "管理农机" label set here is what applyJobType later
                        // checks to decide whether to show the machine list.
                        if (item.getEquipmentList() != null && item.getEquipmentList().size() > 0) {
                            tvMachine.setText("管理农机");
                            machines = item.getEquipmentList();
                            llMachine.setVisibility(View.VISIBLE);
                            setupMachineAdapter(machines);
                        } else {
                            tvMachine.setText("选择农机");
                            llMachine.setVisibility(View.GONE);
                        }

                        // Sites are only assigned when the list is non-empty; otherwise the field
                        // stays null and submit asks the user to pick sites.
                        if (item.getServiceSiteList() != null && item.getServiceSiteList().size() > 0) {
                            sites = item.getServiceSiteList();
                            tvStation.setText(sites.size() + "个");
                        }
                    }
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(AddServiceActivity.this, result.getMsg() + "");
                }

            }
        });

    }

    /**
     * 设置作业类型
     */
    private boolean applyJobType(String jobType) {
        // Starts false and is flipped to true only in the 人工 branch, so the return value tells the
        // caller whether the job is manual.
        boolean hasReset = false;// 是否为人工服务
        // A manual job hides both machine rows, shows the service-type row and prices per person
        // per day.
        if (jobType.equals("人工")) {
            tvYuan.setText("元/人/天");
            rlMachine.setVisibility(View.GONE);
            llMachine.setVisibility(View.GONE);
            rlServiceType.setVisibility(View.VISIBLE);
            hasReset = !hasReset;
        } else {
            rlServiceType.setVisibility(View.GONE);
            rlMachine.setVisibility(View.VISIBLE);
            // For a machine job the list shows only when machines are already chosen. That is
            // detected from the tvMachine label that loadServiceDetail and onActivityResult set,
            // not from the machines field.
            if (tvMachine.getText().toString().equals("管理农机")) {
                llMachine.setVisibility(View.VISIBLE);
            } else {
                llMachine.setVisibility(View.GONE);
            }
            tvYuan.setText("元/亩");
        }
        // Called last, so the highlight and selectedJobType follow the layout changes above.
        selectJobType(jobType);
        return hasReset;
    }

    /**
     * 选择作业类型
     */
    private void selectJobType(String jobType) {
        // Each branch stores the index that submit maps back to the same string. It gives one tile
        // the _h icon and text_color_1, and the other three get _n and text_color_5. A string that
        // matches no branch leaves selectedJobType and the icons unchanged.
        if (jobType.equals("耕种")) {
            selectedJobType = 0;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_h);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_1));

            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
        } else if (jobType.equals("打药")) {
            selectedJobType = 1;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));

            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_h);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_1));

            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
        } else if (jobType.equals("收割")) {
            selectedJobType = 2;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));

            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_1));

            ivHire.setImageResource(R.drawable.icon_selection_s_hire_n);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_5));
        } else if (jobType.equals("人工")) {
            selectedJobType = 3;
            ivCultivation.setImageResource(R.drawable.icon_selection_s_cultivation_n);
            tvCultivation.setTextColor(getResources().getColor(R.color.text_color_5));

            ivSpray.setImageResource(R.drawable.icon_selection_s_spray_n);
            tvSpray.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n);
            tvHarvest.setTextColor(getResources().getColor(R.color.text_color_5));

            ivHire.setImageResource(R.drawable.icon_selection_s_hire_h);
            tvHire.setTextColor(getResources().getColor(R.color.text_color_1));
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_harvest, R.id.ll_spray, R.id.ll_hire, R.id.ll_cultivation, R.id.rl_crop_type, R.id.rl_service_type,
            R.id.rl_machine, R.id.rl_station, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;

            // Tapping the tile that is already selected returns early. Otherwise the tile's label
            // text is passed to applyJobType, so the labels in the layout must equal the exact
            // strings that selectJobType compares against, or no type is selected.
            case R.id.ll_harvest:
                if (selectedJobType == 2) {
                    return;
                }
                applyJobType(tvHarvest.getText().toString());
                break;

            case R.id.ll_spray:
                if (selectedJobType == 1) {
                    return;
                }
                applyJobType(tvSpray.getText().toString());
                break;

            case R.id.ll_hire:
                if (selectedJobType == 3) {
                    return;
                }
                applyJobType(tvHire.getText().toString());
                break;

            case R.id.ll_cultivation:
                if (selectedJobType == 0) {
                    return;
                }
                applyJobType(tvCultivation.getText().toString());
                break;

            case R.id.rl_crop_type:
                // Passes the current label text to the crop picker; its result comes back through
                // onActivityResult as 10013.
                startActivityForResult(new Intent().putExtra("crop_type", tvCropType.getText().toString()).setClass(getContext(), AddCorpTypeActivity.class), 10013);
                break;

            case R.id.rl_service_type:
                // Passes the current "/"-joined text to the category picker; its result comes back
                // as 10019.
                startActivityForResult(new Intent().putExtra("service_type", tvServiceType.getText().toString()).setClass(getContext(), ServiceTypeActivity.class), 10019);
                break;

            case R.id.rl_machine:
                // With no machines, the picker opens empty. Otherwise the current list is passed,
                // and the cast needs machines to be an ArrayList of Parcelable items at runtime.
                if (this.machines == null || this.machines.size() <= 0) {
                    startActivityForResult(new Intent().setClass(getContext(), ServiceMachineActivity.class), 10012);
                } else {
                    startActivityForResult(new Intent().putParcelableArrayListExtra("machine", (ArrayList<? extends Parcelable>) machines)
                            .setClass(getContext(), ServiceMachineActivity.class), 10012);
                }
                break;
            case R.id.rl_station:
                // Works the same way as the machine picker; the site list comes back as 10011.
                if (this.sites == null || this.sites.size() <= 0) {
                    startActivityForResult(new Intent().setClass(getContext(), ServiceStationActivity.class), 10011);
                } else {
                    startActivityForResult(new Intent().putParcelableArrayListExtra("site", (ArrayList<? extends Parcelable>) sites)
                            .setClass(getContext(), ServiceStationActivity.class), 10011);
                }
                break;
            case R.id.tb_finish:
                // Ignores taps while a save request is in flight.
                if (submitting) {
                    return;
                }
                submit();
                break;

        }

    }

    /**
     * 提交服务数据到服务端
     */
    private void submit() {
        // selectedJobType stays -1 until a tile is tapped or a loaded detail selects a type.
        if (selectedJobType == -1) {
            ToastUtils.showLong(AddServiceActivity.this, "请选择作业类型");
            return;
        }
        String jobType = null;
        //判断作业类型
        switch (selectedJobType) {
            case 0:
                jobType = "耕种";
                break;
            case 1:
                jobType = "打药";
                break;
            case 2:
                jobType = "收割";
                break;
            case 3:
                jobType = "人工";
                break;
        }
        // Catches any index outside 0 to 3 that would leave jobType null.
        if (jobType == null) {
            ToastUtils.showLong(AddServiceActivity.this, "请选择作业类型");
            return;
        }
        String name = editName.getText().toString();
        String cropType = tvCropType.getText().toString();
        String minPrice_str = editMinPrice.getText().toString();
        String maxPrice_str = editMaxPrice.getText().toString();
        // The empty branch lets the method go on; all four texts must be non-empty, or the else
        // branch stops it.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cropType) && !TextUtils.isEmpty(maxPrice_str) && !TextUtils.isEmpty(minPrice_str)) {

        } else {
            ToastUtils.showLong(AddServiceActivity.this, "请填写完整信息");
            return;
        }
        String serviceType = null;
        // Compares the label with this placeholder text, so a label that still shows the
        // placeholder counts as no crop chosen.
        if(cropType.equals("选择作物种类")){
            ToastUtils.showLong(AddServiceActivity.this, "请选择作物种类！");
            return;
        }
        Double minPrice;
        Double maxPrice;
        // A value such as "12.5" parses, while text that is not a number shows the incomplete-info
        // toast.
        try {
            minPrice = Double.parseDouble(minPrice_str);
            maxPrice = Double.parseDouble(maxPrice_str);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(AddServiceActivity.this, "请填写完整信息");
            return;
        }
        // Both prices must be greater than 0 and the maximum must not be below the minimum. Equal
        // values pass, so min 50 and max 50 are accepted.
        if (minPrice <= 0) {
            ToastUtils.showLong(AddServiceActivity.this, "最低价不可以小于等于0");
            return;
        }
        if (maxPrice <= 0) {
            ToastUtils.showLong(AddServiceActivity.this, "最高价不可以小于等于0");
            return;
        }
        if (maxPrice < minPrice) {
            ToastUtils.showLong(AddServiceActivity.this, "最低价不可以高于最高价");
            return;
        }
        // A manual job needs a real service category instead of the placeholder, and any other job
        // needs at least one machine.
        if (jobType.equals("人工")) {
            serviceType = tvServiceType.getText().toString();
            if (TextUtils.isEmpty(serviceType) || serviceType.equals("选择服务类别")) {
                ToastUtils.showLong(AddServiceActivity.this, "请选择服务类别！");
                return;
            }
        } else {
            List<EquipmentList> machines = this.machines;
            if (machines == null || machines.size() == 0) {
                ToastUtils.showLong(AddServiceActivity.this, "请选择农机！");
                return;
            }
        }
        String machineType = null;
        String machineId = null;
        String serviceSitesId = null;
        String serviceSitesName = null;
        // Joins the sites in list order. Two sites with ids 3 and 7 give serviceSitesId "3,7", and
        // their full addresses are joined with commas the same way.
        if (sites != null && sites.size() > 0) {
            for (int i = 0; i < sites.size(); i++) {
                if (i == 0) {
                    serviceSitesName = sites.get(i).getTotalAddress();
                    serviceSitesId = "" + sites.get(i).getId();
                } else {
                    serviceSitesName = serviceSitesName + "," + sites.get(i).getTotalAddress();
                    serviceSitesId = serviceSitesId + "," + sites.get(i).getId();
                }
            }
        } else {
            ToastUtils.showLong(AddServiceActivity.this, "请选择服务站点");
            return;
        }

        // Runs for every job type whenever machines is non-empty. Brand and detailed category are
        // joined with no separator, entries are joined with commas, and ids are joined as
        // "id1,id2". With no machines both strings stay null.
        if (machines != null && machines.size() > 0) {
            for (int i = 0; i < machines.size(); i++) {
                if (i == 0) {
                    machineType = machines.get(i).getBrand() + machines.get(i).getDetailedCategory();
                    machineId = "" + machines.get(i).getId();
                } else {
                    machineType = machineType + "," + machines.get(i).getBrand() + machines.get(i).getDetailedCategory();
                    machineId = machineId + "," + machines.get(i).getId();
                }

            }

        }
        saveService(name, jobType, cropType, minPrice, maxPrice, machineType, machineId, serviceSitesName,serviceSitesId,serviceType);
    }

    /**
     * Builds the adapter once. Later calls pass the new list to the existing adapter through
     * setData.
     */
    private void setupMachineAdapter(List<EquipmentList> data) {
        if (machineAdapter == null) {
            machineAdapter = new MachineAdapter2(getContext(), data);
            rvMachine.setAdapter(machineAdapter);
        } else {
            machineAdapter.setData(data);
        }
    }

    /**
     * The enabled flag is always applied, but the background only changes when the state flips.
     */
    private void setFinishEnabled(boolean enabled) {
        tbFinish.setEnabled(enabled);
        if (enabled) {
            if (!finishEnabled) {
                finishEnabled = true;
                tbFinish.setBackgroundResource(R.drawable.btn_green_normal);
            }
        } else {
            if (finishEnabled) {
                finishEnabled = false;
                tbFinish.setBackgroundResource(R.drawable.shape_with_shadow_dis);
            }
        }
    }


    private void saveService(final String serviceName, final String jobType, final String cropsType, final Double minPrice, final Double maxPrice,
                             final String equipments, final String equipmentIds, final String serviceSitesName, final String serviceSitesId, final String serviceType) {
        // Set before the request so that tb_finish taps are ignored until a callback resets it.
        submitting = true;
        // Turns the display separator 、 back into commas for the server. serviceId is null when
        // adding and holds the existing id when editing.
        Call<baseModel<ServiceId>> call = RetrofitUtil.createApi(ClientService.class,this)
                .saveServices(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(AddServiceActivity.this).getId(),serviceId,serviceName,jobType,cropsType.replaceAll("、",","),
                        minPrice,maxPrice,equipments,equipmentIds,serviceSitesName,serviceSitesId,serviceType);
        new APIHttpClient<baseModel<ServiceId>>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onFailure(ResultError resultError, int statusCode) {
                // Resetting the flag lets the user tap finish again to retry.
                super.onFailure(resultError, statusCode);
                submitting = false;
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<ServiceId> model = (baseModel<ServiceId>) data;
                // Status 1 marks the cached login as having a service and writes it back, so later
                // reads of AppPrefs see the flag.
                if(model.getStatus() ==1){
                    //代表改服务只要有一条存在就拥有服务了
                    Login login = AppPrefs.getLogin(getContext());
                    login.setHasService(true);
                    AppPrefs.setLogin(getContext(),login);
                    ServiceId result = model.getData();
                    MyService.ServicesBean item = new MyService.ServicesBean();
                    // Edit mode keeps the id it already has, and add mode takes the id the server
                    // returns.
                    if (type >= 0) {
                        item.setId(serviceId);
                    } else {
                        item.setId(result.getServiceId());
                    }
                    item.setName(serviceName);
                    // The crop text keeps the 、 separator here, while the request sent the comma
                    // form.
                    item.setCropsType(cropsType);
                    item.setJobType(jobType);
                    item.setEquipments(equipments);
                    item.setMinPrice(minPrice);
                    item.setMaxPrice(maxPrice);
                    item.setServiceType(serviceType);
                    item.setServiceSites(serviceSitesName);
                    item.setServiceSiteIds(serviceSitesId);

                    // The caller gets the mode in "type" and the saved item under the "service_id"
                    // key, and then this screen closes.
                    setResult(RESULT_OK, new Intent().putExtra("type", type).putExtra("service_id", item));
                    finish();

                }else if(model.getStatus() ==0){
                    // Status 0 re-enables finish and shows the server's message.
                    submitting = false;
                    ToastUtils.showLong(AddServiceActivity.this, model.getMsg() + "");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the fields as they were.
        if (resultCode == RESULT_OK) {
            String types = null;
            switch (requestCode) {
                case 10011:
                    // Replaces sites with what the picker returned. The count label is only
                    // updated when that list is non-empty.
                    sites = data.getParcelableArrayListExtra("site");
                    if (sites != null && sites.size() > 0) {
                        tvStation.setText(sites.size() + "个");
                    }
                    break;

                case 10013:
                    // Joins the names with 、, so the list A, B, C gives "A、B、C". A null or empty
                    // list leaves types null, which clears the label, and submit then rejects the
                    // empty text.
                    cropTypes = data.getStringArrayListExtra("crop_type");
                    if (cropTypes != null && cropTypes.size() > 0) {
                        for (int i = 0; i < cropTypes.size(); i++) {
                            if (i == 0) {
                                types = cropTypes.get(i);
                            } else {
                                types = types + "、" + cropTypes.get(i);
                            }
                        }
                    }
                    tvCropType.setText(types);
                    break;
                case 10019:
                    // Joins with "/" to match the split in loadServiceDetail.
                    serviceTypes = data.getStringArrayListExtra("service_type");
                    if (serviceTypes != null && serviceTypes.size() > 0) {
                        for (int i = 0; i < serviceTypes.size(); i++) {
                            if (i == 0) {
                                types = serviceTypes.get(i);
                            } else {
                                types = types + "/" + serviceTypes.get(i);
                            }
                        }
                    }
                    tvServiceType.setText(types);
                    break;
                case 10014:
                    Date startAt = (Date) data.getSerializableExtra("start");
                    Date endAt = (Date) data.getSerializableExtra("end");
                    break;

                case 10012:
                    // The "type" extra defaults to 0, and when it is 0 each machine's number is
                    // reset to its getOldnumber value before the list is shown.
                    int machine_type = data.getIntExtra("type", 0);
                    machines = data.getParcelableArrayListExtra("machine");
                    // A non-empty list sets the "管理农机" label and shows the list; an empty one sets
                    // "选择农机" and hides it. applyJobType reads that label later when the job type
                    // changes.
                    if (machines != null && machines.size() > 0) {
                        tvMachine.setText("管理农机");
                        llMachine.setVisibility(View.VISIBLE);
                        if (machine_type == 0) {
                            for (int i = 0; i < machines.size(); i++) {
                                machines.get(i).setNumber(machines.get(i).getOldnumber());
                            }
                        }
                        setupMachineAdapter(machines);
                    } else {
                        tvMachine.setText("选择农机");
                        llMachine.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
