/*
 * Shows the signed-in user's formulations in a pull-to-refresh list that pages ten at a time, and
 * lets the user open, delete or add a formulation. The pull view's callbacks and onResume all go
 * through reloadFirstPage or loadFormulations, and those share the loading, noMoreData and
 * currentPage fields with the response handler. A non-empty first page creates the adapter once,
 * with its item and delete listeners, or else replaces its contents, and sets currentPage to 2.
 * Later pages append to the list and advance the counter. A delete goes through a confirm dialog
 * and a server call, and the row is removed locally only when the server returns a success status.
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
import com.sydalio.nhbbs.adapters.FormulationsAdapter;
import com.sydalio.nhbbs.beans.Formulations;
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

import retrofit2.Call;

public class MyFormulationsActivity extends BaseActivity {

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
     * Taken from pullToLoadView in initView, so it stays null until then.
     */
    private RecyclerView recyclerView;

    /**
     * The pull view reads this through isLoading.
     */
    private boolean loading = false;
    /**
     * Set only when a later page comes back empty, and reset by any non-empty page.
     */
    private boolean noMoreData = false;

    /**
     * 1-based number of the next page that load-more will request. It becomes 2 after page 1
     * succeeds, and each later success adds one, so it is 3 once pages 1 and 2 have loaded.
     */
    private int currentPage = 1;

    /**
     * Created on the first non-empty first page and reused after that.
     */
    private FormulationsAdapter formulationsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_formulations;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }


    @Override
    public void initView(View view) {
        // Sets the toolbar icons and title, gives the pull view's RecyclerView a vertical layout,
        // and connects the pull callbacks to the paging fields.
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("药方列表");
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shows the loading state until the first response switches it to content, error or empty.
        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);  // 是否显示下拉刷新
        pullToLoadView.setLoadMoreEnabled(true);  // 是否加载下一页
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                // Shows the empty message and stops the refresh indicator when the pull view
                // begins a load.
                showEmptyView();
            }


            @Override
            public void onRefresh() {
                // Pull-down and retry both start again from the first page.
                currentPage = 1;
                reloadFirstPage();
            }

            @Override
            public void onRetry() {
                currentPage = 1;
                reloadFirstPage();
            }

            @Override
            public boolean isNoMoreData() {
                // Load-more stops once a later page has come back empty.
                return noMoreData;
            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last one that loaded, as tracked in currentPage.
                loadFormulations(currentPage);
            }


            @Override
            public boolean isLoading() {
                return loading;
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // The back icon closes this screen. The add icon opens PesticidesListActivity.
                finish();
                break;
            case R.id.iv_toolbar_menu:
                //添加药方
                navigator.startActivity(PesticidesListActivity.class);
                break;
            default:
                break;
        }
    }

    private void showEmptyView() {
        // Shows the empty-list message and stops the refresh indicator. It runs for an empty first
        // page and from onLoadStart.
        pullToLoadView.showEmptyMessageWithIcon("暂无药方", -1);
        pullToLoadView.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the foreground, so the list is fresh
        // after returning from the add screen.
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // The response for page 1 replaces the adapter's contents instead of appending to them.
        currentPage = 1;
        loadFormulations(currentPage);
    }

    private void loadFormulations(final int page) {
        // Set before the request so the pull view does not start another load-more meanwhile; the
        // response handlers below clear it.
        loading = true;
        // Requests one page of ten formulations for the logged-in user, using the stored token and
        // user id.
        Call call = RetrofitUtil.createApi(ClientService.class, getContext()).myFormulations(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                page, 10);
        new APIHttpClient<baseModel<Formulations>>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError err, int errorCode) {
                super.onFailure(err, errorCode);
                // A failed request clears loading, shows the error state and stops the refresh
                // animation.
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtil.d("onSYouSuccess");
                baseModel<Formulations> baseModel = (baseModel<Formulations>) response;
                // Status 1 is success. Status 0 carries a message that is shown as a toast. Any
                // other value only reaches the cleanup at the end.
                int status = baseModel.getStatus();
                if (status == 1) {
                    Formulations formulations = baseModel.getData();
                    // A null body, a null list or an empty list all count as no data.
                    if (null != formulations && formulations.getFormulation() != null && formulations.getFormulation().size() > 0) {
                        if (page == 1) {
                            // After a first page, the next load-more asks for page 2.
                            currentPage = 2;
                            // The adapter and its listeners are set up only once. Later reloads
                            // only swap its data.
                            if(formulationsAdapter == null) {
                                formulationsAdapter = new FormulationsAdapter(getContext(), formulations.getFormulation());
                                formulationsAdapter.setFormulationListener(new FormulationsAdapter.OnFormulationActionListener() {
                                    @Override
                                    public void onItemClick(Formulations.FormulationBean bean, int postion) {
                                        // Opens the detail screen and passes the formulation id as
                                        // the helper_id extra.
                                        startActivity(new Intent(getContext(),FormulationDetailActivity.class).putExtra("helper_id", bean.getId()));
                                    }

                                    @Override
                                    public void onDeleteClick(Formulations.FormulationBean bean, int postion) {
                                        // A delete needs confirmation in a dialog before the
                                        // server call is made.
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定要删除药方吗？", "我再想想", "确定", "删除药方", null);
                                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                deleteFormulation(bean.getId(),postion);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                        // Made non-cancelable, so the user has to pick one of the
                                        // two buttons.
                                        confirmDialog.setCancelable(false);
                                        confirmDialog.show();
                                    }
                                });
                                recyclerView.setAdapter(formulationsAdapter);

                            }else{
                                formulationsAdapter.replaceFormulations(formulations.getFormulation());
                            }
                        } else {
                            // For a later page the rows are appended and the counter advances, so
                            // loading page 2 makes currentPage 3.
                            currentPage++;
                            formulationsAdapter.addAllFormulations(formulations.getFormulation());

                        }
                        // Any non-empty page turns load-more back on.
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty first page shows the empty message. An empty later page marks
                        // the end of the list.
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            LogUtil.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (status == 0) {
                    ToastUtils.showLong(getContext(), "" + baseModel.getMsg());
                }
                // Statuses other than success still clear loading and the refresh indicator, so
                // the list does not stay stuck.
                if (status != 1) {
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    private void deleteFormulation(long helper_id, final int position) {
        // Deletes one formulation on the server by id. On status 1 it shows a toast and removes
        // the row at the given adapter position without reloading. On status 0 it shows the
        // server's message.
        Call call = RetrofitUtil.createApi(ClientService.class,this).deleteFormulation(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                helper_id);
        new APIHttpClient<baseModel<Void>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError err, int errorCode) {
                // A failed request leaves the list unchanged.
                super.onFailure(err, errorCode);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<Void> data = (baseModel<Void>) response;
                int status = data.getStatus();
                if (status == 1) {
                    ToastUtils.showLong(getContext(), "药方删除成功");
                    if (formulationsAdapter != null) {
                        formulationsAdapter.removeFormulation(position);
                    }

                } else if (status == 0) {
                    ToastUtils.showLong(getContext(), "" + data.getMsg());
                }
            }
        });

    }
}
