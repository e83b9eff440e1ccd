/*
 * Lists the logged-in user's withdrawal records page by page in a PullToLoadView. refresh resets
 * currentPage to 1, and loadRecords requests that page at 10 records a time; load more requests
 * currentPage. The response handler replaces or appends the adapter's records and advances
 * currentPage. It sets noMoreData when the server reports that the current page equals the total
 * page count. The PullToLoadView callback reads isLoading and noMoreData back.
 */
package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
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
import com.sydalio.nhbbs.adapters.MallRecordsAdapter;
import com.sydalio.nhbbs.beans.MallWithdrawBean;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class MyWithdrawDetailedActivity extends BaseActivity {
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
    private MallRecordsAdapter adapter;
    private boolean isLoading = false;
    private boolean noMoreData = false;
    /**
     * Next page to request: 2 after a non-empty first page, then one more for each later non-empty
     * page.
     */
    private int currentPage = 1;


    @Override
    public void initView(View view) {
        setStatusBarColor(this, getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("明细");
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts in the loading state until the first response arrives.
        pullToLoadView.showLoading();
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
                loadRecords(currentPage);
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
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂无提现明细", -1);
        pullToLoadView.finishRefresh();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_withdraw_detailed;
    }

    private void refresh() {
        currentPage = 1;
        loadRecords(currentPage);
    }

    /**
     * The user id is read from the stored login with no isLogin check, so a login must already be
     * stored when this runs.
     */
    private void loadRecords(final int page) {
        isLoading = true;
        Call<baseModel<MallWithdrawBean>> mailbox = RetrofitUtil.createApi(ClientService.class, getContext())
                .mallcommissions(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), page, 10);
        APIHttpClient<baseModel<MallWithdrawBean>> httpClient = new APIHttpClient<>(getContext(), mailbox);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int currentMethod) {
                super.onFailure(error, currentMethod);
                isLoading = false;
                // Only a failed first page replaces the list with the error view. A failed later
                // page keeps the records already shown and only stops the refresh indicator.
                if (page == 1) {
                    pullToLoadView.showError();
                }
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // Cleared before the status is checked, so every success response, including one
                // with a status other than 1, ends the loading state.
                isLoading = false;
                baseModel<MallWithdrawBean> model = (baseModel<MallWithdrawBean>) data;
                if (model.getStatus() == 1) {
                    MallWithdrawBean orders = model.getData();
                    if (orders != null && orders.getRecords() != null && orders.getRecords().size() > 0) {
                        // Page 1 replaces the list, creating the adapter on the first load and
                        // reusing it afterwards; later pages are appended instead.
                        if (page == 1) {
                            currentPage = 2;
                            if (adapter == null) {
                                adapter = new MallRecordsAdapter(getContext(), orders.getRecords());
                                recyclerView.setAdapter(adapter);

                            } else {
                                adapter.setData(orders.getRecords());
                            }
                        } else {
                            currentPage++;
                            adapter.appendItems(orders.getRecords());

                        }
                        // The server's paging decides where the list ends. For example, current 3
                        // of 3 pages sets noMoreData, while current 2 of 3 leaves it false. Both
                        // branches show the list and stop the refresh indicator.
                        if (orders.getCurrent() == orders.getPages()) {
                            noMoreData = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        } else {
                            noMoreData = false;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    } else {
                        // Any empty result shows the empty message, whichever page was requested.
                        showEmpty();
                    }

                } else if (model.getStatus() == 0) {
                    // Status 0 shows the server's message. Any status other than 1 or 0 leaves the
                    // view as it was.
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }
}
