/*
 * Lets the user pick a city, either from a list with sticky group headers and a letter side bar or
 * from a separate search screen, then acts on the choice according to the integer "type" extra.
 * With type 0 the province and city go straight back to the caller. Any other type geocodes the
 * pair with the Baidu GeoCoder. Then type 1 registers a service site on the server and type 2
 * stores the current location in AppPrefs. The province and city fields carry the pending choice
 * from onCitySelected into those asynchronous callbacks.
 */
package com.sydalio.nhbbs.activities.mine;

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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.CityAdapter;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.ServiceSiteId;
import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.DividerItemDecoration;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastCityActivity extends BaseActivity implements OnQuickSideBarTouchListener, OnGetGeoCoderResultListener {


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
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    // 0 选择城市
    private int type;
    /**
     * Maps each side-bar label to the list index of the first row carrying it; filled once in
     * initView and read by onLetterChanged.
     */
    HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
    private CityAdapter cityAdapter;
    private QuickCity quickCity;
    private GeoCoder geoCoder = null;
    /**
     * Pending province and city saved by onCitySelected for types other than 0, read back in the
     * geocoder and server callbacks.
     */
    private String province;
    private String city;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_city;
    }

    @Override
    public void initData(Context ct, Bundle bd) {

    }

    @Override
    public void initView(View vw) {
        initToolbar();
        // Created here and released in onDestroy; geocode answers arrive in this activity's
        // onGetGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("选择城市");
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        quickCity = AppPrefs.getQuickCity(FastCityActivity.this);
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a caller that passes nothing gets the choice handed
        // straight back.
        type = intent.getIntExtra("type", 0);
        int pos = 0;
        LinearLayoutManager manager = new LinearLayoutManager(FastCityActivity.this, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(manager);
        // Two header-only rows go in front of the cached cities; since each is inserted at index
        // 0, the final order is 历史, 热门, then the cities.
        List<City> cityList = quickCity.getCityList();
        City city = new City();
        city.setFirstLetter("热门");
        cityList.add(0, city);
        City his = new City();
        his.setFirstLetter("历史");
        cityList.add(0, his);

        // Records the first index of each label in list order: 历史 maps to 0, 热门 to 1, and if the
        // first city starts with A then A maps to 2. A label seen again later keeps its first
        // index, so the side bar jumps correctly only when cities sharing a letter sit together.
        List<String> letters = new ArrayList<String>();
        for (City city1 : cityList) {
            String letter = city1.getFirstLetter();
            if (!letterPositions.containsKey(letter)) {
                letterPositions.put(letter, pos);
                letters.add(letter);
            }
            pos++;
        }

        quickSideBarView.setLetters(letters);
        cityAdapter = new CityAdapter(getContext(), cityList);
        cityAdapter.setCityClickListener(new CityAdapter.CityClickListener() {
            @Override
            public void onCityClick(City city, int index) {
                LogUtil.d("onItem:" + city + index);
                // The province is found by re-reading the cached list from AppPrefs; it is null
                // when no cached city name contains the clicked one.
                String province = findProvinceName(city.getCityName());
                onCitySelected(province, city.getCityName());
            }
        });
        rvCity.setAdapter(cityAdapter);
        // StickyRecyclerHeadersDecoration takes its headers from the adapter, giving each letter
        // group a pinned header while scrolling.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(cityAdapter);
        rvCity.addItemDecoration(headersDecoration);
        rvCity.addItemDecoration(new DividerItemDecoration(FastCityActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from FastInputCityActivity, opened with request code 10001 in
        // onClick, is handled. Its "city" and "province" extras then take the same path as a list
        // click.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                onCitySelected(province, city);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_search_content})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_search_content:
                navigator.startActivityForResult(FastInputCityActivity.class, 10001);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick through the generated
        // FastCityActivity_ViewBinding.
        ButterKnife.bind(FastCityActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Releases the Baidu search object; nulling the field makes a later pass skip the destroy
        // call.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtil.d("onGetGeoCodeResult");
        // A null result or any error code ends in a toast and hides the loading indicator shown by
        // geocodeAddress.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            LatLng latLng = geoCodeResult.getLocation();
            // Type 1 hands the coordinates to saveServiceSite, which hides loading in its own
            // callbacks. Type 2 stores a NowLoc with the pending province and city, the
            // coordinates, the cached city id and the current time in milliseconds, then closes.
            // Any other type does nothing here.
            switch (type) {
                case 1:
                    // Longitude comes first, matching the saveServiceSite parameter order.
                    saveServiceSite(latLng.longitude, latLng.latitude);
                    break;

                case 2:
                    NowLoc nowLoc = new NowLoc();
                    nowLoc.setProvince(province);
                    nowLoc.setCity(city);
                    nowLoc.setLatitude(latLng.latitude);
                    nowLoc.setLongitude(latLng.longitude);
                    // findCityId returns an empty string when no cached city matches, so city_id
                    // can be stored empty.
                    String cityId = findCityId(city);
                    nowLoc.setCity_id(cityId);
                    nowLoc.setTimestamp(String.valueOf(System.currentTimeMillis()));
                    AppPrefs.setAmapLocation(getContext(), nowLoc);
                    finish();
                    break;
            }

        } else {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
            hideLoading();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtil.d("onGetReverseGeoCodeResult");
        // Loading is hidden first; a successful reverse result is ignored and only a failure shows
        // a toast.
        hideLoading();
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            return;
        } else {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
        }
    }

    /**
     * Starts an asynchronous forward geocode with s as the address and city as the search scope.
     * For example, province 广东省 and city 广州市 give the address 广东省广州市 limited to 广州市.
     */
    private void geocodeAddress(String s, String city) {
        LogUtil.d("s:" + s);
        showLoading();
        geoCoder.geocode(new GeoCodeOption().city(city).address(s));
    }

    /**
     * Returns the province of the first cached city whose name contains s, or null when none does;
     * a shorter s can match a longer name.
     */
    private String findProvinceName(String s) {
        QuickCity quickCity = AppPrefs.getQuickCity(FastCityActivity.this);
        int i = 0;
        String province = null;
        for (i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(s)) {
                //  选择
                province = quickCity.getCityList().get(i).getProvinceName();
                break;
            }
        }
        return province;
    }

    /**
     * Same scan as findProvinceName but returns the city id, and an empty string rather than null
     * when nothing matches.
     */
    private String findCityId(String s) {
        QuickCity quickCity = AppPrefs.getQuickCity(getContext());
        String selectId = "";
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            if (quickCity.getCityList().get(i).getCityName().contains(s)) {
                //  选择
                selectId = quickCity.getCityList().get(i).getCityId();
                LogUtil.d("selectId:" + selectId);
                break;
            }
        }
        return selectId;
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (letterPositions.containsKey(letter)) {
            rvCity.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Type 0 returns the pair to the caller at once. Any other type stores it in the fields and
     * geocodes province followed by city, and the screen closes later from a callback.
     */
    private void onCitySelected(String province, String city) {
        if (type == 0) {
            setResult(RESULT_OK, new Intent().putExtra("province", province).putExtra("city", city));
            finish();
        } else {
            this.province = province;
            this.city = city;
            geocodeAddress(province + city, city);
        }
    }

    /**
     * Sends the session token, logged-in user id, a null third argument, the pending province and
     * city, and the coordinates. Loading is hidden on failure and on every response. Status 1
     * builds a checked, non-managed ServiceSiteList from the returned id and returns it as the
     * "site" extra. Status 0 shows the server message, and any other status leaves the screen
     * open.
     */
    private void saveServiceSite(final double lon, final double lat) {
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, getContext());
        retrofit2.Call<baseModel<ServiceSiteId>> call = clientService.saveServiceSite(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), null, province, city, lon, lat);

        APIHttpClient<baseModel> client = new APIHttpClient<baseModel>(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int errCode) {
                super.onFailure(e, errCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                // The handler receives the body as Object, so it is cast back to the type of the
                // call made above.
                baseModel<ServiceSiteId> data = (baseModel<ServiceSiteId>) obj;
                hideLoading();
                if (data.getStatus() == 1) {
                    ServiceSiteId serviceSite = data.getData();
                    ServiceSiteList serviceSiteList = new ServiceSiteList();
                    serviceSiteList.setId(serviceSite.getServiceSiteId());
                    serviceSiteList.setCheck(true);
                    serviceSiteList.setProvince(province);
                    serviceSiteList.setCity(city);
                    serviceSiteList.setLon(lon);
                    serviceSiteList.setLat(lat);
                    serviceSiteList.setManagment(false);
                    setResult(RESULT_OK, new Intent().putExtra("site", serviceSiteList));
                    finish();
                } else if (data.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + data.getMsg());
                }
            }
        });
    }
}
