/*
 * Shows a paged bill list of trade records fetched from the tradeRecord API, 10 per request,
 * inside a PullToLoadView with pull-to-refresh and load-more. Three fields are shared between the
 * PullCallback and the response handler: loading, noMoreData and page, which is the next page to
 * request. initView sets up the list and calls loadFirstPage. A first-page success creates or
 * refills the adapter and sets page to 2. Each later success appends trades and advances page. An
 * empty reply shows the empty screen or marks the end of the list, depending on page.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.TradeRecordAdapter;
import com.sydalio.nhbbs.beans.TradeRecord;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class PaymentDetailActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;


    private RecyclerView recyclerView;
    private TradeRecordAdapter adapter;

    /**
     * Set when a request starts and cleared by most completion branches. The pull view reads it
     * through isLoading.
     */
    private boolean loading = false;
    /**
     * Becomes true only when a later page comes back empty. Any page that returns trades resets it
     * to false.
     */
    private boolean noMoreData = false;
    /**
     * Holds the next page to fetch, not the last one loaded. It is 2 after the first page and
     * grows by one for each page appended.
     */
    private int page = 1;

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("账单");
        // The recycler belongs to the pull view and needs a layout manager before the adapter is
        // attached on the first success.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            // shows the empty state
            @Override
            public void onLoadStart() {
                showEmpty();
            }

            // restarts from the first page
            @Override
            public void onRetry() {
                // page is reset before the request because the empty-reply branch checks page, not
                // the requested number, to choose between the empty screen and the end of the
                // list.
                page = 1;
                pullToLoadView.showError();
                loadFirstPage();
            }

            // loads the next page
            @Override
            public void onLoadMore() {
                // Because page already points past the last loaded page, no increment is needed
                // here.
                loadTrades(page);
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
                // Resetting page makes an empty reply show the empty screen rather than mark the
                // end of the list.
                page = 1;
                loadFirstPage();
            }
        });

        // The first request starts as soon as the views and callback are ready.
        loadFirstPage();
    }

    /**
     * The binding class routes clicks on the left icon here. The clicked view is not passed.
     */
    @OnClick({R.id.iv_toolbar_left})
    public void onClick() {
        finish();
    }
  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessages("暂无账单", "没有人和你发生资金往来", R.drawable.icon_nobill);
        // Stops the pull-to-refresh indicator so the empty screen is not left spinning.
        pullToLoadView.finishRefresh();
    }

    private void loadFirstPage() {
        loadTrades(1);
    }

    private void loadTrades(final int pageNumber) {
        // Set before the request so the pull view sees a load in progress for its whole duration.
        loading = true;
        ClientService api = RetrofitUtil.createApi(ClientService.class, this);
        // The user token and login id come from AppPrefs. The last argument fixes the page size at
        // 10.
        Call<baseModel<TradeRecord>> call = api.tradeRecord(AppPrefs.getAppToken(this.getContext()),
                AppPrefs.getLogin(this).getId(), pageNumber, 10);
        APIHttpClient<baseModel<TradeRecord>> client = new APIHttpClient<baseModel<TradeRecord>>(this, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                // page is left unchanged on failure, so the next load-more requests the same page
                // again.
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                // The handler delivers the body as Object, so it is cast back to the type of the
                // call built above.
                baseModel<TradeRecord> baseModel = (baseModel<TradeRecord>) object;
                // Only statuses 1 and 0 are handled. Status 1 carries data, and status 0 carries a
                // message to show.
                if (baseModel.getStatus() == 1) {
                    TradeRecord data = baseModel.getData();
                    // A null body, a null list and an empty list all count as no trades.
                    if (data == null || data.getTrades() == null || data.getTrades().size() <= 0) {
                        // Example: after a refresh page is 1, so an empty reply shows the empty
                        // screen. After two pages have loaded page is 3, so an empty reply sets
                        // noMoreData and keeps the list.
                        if (page == 1) {
                            showEmpty();
                        } else {
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    } else if (pageNumber == 1) {
                        // next page to load after the first one
                        page = 2;
                        // The adapter is created once, on the first successful first-page load.
                        // Later refreshes only swap its list, so the click listener is attached
                        // only once.
                        if (adapter == null) {
                            adapter = new TradeRecordAdapter(PaymentDetailActivity.this, data.getTrades());
                            adapter.setOnTradeClickListener(new TradeRecordAdapter.OnTradeClickListener() {
                                @Override
                                public void onTradeClick(TradeRecord.TradesBean trade, int position) {
                                    // The tapped trade is passed to TradeDetailActivity under the
                                    // extra key "trade".
                                    startActivity(new Intent().putExtra("trade", trade).setClass(getContext(), TradeDetailActivity.class));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setTrades(data.getTrades());
                        }
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // Example: page 2 loads with trades, page becomes 3, and the new trades
                        // are appended after the first page's.
                        page++;
                        adapter.addTrades(data.getTrades());
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }
                } else if (baseModel.getStatus() == 0) {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtils.showLong(PaymentDetailActivity.this, baseModel.getMsg() + "");
                        loading = false;
                        pullToLoadView.finishRefresh();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    public void initData(Context applicationContext, Bundle savedInstanceState) {

    }
}
