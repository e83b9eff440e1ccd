/*
 * Lets the user pick a city, then a district, then a street through three picker screens, type a
 * detailed address, and save the result to the server. Each picker is opened for a result with its
 * own request code, and onActivityResult stores the choice and resets every level below it, so the
 * fields always describe one consistent path. Saving joins the parts into one string; an unchanged
 * address finishes at once, otherwise the GeoCoder resolves it and its callback builds a NowLoc
 * with coordinates for saveLocation. The loading indicator shown before geocoding is hidden on
 * geocode failure, request failure or server response.
 */
package com.sydalio.nhbbs.activities.mine.personal_info;

import android.app.Activity;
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
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.activities.mine.FastStreetActivity;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 设置所在地区
 */
public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.iv_toolbar_menu)
	ImageView ivToolbarMenu;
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
	@BindView(R.id.edit_address)
	EditText editAddress;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.tv_toolbar_right)
	TextView tvToolbarRight;

	/**
	 * 当前选择的省份
	 */
	private String province;

	/**
	 * 当前选择的城市
	 */
	private String city;

	/**
	 * 当前选择的行政区
	 */
	private String district;

	/**
	 * 当前选择的行政区的对象
	 */
	private City.District selectedDistrict;

	/**
	 * 当前选择的街道
	 */
	private String street = "";
	/**
	 * Created in initView and destroyed in onDestroy; its forward-geocoding results come back to
	 * onGetGeoCodeResult.
	 */
	private GeoCoder geoCoder = null;
	/**
	 * Location passed in by the caller; when present it pre-fills the form and supplies the saved
	 * total address that the save button compares against.
	 */
	private Helper helper;

	@Override
	public void initData(final Context context, final Bundle extras) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_location;
	}

	@Override
	public void initView(final View rootView) {
		ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
		tvToolbarTitle.setText("所在地区");
		tvToolbarRight.setText("保存");
		helper = getIntent().getParcelableExtra("helper");
		//设置当前的位置信息
		if (helper != null) {
			province = helper.getProvince();
			city = helper.getCity();
			district = helper.getDistrict();
			street = helper.getStreet();
			// Rebuilds the district object from the cached city list so the street picker can open
			// without choosing the district again; it stays null if either name is not found.
			selectedDistrict = findDistrict(city, district);
			setTextWithColor(tvCity, true, helper.getCity());
			setTextWithColor(tvDistrct, true, helper.getDistrict());
			setTextWithColor(tvStreet, true, helper.getStreet());
			// A null stored address becomes an empty field instead of the text "null".
			editAddress.setText(helper.getAddress() == null ? "" : helper.getAddress());
		}
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled picker, leaves the current selection
		// untouched.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Request codes 10016, 10017 and 10018 must match those passed to the pickers in
				// onViewClicked.
				case 10016:
					//获得省份城市选择的结果
					province = data.getStringExtra("province");
					city = data.getStringExtra("city");
					tvCity.setText(city);
					tvCity.setTextColor(getResources().getColor(R.color.text_color_1));
					//当切换城市的时后，清空行政区和街道的选择
					district = null;
					tvDistrct.setText("请选择所在行政区");
					tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));
					street = null;
					tvStreet.setText("请选择所在街道");
					tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
					clearAddress();
					// Clearing the district object as well keeps the street picker blocked until a
					// new district is chosen.
					selectedDistrict = null;
					break;
				case 10017:
					//获得行政区选择的结果
					selectedDistrict = data.getParcelableExtra("distruct");
					district = selectedDistrict.getDistrictName();
					tvDistrct.setText(district);
					tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
					// 清空街道选择
					street = null;
					tvStreet.setText("请选择所在街道");
					tvStreet.setTextColor(getResources().getColor(R.color.main_tone_4));
					// Detailed text typed for the old area no longer fits the new one, so it is
					// cleared on every level change, including a street change below.
					clearAddress();
					break;
				case 10018:
					//获得街道选择的结果
					street = data.getStringExtra("street");
					tvStreet.setText(street);
					tvStreet.setTextColor(getResources().getColor(R.color.text_color_1));
					clearAddress();
					break;
			}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick handler of this activity.
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		// geoCoder stays null only if initView never ran, so the check avoids a null call during
		// early teardown.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}

	/**
	 * 地址转成经纬度返回
	 *
	 * @param geoCodeResult 地址
	 */
	@Override
	public void onGetGeoCodeResult(final GeoCodeResult geoCodeResult) {
		// A null or failed result ends the save attempt: a toast, the loading indicator hidden,
		// and nothing sent to the server.
		if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
			hideLoading();
			return;
		}
		// Coordinates come from the geocoder while the text parts come from the current
		// selections, so the saved record pairs the typed address with its resolved point.
		final LatLng location = geoCodeResult.getLocation();
		final NowLoc location1 = new NowLoc();
		location1.setProvince(province);
		location1.setCity(city);
		location1.setDistrict(district);
		location1.setStreet(street);
		location1.setAddress(editAddress.getText().toString());
		location1.setLongitude(location.longitude);
		location1.setLatitude(location.latitude);
		saveLocation(location1);
	}

	/**
	 * 经纬度转成地址返回
	 *
	 * @param reverseGeoCodeResult 经纬度
	 */
	@Override
	public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
		// Only failure is acted on here, with a toast and by hiding the loading indicator; a
		// successful result does nothing.
		if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
			ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
			hideLoading();
		}
	}

	/**
	 * 清空文字信息
	 */
	private void clearAddress() {
		editAddress.getText().clear();
	}

	@OnClick({R.id.iv_toolbar_left, R.id.ll_city, R.id.ll_distrct, R.id.ll_street, R.id.tv_toolbar_right})
	public void onViewClicked(final View view) {
		switch (view.getId()) {
			case R.id.iv_toolbar_left:
				finish();
				break;
			case R.id.ll_city:
				// Opens the city picker through the base activity's navigator with request code
				// 10016.
				navigator.startActivityForResult(FastCityActivity.class, 10016);
				break;
			case R.id.ll_distrct:
				// The district picker needs a city and receives its name under "city".
				if (TextUtils.isEmpty(city)) {
					ToastUtils.showLong(getContext(), "请先选择城市");
					return;
				}
				startActivityForResult(new Intent().putExtra("city", city).setClass(getContext(), FastDistructActivity.class), 10017);
				break;
			case R.id.ll_street:
				if (TextUtils.isEmpty(city)) {
					ToastUtils.showLong(getContext(), "请先选择城市");
					return;
				}
				// The street picker needs both the district object and its name; the object is
				// sent under "distruct".
				if (selectedDistrict == null || district == null) {
					ToastUtils.showLong(getContext(), "请先选择行政区");
					return;
				}
				startActivityForResult(new Intent().putExtra("distruct", selectedDistrict).setClass(getContext(), FastStreetActivity.class), 10018);
				break;
			case R.id.tv_toolbar_right:
				// Street is optional for saving; province, city, district and the detailed text
				// are required.
				if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district) || TextUtils.isEmpty(editAddress.getText().toString())) {
					ToastUtils.showLong(getContext(), "请将地址信息填写完整");
					return;
				}
				// Example: province "A", city "B", district "C", street null and text "D" give
				// "ABCD"; a null street adds nothing.
				String address = province + city + district + (street == null ? "" : street) + editAddress.getText().toString();
				// An unchanged address skips geocoding and the network call; this path calls no
				// setResult, so the caller gets the default cancelled result.
				if (helper != null && helper.getTotalAddress().equals(address)) {
					ToastUtils.showLong(getContext(), "保存成功");
					finish();
					return;
				}
				// Geocoding is limited to the selected city and uses the full joined address.
				geocodeAddress(city, address);
				break;
			default:
				break;
		}
	}

	/**
	 * 设置带有颜色的TextView
	 *
	 * @param textView    要更改的textView
	 * @param isCompleted 是否完成填写，则填成完整的颜色
	 * @param text        要设置的内容
	 */
	private void setTextWithColor(TextView textView, boolean isCompleted, String text) {
		// The filled colour text_color_1 and the placeholder colour main_tone_4 are the same pair
		// that onActivityResult uses.
		textView.setText(text);
		if (isCompleted) {
			textView.setTextColor(getResources().getColor(R.color.text_color_1));
		} else {
			textView.setTextColor(getResources().getColor(R.color.main_tone_4));
		}
	}

	/**
	 * 将所填的地址解析为经纬度
	 *
	 * @param city    城市
	 * @param address 地址
	 */
	private void geocodeAddress(final String city, final String address) {
		LogUtil.d("s:" + address);
		showLoading();
		// The result arrives later in onGetGeoCodeResult; the indicator shown here is hidden there
		// or in saveLocation.
		geoCoder.geocode(new GeoCodeOption().city(city).address(address));
	}

	/**
	 * 根据城市名和行政区名查找行政区对象
	 *
	 * @param city     城市
	 * @param district 行政区
	 */
	private City.District findDistrict(String city, String district) {
		// Takes the first cached city whose name contains the given city name (so a cached "Xcity"
		// matches "X"), then needs an exact match on the district name. It returns null when there
		// is no cache, no matching city, or the district is null or absent.
		City city1 = null;//是当前所选择的城市
		List<City.District> districtList = new ArrayList<>();
		QuickCity quickCity = AppPrefs.getQuickCity(getContext());
		if (quickCity != null) {
			for (int i = 0; i < quickCity.getCityList().size(); i++) {
				if (quickCity.getCityList().get(i).getCityName().contains(city)) {
					city1 = quickCity.getCityList().get(i);
					break;
				}
			}
			if (city1 != null) {
				districtList = city1.getDistrictList();
			}
		}
		if (districtList.size() > 0) {
			for (int i = 0; i < districtList.size(); i++) {
				if (district != null && district.equals(districtList.get(i).getDistrictName())) {
					return districtList.get(i);
				}
			}
		}
		return null;
	}

	private void saveLocation(NowLoc location) {
		// Sends the stored app token, the logged-in user's id and every part of the location,
		// including its coordinates.
		Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
				.saveAccount(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet(),
						location.getAddress(), location.getLongitude(), location.getLatitude());
		new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
			@Override
			public void onSYouSuccess(Object response) {
				super.onSYouSuccess(response);
				baseModel result = (baseModel) response;
				hideLoading();
				// Status 1 reports success to the caller with RESULT_OK and closes the screen;
				// status 0 shows the server message; any other status shows nothing.
				if (result.getStatus() == 1) {
					ToastUtils.showLong(getContext(), "保存成功");
					setResult(Activity.RESULT_OK);
					finish();
				} else if (result.getStatus() == 0) {
					ToastUtils.showLong(getContext(), result.getMsg() + "");
				}
			}

			@Override
			public void onFailure(ResultError resultError, int errorCode) {
				super.onFailure(resultError, errorCode);
				// On failure only the indicator is hidden, so the user stays on the screen and can
				// try again.
				hideLoading();
			}
		});
	}
}
