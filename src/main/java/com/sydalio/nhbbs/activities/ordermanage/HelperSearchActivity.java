/*
 * Search screen for the current user's teams: recent keywords appear as tappable tags, and a
 * search shows paged results in a pull-to-load list. A search from the box or a tag goes through
 * search(), which stores the keyword, saves it to history and calls reload(). reload() asks
 * requestTeams for page 1. The response handler creates or extends the adapter and updates the
 * shared fields page, loading and noMore. The pull widget reads loading and noMore to decide
 * whether to ask for more. Opening a team starts its detail screen for a result, and an OK result
 * reloads the list.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.TeamDetailActivity;
import com.sydalio.nhbbs.adapters.ServiceTeamAdapter;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.flowtag.adapter.TagAdapter;
import com.sydalio.nhbbs.views.flowtag.listener.OnItemSelectedListener;
import com.sydalio.nhbbs.views.searchclearview.OnBackClickListener;
import com.sydalio.nhbbs.views.searchclearview.OnClickSearchListener;
import com.sydalio.nhbbs.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HelperSearchActivity extends BaseActivity {


    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView teamRecyclerView;
    private TagAdapter tagAdapter;
    private List<String> historyWords = new ArrayList<>();
    /**
     * Keyword history store; its name depends on the logged-in user, so each user keeps separate
     * history.
     */
    private BaseDao<SearchKeyWord, Integer> historyDao;
    /**
     * Read by the pull callback; set true before each request and false when a response is
     * handled.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Next page to fetch on load-more; 1 means the list is being rebuilt from the start.
     */
    private int page = 1;
    private List<MyHelpers.GroupsBean> teams;
    private ServiceTeamAdapter teamAdapter;
    /**
     * Sent as the search filter on every page request; stays null until the first search.
     */
    private String keyword = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        if (AppPrefs.isLogin(this)) {
            // The user id is appended so histories of different accounts on one device do not mix;
            // logged-out use falls back to the bare name.
            historyDao = new PerClassDao<>(this, "db_search_helper_bs_7_19" + AppPrefs.getLogin(this).getId(), SearchKeyWord.class);
        } else {
            historyDao = new PerClassDao<>(this, "db_search_helper_bs_7_19", SearchKeyWord.class);
        }
        loadHistory();
        // The RecyclerView belongs to the pull widget; only its layout manager and adapter are set
        // here.
        teamRecyclerView = pullToLoadView.getRecyclerView();
        teamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setIsCanRefresh(true);
        // Both onRetry and onRefresh restart from page 1 through reload().
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
            @Override
            public void onLoadStart() {
                // Shows the empty message and stops the refresh indicator until a response
                // replaces it.
                showEmpty();
            }

            @Override
            public void onRetry() {
                pullToLoadView.showLoading();
                reload();
            }

            @Override
            public void onLoadMore() {
                // After a successful page N, page holds N+1, so this asks for the following page.
                requestTeams(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return noMore;
            }

            @Override
            public void onRefresh() {
                reload();
            }
        });

        searchView.setOnClickBack(new OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        searchView.setOnClickSearch(new OnClickSearchListener() {
            @Override
            public void onSearch(String value) {
                hideKeyboard();
                search(value);
            }

            @Override
            public void onClear() {
                // Clearing the box brings the history panel back; the result list is only hidden,
                // so its rows stay.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10005 is the request code used when a team row is opened, so changes made on the detail
        // screen show after returning.
        if (resultCode == RESULT_OK && requestCode == 10005) {
            reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HelperSearchActivity_ViewBinding; code that touches
        // those views relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    private void reload() {
        // Resetting page makes the success handler treat the reply as a fresh first page that
        // replaces the list.
        page = 1;
        requestTeams(1);
    }

    /**
     * 读取搜索历史，最多显示6条
     */
    private List<SearchKeyWord> loadHistory() {
        List<SearchKeyWord> historys = null;
        try {
            // Timestamps are stored as millisecond strings, so this sort is text order, which
            // matches time order while all values have the same number of digits.
            historys = historyDao.queryAllOrdered("timestamp", false);
            if (historys != null && historys.size() > 0) {
                // Shows at most six tags: 9 stored rows give 6 tags, 4 rows give 4. With no rows,
                // no adapter is set and the tag area stays as it was.
                int loadSize = 6;
                if (historys.size() < 6) {
                    loadSize = historys.size();
                }
                List<String> historyKeyWrods = new ArrayList<>();
                for (int i = 0; i < loadSize; i++) {
                    historyKeyWrods.add(historys.get(i).getContent());
                }
                tagAdapter = new TagAdapter(this, historyKeyWrods, historyWords);
                tagAdapter.setSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onSelected(List<String> selectItems) {
                        LogUtil.d("selectedItem1:" + selectItems.toString());
                        // Only the first selected tag is used; it is copied into the search box so
                        // the box matches the search that runs.
                        if (selectItems != null && selectItems.size() > 0) {
                            searchView.setStringText(selectItems.get(0));
                            search(selectItems.get(0));
                        }

                    }
                });
                tagFlow.setAdapter(tagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return historys;
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂未添加服务队", -1);
        pullToLoadView.finishRefresh();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view has focus, so the token is taken only after
        // this check.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void showTeams(List<MyHelpers.GroupsBean> teams) {
        // The first result set creates the adapter and its click listener; later first pages only
        // replace its data through setGroups.
        if (teamAdapter == null) {
            teamAdapter = new ServiceTeamAdapter(getContext(), teams);
            teamAdapter.setItemListener(new ServiceTeamAdapter.ItemClickListener() {
                @Override
                public void onItemClick(MyHelpers.GroupsBean teamListBean, int position) {
                    startActivityForResult(new Intent().putExtra("team_id", teamListBean.getId()).setClass(getContext(), TeamDetailActivity.class), 10005);
                }
            });
            teamRecyclerView.setAdapter(teamAdapter);
        } else {
            teamAdapter.setGroups(teams);
        }
    }

    private void requestTeams(final int pageNum) {
        // Set before the call so isLoading() stops the widget from starting a second load-more
        // while this one is in flight.
        loading = true;
        Call call = RetrofitUtil.createApi(ClientService.class, this).myHelpers(
                AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), pageNum, 15, keyword);
        APIHttpClient httpClient = new APIHttpClient(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel<MyHelpers> apiResponse = (baseModel<MyHelpers>) data;
                if (apiResponse.getStatus() == 1) {
                    MyHelpers myHelpers = apiResponse.getData();
                    // An empty first page shows the empty message; an empty later page sets noMore
                    // so load-more stops.
                    if (myHelpers == null || myHelpers.getGroups() == null || myHelpers.getGroups().size() <= 0) {
                        if (pageNum == 1) {
                            loading = false;
                            showEmpty();
                        } else {
                            LogUtil.d("showDate");
                            noMore = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    } else {
                        if (pageNum == 1) {
                            // After page 1 the next fetch is page 2; each later page adds one, so
                            // a successful page 2 leaves page at 3.
                            page = 2;
                            teams = myHelpers.getGroups();
                            showTeams(teams);
                        } else {
                            page++;
                            // Later pages are appended to the existing adapter, which the first
                            // page created.
                            teamAdapter.addGroups(myHelpers.getGroups());
                        }
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }
                } else if (apiResponse.getStatus() == 0) {
                    // Status 0 shows the server message; concatenating "" turns a null message
                    // into the text "null" rather than failing.
                    ToastUtils.showLong(HelperSearchActivity.this.getContext(), apiResponse.getMsg() + "");
                }
            }
        });
    }

    private void saveHistory(String content) {
        SearchKeyWord keyWord = new SearchKeyWord();
        keyWord.setContent(content);
        // The current time is stored as a string so the history sort in loadHistory lists recent
        // searches first.
        keyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            historyDao.createOrUpdateItem(keyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void search(String content) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        // keyword must be set before reload(), because requestTeams reads this field rather than
        // taking it as an argument.
        keyword = content;
        saveHistory(content);//保存搜索记录
        reload();
    }

}
