/*
 * Shows the user's formulations in a pull-to-refresh list that loads 10 at a time from the server,
 * and binds the selected one to the helper ID passed in the intent. The PullCallback and the list
 * response handler share three pieces of state: page, the next page to request; loading, whether a
 * list request is running; and noMoreData. Every refresh restarts at page 1 and replaces the
 * adapter's contents, while later pages are appended. Saving sends one bind request for the
 * adapter's selected formulation and closes the screen once the server reports success. The
 * toolbar's add icon opens PesticidesListActivity, and onResume reloads the list when the user
 * comes back.
 */
package com.sydalio.nhbbs.activities.dispensing;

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
import com.sydalio.nhbbs.adapters.BindingFormulationAdapter;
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
import com.sydalio.nhbbs.views.TileButton;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class BindingFormulationActivity extends BaseActivity {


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
    @BindView(R.id.tb_save)
    TileButton tbSave;

    /**
     * Read from the "helper_id" extra, defaulting to 0 when it is absent, and sent unchanged in
     * the bind request.
     */
    private long helperId;

    private RecyclerView recyclerView;
    private BindingFormulationAdapter adapter;
    /**
     * Set true as each list request starts and reported to PullToLoadView through isLoading.
     */
    private boolean loading = false;
    /**
     * Becomes true when a page after the first comes back empty, and false again when any page
     * returns items.
     */
    private boolean noMoreData = false;
    /**
     * Starts at 1, becomes 2 after a non-empty first page, and goes up by one after each non-empty
     * later page.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_formulation;
    }

    @Override
    public void initData(Context ct, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {

        initToolbar();

        helperId=getIntent().getLongExtra("helper_id",0);

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("绑定配药");
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);

        // The adapter is not set here; it is attached the first time page 1 returns items.
        recyclerView = pullToLoadView.getRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        pullToLoadView.showLoading();

        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {
            // 显示空状态
            @Override
            public void onLoadStart() {
                showEmptyState();
            }

            // 从第一页重新加载
            @Override
            public void onRetry() {
                page = 1;
                refresh();
            }

            // 加载下一页
            @Override
            public void onLoadMore() {
                // Requests the page stored in the field, which the success handler has already
                // moved past the last page loaded.
                loadFormulations(page);
            }

            // 是否正在加载
            @Override
            public boolean isLoading() {
                return loading;
            }

            // 是否已无更多数据
            @Override
            public boolean isNoMoreData() {
                return noMoreData;
            }

            @Override
            public void onRefresh() {
                page = 1;
                refresh();
            }

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again whenever the user returns, for example from
        // PesticidesListActivity, so the list reloads from page 1 each time.
        refresh();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                navigator.startActivity(PesticidesListActivity.class);
                break;
            case R.id.tb_save:
                // The button stays unclickable until either bind handler re-enables it, so a
                // second tap cannot send a second request meanwhile.
                if (adapter!=null&&adapter.getSelectedFormulation()!=null){
                    tbSave.setClickable(false);
                    bindFormulation(adapter.getSelectedFormulation());
                }else {
                    ToastUtils.showLong(getContext(),"请先选中想绑定的配药");
                }
                break;
        }
    }

    private void showEmptyState() {
        pullToLoadView.showEmptyMessageWithIcon("暂无药方",-1);
        pullToLoadView.finishRefresh();
    }

    private void refresh() {
        page = 1;
        loadFormulations(1);
    }

    private void loadFormulations(final int pageIndex) {

        loading = true;

        ClientService service = RetrofitUtil.createApi(ClientService.class,getContext());
        // Sends the stored token and the logged-in user's ID, so a stored login must exist; page
        // size is fixed at 10.
        Call call = service.myFormulations(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), pageIndex, 10);

        APIHttpClient client = new APIHttpClient(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                loading = false;
                pullToLoadView.showError();
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);

                LogUtil.d("onSYouSuccess");
                // The response body is cast to baseModel, and for status 1 its data is cast to
                // Formulations.
                baseModel bm = (baseModel) t;

                if (bm.getStatus() == 1) {

                    Formulations all = (Formulations) bm.getData();

                    // An empty result on page 1 means there is nothing to show, while an empty
                    // later page marks the end of the data.
                    if (all == null || all.getFormulation() == null || all.getFormulation().size() <= 0) {

                        if (pageIndex == 1) {
                            showEmptyState();
                        } else {
                            LogUtil.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    } else {
                        if (pageIndex == 1) {
                            // After a non-empty first page the next load asks for page 2; loading
                            // page 2 with items then sets page to 3.
                            page = 2;
                            if (adapter == null) {
                                adapter = new BindingFormulationAdapter(BindingFormulationActivity.this.getContext(), all.getFormulation());
                                recyclerView.setAdapter(adapter);
                            } else {
                                // A refresh replaces the adapter's list rather than appending to
                                // it.
                                adapter.setFormulations(all.getFormulation());
                            }
                        } else {
                            page += 1;
                            adapter.addAll(all.getFormulation());
                        }
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    }
                } else {
                    // Only status 0 shows the server's message; any other status besides 1 just
                    // ends the refresh.
                    if (bm.getStatus() == 0) {
                        ToastUtils.showLong(getContext(), "" + bm.getMsg());
                    }
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    private void bindFormulation(Formulations.FormulationBean formulation){

        ClientService service = RetrofitUtil.createApi(ClientService.class,this);
        // Binds by sending the helper ID together with the ID of the selected formulation.
        Call call = service.bindOrderFormulation(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(),helperId,formulation.getId());

        APIHttpClient client = new APIHttpClient(this, call);
        client.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                tbSave.setClickable(true);
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);

                baseModel bm = (baseModel) t;
                // Re-enabled before the status is checked, so the user can retry after a rejected
                // bind.
                tbSave.setClickable(true);

                if (bm.getStatus() == 1) {
                    ToastUtils.showLong(getContext(),"绑定成功");
                    // The screen closes only on status 1; for status 0 it stays open and shows the
                    // server's message.
                    finish();
                } else if (bm.getStatus() == 0) {
                    ToastUtils.showLong(getContext(),"" + bm.getMsg());
                }
            }
        });
    }

}
