/*
 * Lists the districts of the city named by the "city" intent extra, and returns the one the user
 * taps as the "distruct" extra with RESULT_OK. The districts come from the same cached QuickCity
 * data in AppPrefs that the city picker uses. The back icon just closes the screen, leaving the
 * default cancelled result.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.DistrictAdapter2;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.session.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class FastDistructActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_distruct;
    }

    @Override
    public void initData(Context ct, Bundle bd) {

    }

    @Override
    public void initView(View vw) {
        initToolbar();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("选择行政区");
        Intent intent = getIntent();
        String city = intent.getStringExtra("city");
        // An empty list comes back if there is no cached data or no city matches, and the screen
        // then shows no rows.
        List<City.District> districts = findDistricts(city);
        DistrictAdapter2 adapter = new DistrictAdapter2(getContext(), districts);
        adapter.setDistrictSelectListener(new DistrictAdapter2.DistrictSelectListener() {
            @Override
            public void onDistrictSelected(City.District district, int index) {
                setResult(RESULT_OK, new Intent().putExtra("distruct", district));
                finish();
            }
        });
        rvInputCity.setAdapter(adapter);
    }

    /**
     * Takes the first cached city whose name contains s and returns its district list. s must not
     * be null, since String.contains throws on a null argument.
     */
    private List<City.District> findDistricts(String s) {
        List<City.District> districts = new ArrayList<>();
        QuickCity quickCity = AppPrefs.getQuickCity(getContext());
        if (quickCity != null) {
            City city = null;
            for (int i = 0; i < quickCity.getCityList().size(); i++) {
                if (quickCity.getCityList().get(i).getCityName().contains(s)) {
                    city = quickCity.getCityList().get(i);
                    break;
                }
            }
            if (city != null) {
                districts = city.getDistrictList();
            }
            return districts;
        } else {
            return districts;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through FastDistructActivity_ViewBinding. There are no
        // @OnClick methods, so the back listener set in initView is the only click handling.
        ButterKnife.bind(FastDistructActivity.this);
    }
}
