/*
 * Shows the user's mall orders as a paged list filtered by a three-tab strip. Selecting a tab sets
 * orderState and calls refresh, which resets currentPage to 1 and requests the first page;
 * pull-to-refresh and retry do the same, while load more requests currentPage. Responses arrive
 * through an APIHttpResponseHandler that replaces or appends the adapter's items, advances
 * currentPage, and updates isLoading and noMoreData. The PullToLoadView reads these two flags back
 * through its callback. Responses for a tab that is no longer selected are discarded.
 */
package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.MallOrdersAdapter;
import com.sydalio.nhbbs.beans.MyMallOrders;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class MyMallOrderActivity extends BaseActivity {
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
    /**
     * Tab labels in display order. Indexes 0 to 2 are mapped to order states in the select
     * listener, and getCount uses this array's length.
     */
    private String[] tabTitles = new String[] {
            "全部",
            "待发货",
            "已发货"
    };
    @BindView(R.id.singleTab_fixedIndicatorView)
    FixedIndicatorView singleTabFixedIndicatorView;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private RecyclerView recyclerView;
    private MallOrdersAdapter orderAdapter;
    /**
     * isLoading and noMoreData are written only by loadOrders and its handler, and are reported to
     * PullToLoadView through the callback.
     */
    private boolean isLoading = false;
    private boolean noMoreData = false;
    /**
     * Next page to request, starting at 1: a non-empty page 1 sets it to 2 and each later
     * non-empty page adds one. For example, refresh loads page 1 and leaves 2; load more then
     * fetches page 2 and leaves 3.
     */
    private int currentPage = 1;
    private int orderState = 0;//订单状态：0全部，1待发货，10已发货

    @Override
    public void initView(View view) {
        initToolbar();
        tvToolbarTitle.setText("我的订单");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        TabAdapter tabAdapter = new TabAdapter();
        singleTabFixedIndicatorView.setAdapter(tabAdapter);
        int select = getResources().getColor(R.color.text_color_1);
        int unSelect = getResources().getColor(R.color.text_color_6);
        // Underline for the selected tab, 2dp high and 15dp wide, in the selected text colour.
        ColorBar colorBar = new ColorBar(getContext(), getResources().getColor(R.color.text_color_1), DensityUtil.dp2px(getContext(), 2.0f));
        colorBar.setWidth(DensityUtil.dp2px(getContext(), 15.0f));
        singleTabFixedIndicatorView.setScrollBar(colorBar);
        // Selected tabs are drawn at size 19.2 and unselected ones at 16.0, using the two colours
        // above.
        singleTabFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(select, unSelect)
                .setSize(19.2f, 16.0f));
        // This selection happens before the select listener is attached, so it starts no request;
        // the refresh at the end of initView does the first load.
        singleTabFixedIndicatorView.setCurrentItem(0, true);
        singleTabFixedIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Maps the tab index to the server's order state: 0 to 0, 1 to 1, and 2 to 10. Any
                // other index changes nothing and sends no request.
                switch (select) {
                    case 0:
                        orderState = 0;
                        refresh();
                        break;
                    case 1:
                        orderState = 1;
                        refresh();
                        break;
                    case 2:
                        orderState = 10;
                        refresh();
                        break;
                }

            }
        });
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showContent();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                // The load-start callback shows the empty message and stops the refresh indicator.
                showEmpty();
            }

            @Override
            public void onRetry() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // currentPage already holds the next page after the last successful load, so it is
                // passed as is.
                loadOrders(currentPage);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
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
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back-arrow handler declared in this class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂无订单", R.drawable.icon_noorder);
        pullToLoadView.finishRefresh();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_mall_order;
    }


    private class TabAdapter extends Indicator.IndicatorAdapter {
        public TabAdapter() {
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Inflates tab_top only when there is no view to reuse. The cast below requires that
            // layout's root to be a TextView, and each tab gets a fixed width of 50dp.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setWidth(DensityUtil.dp2px(getContext(), 50.0f));
            textView.setText(tabTitles[position]);
            return convertView;
        }
    }

    private void refresh() {
        currentPage = 1;
        loadOrders(currentPage);
    }

    /**
     * Sends one request for the given page, 10 orders per page, filtered by the current
     * orderState. The handler then updates the list, the paging fields and the PullToLoadView
     * state.
     */
    private void loadOrders(final int page) {
        isLoading = true;
        // Snapshot of the filter this request was sent with. The success handler compares it to
        // orderState to drop results for a tab the user has since left.
        final int state = orderState;
        // Stays null when no user is logged in, and is sent as null in that case.
        Long userId = null;
        if (AppPrefs.isLogin(getContext())) {
            userId = AppPrefs.getLogin(getContext()).getId();
        }
        Call<baseModel<MyMallOrders>> mailbox = RetrofitUtil.createApi(ClientService.class, getContext())
                .myMallOrders(AppPrefs.getAppToken(getContext()), userId, orderState, page, 10);
        APIHttpClient<baseModel<MyMallOrders>> httpClient = new APIHttpClient<>(getContext(), mailbox);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int currentMethod) {
                // On failure the error view is shown whatever the page, and the refresh indicator
                // is stopped.
                super.onFailure(error, currentMethod);
                isLoading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                LogUtil.d("onSYouSuccess");
                // The tab changed while this request was in flight, so its orders belong to
                // another filter and are not shown.
                if (state != orderState) {
                    return;
                }
                baseModel<MyMallOrders> model = (baseModel<MyMallOrders>) data;
                if (model.getStatus() == 1) {
                    MyMallOrders myMallOrders = model.getData();
                    if (myMallOrders != null && myMallOrders.getMallOrders() != null && myMallOrders.getMallOrders().size() > 0) {
                        // Page 1 replaces the list. The adapter is created on the first load and
                        // reused with setData afterwards, so switching tabs keeps the same
                        // adapter.
                        if (page == 1) {
                            currentPage = 2;
                            if (orderAdapter == null) {
                                orderAdapter = new MallOrdersAdapter(getContext(), myMallOrders.getMallOrders());
                                recyclerView.setAdapter(orderAdapter);

                            } else {
                                orderAdapter.setData(myMallOrders.getMallOrders());
                            }
                        } else {
                            // A later page is appended to the items already shown.
                            currentPage++;
                            orderAdapter.appendItems(myMallOrders.getMallOrders());

                        }
                        LogUtil.d("showDate");
                        // Any non-empty page clears noMoreData, so a refresh that returns orders
                        // turns load more back on.
                        noMoreData = false;
                        isLoading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty page 1 shows the empty message. An empty later page keeps the
                        // list and sets noMoreData, which is reported to PullToLoadView through
                        // isNoMoreData.
                        if (page == 1) {
                            isLoading = false;
                            showEmpty();
                        } else {
                            LogUtil.d("showDate");
                            noMoreData = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }

                } else {
                    LogUtil.d("0");
                    isLoading = false;
                    pullToLoadView.finishRefresh();
                    // Any status other than 1 shows the server's message. Concatenating an empty
                    // string turns a null message into the text null.
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

}
