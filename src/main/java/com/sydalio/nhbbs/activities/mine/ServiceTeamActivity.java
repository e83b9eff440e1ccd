/*
 * Shows the user's service teams in a list with pull-to-refresh and load-more, fifteen teams per
 * page, and opens screens to add, search or view a team. Every load goes through requestTeams. A
 * refresh resets to page one, and load-more asks for the stored next page. The response either
 * replaces the list through setupAdapter or appends to the adapter. The loading, noMoreData and
 * page fields are shared by these requests and by the PullCallback, which reports the two flags
 * back to the view.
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
import com.sydalio.nhbbs.activities.ordermanage.HelperSearchActivity;
import com.sydalio.nhbbs.adapters.ServiceTeamAdapter;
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
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import java.util.List;

import retrofit2.Call;

/**
 * 服务队伍
 */

public class ServiceTeamActivity extends BaseActivity {
    private RecyclerView recyclerView;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    private ServiceTeamAdapter adapter;
    private List<MyHelpers.GroupsBean> groups;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Set when a request is sent. It is cleared by the failure handler and by the success branches
     * that end in showContent or a toast.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * The next page to request: set to 2 once a first page loads, then increased by one for each
     * further page that returns data.
     */
    private int page = 1;
    /**
     * This class only ever sets the keyword to null, so every request is sent unfiltered.
     */
    private String keyword = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_helper;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setPullCallback(new PullCallback() {

            @Override
            public void onLoadStart() {
                // The load-start hook shows the empty message and ends the refresh indicator; a
                // later page with data replaces that message through showContent.
                showEmpty();
            }

            @Override
            public void onRetry() {
                pullToLoadView.showLoading();
                refresh(keyword);
            }

            @Override
            public void onLoadMore() {
                // Asks for the stored next page; page only moves forward when that page actually
                // returns groups.
                requestTeams(page, keyword);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onRefresh() {
                keyword = null;
                refresh(keyword);
            }

            @Override
            public boolean isNoMoreData() {
                return noMoreData;
            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen, including the search screen,
        // reloads page one.
        refresh(keyword);
    }

    private void showEmpty() {
        pullToLoadView.showEmptyMessageWithIcon("暂未添加服务队", -1);
        pullToLoadView.finishRefresh();
    }

    private void setupAdapter(List<MyHelpers.GroupsBean> groups) {
        if (adapter == null) {
            adapter = new ServiceTeamAdapter(getContext(), groups);
            adapter.setItemListener(new ServiceTeamAdapter.ItemClickListener() {
                @Override
                public void onItemClick(MyHelpers.GroupsBean group, int position
                ) {
                    // Opens the team's detail screen with the team id under "team_id"; request
                    // code 10005 makes a RESULT_OK return reload the list.
                    startActivityForResult(new Intent().putExtra("team_id", group.getId())
                            .setClass(ServiceTeamActivity.this.getContext(), TeamDetailActivity.class), 10005);
                }
            });
            recyclerView.setAdapter(adapter);
        } else adapter.setGroups(groups);
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                navigator.startActivityForResult(AddHelperActivity.class, 10002);
                break;
            case R.id.rl_search:
                navigator.startActivity(HelperSearchActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10002 comes from the add button and 10005 from a team's detail screen; an OK result
            // from either reloads page one unfiltered.
            if (requestCode == 10002 ||
                    requestCode == 10005) {
                keyword = null;
                refresh(keyword);
            }
        }
    }

    private void refresh(String keyword) {
        this.page = 1;
        requestTeams(page, keyword);
    }

    /**
     * curPage is captured, so the response is checked against the page it asked for even if a
     * refresh resets the page field in the meantime. Example: after page 1 loads, page is 2; a
     * load-more that returns data sets it to 3, while an empty one sets noMoreData instead.
     */
    private void requestTeams(final int curPage, final String keyword) {
        loading = true;
        Call<baseModel<MyHelpers>> call;
        call = RetrofitUtil.createApi(ClientService.class, this)
                .myHelpers(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), curPage, 15, keyword);
        new APIHttpClient<baseModel<MyHelpers>>(this, call)
                .doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int statusCode) {
                        super.onFailure(error, statusCode);
                        loading = false;
                        pullToLoadView.finishRefresh();
                    }

                    @Override
                    public void onSYouSuccess(Object o) {
                        super.onSYouSuccess(o);
                        baseModel<MyHelpers> model = (baseModel<MyHelpers>) o;
                        if (model.getStatus() == 1) {
                            MyHelpers helpers = model.getData();
                            if (helpers != null && helpers.getGroups() != null
                                    && helpers.getGroups().size() > 0) {
                                // Page one replaces the list. Later pages append to the adapter,
                                // which exists by then, because page only moves past 1 after a
                                // first page with data.
                                if (curPage == 1) {
                                    page = 2;
                                    groups = helpers.getGroups();
                                    setupAdapter(groups);
                                } else {
                                    page++;
                                    adapter.addGroups(helpers.getGroups());
                                }
                                // Any page with data clears noMoreData, so a refresh turns
                                // load-more back on after the end of the list was reached.
                                noMoreData = false;
                                loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishRefresh();
                            } else {
                                // An empty first page shows the empty message. An empty later page
                                // marks the end of the list, which isNoMoreData then reports to
                                // the view.
                                if (curPage == 1) {
                                    showEmpty();
                                } else {
                                    LogUtil.debug("showDate");
                                    noMoreData = true;
                                    loading = false;
                                    pullToLoadView.showContent();
                                    pullToLoadView.finishRefresh();
                                }
                            }

                        } else if (model.getStatus() == 0) {
                            // Status 0 shows the server message. Any other status leaves the flags
                            // and the view as they are.
                            ToastUtils.showLong(ServiceTeamActivity.this.getContext(), "" + model.getMsg());
                            loading = false;
                            pullToLoadView.finishRefresh();
                        }
                    }
                });
    }


}
