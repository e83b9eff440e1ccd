/*
 * Searches group orders by keyword and keeps a history of searched keywords for each login. A
 * typed search and a tapped history tag both go through selectKeyword. It swaps the history panel
 * for the order list, saves the keyword and restarts paging, then loadOrders fetches 10 orders per
 * request and either replaces or appends the adapter's rows. The fields keyword, page, loading and
 * noMoreData are shared between the pull-to-load callback, which reads them, and the response
 * handler, which updates them after each reply.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.adapters.GroupOrderAdapter;
import com.sydalio.nhbbs.beans.GroupOrder;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.tagflow.adapter.TagAdapter;
import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;
import com.sydalio.nhbbs.views.searchclearview.OnBackClickListener;
import com.sydalio.nhbbs.views.searchclearview.OnClickSearchListener;
import com.sydalio.nhbbs.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TeamSearchActivity extends BaseActivity {
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Built only when at least one stored keyword exists; otherwise the tag view is left without a
     * new adapter.
     */
    private TagAdapter tagAdapter;
    private List<String> keywords = new ArrayList<>();
    /**
     * Keyword store; its database name depends on whether a user is logged in when initView runs.
     */
    private BaseDao<SearchKeyWord,Integer> historyDao;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    private GroupOrderAdapter orderAdapter;

    /**
     * Search text sent with every order request; null until the first search is made.
     */
    private String keyword = null;
    /**
     * Set true when a request starts and cleared by the response or failure handler; the pull view
     * reads it through isLoading.
     */
    private boolean loading = false;
    /**
     * Set only when a page after the first comes back empty; cleared whenever any page returns
     * orders.
     */
    private boolean noMoreData = false;
    /**
     * Next page to request. After page 1 succeeds it becomes 2, and each further non-empty page
     * adds one, so loading pages 1, 2 and 3 leaves it at 4.
     */
    private int page = 1;
    /**
     * Sent as the type argument of every order request; this class never changes it from 0.
     */
    private int groupType = 0;
    private boolean selfOnly = false;
    private long helperId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        // Falls back to 0 when the intent has no helper_id extra; the value is sent with every
        // order request.
        helperId = getIntent().getLongExtra("helper_id",0);
        // A logged-in user's id is appended to the database name so each account keeps its own
        // history; without a login the bare name is used.
        if (AppPrefs.isLogin(this)) {
            historyDao = new PerClassDao<>(this,"db_search_team_bs_7_19"+AppPrefs.getLogin(this).getId(),SearchKeyWord.class);
        } else {
            historyDao = new PerClassDao<>(this,"db_search_team_bs_7_19",SearchKeyWord.class);
        }
        // History tags are filled before the list is set up, because the history panel is what
        // shows until a search runs.
        loadHistory();
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
            // load the next page
            @Override
            public void onLoadMore() {
                // Uses the page field, which the success handler has already moved to the next
                // unloaded page.
                loadOrders(groupType,page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                reloadOrders(groupType);
            }

            // whether a request is running
            @Override
            public boolean isLoading() {
                return loading;
            }

            // whether all pages have been loaded
            @Override
            public boolean isNoMoreData() {
                return noMoreData;
            }

            @Override
            public void onLoadStart() {
                showEmptyView();
            }

            @Override
            public void onRetry() {
                // Shows the loading state again before refetching from page 1.
                page = 1;
                pullToLoadView.showLoading();
                reloadOrders(groupType);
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
                // Keyboard is hidden before the search so the list is not covered.
                hideKeyboard();
                selectKeyword(value);
            }

            @Override
            public void onClear() {
                // Clearing the box returns to the history panel; INVISIBLE keeps the list's layout
                // space while hiding it.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Used when the first page comes back empty and when the pull view calls onLoadStart.
     */
    private void showEmptyView(){
        LogUtil.d("showEmptyView");
        pullToLoadView.showEmptyMessages("暂无订单", "亲，你还没接单。", R.drawable.icon_noorder);
        pullToLoadView.finishRefresh();
    }

    /**
     * Queries all stored keywords ordered on timestamp and shows up to the first six as tags, so 9
     * stored keywords give 6 tags. Returns the full queried list, or null if the query throws.
     */
    private List<SearchKeyWord> loadHistory(){
        List<SearchKeyWord> list = null;
        try {
           list =  historyDao.queryAllOrdered("timestamp",false);
           if (list !=null && list.size()>0) {
               List<String> finalList = new ArrayList<>();
               // Caps the tag count at six without going past the list size.
               int size = list.size()<6?list.size():6;
               for (int i = 0; i < size; i++) {
                   finalList.add(list.get(i).getContent());
               }
               tagAdapter = new TagAdapter<String>(this, finalList, keywords);
               tagAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                   @Override
                   public void onItemSelected(List<String> selectedItem) {
                       LogUtil.d("selectedItem1:" + selectedItem.toString());
                       // Only the first selected tag is used; an empty selection does nothing.
                       if (selectedItem != null && selectedItem.size() > 0) {
                           // Fills the search box before searching so the box matches the results
                           // shown.
                           searchView.setStringText(selectedItem.get(0));
                           selectKeyword(selectedItem.get(0));
                       }
                   }
               });
               tagFlow.setAdapter(tagAdapter);
           }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void saveKeyword(String content){
        SearchKeyWord searchKeyWord = new SearchKeyWord();
        searchKeyWord.setContent(content);
        // Stores the current epoch milliseconds as text in the column that loadHistory orders by.
        searchKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            historyDao.createOrUpdateItem(searchKeyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both search paths end here. It switches the panels, records the keyword, then restarts from
     * page 1 with the current groupType.
     */
    private void selectKeyword(String keyword){
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        this.keyword = keyword;
        saveKeyword(keyword);
        reloadOrders(groupType);
    }

    private void reloadOrders(int type){
        page = 1;
        loadOrders(type,page);
    }

    /**
     * Requests one page of 10 group orders for the current keyword, helperId, type and selfOnly
     * flag, using the stored token and the logged-in user's id. nextPage tells the handler whether
     * to replace the list (1) or append to it.
     */
    private void loadOrders(int type, int nextPage){
        loading = true;
        Call call = RetrofitUtil.createApi(ClientService.class, this).groupOrders(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(this).getId(),helperId,type,keyword,nextPage,10,selfOnly);
        new APIHttpClient<GroupOrder>(this,call).doRequest(new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel gsonModel = (baseModel) data;
                // Status 1 carries order data; status 0 carries a message that is shown as a
                // toast.
                if (gsonModel.getStatus() == 1) {
                    GroupOrder groupOrder = (GroupOrder) gsonModel.getData();
                    if (groupOrder != null && groupOrder.getGroupOrders() != null && groupOrder.getGroupOrders().size() > 0) {
                        // First page: page jumps to 2 so the next load-more asks for page 2. The
                        // adapter and its click listener are created once, and later first pages
                        // replace its rows through setData.
                        if (nextPage == 1) {
                            page = 2;
                            if (orderAdapter == null){
                                orderAdapter = new GroupOrderAdapter(getContext(), groupOrder.getGroupOrders());
                                orderAdapter.setListener(new GroupOrderAdapter.OrderClickListener() {
                                    @Override
                                    public void onOrderClick(int position, GroupOrder.GroupOrdersBean myOrder) {
                                        // The detail screen gets the order's id under the order_id
                                        // extra.
                                        startActivity(new Intent().putExtra("order_id", myOrder.getId()).setClass(getContext(), OrderDetailActivity.class));
                                    }
                                });
                                recyclerView.setAdapter(orderAdapter);
                            }else {
                                orderAdapter.setData(groupOrder.getGroupOrders());
                            }
                        }else {
                            // Any later page: if page 3 was requested and returned orders, page
                            // becomes 4 and the rows are appended.
                            page ++;
                            orderAdapter.appendItems(groupOrder.getGroupOrders());
                        }
                        // Any non-empty page turns load-more back on, including after a new
                        // search.
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }else {
                        // An empty first page shows the empty view; an empty later page keeps the
                        // loaded rows and sets noMoreData, which the pull view reads through
                        // isNoMoreData.
                        if (nextPage == 1) {
                            //没有数据
                            loading = false;
                            showEmptyView();
                        } else {
                            //没有更多数据
                            LogUtil.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }

                    }
                } else if (gsonModel.getStatus() == 0) {
                    ToastUtils.showLong(getContext(),"" + gsonModel.getMsg());
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }

            @Override
            public void onFailure(ResultError ex, int errorCode) {
                super.onFailure(ex, errorCode);
                // page is left unchanged, so the next load-more asks for the same page again.
                loading = false;
                pullToLoadView.finishRefresh();
            }
        });

    }

}
