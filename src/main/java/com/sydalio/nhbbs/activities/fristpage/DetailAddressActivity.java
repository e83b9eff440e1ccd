/*
 * Collects a detail address for the location held in AppConstants.CURRENT_LOCATION and geocodes it
 * with the Baidu GeoCoder. On success it saves the coordinates, adds the place to the city history
 * and moves on according to AppConstants.SELECTED_INDEX. The finish button is enabled only while
 * the address field has text, and it stays unclickable from the request until its result arrives.
 * The GeoCoder is created in initView, answers through this activity's listener methods, and is
 * destroyed in onDestroy. CURRENT_LOCATION must already be set by an earlier screen before finish
 * is pressed, because the click handler dereferences it.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.sql.SQLException;

/**
 * 详细地址填写页面
 */
public class DetailAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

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
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edit_address)
    EditText editContentAddress;
    @BindView(R.id.iv_address_delete)
    ImageView ivAddressDelete;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @BindView(R.id.btn_input_address_finish)
    TileButton btnInputAddressFinish;
    /**
     * Created in initView and released in onDestroy; in between it delivers both geocoding
     * callbacks to this activity.
     */
    private GeoCoder geoCoder = null;

    /**
     * The enabled state and the background are changed together, so the button looks disabled
     * exactly when it is.
     */
    private void setFinishEnabled(boolean result) {
        if (result) {
            btnInputAddressFinish.setEnabled(true);
            btnInputAddressFinish.setBackgroundResource(R.drawable.shape_gradient_1);
        } else {
            btnInputAddressFinish.setEnabled(false);
            btnInputAddressFinish.setBackgroundResource(R.drawable.shape_gradient_white);
        }
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        //获取图片
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.pic_bg2);
        Bitmap scaleBmp = Bitmap.createScaledBitmap(bmp,bmp.getWidth() /10,bmp.getHeight()/10,false);
        Bitmap bluredBmp  = ImageUtils.blurBitmap(scaleBmp,8, true);
        imageView.setImageBitmap(bluredBmp);
        //获取街道信息和区县名称信息
        City.District.Street street = getIntent().getParcelableExtra("street");
        // The district name from the calling screen is shown as fixed text above the editable
        // address.
        String city = getIntent().getStringExtra("distruct");
        tvContent.setText(city);
        editContentAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, including through the delete icon, comes back here with
                // empty text and disables the finish button again.
                if(s != null && s.length() != 0){
                    ivAddressDelete.setVisibility(View.VISIBLE);
                    setFinishEnabled(true);
                }else{
                    ivAddressDelete.setVisibility(View.GONE);
                    setFinishEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //检索
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_detail_address;
    }

    @Override
    public void initData(Context mAppContext, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_delete, R.id.iv_toolbar_left, R.id.btn_input_address_finish, R.id.iv_address_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_delete:
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_address_delete:
                editContentAddress.getText().clear();
                break;
            case R.id.btn_input_address_finish:
                // Blocks repeated taps while the request is pending; both branches of
                // onGetGeoCodeResult make the button clickable again.
                btnInputAddressFinish.setClickable(false);
                //补充详细地址后进行地理编码
                AppConstants.CURRENT_LOCATION.setOther(editContentAddress.getText().toString());
                geocodeAddress(AppConstants.CURRENT_LOCATION.getCity(),AppConstants.CURRENT_LOCATION.getTotalAddress());
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LogUtil.d("onGetGeoCodeResult");
        // A null result or any error code counts as not found. CURRENT_LOCATION keeps its old
        // coordinates and the user can tap finish again.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未能找到结果
            btnInputAddressFinish.setClickable(true);
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
        }else{
            LatLng latLng = geoCodeResult.getLocation();
            // The coordinates are written into the shared location object, so every later reader
            // of CURRENT_LOCATION sees them.
            AppConstants.CURRENT_LOCATION.setLongitude(latLng.longitude);
            AppConstants.CURRENT_LOCATION.setLatitude(latLng.latitude);

            //存储到历史纪录
            BaseDao baseDao;
            // Uses the same table naming as CitiesActivity: the name is prefixed with the user id
            // when logged in, so history stays per user.
            if(AppPrefs.isLogin(getContext())) {
                baseDao = new PerClassDao<>(getContext(), AppPrefs.getLogin(getContext()).getId() + "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            }else{
                baseDao = new PerClassDao<>(getContext(), "db_CITY_HISTORY_name_bs_5_25", NowLoc.class);
            }
            try {
                baseDao.createItem(AppConstants.CURRENT_LOCATION);
            } catch (SQLException e) {
                // A failed insert is only printed; navigation still continues.
                e.printStackTrace();
            }
            btnInputAddressFinish.setClickable(true);
            int selectedType = AppConstants.SELECTED_INDEX;
            // A value of 0 means the flow began without a source type: the place becomes the saved
            // location and search city, the shared object is cleared and the main screen opens. A
            // value of 1 opens GrabOrderListActivity with CURRENT_LOCATION still set, and any
            // other value leaves this screen open.
            if(selectedType == 0) {
                AppPrefs.setAmapLocation(getContext(), AppConstants.CURRENT_LOCATION);
                AppPrefs.setSearchCity(getContext(), AppConstants.CURRENT_LOCATION);
                AppConstants.CURRENT_LOCATION = null;
                navigator.startActivity(MainActivity.class);
            }else if(selectedType == 1){
                navigator.startActivity(GrabOrderListActivity.class);
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        LogUtil.d("onGetReverseGeoCodeResult");
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未能找到结果
            ToastUtils.showLong(getContext(), "抱歉，未能找到结果");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the search object before the activity goes away, and the null check keeps it
        // from being destroyed twice.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    private void geocodeAddress(String city, String s){
        LogUtil.d("s:"+s);
        // The request is asynchronous and limited to the given city; its answer comes back through
        // onGetGeoCodeResult.
        geoCoder.geocode(new GeoCodeOption().city(city).address(s));
    }

}
