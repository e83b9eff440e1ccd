/*
 * Lets the user pick a city, then a district of it, then a street of that district, each on a
 * picker screen started for a result. It returns the chosen address with coordinates to the caller
 * under the extra "now_loc". A location passed in under the same extra fills in the three rows at
 * the start. onActivityResult writes each pick into the shared name fields and resets the levels
 * below it, and the finish button checks those fields. If the joined address equals the incoming
 * location's address, that location is returned as is; otherwise the Baidu GeoCoder is asked for
 * coordinates, and onGetGeoCodeResult builds and returns a new NowLoc.
 */
package com.sydalio.nhbbs.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.activities.mine.FastStreetActivity;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

public class FastCityInfoActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     * Created in initView and released in onDestroy. Its search results reach this activity
     * because the activity registers itself as the listener.
     */
    private GeoCoder geoCoder = null;

    /**
     * These fields hold the current selection. A null or empty name means that level is not chosen
     * yet, and onClick checks this before opening the next picker or finishing.
     */
    private String cityName;
    private String districtName;
    private String streetName;
    private String provinceName;
    /**
     * Copied from the incoming location, then overwritten by a successful geocode result.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only by the district picker result. A location filled in at the start leaves it null, so
     * picking a street always needs a district picked on this screen first.
     */
    private City.District selectedDistrict;
    /**
     * The location given by the caller, kept so an unchanged address can be returned without a
     * geocode request.
     */
    private NowLoc nowLoc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_city_info;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The coder exists only once initView has created it. Nulling it after destroy() stops
        // later use of a released coder.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("所在地");

        // 初始化地理编码
        geoCoder = GeoCoder.newInstance();
        // 监听地址搜索结果
        geoCoder.setOnGetGeoCodeResultListener(this);

        // Optional input. When it is absent, every row keeps its initial text and all the name
        // fields stay null.
        nowLoc = getIntent().getParcelableExtra("now_loc");
        if (nowLoc != null) {
            provinceName = nowLoc.getProvince();
            cityName = nowLoc.getCity();
            districtName = nowLoc.getDistrict();
            streetName = nowLoc.getStreet();
            longitude = nowLoc.getLongitude();
            latitude = nowLoc.getLatitude();
            // Rows that show a value use text_color_1 and placeholder rows use main_tone_4, the
            // same pairing onActivityResult applies.
            setLocationText(tvCity, true, nowLoc.getCity());
            setLocationText(tvDistrct, true, nowLoc.getDistrict());
            setLocationText(tvStreet, true, nowLoc.getStreet());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. Each request code matches the one used when onClick
        // started that picker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The city picker also sets the province. A new city can have different districts
                // and streets, so the district, street and selectedDistrict values are cleared and
                // their prompts are shown again.
                case 10016:
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    tvCity.setText(cityName);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));

                    districtName = null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));

                    streetName = null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));

                    selectedDistrict = null;
                    break;
                case 10017:
                    // The whole district object is kept because the street picker is started with
                    // it. A new district clears any street already chosen.
                    selectedDistrict = data.getParcelableExtra("distruct");
                    districtName = selectedDistrict.getDistrictName();
                    tvDistrct.setText(districtName);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));

                    streetName = null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
                    break;
                case 10018:
                    streetName = data.getStringExtra("street");
                    tvStreet.setText(streetName);
                    tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
                    break;
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_city, R.id.ll_distrct, R.id.ll_street, R.id.tb_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_city:
                // Started through navigator with request code 10016, which onActivityResult maps
                // back to the city branch.
                navigator.startActivityForResult(FastCityActivity.class, 10016);
                break;
            case R.id.ll_distrct:
                // The district picker needs a city first. The return after the toast leaves the
                // click without opening anything.
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtils.showLong(getContext(), "请先选择城市");
                    return;
                }
                startActivityForResult(new Intent()
                        .putExtra("city", cityName)
                        .setClass(getContext(), FastDistructActivity.class), 10017);
                break;
            case R.id.ll_street:
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtils.showLong(getContext(), "请先选择城市");
                    return;
                }
                if (selectedDistrict == null) {
                    ToastUtils.showLong(getContext(), "请先选择行政区");
                    return;
                }
                // The street picker receives the chosen district parcel under the extra key
                // "distruct".
                startActivityForResult(new Intent()
                        .putExtra("distruct", selectedDistrict)
                        .setClass(getContext(), FastStreetActivity.class), 10018);
                break;
            case R.id.tb_finish:
                // All four names must be non-empty. For example, province P, city C, district D
                // and street S give the address PCDS used below.
                if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName) || TextUtils.isEmpty(streetName)) {
                    ToastUtils.showLong(getContext(), "请将地址信息填写完整");
                    return;
                }
                hideKeyboard();
                //具体地址
                String detailAddress = provinceName + cityName + districtName + streetName;
                // Disabled so repeated taps cannot send more geocode requests. Only the failure
                // path in onGetGeoCodeResult turns it back on, because success finishes the
                // activity.
                tbFinish.setClickable(false);
                // An address equal to the incoming location's full address needs no lookup, so the
                // original object is returned with its coordinates.
                if (nowLoc != null && nowLoc.getTotalAddressNoOther().equals(detailAddress)) {
                    returnLocation(nowLoc);
                } else {
                    geocodeAddress(detailAddress);
                }
                break;
        }
    }

    /**
     * 地址编码
     *
     * @param address
     */
    private void geocodeAddress(String address) {
        LogUtil.d("s:" + address);
        // Geo搜索  参数：传城市名和地址
        geoCoder.geocode(new GeoCodeOption().city(cityName).address(address));
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result or any error code counts as not found and re-enables the finish button so
        // the user can try again.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
            tbFinish.setClickable(true);
        } else {
            LatLng location = geoCodeResult.getLocation();
            longitude = location.longitude;
            latitude = location.latitude;
            // Builds a new location from the current names and the returned coordinates. This
            // local variable hides the nowLoc field, which stays unchanged.
            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(provinceName);
            nowLoc.setCity(cityName);
            nowLoc.setDistrict(districtName);
            nowLoc.setStreet(streetName);
            nowLoc.setLatitude(latitude);
            nowLoc.setLongitude(longitude);
            returnLocation(nowLoc);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only failures are reported, and a successful reverse result is not used.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //反地理编码失败
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
        }
    }

    /**
     * isAlreadyLoc picks the colour: true for a chosen value, false for a prompt.
     */
    private void setLocationText(TextView textView, boolean isAlreadyLoc, String text) {
        textView.setText(text);
        if (isAlreadyLoc) {
            textView.setTextColor(getResources().getColor(R.color.text_color_1));
        } else {
            textView.setTextColor(getResources().getColor(R.color.main_tone_4));
        }
    }

    private void returnLocation(NowLoc location) {
        // The caller gets the location under "now_loc", the same key this activity reads on entry.
        setResult(RESULT_OK, new Intent().putExtra("now_loc", location));
        finish();
    }

    /**
     * ButterKnife.bind in onCreate fills these fields by assigning them directly, so they must not
     * be private.
     */
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_distrct)
    TextView tvDistrct;
    @BindView(R.id.ll_distrct)
    LinearLayout llDistrct;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.ll_street)
    LinearLayout llStreet;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;

}
