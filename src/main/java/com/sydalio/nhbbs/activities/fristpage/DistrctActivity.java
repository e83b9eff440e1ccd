/*
 * Lists the districts of a city named in the launching Intent over a blurred background, then
 * moves on to StreetActivity when one is picked. initView builds the list from the cached
 * quick-city data. As a side effect it starts a fresh shared AppConstants.CURRENT_LOCATION holding
 * that city's name, id, province and a timestamp. Picking a district writes the district into that
 * shared location and passes it forward. Leaving through back, the toolbar arrow or the delete
 * icon sets CURRENT_LOCATION to null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.DistrictAdapter3;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class DistrctActivity extends BaseActivity {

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
  @BindView(R.id.auto_location)
  TextView autoLocation;
  @BindView(R.id.tv_search_content)
  TextView tvSearchContent;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.rv_input_city)
  RecyclerView rvInputCity;
  @BindView(R.id.rl_bg)
  RelativeLayout rlBg;
  /**
   * Created once in initView. The null check keeps a later initView call from replacing the
   * adapter and its listener.
   */
  private DistrictAdapter3 districtAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_distrct;
  }

  @Override
  public void initView(View view) {
    initToolbar();
    rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
    // Each side is cut to a tenth before blurring, using integer division: for example, 1080x1920
    // becomes 108x192. A side under 10 pixels would give 0, which createScaledBitmap rejects.
    Bitmap bitmap = Bitmap.createScaledBitmap(bitmap1, bitmap1.getWidth() / 10, bitmap1.getHeight() / 10, false);
    Bitmap blurBitmap = ImageUtils.blurBitmap(bitmap, 8, true);
    imageView.setImageBitmap(blurBitmap);
    // Held in a final local so the selection listener below can build its label from the bare city
    // name.
    final String cityName = getIntent().getStringExtra("city");
    tvSearchContent.setText(cityName);
    // loadDistricts also replaces CURRENT_LOCATION, so it has to run before any selection writes a
    // district into it.
    List<City.District> districts = loadDistricts(cityName);
    if (districtAdapter == null) {
      districtAdapter = new DistrictAdapter3(getContext(), districts);
      districtAdapter.setOnDistrictSelectedListener(new DistrictAdapter3.OnDistrictSelectedListener() {
        @Override
        public void onDistrictSelected(City.District district, int position) {
          // City "A" and district "B" give "A-B". That same text is sent below as the "city"
          // extra, so StreetActivity receives the combined label rather than the bare city.
          tvSearchContent.setText(cityName + "-" + district.getDistrictName());
          // CURRENT_LOCATION is non-null here: the list has items only when loadDistricts found a
          // city, and that same branch created the location.
          AppConstants.CURRENT_LOCATION.setDistrict(district.getDistrictName());
          startActivity(new Intent().putExtra("distruct", district).putExtra("city", tvSearchContent.getText().toString()).setClass(getContext(), StreetActivity.class));
        }
      });
      rvInputCity.setAdapter(districtAdapter);
    }


  }

  @Override
  public void initData(Context context, Bundle savedInstanceState) {
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the super call, discarding the location that loadDistricts started.
    AppConstants.CURRENT_LOCATION = null;
  }

  @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
  public void onClick(View view) {
    switch (view.getId()) {
      // Both icons close the screen and clear the shared location, the same as pressing back.
      case R.id.iv_toolbar_left:
        finish();
        AppConstants.CURRENT_LOCATION = null;
        break;
      case R.id.iv_delete:
        finish();
        AppConstants.CURRENT_LOCATION = null;
        break;

    }
  }

  /**
   * Returns the districts of the first cached city whose name contains the given text. It returns
   * an empty list when nothing is cached or nothing matches. Matching is by substring, so for
   * input "X" a city "XY" listed before "X" is chosen.
   */
  private List<City.District> loadDistricts(String city) {
    List<City.District> list = new ArrayList<>();

    QuickCity quickCity = AppPrefs.getQuickCity(getContext());

    if (quickCity != null) {

      City targetCity = null;
      for (int i = 0; i < quickCity.getCityList().size(); i++) {
        if (quickCity.getCityList().get(i).getCityName().contains(city)) {
          targetCity = quickCity.getCityList().get(i);
          break;
        }
      }


      if (targetCity != null) {
        list = targetCity.getDistrictList();
        // A new NowLoc replaces any earlier one, so values from a previous pass, such as a
        // district, are dropped.
        AppConstants.CURRENT_LOCATION = new NowLoc();
        AppConstants.CURRENT_LOCATION.setCity(targetCity.getCityName());
        AppConstants.CURRENT_LOCATION.setCity_id(targetCity.getCityId());
        AppConstants.CURRENT_LOCATION.setProvince(targetCity.getProvinceName());
        // Stored as text: the current time in milliseconds since the epoch.
        AppConstants.CURRENT_LOCATION.setTimestamp(String.valueOf(System.currentTimeMillis()));
      }
    }

    return list;
  }
}
