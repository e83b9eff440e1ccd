/*
 * Shows a search box over a blurred background and lists up to six saved search terms, then hands
 * the chosen term back to the caller. initView opens a keyword store whose name carries the user
 * id when someone is logged in. It reads the store ordered by timestamp and fills the history
 * list. Both a keyboard search action and a tap on a history row go through submitSearch.
 * submitSearch saves the term with the current time and finishes with RESULT_OK and the term in
 * the "search_key" extra. searchDao is only set in initView, so nothing may be saved before it
 * runs.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.StringAdapter;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ImageUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchSpellOrderActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.imageView)
    ImageView imageView;
    private StringAdapter historyAdapter;
    private List<String> historyItems = new ArrayList<>();
    /**
     * Created in initView; its store name depends on who is logged in.
     */
    private BaseDao<SearchKeyWord, Integer> searchDao;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Kept in full so a tapped row can be mapped back to its SearchKeyWord.
     */
    private List<SearchKeyWord> historyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_search;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Returns null rather than throwing when the query fails, so callers must test for null as
     * well as for an empty list.
     */
    private List<SearchKeyWord> loadHistory() {
        List<SearchKeyWord> alarmItemList = null;
        try {
            alarmItemList = searchDao.queryAllOrdered("timestamp", false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return alarmItemList;
    }


    @Override
    public void initView(View parent) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);
        // Shrinks each side to a tenth before blurring, so there are about 100 times fewer pixels
        // to blur; for example 1080x1920 becomes 108x192, and integer division drops remainders,
        // so 1085 also gives 108.
        int width = srcBitmap.getWidth() / 10;
        int height = srcBitmap.getHeight() / 10;
        srcBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
        Bitmap resultBitmap = ImageUtils.blurBitmap(srcBitmap, 8, true);
        imageView.setImageBitmap(resultBitmap);
        // A logged-in user's history lives in a store named with the user's id appended, while
        // guests share the store without a suffix.
        if (AppPrefs.isLogin(SearchSpellOrderActivity.this)) {
            searchDao = new PerClassDao<>(SearchSpellOrderActivity.this,
                    "db_search_Spell_7_19" + AppPrefs.getLogin(SearchSpellOrderActivity.this).getId(),
                    SearchKeyWord.class);
        } else {
            searchDao = new PerClassDao<>(SearchSpellOrderActivity.this,
                    "db_search_Spell_7_19",
                    SearchKeyWord.class);
        }
        historyList = loadHistory();
        // With no rows, or a failed query, no adapter is set and the history list stays blank.
        if (null != historyList && historyList.size() > 0) {
            // Caps the display at six: 9 saved terms show the first 6, and 4 terms show all 4.
            int tmpCount = (historyList.size() < 6) ? historyList.size() : 6;
            List<String> alarmListString = new ArrayList<>();
            for (int i = 0; i < tmpCount; i++) {
                alarmListString.add(historyList.get(i).getContent());
            }
            historyAdapter = new StringAdapter(getActivity(), alarmListString);
            historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The position maps straight into historyList because the displayed strings
                    // are its first entries in the same order.
                    String key = historyList.get(position).getContent();
                    submitSearch(key);
                }
            });
            rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvHistory.setAdapter(historyAdapter);
        }
        editSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the search action is consumed; any other action returns false so the
                    // editor handles it normally.
                    case EditorInfo.IME_ACTION_SEARCH:
                        InputMethodManager imm = (InputMethodManager) editSearchContent.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The text is trimmed but not checked further, so an empty entry is saved
                        // and returned like any other term.
                        String content = editSearchContent.getText().toString().trim();
                        submitSearch(content);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a new SearchKeyWord with no id set on every search; a storage failure is only
     * printed, and the search still goes ahead.
     */
    private void saveKeyword(String key) {
        SearchKeyWord searchKeyWord = new SearchKeyWord();
        searchKeyWord.setContent(key);
        // The time is kept as a string of milliseconds since the epoch.
        searchKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            searchDao.createOrUpdateItem(searchKeyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void submitSearch(String key) {
        saveKeyword(key);
        // The calling screen reads the term from "search_key"; finishing right after setResult
        // delivers it.
        setResult(RESULT_OK, new Intent().putExtra("search_key", key));
        finish();
    }

}
