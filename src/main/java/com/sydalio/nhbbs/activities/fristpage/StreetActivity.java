/*
 * Shows the streets of one district in a list under a blurred background, with the city name in
 * the search bar. The district and city arrive as intent extras. Picking a street shows a
 * "district-street" label, writes the street name into the shared AppConstants.CURRENT_LOCATION
 * and opens DetailAddressActivity. The delete icon and the back arrow both close the screen.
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
import com.sydalio.nhbbs.adapters.StreetAdapter;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.utils.ImageUtils;

import java.util.List;

public class StreetActivity extends BaseActivity {

    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;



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
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    /**
     * Both ids lead to the same result, so the delete icon acts as a second back button.
     */
    @OnClick({R.id.iv_delete, R.id.iv_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Built only once in initView; the null check stops a second call from replacing the adapter
     * and its listener.
     */
    private StreetAdapter streetAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_street;
    }


    @Override
    public void initData(Context context, Bundle bundle) {


    }


    @Override
    public void initView(View view) {
        initToolbar();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);

        // Shrinks the image to a tenth of each side before blurring; for example, 1080x1920
        // becomes 108x192. The image needs at least 10 px on each side, or integer division gives
        // a zero size and createScaledBitmap throws.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        bitmap = ImageUtils.blurBitmap(bitmap, 8, true);//对缩小的图片模糊处理
        imageView.setImageBitmap(bitmap);

        // The "distruct" extra is required: its street list is read below with no null check.
        City.District district = getIntent().getParcelableExtra("distruct");
        String city = getIntent().getStringExtra("city");

        tvSearchContent.setText(city);

        List<City.District.Street> streets = district.getStreetList();
        if (streetAdapter == null) {
            streetAdapter = new StreetAdapter(getContext(), streets);
            streetAdapter.setOnStreetSelectListener(new StreetAdapter.StreetSelectListener() {
                @Override
                public void onStreetSelected(City.District.Street street, int position) {
                    // The label is set before startActivity because the "distruct" extra is read
                    // back from this TextView, so the next screen gets the displayed text rather
                    // than the District object.
                    tvSearchContent.setText("..." + district.getDistrictName() + "-" + street.getStreetName());
                    // Writes shared global state that other screens can read after this one
                    // closes.
                    AppConstants.CURRENT_LOCATION.setStreet(street.getStreetName());
                    startActivity(new Intent()
                            .putExtra("street", street)
                            .putExtra("distruct", tvSearchContent.getText().toString())
                            .setClass(getContext(), DetailAddressActivity.class));


                }
            });
            rvInputCity.setAdapter(streetAdapter);
        }

    }


}
