/*
 * Lets the user add a service area or edit an existing one. The user picks a city, a district and
 * a street in turn, types a detailed address, then saves. Each pick comes back through
 * onActivityResult, which fills the fields and clears every choice below the level that changed.
 * On finish, the combined address is geocoded, and the geocoder callback stores the coordinates
 * and calls submitSite. submitSite posts the site to the server and returns the saved site with
 * its list position to the caller. An edit whose address text is unchanged skips both steps and
 * returns the original site.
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
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

public class AddServiceStationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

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
   * Set only when a district is picked on this screen, and reset to null when the city changes.
   * When editing, it stays null after loading, so the street row refuses to open until a district
   * is picked again.
   */
  private City.District selectedDistrict;
  private GeoCoder geoCoder = null;
  /**
   * These are the chosen address parts. They are filled from the edited site or from the picker
   * results, and all four must be non-empty before saving is allowed.
   */
  private String province;
  private String city;
  private String district;
  private String street;
  /**
   * These hold the coordinates set by onGetGeoCodeResult. They are valid only after a successful
   * geocode, and submitSite reads them right after they are set.
   */
  private double longitude;
  private double latitude;

  /**
   * position is -1 for a new site, otherwise it is the index the caller passed in. It is sent back
   * unchanged in the result so the caller can tell which entry was added or replaced.
   */
  private int position;
  private ServiceSiteList site;

  @Override public int getLayoutId() {
    return R.layout.activity_add_service_station;
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {

  }

  @Override public void initView(View view) {
    initToolbar();
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    // With no "position" extra the default is -1, which means add mode. Any other value reads the
    // "site" extra. If that extra is missing, the fields stay empty, and saving still goes through
    // as a new site because site is null.
    position = getIntent().getIntExtra("position", -1);
    if (position == -1) {
      tvToolbarTitle.setText("新增服务区域");
    } else {
      site = getIntent().getParcelableExtra("site");
      if (site != null) {
        tvToolbarTitle.setText("编辑服务区域");
        province = site.getProvince();
        city = site.getCity();
        district = site.getDistrict();
        street = site.getStreet();
        setColoredText(tvCity, true, site.getCity());
        setColoredText(tvDistrct, true, site.getDistrict());
        setColoredText(tvStreet, true, site.getStreet());
        editAddress.setText(site.getAddress() + "");
      }
    }
    // The geocoder is created here and this activity is its only listener. Its callbacks continue
    // the save flow that starts from the finish button.
    geoCoder = GeoCoder.newInstance();
    geoCoder.setOnGetGeoCodeResultListener(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // The geocoder is destroyed and its field set to null before the activity goes away, so it no
    // longer refers to this activity as its listener.
    if (geoCoder != null) {
      geoCoder.destroy();
      geoCoder = null;
    }
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK, such as a cancelled picker, leaves all choices as they
    // were.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // A new city makes the lower choices invalid. District, street, the typed address and
        // selectedDistrict are all cleared, and the district and street rows show their prompts in
        // the placeholder colour again.
        case 10016:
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
        // The picker returns a District object under the "distruct" key. Its name becomes the
        // district, and the street and typed address are cleared because they belong to the old
        // district.
        case 10017:
          selectedDistrict = data.getParcelableExtra("distruct");
          district = selectedDistrict.getDistrictName();
          tvDistrct.setText(district);
          tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
          street = null;
          tvStreet.setText("请选择所在街道");
          tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
          clearAddress();
          break;
        // Picking a street clears only the typed detailed address.
        case 10018:
          street = data.getStringExtra("street");
          tvStreet.setText(street);
          tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
          clearAddress();
          break;
      }
    }
  }

  @OnClick({
      R.id.iv_toolbar_left, R.id.ll_city, R.id.ll_distrct, R.id.ll_street, R.id.tb_finish
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.ll_city:
        navigator.startActivityForResult(FastCityActivity.class, 10016);
        break;
      case R.id.ll_distrct:
        // The district picker needs a city to list from, so it does not open while city is empty.
        if (TextUtils.isEmpty(city)) {
          ToastUtils.showLong(getContext(), "请先选择城市");
          return;
        }
        startActivityForResult(new Intent().putExtra("city", city)
            .setClass(getContext(), FastDistructActivity.class), 10017);
        break;
      case R.id.ll_street:
        if (TextUtils.isEmpty(city)) {
          ToastUtils.showLong(getContext(), "请先选择城市");
          return;
        }
        // The street picker is handed selectedDistrict itself, not the district name. It therefore
        // needs a district picked on this screen, even when district text was loaded from an
        // edited site.
        if (selectedDistrict == null) {
          ToastUtils.showLong(getContext(), "请先选择行政区");
          return;
        }
        startActivityForResult(new Intent().putExtra("distruct", selectedDistrict)
            .setClass(getContext(), FastStreetActivity.class), 10018);
        break;
      case R.id.tb_finish:
        // All four picked parts and the typed address must be non-empty. A single blank part shows
        // a toast and leaves the button enabled.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district) ||
            TextUtils.isEmpty(street) || TextUtils.isEmpty(editAddress.getText().toString())) {
          ToastUtils.showLong(getContext(), "请将地址信息填写完整");
          return;
        }
        showLoading();
        // Combines the parts with no separators. For example, province "A", city "B", district
        // "C", street "D" and address "5 Rd" give "ABCD5 Rd". This string is both geocoded and
        // compared with the edited site's total address.
        final String s =
            province + city + district + street + editAddress.getText().toString();
        // Disabled until the save flow ends. The unchanged branch, a failed geocode and both
        // request outcomes each set it clickable again.
        tbFinish.setClickable(false);
        // 判断是否修改过服务区域，如果修改则发送请求并传送数据，如果服务区域不变则直接跳转
        if (site == null || !site.getTotalAddress().equals(s)) {
          geocodeAddress(s);
        } else {
          hideLoading();
          tbFinish.setClickable(true);
          setResult(RESULT_OK, new Intent().putExtra("position", position)
              .putExtra("site", site));
          finish();
        }
        break;
    }
  }

  @Override public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    LogUtil.d("onGetGeoCodeResult");
    // A null result or any error code ends the save here. The loading indicator is hidden and the
    // button is re-enabled, so the user can retry.
    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
      hideLoading();
      tbFinish.setClickable(true);
      ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
      return;
    }
    LatLng latLng = geoCodeResult.getLocation();
    longitude = latLng.longitude;
    latitude = latLng.latitude;
    // submitSite must run after longitude and latitude are set here, because it sends those
    // fields.
    submitSite();
  }

  /**
   * Required by the listener interface. It shows a toast on a null or failed result and does
   * nothing with a successful one.
   */
  @Override public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    LogUtil.d("onGetReverseGeoCodeResult");
    if (reverseGeoCodeResult == null
        || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
      ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
      return;
    }
  }

  /**
   * 提交地址数据
   */
  private void submitSite() {
    // A null id asks the server to create a new site. An edited site sends its existing id.
    final Long id;
    if (site != null) {
      id = site.getId();
    } else {
      id = null;
    }
    Call<baseModel<ServiceSiteId>> call =
        RetrofitUtil.createApi(ClientService.class, getContext())
            .saveServiceSite(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(), id, province, city, district, street,
                editAddress.getText().toString(), longitude, latitude);
    // The request runs asynchronously. The activity finishes only from the success handler, and
    // the failure handler only restores the UI.
    new APIHttpClient<baseModel<ServiceSiteId>>(getContext(), call).doRequest(
        new APIHttpResponseHandler<baseModel<ServiceSiteId>>() {
          @Override public void onFailure(ResultError error, int errorCode) {
            super.onFailure(error, errorCode);
            hideLoading();
            tbFinish.setClickable(true);
          }

          @Override public void onSYouSuccess(baseModel<ServiceSiteId> baseModel) {
            super.onSYouSuccess(baseModel);
            hideLoading();
            tbFinish.setClickable(true);
            // Status 1 builds the site to return. A new site takes the server's id and is marked
            // checked, while an edited site keeps its id and its previous check flag. Coordinates
            // come from the geocode just done, and managment is always false.
            if (baseModel.getStatus() == 1) {
              ServiceSiteList ssl = new ServiceSiteList();
              if (id == null) {
                ssl.setId(baseModel.getData().getServiceSiteId());
                ssl.setCheck(true);
              } else {
                ssl.setId(id);
                ssl.setCheck(site.isCheck());
              }
              ssl.setProvince(province);
              ssl.setCity(city);
              ssl.setDistrict(district);
              ssl.setStreet(street);
              ssl.setAddress(editAddress.getText().toString());
              ssl.setLon(longitude);
              ssl.setLat(latitude);
              ssl.setManagment(false);
              setResult(RESULT_OK, new Intent().putExtra("position", position)
                  .putExtra("site", ssl));
              finish();
            } else if (baseModel.getStatus() == 0) {
              ToastUtils.showLong(getContext(), baseModel.getMsg() + "");
            }
          }
        });
  }

  /**
   * 设置TextView文本及显示颜色
   *
   * @param tv TextView
   * @param is_colored 是否显示为深色
   * @param text TextView显示的文本
   */
  private void setColoredText(TextView tv, boolean is_colored, String text) {
    // true selects text_color_1 for a chosen value, and false selects main_tone_4, the same colour
    // the picker results use for prompts.
    tv.setText(text);
    if (is_colored) {
      tv.setTextColor(getResources().getColor(R.color.text_color_1));
    } else {
      tv.setTextColor(getResources().getColor(R.color.main_tone_4));
    }
  }

  /**
   * 选择新地址时清空具体住址
   */
  private void clearAddress() {
    // Clears the typed detailed address in place, because it no longer fits a newly picked city,
    // district or street.
    editAddress.getText().clear();
  }

  /**
   * 将地址转换为经纬度
   *
   * @param s 地址
   */
  private void geocodeAddress(String s) {
    LogUtil.d("s:" + s);
    // The city narrows the lookup, and the full combined string is the address. The result arrives
    // later in onGetGeoCodeResult.
    geoCoder.geocode(new GeoCodeOption().city(city).address(s));
  }
}
