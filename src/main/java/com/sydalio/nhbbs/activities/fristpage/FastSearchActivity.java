/*
 * Keyword search over orders that can be grabbed: a search box, a tag list of up to six recent
 * keywords read from a local table, and a pull-to-refresh list filled page by page by the order
 * request. Submitting a keyword, typed or tapped in the history, hides the history, stores the
 * keyword with the current time and restarts paging at page 1. The order loader reports back
 * through isLoadAll and onLoadMoreListViewSuccess, which advance the page and clear the loading
 * flag that the pull widget polls. A tap on an order branches on login state and the stored helper
 * flag: it posts a grab request, opens the detail screen for result 10005, or asks the user to log
 * in or verify identity.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nhbbs.adapters.GrabOrderAdapter;
import com.sydalio.nhbbs.api.GrabListOrderRequest;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.Hot;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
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
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter.TagAdapter;
import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;
import com.sydalio.nhbbs.views.searchclearview.OnBackClickListener;
import com.sydalio.nhbbs.views.searchclearview.OnClickSearchListener;
import com.sydalio.nhbbs.views.searchclearview.SearchView;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The Hot callbacks onSuccess and onFailure are empty, so only the order-list callbacks drive this
 * screen.
 */
public class FastSearchActivity extends BaseActivity implements ILoadView<Hot>, ILoadMoreListView<GrabOrder.OrdersBean> {

    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    /**
     * Built only inside loadSearchHistory, and only when at least one stored keyword exists.
     */
    private TagAdapter historyTagAdapter;
    /**
     * Handed to the history TagAdapter as its selection list; it starts empty.
     */
    private List<String> historyKeywords = new ArrayList<>();
    private RecyclerView recyclerView;

    private GrabOrderAdapter orderAdapter;
    private GrabListOrderRequest orderLoader;
    /**
     * Set in initView to the logged-in account's id, or null when logged out, and sent as the
     * first argument of every order request.
     */
    private Long areaId;
    /**
     * sortKey, filterKey and sortType are not reassigned anywhere in this class, so every request
     * sends null, null and 0.
     */
    private String sortKey = null;
    /**
     * Next page to request: refreshData resets it to 1 and each successful load sets it to the
     * returned page plus one.
     */
    private int page = 1;
    private String filterKey = null;
    private int sortType = 0;
    /**
     * True from the moment a request is issued until stopLoading; the pull widget reads it through
     * isLoading so it does not start a second load-more.
     */
    private boolean loading = false;
    private boolean allLoaded = false;
    /**
     * Current search term, sent with every page request including load-more.
     */
    private String keyword;
    private BaseDao<SearchKeyWord, Integer> searchHistoryDao;
    /**
     * Blocks a second grab request while one is in flight; both grab callbacks clear it.
     */
    private boolean grabbing = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void initView(View rootView) {
        initToolbar();

        // Read before the DAO is built because the first order request can run as soon as the user
        // searches.
        areaId = AppPrefs.isLogin(getActivityContext()) ? AppPrefs.getLogin(getActivityContext()).getId() : null;
        // A logged-in user gets a history table whose name ends with the account id, so each
        // account keeps its own keywords; logged-out use shares the base name.
        if (AppPrefs.isLogin(this)) {
            searchHistoryDao = new PerClassDao<>(this, "db_search_name_bs_5_17"
                    + AppPrefs.getLogin(this).getId(), SearchKeyWord.class);
        } else {
            searchHistoryDao = new PerClassDao<SearchKeyWord, Integer>(this,
                    "db_search_name_bs_5_17", SearchKeyWord.class);
        }


        // Needs searchHistoryDao from the branch above; the list it returns is not used here.
        loadSearchHistory();

        orderLoader = new GrabListOrderRequest(this, this);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        pullToLoadView.showLoading();

        // 初始化下拉刷新控件和RecyclerView
        pullToLoadView.setLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                // Shows the no-result placeholder and ends any refresh animation.
                isEmpty();
            }

