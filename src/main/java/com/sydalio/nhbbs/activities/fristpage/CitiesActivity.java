/*
 * Shows a city picker made of a blurred header image, a city list with sticky headers, a letter
 * side bar that scrolls the list, and an automatic-location button. initView builds the list from
 * the stored QuickCity data, puts three placeholder groups in front, and maps each group label to
 * its first position; onLetterChanged uses that map to scroll. Tapping a city opens
 * DistrctActivity with the city's name. A successful location fix does something else: it stores
 * the place in prefs, in AppConstants.CURRENT_LOCATION and in a history table, then closes the
 * screen. The location listener is registered in onStart and removed in onStop, so the locate
 * button only works while the screen is started.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.CityAdapter3;
import com.sydalio.nhbbs.apps.MyApplication;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.services.LocationHelper;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.DividerItemDecoration;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：城市选择Activity
 */
public class CitiesActivity extends BaseActivity implements OnQuickSideBarTouchListener {

    @BindView(R.id.imageView)
    ImageView imageView;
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
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    //通过Map映射关系确定列表的位置
    HashMap<String, Integer> letterIndexMap = new HashMap<>();
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    //当前城市列表
    private QuickCity quickCity;
    private CityAdapter3 cityAdapter;
    //跳转来源类型
    private int fromType;
    //定位
    private LocationHelper locationService;
    //定位监听器
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, a TypeServerError location type or a fix without a city counts as a
            // failure: the label is reset and the user must pick a city by hand.
            if(location != null &&location.getLocType() != BDLocation.TypeServerError && location.getCity() != null){
                NowLoc nowLoc = NowLoc.getNowLoc(location);
                //设置城市ID标识
                nowLoc.setCity_id(findCityId(location.getCity()));
                // Epoch milliseconds stored as a string, recording when this fix was saved.
                nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
                //存储当前位置信息
                AppPrefs.setAmapLocation(getContext(), nowLoc);
                AppConstants.CURRENT_LOCATION = nowLoc;

                //同步当前城市信息
                AppPrefs.setSearchCity(getContext(), nowLoc);
                BaseDao baseDao;
                // The history table name is prefixed with the logged-in user's id, so each user
                // gets a separate history, while logged-out use shares the unprefixed table.
                // DetailAddressActivity builds the same names, so both screens write to one
                // history.
                if(AppPrefs.isLogin(getContext())) {
                    baseDao = new PerClassDao<>(getContext(), AppPrefs.getLogin(getContext()).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
                }else{
                    baseDao = new PerClassDao<>(getContext(), "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
                }
                try {
                    // A failed insert is only printed; the success toast and finish still run.
                    baseDao.createItem(nowLoc);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                ToastUtils.showLong(getContext(), getString(R.string.location_success));
                // Closing here ends the flow, because the located place is already saved as both
                // the current city and the search city.
                finish();
            }else{
                // Restores the label that onClick replaced with the in-progress text.
                autoLocation.setText("自动定位");
                ToastUtils.showLong(getContext(), "定位失败，请选择城市");
            }
                }
    };



    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        //获取从哪里跳转过来的
        Intent intent = getIntent();
        // Defaults to 0 when the caller passes no type. Only a non-zero type overwrites
        // SELECTED_INDEX, so otherwise a value left by an earlier screen stays in place;
        // DetailAddressActivity later reads it to choose where to go.
        int selectedType = intent.getIntExtra("type", 0);
        fromType = selectedType;
        if(selectedType != 0){
            AppConstants.SELECTED_INDEX = selectedType;
        }
        //获取图片
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.pic_bg2);
        // The image is shrunk to a tenth before blurring, which keeps the blur cheap. For a
        // 1080×1920 image this gives 108×192, and integer division drops any remainder.
        Bitmap scaleBmp = Bitmap.createScaledBitmap(bmp,bmp.getWidth() /10,bmp.getHeight()/10,false);
        Bitmap bluredBmp  = ImageUtils.blurBitmap(scaleBmp,8, true);
        imageView.setImageBitmap(bluredBmp);
        //加载城市列表
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        this.quickCity = AppPrefs.getQuickCity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(layoutManager);
        // The placeholders go into the list that quickCity returns. Each add at index 0 pushes the
        // previous one down, so the final order is 当前, 历史, 热门, followed by the cities.
        List<City> list = quickCity.getCityList();
        City city = new City();
        city.setFirstLetter("热门");
        list.add(0,city);

