/*
 * Lists the current user's helper groups in a pull-to-load list, 15 per page, and lets the user
 * assign the order passed in as "order_id" to one of them. initView wires a PullCallback so
 * refresh and retry restart at page 1 and load-more asks for currentPage. The success handler in
 * requestHelpers moves currentPage forward, sets isLastPage, and either binds a fresh list or
 * appends to the adapter. Tapping a group opens a confirm dialog; assignHelper posts the
 * assignment and, on status 1, returns the group under "helper" with RESULT_OK and finishes.
 * Adding a group through the add button refreshes the list.
 */
package com.sydalio.nhbbs.activities.ordermanage;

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
import com.sydalio.nhbbs.activities.mine.AddHelperActivity;
import com.sydalio.nhbbs.adapters.ChooseHelperAdapter;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.util.List;

import retrofit2.Call;

public class ChooseHelperActivity extends BaseActivity {


    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Not bound by ButterKnife; it is taken from pullToLoadView in initView and must be set before
     * bindHelpers calls setAdapter on it.
     */
    private RecyclerView recyclerView;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;

    private ChooseHelperAdapter adapter;
    /**
     * Holds the groups from the latest page-1 response; later pages are added through the adapter,
     * not through this list.
     */
    private List<MyHelpers.GroupsBean> helpers;
    /**
     * Set before each request and cleared after a successful response or a failure, so the pull
     * view does not start a second load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Set true only when a later page comes back empty, and back to false after any non-empty
     * page; the PullCallback reports it as isNoMoreData.
     */
    private boolean isLastPage = false;
    /**
     * The next page to request, not the last one loaded: a refresh sets 1, a non-empty first page
     * sets 2, and each later non-empty page adds 1, so after pages 1 and 2 it holds 3.
     */
    private int currentPage = 1;
    /**
     * Passed to every list request; it is null here and set back to null after a group is added,
     * so all requests shown ask for the unfiltered list.
     */
    private String keyword = null;
    /**
     * Read from the "order_id" extra, 0 when absent, and sent with the assignment call.
     */
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_helper;
    }


    @Override
    public void initView(View view) {
        initToolbar();
        orderId=getIntent().getLongExtra("order_id",0);

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loading state shows until the first response calls showContent, the empty message,
        // or finishRefresh.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadMore() {
                // currentPage already points at the next page, so load-more needs no arithmetic
                // here.
                requestHelpers(currentPage, keyword);
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isNoMoreData() {
                return isLastPage;
            }

            @Override
            public void onRefresh() {
                refreshHelpers(keyword);
            }

            @Override
            public void onLoadStart() {
                // A load start shows the empty message and ends the refresh indicator.
                showEmptyView();
            }

            @Override
            public void onRetry() {
                // Retry shows the error state and then reloads from page 1.
                pullToLoadView.showError();
                refreshHelpers(keyword);
            }
        });
        // First load, page 1 with the current keyword.
        refreshHelpers(keyword);
    }



    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the add screen leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // 添加了服务队，重新刷新服务队列表
                    keyword = null;
                    // Restarts at page 1, so bindHelpers replaces the adapter's groups instead of
                    // appending.
                    refreshHelpers(null);

                    break;
                default:
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // 添加服务队
                navigator.startActivityForResult(AddHelperActivity.class, 10002);
                break;
            case R.id.rl_search:
                // Started without a result, so returning from search does not reload this list.
                navigator.startActivity(HelperSearchActivity.class);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onClick handler through
        // ChooseHelperActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Used for an empty first page and for onLoadStart; it also stops the refresh animation.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyMessageWithIcon("暂未添加服务队", -1);
        pullToLoadView.finishRefresh();
    }

    /**
     * The first call creates the adapter, attaches the confirm-and-assign click listener and sets
     * it on the RecyclerView; later calls only swap the groups, so the listener is attached once.
     */
    private void bindHelpers(final List<MyHelpers.GroupsBean> groups) {
        if (adapter == null) {
            adapter = new ChooseHelperAdapter(this, groups);
            adapter.setItemClickListener(new ChooseHelperAdapter.GroupSelectListener() {
                @Override
                public void onItemClick(final MyHelpers.GroupsBean group, int position) {
                    // The group name is shown in the dialog so the user can see which group gets
                    // the order.
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), "确认要分配给这个服务队吗？", "取消", "确认", "确认分配",""+group.getName());
                    dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The assignment request goes out only on confirm; cancel just closes
                            // the dialog.
                            assignHelper(group);
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
                    // Not cancelable, so only the two buttons dismiss it.
                    dialog.setCancelable(false);
                    dialog.show();


                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setGroups(groups);
        }
    }

    /**
     * Resets paging to page 1; the page-1 branch of the success handler then replaces the list and
     * sets currentPage to 2.
     */
    private void refreshHelpers(String param) {
        currentPage = 1;
        requestHelpers(currentPage, param);
    }

    private void requestHelpers(final int page, String keyword) {
        // Set before the call so the pull view's isLoading check blocks a second load while this
        // one runs.
        isLoading = true;
        ClientService client = RetrofitUtil.createApi(ClientService.class, ChooseHelperActivity.this);
        // Asks for 15 groups per page for the logged-in user; the login id is converted to a Long
        // for this call.
        Call<baseModel<MyHelpers>> call = client.myHelpers(AppPrefs.getAppToken(getContext()), Long.valueOf(AppPrefs.getLogin(ChooseHelperActivity.this).getId()), page, 15, keyword);

        APIHttpClient<baseModel> httpClient = new APIHttpClient<baseModel>(ChooseHelperActivity.this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                // currentPage is not changed on failure, so a later load-more asks for the same
                // page again.
                isLoading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel model = (baseModel) t;
                if (model.getStatus() == 1) {
                    MyHelpers result = (MyHelpers) model.getData();
                    // Null data, null groups and an empty list are all treated as "no groups".
                    if (result == null || result.getGroups() == null || result.getGroups().size() <= 0) {
                        // An empty page 1 means the user has no groups; an empty later page means
                        // the previous page was the last.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            LogUtil.d("showDate");
                            isLastPage = true;
                            isLoading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                        return;
                    }
                    // Example: a refresh returns 15 groups, so currentPage becomes 2 and the list
                    // is replaced; the next load-more returns 4, so they are appended and
                    // currentPage becomes 3.
                    if (page == 1) {
                        currentPage = 2;
                        helpers = result.getGroups();
                        bindHelpers(helpers);
                    } else {
                        currentPage++;
                        adapter.addGroups(result.getGroups());
                    }
                    isLastPage = false;
                    isLoading = false;
                    pullToLoadView.showContent();
                    pullToLoadView.finishRefresh();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(ChooseHelperActivity.this, model.getMsg() + "");
                }
            }
        });
    }

    private void assignHelper(final MyHelpers.GroupsBean groupsBean){
        ClientService client = RetrofitUtil.createApi(ClientService.class, ChooseHelperActivity.this);
        // Sends the user id, this screen's orderId and the chosen group's id.
        Call<baseModel> call = client.assign(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(ChooseHelperActivity.this).getId(), orderId, groupsBean.getId());

        APIHttpClient<baseModel> httpClient = new APIHttpClient<baseModel>(ChooseHelperActivity.this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel model = (baseModel) t;
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(ChooseHelperActivity.this,"订单分配成功！");
                    // The chosen group is returned to the caller under the "helper" extra.
                    setResult(RESULT_OK,new Intent().putExtra("helper",groupsBean));
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(ChooseHelperActivity.this, model.getMsg() + "");
                }

            }
        });
    }


}
