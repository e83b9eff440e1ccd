/*
 * Lists the user's services ten per page in a pull-to-refresh list that loads more pages on
 * demand. refresh resets to page 1, and loadServices fetches a page and either replaces the
 * adapter's data (page 1) or appends to it, then moves page on to the next page to fetch. The
 * PullCallback reads the loading and noMoreData flags back to decide whether another page may be
 * requested. A RESULT_OK answer from the add screen or the service detail screen triggers a full
 * refresh.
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
import com.sydalio.nhbbs.adapters.ServiceAdapter2;
import com.sydalio.nhbbs.beans.MyService;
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

public class MineServiceListActivity extends BaseActivity {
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
    /**
     * These two flags are what the PullCallback reports back to pullToLoadView through isLoading and
     * isNoMoreData.
     */
    private boolean loading = false, noMoreData = false;
    private ServiceAdapter2 adapter;
    /**
     * The list held inside pullToLoadView; its adapter is set on the first non-empty page.
     */
    private RecyclerView recyclerView;
    /**
     * Next page to request. It becomes 2 after page 1 succeeds and goes up by one for each page
     * appended.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_service_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        initToolbar();
        tvToolbarTitle.setText("我的服务");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarMenu.setImageResource(R.drawable.icon_add);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received.
                loadServices(page);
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
            public void onRetry() {
                pullToLoadView.showError();
                refresh();
            }

            @Override
            public void onRefresh() {
                //下拉刷新数据
                refresh();
            }

            @Override
            public void onLoadStart() {
                showEmptyView();
            }
        });
        // Initial load when the view is set up.
        refresh();
    }

    /**
     * Used for an empty first page and when pullToLoadView calls onLoadStart.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyMessageWithIcon("\u8fd8\u6ca1\u6709\u6dfb\u52a0\u670d\u52a1", -1);
        // Stops the refresh indicator so that the empty state is not left spinning.
        pullToLoadView.finishRefresh();
    }

    private void refresh() {
        // Resetting page here means a later onLoadMore continues from page 2 once this load
        // succeeds.
        page = 1;
        loadServices(1);
    }

    private void loadServices(int i) {
        // Set before the request and cleared in the response handlers below.
        loading = true;
        // The page size is fixed at 10, and i is the 1-based page number.
        Call call = RetrofitUtil.createApi(ClientService.class, this).myServices(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), i, 10);
        new APIHttpClient(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError resultError, int code) {
                super.onFailure(resultError, code);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel result = (baseModel) responseBody;
                if (result.getStatus() == 1) {
                    MyService myServiceList = (MyService) result.getData();
                    // A null body, a null list and an empty list all count as a page with no
                    // items.
                    if (myServiceList != null && myServiceList.getServices() != null && myServiceList.getServices().size() > 0) {
                        if (adapter == null) {
                            // Example: page 1 loads and page becomes 2; onLoadMore fetches page 2
                            // and page becomes 3; a pull refresh replaces the data and sets page
                            // back to 2.
                            page = 2;
                            adapter = new ServiceAdapter2(getContext(), myServiceList.getServices());
                            adapter.setOnServiceClickListener(new ServiceAdapter2.OnServiceClickListener() {
                                @Override
                                public void onServiceClick(MyService.ServicesBean servicesBean, int position) {
                                    // The detail screen answers as request 10015, which refreshes
                                    // the list.
                                    startActivityForResult(new Intent().putExtra("service_id", servicesBean.getId()).setClass(getContext(), ServiceDetailActivity.class), 10015);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {

                            if (i == 1) {
                                page = 2;
                                adapter.setData(myServiceList.getServices());
                            } else {
                                page++;
                                adapter.appendItems(myServiceList.getServices());
                            }
                        }
                        // A non-empty page allows further loading again, even after an earlier
                        // empty page.
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty first page shows the empty message. An empty later page marks
                        // the end of the data, so load-more stops asking.
                        if (i == 1) {
                            showEmptyView();
                        } else {
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (result.getStatus() == 0) {
                    // Status 0 shows the server message and releases the loading flag.
                    ToastUtils.showLong(getContext(), result.getMsg() + "");
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                // The add screen answers as request 10002.
                navigator.startActivityForResult(AddServiceActivity.class, 10002);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Context context, Bundle savedState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for 10002, 10005 and 10015 all reload the list from page 1.
            switch (requestCode) {
                case 10002:
                    //添加服务成功
                    refresh();
                    break;
                case 10005:
                    refresh();
                    break;
                case 10015:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }
}
