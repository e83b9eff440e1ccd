/*
 * Lets the user pick a city and then a district for a mall delivery address and returns them, with
 * the province, as a NowLoc. A NowLoc in the "now_loc" extra pre-fills all three values. Picking a
 * city opens FastCityActivity, whose result replaces the province and city and clears the
 * district. Picking a district needs a city first and opens FastDistructActivity for that city.
 * Finish returns the NowLoc only when province, city and district are all non-empty.
 */
package com.sydalio.nhbbs.activities.mall;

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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

public class ChooseMallAddressActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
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
    @BindView(R.id.tb_finish)
    TileButton tbFinish;
    /**
     * The current selection. province and city always change together from the city result, and
     * district is reset whenever the city changes, so a district never outlives its city.
     */
    private String city;
    /**
     * Set from the district picker and cleared with the district. It is kept separately from the
     * district name, although only the name is returned.
     */
    private City.District selectedDistrict;
    private String district;
    private String province;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_mall_address;
    }

    /**
     * Black text marks a chosen value and the main_tone_4 colour marks a prompt; the result
     * handler below applies the same two colours directly.
     */
    private void setTextAndColor(TextView tvView, boolean isBlack, String text) {
        tvView.setText(text);
        if (isBlack) tvView.setTextColor(getResources().getColor(R.color.text_color_1));
        else tvView.setTextColor(getResources().getColor(R.color.main_tone_4));
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("地区选择");

        // Without this extra all three values stay null, so the finish check fails until both
        // pickers have been used.
        NowLoc nowLocation = getIntent().getParcelableExtra("now_loc");
        if (nowLocation != null) {
            this.province = nowLocation.getProvince();
            this.city = nowLocation.getCity();
            this.district = nowLocation.getDistrict();
            setTextAndColor(tvCity, true, nowLocation.getCity());
            setTextAndColor(tvDistrct, true, nowLocation.getDistrict());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A new city makes the old district invalid. It is cleared and the district row
                // goes back to its prompt, so finish is blocked until a district in the new city
                // is picked.
                case 10016:// 市级city
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    tvCity.setTextColor(getResources().getColor(R.color.text_color_1));

                    district = null;
                    tvDistrct.setText("请选择所在行政区");
                    tvDistrct.setTextColor(getResources().getColor(R.color.main_tone_4));
                    selectedDistrict = null;
                    break;
                case 10017:// 区级
                    // The district picker returns a City.District under the "distruct" key; only
                    // its name is shown and returned.
                    selectedDistrict = data.getParcelableExtra("distruct");
                    district = selectedDistrict.getDistrictName();
                    tvDistrct.setText(district);
                    tvDistrct.setTextColor(getResources().getColor(R.color.text_color_1));
                    break;
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_city, R.id.ll_distrct, R.id.tb_finish, R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_city:
                // The city picker is started through the base class's navigator and needs no
                // extras; its result arrives under code 10016.
                navigator.startActivityForResult(FastCityActivity.class, 10016);
                break;
            case R.id.ll_distrct:
                // The district list depends on the city, so it is passed as the "city" extra. With
                // no city chosen, only the prompt is shown.
                if (!TextUtils.isEmpty(city)) {
                    startActivityForResult(new Intent().putExtra("city", city).setClass(getActivityContext(), FastDistructActivity.class), 10017);
                    return;
                } else ToastUtils.showLong(getActivityContext(), "请先选择城市");
                break;
            case R.id.tb_finish:
                // All three parts must be non-empty. For example, right after a new city is
                // picked, district is null and this shows the incomplete-address prompt.
                if (!TextUtils.isEmpty(province)
                        && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                } else {
                    ToastUtils.showLong(getActivityContext(), "请将地址信息填写完整");
                    return;
                }
                NowLoc nowLocation = new NowLoc();
                nowLocation.setProvince(province);
                nowLocation.setCity(city);
                nowLocation.setDistrict(district);
                returnLocation(nowLocation);
                break;
        }
    }

    private void returnLocation(NowLoc nowLocation) {
        // Callers read the selection from the "now_loc" extra of this result.
        setResult(RESULT_OK, new Intent().putExtra("now_loc", nowLocation));
        finish();
    }
}