            @Override
            public void onRetry() {
                pullToLoadView.showLoading();
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // page was already advanced by onLoadMoreListViewSuccess, so this fetches the page
                // after the last one shown.
                loadOrders(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return allLoaded;
            }

            @Override
            public void onRefresh() {
                refreshData();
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
            public void onSearch(String string) {

                // Hides the keyboard first so the result list is not covered when it appears.
                hideKeyboard();
                search(string);
            }

            @Override
            public void onClear() {

                // Clearing the box swaps back to the history; INVISIBLE keeps the list's space in
                // the layout.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Runs after every successful page and from isLoadAll; clearing loading is what lets the next
     * load-more start.
     */
    private void stopLoading() {
        loading = false;
        pullToLoadView.showContent();
        pullToLoadView.finishRefresh();
    }

    private void refreshData() {
        page = 1;
        // Passing the reset page starts from page 1; onLoadMoreListViewSuccess then sees p == 1
        // and replaces the adapter data instead of appending.
        loadOrders(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    private void loadOrders(int page) {
        // Without a stored location it returns before setting loading, so no request is made and
        // the flag stays false.
        if (AppPrefs.getAmapLocation(getActivityContext()) == null) {
            return;
        }
        loading = true;
        // The page parameter shadows the field; location values are read again from preferences
        // for each argument.
        orderLoader.grabListOrder(areaId,
                AppPrefs.getAmapLocation(getActivityContext()).getLongitude(),
                AppPrefs.getAmapLocation(getActivityContext()).getLatitude(),
                2,
                AppPrefs.getAmapLocation(getActivityContext()).getProvince(),
                AppPrefs.getAmapLocation(getActivityContext()).getCity(),
                filterKey, sortKey, sortType, keyword, page, 10);
    }

    private void search(String string) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);

        // Set before refreshData so the first page request already carries the new term.
        keyword = string;

        //保存搜索信息
        saveSearchHistory(string);
        //加载
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through FastSearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Reads the history newest first (timestamp descending) and shows at most six: with 9 stored
     * rows only the first 6 appear, with 4 rows all 4 appear. When the table is empty, no adapter
     * is set. On SQLException the trace is printed and null is returned.
     */
    private List<SearchKeyWord> loadSearchHistory() {
        List<SearchKeyWord> result = null;
        try {
            result = searchHistoryDao.queryAllOrdered("timestamp", false);
            if (result != null && result.size() > 0) {
                int size = result.size();
                int maxSize = 6;
                if (size < maxSize) {
                    maxSize = result.size();
                }
                List<String> history = new ArrayList<>();
                for (int i = 0; i < maxSize; i++) {
                    history.add(result.get(i).getContent());
                }
                historyTagAdapter = new TagAdapter(this, history, historyKeywords);
                historyTagAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> selectedItem) {
                        LogUtil.d("selectedItem1:" + selectedItem.toString());
                        if (selectedItem != null && selectedItem.size() > 0) {
                            // Only the first selected tag is used; it is copied into the search
                            // box so the box matches the search that runs.
                            searchView.setStringText(selectedItem.get(0));

                            search(selectedItem.get(0));

                        }
                    }
                });
                tagFlow.setAdapter(historyTagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10005 matches the request code used in onApplyClick; the detail screen returns the row
        // position and the updated order, which replaces that row.
        if (resultCode == Activity.RESULT_OK && requestCode == 10005) {
            int position = data.getIntExtra("position", 0);
            GrabOrder.OrdersBean order = data.getParcelableExtra("order");
            if (orderAdapter != null) {
                orderAdapter.updateItem(order, position);
            }
        }
    }

    @Override
    public void isEmpty() {
        pullToLoadView.showEmptyMessages("暂无结果","换个关键词试试呗", R.drawable.icon_noresult);
        pullToLoadView.finishRefresh();
    }

    @Override
    public void onSuccess(Hot hot) {

    }

    @Override
    public void onFailure(String string) {

    }

    @Override
    public void isLoadAll(boolean allLoaded) {
        // Stored for isNoMoreData; stopLoading also runs here so the widget leaves its loading
        // state even when no more pages remain.
        this.allLoaded = allLoaded;
        stopLoading();
    }

    @Override
    public void onLoadMoreListViewFailure(String msg) {
        // Only shows the message; loading and page are left as they were.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(getActivityContext(), "" + msg);
        }
    }

    @Override
    public void onLoadMoreListViewSuccess(List<GrabOrder.OrdersBean> data, int p) {
        // Example: the first search returns p = 1, so page becomes 2 and the next load-more asks
        // for page 2, whose items are appended.
        this.page = p + 1;

        // The first page ever received creates the adapter and its click handlers; later page-1
        // results replace the data and higher pages append.
        if (orderAdapter == null) {
            orderAdapter = new GrabOrderAdapter(getActivityContext(), data);
            orderAdapter.setOnOrderClickListener(new GrabOrderAdapter.OnOrderClickListener() {
                @Override
                public void onItemClick(GrabOrder.OrdersBean order, int position) {

                    if (!AppPrefs.isLogin(getActivityContext())) {
                        showLoginDialog();
                        return;
                    }

                    int helperFlag = AppPrefs.getHelperFlag(getActivityContext());

                    // Flag 2 only shows an under-review toast, flag 3 may grab, and any other
                    // value asks for identity verification.
                    switch (helperFlag) {
                        case 2://审核中
                            ToastUtils.showLong(getActivityContext(), "身份信息审核中，暂时无法操作");
                            break;
                        case 3://已认证
                            if (!grabbing) {
                                grabOrder(order, position);
                            }
                            break;
                        default:
                            showIdentityDialog();
                            break;
                    }


                }

                @Override
                public void onApplyClick(GrabOrder.OrdersBean order, int position) {
                    if (!AppPrefs.isLogin(getActivityContext())) {
                        showLoginDialog();
                        return;
                    }
                    int helperFlag = AppPrefs.getHelperFlag(getActivityContext());
                    // Unlike onItemClick, flag 2 falls into the default here and gets the identity
                    // dialog.
                    switch (helperFlag) {
                        case 3://已认证
                            startActivityForResult(new Intent().putExtra("position", position).putExtra("order", order).setClass(getActivityContext(), GrabOrderDetailActivity.class), 10005);
                            break;
                        default:
                            showIdentityDialog();
                            break;
                    }
                }
            });
            recyclerView.setAdapter(orderAdapter);
        } else if (p == 1) {
            orderAdapter.setData(data);
        } else {
            orderAdapter.appendItems(data);
        }

        stopLoading();
    }

    private void showIdentityDialog() {
        // Non-cancelable so the user must pick a button; cancel does nothing. The "is" extra is
        // true when the login's type is 2.
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), "请完善身份信息", "我再想想", "确认", null, null);
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(getActivityContext(), IdentityAuthenticationActivity.class)
                        .putExtra("is", AppPrefs.getLogin(getActivityContext()).getType() == 2));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLoginDialog() {
        // Same non-cancelable dialog pattern; confirming opens LoginActivity through the base
        // class navigator.
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext(), "请先登录账户", "我再想想", "确认", null, null);
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                navigator.startActivity(LoginActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void saveSearchHistory(String string) {
        SearchKeyWord searchKeyWord = new SearchKeyWord();
        searchKeyWord.setContent(string);
        // The millisecond time stored as text is the column loadSearchHistory sorts on.
        searchKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));

        try {
            searchHistoryDao.createOrUpdateItem(searchKeyWord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Sends the app token, the order id and the account id; status 1 marks the order applied
     * (applyFlag 1) and redraws its row, status 0 shows the server message, and any other status
     * only clears grabbing.
     */
    private void grabOrder(final GrabOrder.OrdersBean baseModel, final int position) {
        grabbing = true;
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivityContext()).grabOrder(AppPrefs.getAppToken(getActivityContext()), baseModel.getId(), AppPrefs.getLogin(getActivityContext()).getId());
        new APIHttpClient<>(getActivityContext(), call).doRequest(new APIHttpResponseHandler<baseModel>() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                grabbing = false;
                ToastUtils.showLong(getActivityContext(), getActivityContext().getString(R.string.order_net_error));
            }

            @Override
            public void onSYouSuccess(baseModel resultObj) {
                super.onSYouSuccess(resultObj);

                grabbing = false;

                if (resultObj.getStatus() == 1) {
                    baseModel.setApplyFlag(1);
                    orderAdapter.updateItem(baseModel, position);
                } else if (resultObj.getStatus() == 0) {
                    ToastUtils.showLong(getActivityContext(), "" + resultObj.getMsg());
                }
            }
        });
    }
}
