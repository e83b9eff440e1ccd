/*
 * Searches a local city table as the user types and lists the matches, and opening a match starts
 * the district screen. Each text change hides or shows the delete icon and the list, then runs a
 * query: input judged Chinese is matched on the city column, and any other input on the
 * initial-letter and full-pinyin columns. Results go to one adapter that is created the first time
 * and updated afterwards, and a tap reads the city name from the last stored result list. The IME
 * search action only hides the keyboard and logs the keyword. The back button finishes the screen
 * and resets the shared current location.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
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
import com.sydalio.nhbbs.adapters.InputCityAdapter;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.constants.AppConstants;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.utils.ImageUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.TextValidator;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.sql.SQLException;
import java.util.List;

public class InputCityActivity extends BaseActivity {
    /**
     * Created in initView; until then searchCities returns without querying.
     */
    private BaseDao<City, Integer> cityDao;
    /**
     * Last query result; the item click reads names from it by position, so it has to match the
     * list the adapter shows.
     */
    private List<City> cities;
    /**
     * Created on the first non-empty result and reused after that through setData.
     */
    private InputCityAdapter cityAdapter;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;

    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.rv_input_city)
    RecyclerView rvInputCity;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.auto_location)
    TextView autoLocation;
    @Override
    public int getLayoutId() {
        return R.layout.activity_input_city;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public void initView(View self) {
        initToolbar();
        rvInputCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // Opens the DAO for City rows under the given table name; the name is used as written.
        cityDao = new PerClassDao<>(this, "db_CITY_name_bs_6_8", City.class);

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);


        // Scales the background to a tenth of each side before blurring, so a 1080x1920 picture
        // becomes 108x192 and the radius-8 blur works on far fewer pixels.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pic_bg2);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        bitmap = ImageUtils.blurBitmap(bitmap, 8, true);
        imageView.setImageBitmap(bitmap);


        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, such as after clearSearchText, hides both the delete icon and
                // the results list.
                if(s == null || s.length() ==0) {
                    ivDelete.setVisibility(View.GONE);
                    rvInputCity.setVisibility(View.GONE);
                }else {
                    ivDelete.setVisibility(View.VISIBLE);// 设置不为空
                    if(!TextUtils.isEmpty(s)){
                        rvInputCity.setVisibility(View.VISIBLE);
                        // Runs a database query on each text change, without waiting for the
                        // search key.
                        searchCities(s.toString());
                    }else {
                        rvInputCity.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true); other actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {

                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) editSearchContent.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed keyword is only logged, since the text watcher already ran the
                    // search.
                    String keyWord = editSearchContent.getText().toString().trim();
                    //记录搜索关键词
                    logSearchKeyword(keyWord);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     *  显示空结果
     */
    private void showEmptyResult() {
        // Hides the list and toasts each time a query finds nothing.
        rvInputCity.setVisibility(View.GONE);
        ToastUtils.showLong(getContext(), getString(R.string.none_search));
    }

    private void clearSearchText() {
        // Clearing the text fires onTextChanged with an empty string, which hides the delete icon
        // and the list.
        editSearchContent.getText().clear();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                // finish() does not end this method, so the reset below still runs.
                finish();
                AppConstants.CURRENT_LOCATION = null;
                break;
            case R.id.iv_delete:
                clearSearchText();
                break;
        }
    }

    private void searchCities(String name) {
        // Guards against text changes that arrive before initView has created the DAO.
        if (cityDao == null) {
            return;
        }
        // 分辨是否是汉字
        if (TextValidator.isChinese(name)) {
            try {
                cities = cityDao.queryByPrefix("city", name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // A null or empty result leads to showEmptyResult, which hides the list and shows a
            // toast.
            if (cities == null || cities.size() <= 0) {
                showEmptyResult();
                return;
            }
            showCities(cities);
        } else {
            LogUtil.log("!!!!isGB2312");
            try {
                cities = cityDao.queryByPrefixEither("allfirstLetter", name, "fullpinyin");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (cities == null || cities.size() <= 0) {
                showEmptyResult();
                return;
            }
            showCities(cities);
        }
    }

    private void showCities(List<City> data) {
        // Shows the list again because showEmptyResult may have hidden it.
        rvInputCity.setVisibility(View.VISIBLE);
        if (cityAdapter == null) {
            cityAdapter = new InputCityAdapter(getContext(), data);
            // The listener reads the cities field when the tap happens, so it uses whichever query
            // ran last.
            cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // Sends the tapped city's name under the key "city".
                    navigator.startActivityWithExtra("city", cities.get(position).getCityName(), DistrctActivity.class);
                    //延迟清理EditText的数据
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearSearchText();
                        }
                    }, 1000);
                }
            });
            rvInputCity.setAdapter(cityAdapter);
        }
        else{
            // Later results replace the adapter's data in place rather than building a new
            // adapter.
            cityAdapter.setData(data);
        }
    }
    private void logSearchKeyword(String keyword){
        // Logging is the only handling the search key gets.
        LogUtil.log("keyword:" + keyword);
    }
}
