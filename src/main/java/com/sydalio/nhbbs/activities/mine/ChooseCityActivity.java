/*
 * Lets the user pick a city, a district and a street through three picker screens, type the rest
 * of the address, and return the whole location with coordinates as a "now_loc" result. A location
 * passed in under "now_loc" seeds the fields and labels. Each pick comes back through
 * onActivityResult, which resets every level below the one just chosen. On finish the parts are
 * joined; the incoming location is returned unchanged if its total address matches, otherwise the
 * joined text goes to the Baidu geocoder, whose callback builds the result.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

public class ChooseCityActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu) ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.ll_city) LinearLayout llCity;
    @BindView(R.id.tv_distrct) TextView tvDistrct;
    @BindView(R.id.ll_distrct) LinearLayout llDistrct;
    @BindView(R.id.tv_street) TextView tvStreet;
    @BindView(R.id.ll_street) LinearLayout llStreet;
    @BindView(R.id.edit_address) EditText editAddress;
    @BindView(R.id.ll_address) LinearLayout llAddress;
    @BindView(R.id.tb_finish) TileButton tbFinish;
    /**
     * Created in initView and released in onDestroy; results reach onGetGeoCodeResult because this
     * activity registers itself as the listener.
     */
    private GeoCoder geoCoder = null;
    /**
     * Set only by a district pick (request 10017) and cleared by a city pick; the street picker
     * needs it, so even a seeded location requires choosing a district before a street.
     */
    private City.District selectedDistrict;
    /**
     * Location given by the caller, or null; at finish it is returned as is when its total address
     * equals the newly joined text.
     */
    private NowLoc nowLoc;
    /**
     * Null or empty means that level is not chosen yet, which the finish check rejects.
     */
    private String city;
    private String province;
    private String district;
    private String street;
    /**
     * Seeded from the incoming location and overwritten by a successful geocode.
     */
    private double longitude, latitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_service_station;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("地区选择");

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The extra is optional; without it every level starts unselected.
        nowLoc = getIntent().getParcelableExtra("now_loc");
        if (nowLoc != null) {
            //更新地址数据
            province = nowLoc.getProvince();
            city = nowLoc.getCity();
            district = nowLoc.getDistrict();
            street = nowLoc.getStreet();
            longitude = nowLoc.getLongitude();
            latitude = nowLoc.getLatitude();
            //更新UI
            setTextAndColor(tvCity, true, nowLoc.getCity());
            setTextAndColor(tvDistrct, true, nowLoc.getDistrict());
            setTextAndColor(tvStreet, true, nowLoc.getStreet());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10016://选择市
                    // A new city invalidates everything under it: district and street revert to
                    // placeholder text and color, the typed address is cleared, and the district
                    // object is dropped so the street picker cannot open until a new district is
                    // chosen.
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));

                    district = null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));

                    street = null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));

                    clearAddress();
                    selectedDistrict = null;

                    break;
                case 10017://选择区
                    // The whole district object is kept, not just its name, because it is what the
                    // street picker receives.
                    selectedDistrict = data.getParcelableExtra("distruct");
                    district = selectedDistrict.getDistrictName();
                    tvDistrct.setText(district);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));

                    street = null;
                    tvStreet.setText("请选择所在街道");
                    tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));

                    clearAddress();

                    break;
                case 10018://选择街道
                    // Only the typed address depends on the street, so it alone is cleared.
                    street = data.getStringExtra("street");
                    tvStreet.setText(street);
                    tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));

                    clearAddress();

                    break;
            }
        }
    }

    @OnClick({ R.id.iv_toolbar_left,
            R.id.ll_city,
            R.id.ll_distrct,
            R.id.ll_street,
            R.id.tb_finish })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_city:
                // Opens the city picker with request code 10016, the code onActivityResult handles
                // as a city pick.
                navigator.startActivityForResult(FastCityActivity.class, 10016);
                break;
            case R.id.ll_distrct:
                // The district picker receives the city name, so a city must be chosen first.
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showLong(getContext(), "请先选择城市");
                    return;
                }
                Intent dIntent = new Intent();
                dIntent.putExtra("city", city);
                dIntent.setClass(getContext(), FastDistructActivity.class);
                startActivityForResult(dIntent, 10017);
                break;
            case R.id.ll_street:
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showLong(getContext(), "请先选择城市");
                    return;
                }
                if (selectedDistrict == null) {
                    ToastUtils.showLong(getContext(), "请先选择行政区");
                    return;
                }
                Intent sIntent = new Intent();
                sIntent.putExtra("distruct", selectedDistrict);
                sIntent.setClass(getContext(), FastStreetActivity.class);
                startActivityForResult(sIntent, 10018);
                break;
            case R.id.tb_finish:
                // Every level plus the typed text must be non-empty; otherwise a message is shown
                // and nothing is sent.
                if (TextUtils.isEmpty(province)
                        || TextUtils.isEmpty(city)
                        || TextUtils.isEmpty(district)
                        || TextUtils.isEmpty(street)
                        || TextUtils.isEmpty(editAddress.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请将地址信息填写完整");
                    return;
                }

                showLoading();

                // The parts are joined with no separators, e.g. "Guangdong", "Guangzhou",
                // "Tianhe", "Street X" and "No. 5" give "GuangdongGuangzhouTianheStreet XNo. 5",
                // the text compared and geocoded below.
                String s = province
                        + city
                        + district
                        + street
                        + editAddress.getText().toString();
                // Disabled so the address cannot be submitted twice while a request is pending;
                // only the geocode failure path turns it back on.
                tbFinish.setClickable(false);
                // When the caller's location already has this exact address, its stored
                // coordinates are reused and no geocode request is made.
                if (nowLoc != null && nowLoc.getTotalAddress().equals(s)) {
                    returnResult(nowLoc);
                } else {
                    geocodeAddress(s);
                }

                break;
        }
    }

    /**
     * true gives the color used for a chosen value, false the placeholder color, matching the
     * colors set in onActivityResult.
     */
    private void setTextAndColor(TextView textView, boolean isBlackText, String text) {
        textView.setText(text);
        if (isBlackText) {
            textView.setTextColor(getResources().getColor(R.color.text_color_1));
        } else {
            textView.setTextColor(getResources().getColor(R.color.main_tone_4));
        }
    }

    private void clearAddress() {
        editAddress.getText().clear();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtil.debug("onGetGeoCodeResult");
        // A null result or any error code ends here with a message, and no result is returned;
        // the user can submit again.
        if (geoCodeResult == null
                || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            hideLoading();
            tbFinish.setClickable(true);
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
            return;
        } else {
            // The found coordinates replace the stored ones, and a fresh location is built from
            // the current selections with the typed text as its remaining part.
            LatLng latLng = geoCodeResult.getLocation();
            longitude = latLng.longitude;
            latitude = latLng.latitude;

            NowLoc nowLoc = new NowLoc();
            nowLoc.setProvince(province);
            nowLoc.setCity(city);
            nowLoc.setDistrict(district);
            nowLoc.setStreet(street);
            nowLoc.setOther(editAddress.getText().toString());
            nowLoc.setLatitude(latitude);
            nowLoc.setLongitude(longitude);
            returnResult(nowLoc);
        }

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtil.debug("onGetReverseGeoCodeResult");
        // Success is not used here; only a failure shows a message.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
        }
    }

    private void returnResult(NowLoc nowLoc) {
        // Returned under the same "now_loc" key the incoming location was read from.
        setResult(RESULT_OK, new Intent().putExtra("now_loc", nowLoc));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a geocoder that was never created, and nulling it keeps it from
        // being destroyed twice.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    private void geocodeAddress(String s) {
        LogUtil.debug("s:" + s);
        // The city is given on its own as well as inside the joined text, so the search is limited
        // to that city.
        geoCoder.geocode(new GeoCodeOption().city(city).address(s));
    }
}
