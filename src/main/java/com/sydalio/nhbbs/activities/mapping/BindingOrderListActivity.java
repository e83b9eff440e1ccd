/*
 * Lists the orders already bound to one land, ten per request, in a pull-to-refresh view with
 * loading more turned on. initView takes the land id from the "land" extra, sets up the toolbar
 * and the list, and starts at page 1. Refresh and retry restart from page 1, while load-more
 * requests the value of page. loadOrders replaces the list for page 1 and appends for later pages,
 * moving page forward after each non-empty reply. An empty later page sets isLastPage so the
 * widget stops asking for more; rows here have no selection listener.
 */
package com.sydalio.nhbbs.activities.mapping;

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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.BindingOrderAdapter;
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
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import retrofit2.Call;

public class BindingOrderListActivity extends BaseActivity {
  @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.iv_toolbar_menu) ImageView ivToolbarMenu;
  @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
  @BindView(R.id.pullToLoadView) PullToLoadView pullToLoadView;

  private RecyclerView recyclerView;
  private BindingOrderAdapter adapter;
  private boolean isLoading = false;
  private boolean isLastPage = false;
  /**
   * The next page to request: 1 before any data arrives, 2 after a non-empty first page, and one
   * higher after each appended page.
   */
  private int page = 1;
  /**
   * Land whose orders are listed; it is 0 when the "land" extra is missing and is sent unchanged
   * in that case.
   */
  private long landId = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void initView(View view) {
    initToolbar();
    landId = getIntent().getLongExtra("land", 0);
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

    ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    tvToolbarTitle.setText("已绑订单");

    recyclerView = pullToLoadView.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    pullToLoadView.showLoading();
    pullToLoadView.setIsCanRefresh(true);
    // loading more pages is on here
    pullToLoadView.setLoadMoreEnabled(true);
    pullToLoadView.setPullCallback(new PullCallback() {
      // shows the empty view
      @Override public void onLoadStart() {
        showEmptyView();
      }

      // reloads from the first page
      @Override public void onRetry() {
        page = 1;
        loadFirstPage();
      }

      // loads the next page
      @Override public void onLoadMore() {
        loadOrders(page);
      }

      // whether a request is running
      @Override public boolean isLoading() {
        return isLoading;
      }

      // whether the last page was reached
      @Override public boolean isNoMoreData() {
        return isLastPage;
      }

      @Override public void onRefresh() {
        page = 1;
        loadFirstPage();
      }
    });

    loadFirstPage();
  }



  @Override public int getLayoutId() {
    // Shares its layout with BindingOrderActivity, so both view bindings look up the same ids.
    return R.layout.activity_binding_order;
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {

  }

  private void showEmptyView() {
    //生成空页面
    pullToLoadView.showEmptyMessageWithIcon("暂无订单", -1);
    pullToLoadView.finishRefresh();
  }

  private void loadFirstPage() {
    page = 1;
    loadOrders(page);
  }

  private void loadOrders(final int pageNum) {
    // This is set before the request so that isLoading blocks overlapping loads while one is in
    // flight.
    isLoading = true;
    // Sends the token, the user id, the land id, the requested page number and a page size of 10.
    Call orders =
        RetrofitUtil.createApi(ClientService.class, getActivityContext())
            .getMappingBindOrders(AppPrefs.getAppToken(getActivityContext()),
                AppPrefs.getLogin(getActivityContext()).getId(),
                landId,
                pageNum,
                10);
    new APIHttpClient<baseModel>(getActivityContext(), orders).doRequest(new APIHttpResponseHandler() {
      @Override public void onFailure(ResultError error, int errorCode) {
        super.onFailure(error, errorCode);
        isLoading = false;
        pullToLoadView.showError();
        pullToLoadView.finishRefresh();
      }

      @Override public void onSYouSuccess(Object o) {
        super.onSYouSuccess(o);
        // This logs the page field, which may already differ from the pageNum that was requested.
        LogUtil.debug("onSYouSuccess" + page);
        baseModel model = (baseModel) o;
        if (model.getStatus() == 1) {
          MappingOrder order = (MappingOrder) model.getData();
          if (order != null && order.getOrders() != null && order.getOrders().size() > 0) {
            // Example: a first reply with 10 orders sets page to 2, and a load-more then requests
            // 2, appends and sets page to 3. If page 3 comes back empty, isLastPage becomes true
            // and page stays at 3.
            if (pageNum == 1) {
              page = 2;
              // addAll below relies on the adapter existing, and it does, because page only goes
              // above 1 after a non-empty first page has created the adapter.
              if (adapter == null) {
                adapter = new BindingOrderAdapter(getActivityContext(), order.getOrders());
                recyclerView.setAdapter(adapter);
              } else {
                adapter.setOrders(order.getOrders());
              }
            } else {
              page++;
              adapter.addAll(order.getOrders());
            }
            // A non-empty page clears isLastPage, so a refresh after reaching the end turns
            // loading more back on.
            isLastPage = false;
            isLoading = false;
            pullToLoadView.showContent();
            pullToLoadView.finishRefresh();
          } else {
            // An empty first page means there are no bound orders at all, while an empty later
            // page only marks the end and keeps the rows already shown.
            if (pageNum == 1) {
              showEmptyView();
            } else {
              LogUtil.debug("showDate");
              isLastPage = true;
              isLoading = false;
              pullToLoadView.showContent();
              pullToLoadView.finishRefresh();
            }
          }
        } else if (model.getStatus() == 0) {
          ToastUtils.showLong(getActivityContext(), "" + model.getMsg());
          isLoading = false;
          pullToLoadView.finishRefresh();
        }
      }
    });
  }
}
