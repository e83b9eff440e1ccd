/*
 * Filter screen where the user picks a district of the current city, any mix of four job
 * categories and a sort order, and returns them to the caller as result extras. initView builds
 * all state: it blurs the background, finds the district list for the saved location and restores
 * earlier choices from the intent. It also builds the sort list. Four boolean flags are kept in
 * step with their highlighted icons, and the all icon is lit only through resetFilters. Opening
 * the district popup hides the filter panel and the confirm button, and closing it shows them
 * again. submitFilter turns the flags into a comma-joined string in a fixed order.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.DistrictAdapter;
import com.sydalio.nhbbs.adapters.DistrictAdapter3;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils;
import com.sydalio.nhbbs.views.Anchor7PopupWindow;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选区县、作业分类、排序
 */
public class ScreenActivity extends BaseActivity {

    @BindView(R.id.rl_distruct)
    RelativeLayout rlDistruct;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_farm)
    RelativeLayout rlFarm;
    @BindView(R.id.rl_drug)
    RelativeLayout rlDrug;
    @BindView(R.id.rl_harvest)
    RelativeLayout rlHarvest;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.tv_farm)
    TextView tvFarm;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_sort_finish)
    TileButton btnSortFinish;
    @BindView(R.id.iv_total)
    ImageView ivTotal;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_farm)
    ImageView ivFarm;
    /**
     * Read from AppPrefs in initView; its city name is matched against the stored city list to
     * find the districts.
     */
    private NowLoc nowLoc;


    /**
     * Holds the value restored from the intent; submitFilter ignores it and rebuilds the result
     * from the four flags.
     */
    private String jobType = null;//作业分类（耕种、打药、收割、人工）
    /**
     * Stays null when no stored city matches the current one; when set, index 0 is the inserted 不限
     * entry.
     */
    private List<City.District> districtList;//区县
    private String districtName = null;
    /**
     * A position in the sort list, not a fixed code: when 距离最近 is not added, the same index names
     * a different entry.
     */
    private int orderType = 0;//排序
    /**
     * Position in districtList, where 0 means no district restriction.
     */
    private int districtIndex = 0;


    /**
     * Each flag must match its icon: _h_ drawables mark selected and _n_ drawables unselected.
     */
    private boolean farmSelected = false;//是否耕种选择
    private boolean drugSelected = false;//是否打药选择
    private boolean harvestSelected = false;//是否收割选择
    private boolean personalSelected = false;//是否人工选择

    private DistrictAdapter sortAdapter;
    private Anchor7PopupWindow popupWindow = null;
    /**
     * Set as soon as the popup is shown and cleared only by dismissPopup, so the district button
     * can toggle the popup.
     */
    private boolean popupShowing;


    @OnClick({R.id.rl_distruct, R.id.rl_total, R.id.rl_personal, R.id.rl_harvest, R.id.rl_drug, R.id.rl_farm, R.id.btn_sort_finish, R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_toolbar_left:onBackPressed();break;
            // Resets categories, district and sort together; the sort adapter is moved back to its
            // first row so the list matches orderType 0.
            case R.id.tv_toolbar_right://重置按钮
                resetFilters();
                districtIndex = 0;
                districtName = null;
                tvSearchContent.setText(AppPrefs.getAmapLocation(getContext()).getCity());
                orderType = 0;
                // Guards a reset before setupSortList has created the adapter.
                if (sortAdapter != null) {
                    sortAdapter.setSelectedPosition(0);
                }
                break;
            case R.id.rl_distruct:
                //显示区域选择列表在区域选择下方
                if (popupShowing) {
                    dismissPopup();
                    setFilterPanelVisible(true);
                } else {
                    setFilterPanelVisible(false);
                    showDistrictPopup(rlDistruct, districtList, districtIndex);
                }
                break;
            // The all button means "no category", so it clears every flag rather than selecting
            // all four.
            case R.id.rl_total:resetFilters();break;
            // Each category button toggles its own flag and icon. The all icon is dimmed first and
            // lights up again only through resetFilters.
            case R.id.rl_farm:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (farmSelected) {
                    ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
                    farmSelected = false;
                } else {
                    ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
                    farmSelected = true;
                }
                break;
            case R.id.rl_drug:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (drugSelected) {
                    ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
                    drugSelected = false;
                } else {
                    ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
                    drugSelected = true;
                }
                break;
            case R.id.rl_harvest:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (harvestSelected) {
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
                    harvestSelected = false;
                } else {
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
                    harvestSelected = true;
                }
                break;
            case R.id.rl_personal:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (personalSelected) {
                    ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
                    personalSelected = false;
                } else {
                    ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);
                    personalSelected = true;
                }
                break;
            case R.id.btn_sort_finish://确认按钮
                submitFilter();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any open popup before the activity goes away so the popup window is not left
        // attached to it.
        dismissPopup();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    //初始化界面
    @Override
    public void initView(View savedInstanceState) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        tvToolbarRight.setText("重置");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));

        //模糊背景
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        // Shrinking before blurring makes the blur cheaper and wider: for example, a 1080x1920
        // image becomes 108x192 (integer division), with no filtering.
        int scale = 10;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale, false);
        int blurRadius = 8;//光晕范围
        Bitmap blur = ImageUtils.blurBitmap(small, blurRadius, true);
        imageView.setImageBitmap(blur);

        //获取当前位置
        nowLoc = AppPrefs.getAmapLocation(getContext());
        //获取区县
        QuickCity quickCity = AppPrefs.getQuickCity(getContext());
        // The first stored city whose name contains the current city name wins. It gets a 不限 entry
        // at index 0, so popup positions line up with districtIndex. If none matches, districtList
        // stays null.
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(nowLoc.getCity())) {
                districtList = quickCity.getCityList().get(i).getDistrictList();
                City.District district = new City.District();
                district.setDistrictName("不限");
                districtList.add(0, district);
                break;
            }
        }
        //获取上个界面携带数据
        districtName = getIntent().getStringExtra("distruct");
        //初始化显示过去条件   地区
        setDistrictText(districtName);

        //初始化显示过去条件   作业分类
        jobType = getIntent().getStringExtra("job_type");
        // A null job type ends in resetFilters, so a caller that passes none sees the all icon
        // lit.
        restoreJobType(jobType);
        // Defaults to the first sort entry when the caller passed no order.
        orderType = getIntent().getIntExtra("order_type", 0);
        setupSortList(orderType);
    }

    /**
     * With a name, shows "city-name" and moves districtIndex to the entry with that exact name. If
     * no entry matches, or the list is null, districtIndex keeps its current value.
     */
    private void setDistrictText(String districtName) {
        if (districtName != null) {
            tvSearchContent.setText(AppPrefs.getAmapLocation(getContext()).getCity() + "-" + districtName);

            // The null check sits in the loop condition so a missing district list skips the
            // search instead of throwing.
            for (int i = 0; districtList != null && i < districtList.size(); i++) {
                if (districtList.get(i).getDistrictName().equals(districtName)) {
                    districtIndex = i;
                    break;
                }
            }
        } else {
            tvSearchContent.setText(AppPrefs.getAmapLocation(getContext()).getCity());
        }
    }
    /**
     * 恢复作业类型（支持多选或单选）
     */
    private void restoreJobType(String type) {
        // Picks the multi-select path only when the string holds a comma. For example, "耕种,收割"
        // selects farm and harvest, and "打药" takes the single path.
        if (type != null) {
            if (type.contains(",")) {
                String[] jobTypes = type.split(",");
                applyJobTypes(jobTypes);
            } else {
                applySingleJobType(type);
            }
        } else {
            resetFilters(); // 清除所有选中按钮
        }
    }

    /**
     * 选中单个作业类型（多选时逐项调用）
     */
    private void selectJobType(String jobTypeItem) {
        // Only ever sets flags; unknown strings are ignored, and clearing is left to the callers.
        if (jobTypeItem.equals("耕种")) {
            farmSelected = true;
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
        } else if (jobTypeItem.equals("打药")) {
            drugSelected = true;
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
        } else if (jobTypeItem.equals("收割")) {
            harvestSelected = true;
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
        } else if (jobTypeItem.equals("人工")) {
            personalSelected = true;
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);
        }
    }

    /**
     * The third entry depends on the helper flag being 3 and a logged-in user. When it is missing,
     * 评分最高 moves from index 3 to index 2.
     */
    private void setupSortList(int orderType) {
        List<String> sortList = new ArrayList<>();
        sortList.add("智能排序");
        sortList.add("销量最高");
        if ((AppPrefs.getHelperFlag(getContext())) == 3 && AppPrefs.isLogin(getContext())) {
            sortList.add("距离最近");
        }
        sortList.add("评分最高");
        // The list and the restored position are both passed to the adapter.
        sortAdapter = new DistrictAdapter(getContext(), sortList, orderType);
        sortAdapter.setOnDistrictClickListener(new DistrictAdapter.OnDistrictClickListener() {
            @Override
            public void onDistrictClick(String district, int pos) {
                // Only records the tapped position; nothing is returned until the confirm button
                // is pressed.
                ScreenActivity.this.orderType = pos;
            }
        });
        rvSort.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSort.setAdapter(sortAdapter);
    }

    /**
     * 恢复多个作业类型选中状态（传背景）
     */
    private void applyJobTypes(String[] jobTypes) {
        // Relies on the flags still being false from their initial values, because selectJobType
        // only sets them. The checks afterwards then dim every icon the loop did not light.
        ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);

        for(int i = 0; i < jobTypes.length; i++) {
            String jobTypeItem = jobTypes[i];
            selectJobType(jobTypeItem);
        }
        if(!farmSelected){
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
        }
        if(!drugSelected){
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
        }
        if(!harvestSelected){
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
        }
        if(!personalSelected){
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        }

    }

    /**
     * 显示或隐藏筛选UI元素
     */
    private void setFilterPanelVisible(boolean visible) {
        // The category panel and the confirm button are always shown or hidden together.
        if (visible) {
            llContent.setVisibility(View.VISIBLE);
            btnSortFinish.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
            btnSortFinish.setVisibility(View.GONE);
        }
    }
    /**
     * 应用单个作业类型（传背景）
     */
    private void applySingleJobType(String jobType) {
        // Sets one flag and all five icons explicitly so the icons match the flags. A string that
        // is none of the four falls back to resetFilters.
        if (jobType.equals("耕种")) {
            farmSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("打药")) {
            drugSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("收割")) {
            harvestSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("人工")) {
            personalSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);

        } else {

            resetFilters();
        }
    }

    /**
     * 重置所有筛选条件（清空作业项和选中状态）
     */
    private void resetFilters() {
        // Lights the all icon and dims the four category icons, which is the only path that lights
        // the all icon.
        jobType = null;
        farmSelected = false;
        drugSelected = false;
        harvestSelected = false;
        personalSelected = false;
        ivTotal.setImageResource(R.drawable.icon_selection_s_all_h_white);
        ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
        ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
        ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
        ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
    }

    /**
     * 显示区县选择悬浮列表
     */
    //显示行政范围的弹框
    private void showDistrictPopup(View anchor, List<City.District> districtList, int selectedIndex) {
        // Set before the popup is built so the next tap on the district button takes the dismiss
        // path.
        popupShowing = true;
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_list, null);
        RecyclerView rvDistricts = (RecyclerView) popupView.findViewById(R.id.rv_distruct);
        rvDistricts.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shares districtList, including its 不限 entry at 0, and highlights the current
        // districtIndex.
        DistrictAdapter3 popupAdapter = new DistrictAdapter3(getContext(), districtList, selectedIndex);
        popupAdapter.setOnDistrictSelectedListener(new DistrictAdapter3.OnDistrictSelectedListener() {
            @Override
            public void onDistrictSelected(City.District district, int position) {
                // Position 0 is 不限: the district name becomes null and the label shows the city
                // alone. Any other position stores the name and shows "city-name".
                districtIndex = position;
                if (position == 0) {
                    districtName = null;
                    tvSearchContent.setText(AppPrefs.getAmapLocation(getContext()).getCity());

                } else {
                    districtName = "" + district.getDistrictName();
                    tvSearchContent.setText(AppPrefs.getAmapLocation(getContext()).getCity() + "-" + districtName);
                }
                //点击选项后：显示筛选内容和确认按钮，关闭弹窗
                setFilterPanelVisible(true);
                // Dismissing clears popupWindow and popupShowing, so the next tap on the district
                // button opens a fresh popup.
                dismissPopup();
            }
        });

        rvDistricts.setAdapter(popupAdapter);

        // Fills the screen below the anchor. It is left non-focusable so key events such as Back
        // still go to the activity.
        popupWindow = new Anchor7PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(anchor); // 显示在区县选择按钮下方
    }
    /**
     * 关闭弹窗
     */
    private void dismissPopup() {
        // Does nothing when no popup exists; popupShowing is reset only when a window was actually
        // dismissed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    /**
     * 确认提交：构造 Intent 回传筛选参数
     */
    private void submitFilter() {
        // Disabled while the result is built, then enabled again just before finish.
        btnSortFinish.setEnabled(false);
        String finalJobType = null;
        // Always joins in the order farm, drug, harvest, personal. For example, farm with personal
        // gives "耕种,人工". With none selected the extra is null, which restoreJobType reads back as
        // all.
        if (farmSelected || personalSelected || harvestSelected || drugSelected) {
            if (farmSelected) {
                finalJobType = "耕种";
            }
            if (drugSelected) {
                if (finalJobType == null) {
                    finalJobType = "打药";
                } else {
                    finalJobType += ",打药";
                }
            }
            if (harvestSelected) {
                if (finalJobType == null) {
                    finalJobType = "收割";
                } else {
                    finalJobType += ",收割";
                }
            }
            if (personalSelected) {
                if (finalJobType == null) {
                    finalJobType = "人工";
                } else {
                    finalJobType += ",人工";
                }
            }
        }
        // The keys match those read in initView, so the caller can pass this result back in to
        // reopen the screen with the same choices.
        Intent intent = new Intent()
                .putExtra("distruct", districtName)
                .putExtra("job_type", finalJobType)
                .putExtra("order_type", orderType);

        setResult(RESULT_OK, intent);
        btnSortFinish.setEnabled(true); // 恢复点击
        finish();
    }
}
