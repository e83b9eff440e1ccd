/*
 * Shows the streets of one district and returns the one the user picks. The district arrives as a
 * parcelable extra, and its street list feeds a FastStreetAdapter. The adapter's selection
 * callback sets an OK result carrying the street name and closes the page. The back icon closes
 * the page without setting a result.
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
import com.sydalio.nhbbs.adapters.FastStreetAdapter;
import com.sydalio.nhbbs.beans.City;

import java.util.List;

/**
 * description：选择街道页面
 */
public class FastStreetActivity extends BaseActivity {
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
        return R.layout.activity_fast_street;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views after the superclass onCreate
        // returns.
        ButterKnife.bind(this);
    }


    @Override
    public void initView(View view) {
        initToolbar();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Closing here leaves the result unset, so the caller receives RESULT_CANCELED.
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("选择街道");

        // The extra key is spelled distruct, so the caller must use that same spelling. If the
        // extra is absent, district is null and the getStreetList call on the next line throws.
        City.District district = getIntent().getParcelableExtra("distruct");
        List<City.District.Street> streetList = district.getStreetList();
        FastStreetAdapter adapter = new FastStreetAdapter(getContext(), streetList);
        adapter.setOnStreetSelectListener(new FastStreetAdapter.FastStreetSelectListener() {
            @Override
            public void onStreetSelected(City.District.Street ds, int selectPosition) {
                // Only the street name goes back, under the key street.
                setResult(RESULT_OK,  new Intent().putExtra("street", ds.getStreetName()));
                finish();
            }
        });
        rvInputCity.setAdapter(adapter);


    }
}
