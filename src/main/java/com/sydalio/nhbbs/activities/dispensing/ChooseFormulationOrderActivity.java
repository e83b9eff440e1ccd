/*
 * Lets the user pick formulation orders from a server list loaded in pages and returns the chosen
 * ids and order numbers to the caller. initView reads an optional "order_id" extra, sets up the
 * toolbar and the pull-to-refresh list, and loads page 1. Refresh and retry both go through
 * reload. loadOrders picks one of two endpoints depending on whether an order id was passed, asks
 * for 10 rows, and then creates the adapter, replaces its rows or appends to them. The fields
 * loading, noMoreData and page are shared between the request callbacks and the PullCallback,
 * which reports the first two back to the list view.
 */
package com.sydalio.nhbbs.activities.dispensing;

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
import com.sydalio.nhbbs.adapters.FormulationOrderAdapter;
import com.sydalio.nhbbs.beans.MappingOrder;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class ChooseFormulationOrderActivity extends BaseActivity {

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
    private boolean loading = false;//正在加载
    private boolean noMoreData = false;//没有数据
    /**
     * Next page to request, counted from 1: set to 2 after a non-empty first page and incremented
     * after each later non-empty page, so it always points one past the last page shown.
     */
    private int page = 1;
    private FormulationOrderAdapter adapter;
    /**
     * Stays -1 when the launching intent had no "order_id" extra. That case picks the general
     * listing endpoint and makes the adapter be built with its single flag set to true.
     */
    private long orderId = -1;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        orderId = getIntent().getLongExtra("order_id", -1);
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarRight.setText("保存");
        tvToolbarTitle.setText("绑定订单");
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        // Only pull-to-refresh is switched on here, but onLoadMore below would still request the
        // page held in the field if the view called it.
        pullToLoadView.setLoadMoreEnabled(false);

        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                // Shows the empty message and stops the refresh indicator without starting any
                // request.
                showEmpty();
            }

            @Override
            public void onRetry() {
                page = 1;
                reload();
            }

            @Override
            public void onLoadMore() {
                loadOrders(page);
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
                page = 1;
                reload();
            }
        });
        reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // Until a non-empty page has arrived there is no adapter, and the save click does
                // nothing.
                if (null != adapter) {
                    if (!adapter.hasSelection()) {
                        ToastUtils.showLong(getContext(), "请选择要绑定的订单");
                        return;
                    }
                    // Joins the selected rows in list order, so selected ids 5 and 9 give "5,9",
                    // and their order numbers are joined the same way. The hasSelection check
                    // above keeps both strings non-null.
                    String ids = null;
                    String orders = null;
                    for (int i = 0; i < adapter.getOrders().size(); i++) {
                        if (adapter.getOrders().get(i).isSelect()) {
                            if (null == ids) {
                                ids = adapter.getOrders().get(i).getId() + "";
                                orders = adapter.getOrders().get(i).getOrderNo() + "";
                            } else {
                                ids += "," + adapter.getOrders().get(i).getId();
                                orders += "," + adapter.getOrders().get(i).getOrderNo();
                            }
                        }
                    }
                    // Both extras are put as Strings, unlike the long "order_id" this activity
                    // reads on entry.
                    setResult(RESULT_OK, new Intent().putExtra("order_id", ids).putExtra("order", orders));
                    finish();
                }
                break;
        }
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂无订单", -1);
        pullToLoadView.finishRefresh();
    }

    private void reload() {
        page = 1;
        loadOrders(page);
    }

    /**
     * The parameter page shadows the field. Inside the callback, page is the page that was
     * requested, while ChooseFormulationOrderActivity.this.page is the next page to ask for.
     */
    private void loadOrders(int page) {
        // Only the response branches reset this flag.
        loading = true;

        Call<baseModel<MappingOrder>> Call;
        ClientService api = RetrofitUtil.createApi(ClientService.class, getContext());
        // With no order id the general listing is fetched, otherwise the bind listing for that
        // order. Both send the stored token and the logged-in user's id and ask for 10 rows of the
        // given page.
        if (orderId == -1)
            Call = api.getFormulationOrders(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), page, 10);
        else
            Call = api.getFormulationBindOrders(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), orderId, page, 10);
        new APIHttpClient<>(getContext(), Call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object ts) {
                super.onSYouSuccess(ts);
                LogUtil.d("onSYouSuccess:" + ChooseFormulationOrderActivity.this.page);
                baseModel<MappingOrder> result = (baseModel<MappingOrder>) ts;
                // Status 1 carries data and status 0 carries a message. Any status other than 1
                // ends the request like a failure.
                if (result.getStatus() == 1) {
                    MappingOrder orderList = result.getData();
                    if (null != orderList && null != orderList.getOrders() && orderList.getOrders().size() > 0) {
                        // A first page always resets the list. For example, a refresh after three
                        // pages replaces all rows and sets the next page back to 2.
                        if (page == 1) {
                            ChooseFormulationOrderActivity.this.page = 2;
                            if (null == adapter) {
                                // True only when the intent carried no order id.
                                boolean single = orderId != -1 ? false : true;
                                adapter = new FormulationOrderAdapter(getContext(), orderList.getOrders(), single);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.replaceOrders(orderList.getOrders());
                            }
                        } else {
                            // For example, a successful load of page 2 moves the next page to 3.
                            ChooseFormulationOrderActivity.this.page++;
                            adapter.addAllOrders(orderList.getOrders());
                        }
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty first page shows the empty state. An empty later page keeps the
                        // rows already shown and marks the end of the data.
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
                } else {
                    // Only status 0 shows the server's message. Any other status that is not 1
                    // goes straight to the error view.
                    if (result.getStatus() == 0) {
                        String err_msg = result.getMsg() + "";
                        ToastUtils.showLong(getContext(), err_msg);
                    }
                    loading = false;
                    pullToLoadView.showError();
                    pullToLoadView.finishRefresh();
                }
            }

        });
    }

}
