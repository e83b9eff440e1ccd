/*
 * Lists the orders returned by getCombineOrders in a pull-to-refresh list that loads more as it
 * scrolls, filtered by order type and an optional search term. Loading waits for a location fix.
 * startLocation begins location updates, and the first non-null fix is stored in nowLoc, calls
 * refresh and stops the client. Until that fix arrives, loadPage only ends the refresh indicator.
 * loadPage queries by the fix's province, city and district, then either replaces or appends the
 * adapter's items and moves pageIndex to the next page. A search term from onActivityResult and a
 * filter choice from the popup both restart the list at page one.
 */
package com.sydalio.nhbbs.activities.spelllist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.CombineOrderAdapter;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.SpellOrders;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.OpenRulesView;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

/**
 * 拼单列表
 */
public class SpellOrderListActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.tv_my_spell)
    TextView tvMySpell;
    @BindView(R.id.tv_spell)
    TextView tvSpell;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    private CombineOrderAdapter orderAdapter;
    private boolean filterOpen;
    /**
     * Null means no type filter. It is set from the popup selection, and any choice containing 全部
     * clears it.
     */
    private String orderTypeFilter;
    /**
     * Reported to pullToLoadView through isLoading and isNoMoreData.
     */
    private boolean loading = false;
    /**
     * Set when a later page comes back empty and cleared by any non-empty page; the list reads it
     * through isNoMoreData to stop asking for more.
     */
    private boolean noMoreData = false;
    /**
     * The next page to request. refresh and searchOrders reset it to 1, and each non-empty
     * response moves it past the page just shown.
     */
    private int pageIndex = 1;

    /**
     * Null until the first location fix; while it is null, loadPage does nothing but stop the
     * refresh indicator.
     */
    private NowLoc nowLoc;
    private LocationClient locationClient;
    /**
     * Created with the activity so the same instance is registered in startLocation and
     * unregistered in onDestroy.
     */
    private LocationReceiver locationListener = new LocationReceiver();

    @Override
    public int getLayoutId() {
        return R.layout.activity_spell_order_list;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View parent) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("拼单");
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The loading view stays until a first page finishes, which can only happen after a
        // location fix.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                // Starting a load shows the empty message first; a non-empty page later replaces
                // it through showContent.
                showEmpty();
            }

            @Override
            public void onRetry() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // pageIndex already points at the next unloaded page, so load-more just requests
                // it.
                loadPage(pageIndex);
            }


            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return noMoreData;
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Started after the callbacks are in place, because the first fix calls refresh, which
        // drives pullToLoadView.
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10009 matches the request code used when opening SearchSpellOrderActivity from the
        // search bar.
        if (resultCode == RESULT_OK && requestCode == 10009) {
            searchKey = data.getStringExtra("search_key");
            if (searchKey != null)
                searchOrders(searchKey);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        filterOpen = false;
        if (locationClient != null) {
            // Stops location updates if the screen closes before the first fix, which is when the
            // listener would have stopped the client itself.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        // The filter popup is a shared instance, so it is dismissed to keep it from staying open
        // after this screen closes.
        OpenRulesView.getInstance().dismiss();
    }

    @OnClick({R.id.iv_toolbar_left, 2131296537, R.id.ll_search, R.id.ll_check, R.id.tv_spell, R.id.tv_my_spell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            // The toolbar's menu icon (2131296537 above) opens the map; the map's list icon comes back.
            case R.id.iv_toolbar_menu:
                navigator.startActivity(SpellOrderMapActivity.class);
                break;
            case R.id.ll_search:
                navigator.startActivityForResult(SearchSpellOrderActivity.class, 10009);
                break;
            case R.id.ll_check:
                // The shared popup's showing state decides between closing it and opening it
                // anchored to llCheck.
                if (OpenRulesView.getInstance().isShowing()) {
                    filterOpen = false;
                    OpenRulesView.getInstance().dismiss();
                } else {
                    filterOpen = true;
                    OpenRulesView.getInstance()
                            .show(getActivity(), llCheck, new OpenRulesView.SelectionListener() {
                                @Override
                                public void onSelected(String str) {
                                    LogUtil.d("onTextClick:" + str);
                                    // Any option whose text contains 全部 clears the type filter and
                                    // restores the default label; either way the choice is saved
                                    // with AppPrefs.
                                    if (str.contains("全部")) {
                                        orderTypeFilter = null;
                                        tvCheck.setText("类型筛选");
                                        AppPrefs.setFirstPageSelect(getActivity(), "全部");
                                    } else {
                                        orderTypeFilter = str;
                                        tvCheck.setText(str);
                                        AppPrefs.setFirstPageSelect(getActivity(), str);
                                    }
                                    filterOpen = false;
                                    // refresh also clears searchKey, so choosing a filter drops
                                    // any active search term.
                                    refresh();

                                }
                            });
                }
                break;
            case R.id.tv_spell:
                navigator.startActivity(CreateSpellOrderActivity.class);
                break;
            case R.id.tv_my_spell:
                navigator.startActivity(MySpellOrderActivity.class);
                break;
        }
    }

    private void startLocation() {
        locationClient = new LocationClient(getActivity());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests GPS, bd09ll coordinates, address data and a new fix every 1000 ms; the listener
        // stops the client after the first usable fix.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        ToastUtils.showLong(getActivity(), getString(R.string.loading_location) + "");
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessage("暂无拼单");
        pullToLoadView.finishRefresh();
    }

    private void refresh() {
        // Unlike searchOrders, this clears the search term, so pull-to-refresh and retry show the
        // list without a search.
        searchKey = null;
        pageIndex = 1;
        loadPage(pageIndex);
    }

    /**
     * Null means no search term. searchOrders sets it and refresh clears it.
     */
    private String searchKey = null;

    private void searchOrders(String key) {
        searchKey = key;
        pageIndex = 1;
        loadPage(pageIndex);
    }

    private void loadPage(final int page) {
        // Without a location there is nothing to query, so only the refresh indicator is stopped
        // and loading stays unchanged.
        if (nowLoc == null) {
            pullToLoadView.finishRefresh();
            return;
        }
        // Marks a request in flight so isLoading holds off further load-more calls; both response
        // callbacks reset it.
        loading = true;
        retrofit2.Call response =
                RetrofitUtil.createApi(ClientService.class, getActivity())
                        .getCombineOrders(
                                AppPrefs.getAppToken(getActivity()),
                                AppPrefs.getLogin(getActivity()).getId(),
                                nowLoc.getProvince(),
                                nowLoc.getCity(),
                                nowLoc.getDistrict(),
                                orderTypeFilter,
                                searchKey,
                                2,
                                page,
                                10
                        );
        new APIHttpClient<>(getActivity(), response).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.d("onSYouSuccess");
                baseModel model = (baseModel) o;
                loading = false;
                // Status 1 carries the page data, while status 0 shows the server's message and
                // the error view.
                if (model.getStatus() == 1) {
                    SpellOrders data = (SpellOrders) model.getData();
                    if (data != null &&
                            data.getCombineOrders() != null &&
                            data.getCombineOrders().size() > 0) {
                        // Page one replaces the items and creates the adapter the first time, then
                        // sets the next page to 2. Later pages append and increment, so after
                        // pages 1 and 2 have loaded, pageIndex is 3.
                        if (page == 1) {
                            pageIndex = 2;
                            if (orderAdapter == null) {
                                orderAdapter = new CombineOrderAdapter(getActivity(), data.getCombineOrders());
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.setData(data.getCombineOrders());
                            }
                        } else {
                            pageIndex++;
                            orderAdapter.appendItems(data.getCombineOrders());
                        }

                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty first page shows the empty message. An empty later page keeps
                        // the current items and sets noMoreData.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            LogUtil.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getActivity(), model.getMsg() + "");
                    pullToLoadView.showError();
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    /**
     * Takes location fixes. Only the first non-null fix is used, because the client is stopped
     * right after it triggers a refresh.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            LogUtil.d("onReceiveLocation");
            // Must be set before refresh, since loadPage returns early while nowLoc is null.
            nowLoc = NowLoc.getNowLoc(bdLocation);
            refresh();
            locationClient.stop();
        }

        public void onLocationIgnored(BDLocation bdLocation) {

        }
    }

}
