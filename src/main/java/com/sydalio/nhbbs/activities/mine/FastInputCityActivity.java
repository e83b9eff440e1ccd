/*
 * Lets the user find a city by typing into a search box and returns the chosen one to the caller.
 * Each text change runs searchCity against a local City table through cityDao. Text that
 * TextValidator.isChinese accepts is matched on the city column, and anything else on
 * allfirstLetter or fullpinyin. Results go into the shared cityList field and a CityAdapter2 that
 * is built on first use. Tapping a row reads that same list by position, and finishWithCity sends
 * back the province and city names. Clearing the box hides the list, and the keyboard search key
 * only hides the keyboard and logs the trimmed text.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.CityAdapter2;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * description：快速检索页面
 */
public class FastInputCityActivity extends BaseActivity {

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
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Opened in initView; searchCity does nothing while it is null, so no search runs before
     * initView.
     */
    private BaseDao<City, Integer> cityDao;
    /**
     * Replaced by each successful query; both the adapter's data and the row click lookup read
     * this field.
     */
    private List<City> cityList;
    /**
     * Built for the first non-empty result and reused afterwards through setData.
     */
    private CityAdapter2 cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_input_city;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        tvToolbarTitle.setText("选择城市");
        rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // The DAO must exist before the text listener below can fire a search.
        cityDao = new PerClassDao<>(this, "db_CITY_name_bs_6_8", City.class);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);


        editSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides both the delete icon and the result list. clearSearch ends up
                // here too, because clearing the Editable fires this callback with length 0.
                if (s == null || s.length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                    rvInputCity.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(s)) {
                        rvInputCity.setVisibility(View.VISIBLE);
                        // Searches on every keystroke with the untrimmed text; for example, typing
                        // "bj" runs searchCity("b") and then searchCity("bj").
                        searchCity(s.toString());
                    } else {
                        rvInputCity.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索监听
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event2) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) editSearchContent
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using whichever view currently holds focus, not the
                    // EditText itself.
                    imm.hideSoftInputFromWindow(
                            getContext().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String find = editSearchContent.getText().toString().trim();
                    // The search key does not query, since results already follow each text
                    // change; it only records the keyword.
                    logSearchKeyword(find);
                    // Returning true consumes the search action; other IME actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:
                clearSearch();
                break;
            default:

        }

    }


    /**
     * Empties the field in place, which triggers onTextChanged and its empty-text branch.
     */
    private void clearSearch() {
        editSearchContent.getText().clear();
    }

    /**
     * description：展示搜索后的结果
     */
    private void showResults(List<City> cityList) {
        rvInputCity.setVisibility(View.VISIBLE);
        // The first result set creates the adapter and its click listener; later result sets only
        // swap the data.
        if (cityAdapter == null) {
              cityAdapter = new CityAdapter2(getContext(), cityList);
            cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Looks the row up in the field, not in the list passed to showResults;
                    // searchCity passes the field itself, so the two are the same list.
                    finishWithCity(FastInputCityActivity.this.cityList.get(position));

                }
            });
            rvInputCity.setAdapter(cityAdapter);
        } else {
            cityAdapter.setData(this.cityList);
        }


    }

    /**
     * description： 搜索城市
     */
    private void searchCity(String keyword) {
        if (cityDao != null) {

            // Picks the column by input kind: a prefix of Chinese characters is matched against
            // the city column, while latin letters go to allfirstLetter or fullpinyin.
            if (TextValidator.isChinese(keyword)) {
                //中文汉字
                try {
                    cityList = cityDao.queryByPrefix("city", keyword);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // A null or empty list hides the result view and shows a toast; the adapter keeps
                // its previous data.
                if (cityList == null || cityList.size() <= 0) {
                    showNoResult();
                } else {
                    showResults(cityList);
                }


            } else {
                LogUtil.log("!!!!isGB2312");
                //中文拼音或 字母
                //检索全拼首字母
                try {

                    cityList = cityDao.queryByPrefixEither("allfirstLetter", keyword, "fullpinyin");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (cityList == null || cityList.size() <= 0) {
                    showNoResult();

                } else {
                    showResults(cityList);
                }


            }
        }

    }

    /**
     * description：记录搜索关键字
     */
    private void logSearchKeyword(String keyword) {
        //搜索记录
        LogUtil.log("keyword:" + keyword);
    }

    /**
     * description：没有搜索结果
     */
    private void showNoResult() {
        rvInputCity.setVisibility(View.GONE);
        ToastUtils.showLong(getContext(), getString(R.string.none_search));
    }

    /**
     * description：返回选中的城市并关闭页面
     */
    private void finishWithCity(City city) {
        // The caller reads the result from the extras keyed province and city.
        setResult(RESULT_OK, new Intent().putExtra("province", city.getProvinceName()).putExtra("city", city.getCityName()));
        finish();
    }
}