        city = new City();
        city.setFirstLetter("历史");
        list.add(0,city);

        city = new City();
        city.setFirstLetter("当前");
        list.add(0,city);
        //建立位置的映射关系
        int size = 0;
        List<String> mLetters = new ArrayList<>();//快速滚动条的字母
        // Only the first occurrence of each label is recorded. A repeated letter keeps the index
        // of its first item and appears once in the side bar, and the side bar letters follow list
        // order.
        for(City city1 : list){
            String firstLetter = city1.getFirstLetter();
            if(!letterIndexMap.containsKey(firstLetter)){
                letterIndexMap.put(firstLetter, size);
                mLetters.add(firstLetter);
            }
            size++;
        }
        quickSideBarView.setLetters(mLetters);

        cityAdapter = new CityAdapter3(getContext(), list);
        // The adapter reports the tapped city, and its name is passed as the "city" extra to the
        // district screen.
        cityAdapter.setOnCitySelectListener(new CityAdapter3.CitySelectListener() {
            @Override
            public void onCitySelected(City city, int position) {
                navigator.startActivityWithExtra("city",city.getCityName(),DistrctActivity.class);
            }
        });
        rvCity.setAdapter(cityAdapter);
        // Add decoration for dividers between list items 及 标题
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(cityAdapter);
        rvCity.addItemDecoration(decoration);
        rvCity.addItemDecoration(new DividerItemDecoration(this));
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_search_content, R.id.auto_location})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_search_content:
                navigator.startActivity(InputCityActivity.class);
                break;
            case R.id.iv_toolbar_left:
                // Leaving through the close icon clears the shared location and resets the source
                // index, so later screens do not see a half-finished selection.
                finish();
                AppConstants.CURRENT_LOCATION=null;
                AppConstants.SELECTED_INDEX = 0;
                break;
            case R.id.auto_location:
                // Starts a fix with the options set in onStart; the result arrives in
                // locationListener.
                locationService.start();
                autoLocation.setText("定位中...");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initData(Context mAppContext, Bundle savedInstanceState) {

    }

    @Override
    public void onLetterTouching(boolean touched) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registered every time the screen starts, matching the unregister in onStop, so the
        // listener is attached only between onStart and onStop.
        locationService = ((MyApplication) getApplication()).locationService;
        // 注册监听--*必须在主线程中声明。所有回调函数，都在主线程上运行。
        locationService.registerListener(locationListener);
        // 使用默认定位参数
        locationService.setOption( locationService.getDefaultOption());
    }

    @Override
    public void onStop() {
        // Unregistering before stopping means a fix that arrives during shutdown is not delivered
        // to this screen.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Labels with no entry in the map are ignored; otherwise the list scrolls so the first
        // item of that group is visible.
        if (letterIndexMap.containsKey(letter)) {
            rvCity.scrollToPosition(letterIndexMap.get(letter));
        }
    }

    /**
     * 查找城市id ,拥有默认值
     * @param city 城市名称
     * @return 城市id
     */
    private String findCityId(String city){
        String result = "";
        // The list is read through AppPrefs rather than from the quickCity field. The loop stops
        // at the first name that contains the given city, and with no match the initial value is
        // returned.
        QuickCity quickCity = AppPrefs.getQuickCity(getContext());
        for(int i = 0; i < quickCity.getCityList().size(); i++){
            if(quickCity.getCityList().get(i).getCityName().contains(city) ){
                result = quickCity.getCityList().get(i).getCityId();
                LogUtil.d("selectId:" + result);
                break;
            }
        }
        return result;
    }
}
