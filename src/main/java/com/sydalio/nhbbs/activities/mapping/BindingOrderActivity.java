/*
 * Shows the logged-in user's mapping orders in a pull-to-refresh list so that one can be chosen.
 * Picking a row returns that row's id to the caller as the "order_id" result and closes the
 * screen. initView reads a preselected id from the intent, sets up the toolbar and the list, wires
 * refresh and retry to loadFirstPage, and starts the first load. loadOrders fetches the orders in
 * one request, marks the preselected row, then either creates the adapter or swaps its list.
 * isLoading and isLastPage are the state the pull widget reads through the callback.
 */
package com.sydalio.nhbbs.activities.mapping;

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

public class BindingOrderActivity extends BaseActivity {
  @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
  @BindView(R.id.iv_toolbar_menu) ImageView ivToolbarMenu;
  @BindView(R.id.rl_top_bar) RelativeLayout rlTopBar;
  @BindView(R.id.pullToLoadView) PullToLoadView pullToLoadView;

  private RecyclerView recyclerView;
  private BindingOrderAdapter adapter;
  /**
   * Set to true when loadOrders starts and back to false in every response handler, including the
   * failure path.
   */
  private boolean isLoading = false;
  private boolean isLastPage = false;
  /**
   * Reset to 1 on refresh and retry; loadOrders does not put pageNum into the request, so each
   * load asks for the same list.
   */
  private int page = 1;
  /**
   * Id to show as already selected, taken from the "order_id" extra; it is 0 when the extra is
   * absent, and 0 skips the marking loop.
   */
  private long orderId = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void initView(View view) {
    initToolbar();
    orderId = getIntent().getLongExtra("order_id", 0);
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

    ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    tvToolbarTitle.setText("绑定订单");

    recyclerView = pullToLoadView.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
    // The loading state stays until the first response replaces it with content, the empty message
    // or the error view.
    pullToLoadView.showLoading();
    pullToLoadView.setIsCanRefresh(true);
    // loading more pages is off here
    pullToLoadView.setLoadMoreEnabled(false);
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

      // loads the current page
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

    // The first load starts immediately instead of waiting for the user to pull.
    loadFirstPage();
  }



  @Override public int getLayoutId() {
    return R.layout.activity_binding_order;
  }

  @Override public void initData(Context context, Bundle savedInstanceState) {

  }

  private void showEmptyView() {
    //生成空页面
    pullToLoadView.showEmptyMessageWithIcon("暂无订单", -1);
    pullToLoadView.finishRefresh();
  }

  /**
   * page is reset here as well as in the callbacks, so every route to the first page starts at 1.
   */
  private void loadFirstPage() {
    page = 1;
    loadOrders(page);
  }

  private void loadOrders(final int pageNum) {
    // This is set before the request starts so that isLoading reports a load as running while the
    // request is in flight.
    isLoading = true;
    // The request carries the saved app token and the logged-in user's id; getId is called on
    // AppPrefs.getLogin directly, so a login must be stored.
    Call orders =
        RetrofitUtil.createApi(ClientService.class, getActivityContext())
            .getMappingOrders(AppPrefs.getAppToken(getActivityContext()),
                AppPrefs.getLogin(getActivityContext()).getId());
    // On every response path, success or failure, finishRefresh is reached, so a pull never keeps
    // spinning once the request completes.
    new APIHttpClient<baseModel>(getActivityContext(), orders).doRequest(new APIHttpResponseHandler() {
      @Override public void onFailure(ResultError error, int errorCode) {
        super.onFailure(error, errorCode);
        isLoading = false;
        pullToLoadView.showError();
        pullToLoadView.finishRefresh();
      }

      @Override public void onSYouSuccess(Object o) {
        super.onSYouSuccess(o);
        LogUtil.debug("onSYouSuccess");
        isLoading = false;
        baseModel model = (baseModel) o;
        if (model.getStatus() == 1) {
          MappingOrder order = (MappingOrder) model.getData();
          if (order != null && order.getOrders() != null && order.getOrders().size() > 0) {
            // Only the first matching order is marked. For example, with orderId 7 and order ids
            // [3, 7, 9], only index 1 is set selected and the loop stops.
            if (orderId > 0) {
              for (int i = 0; i < order.getOrders().size(); i++) {
                if (order.getOrders().get(i).getId() == orderId) {
                  order.getOrders().get(i).setSelect(true);
                  break;
                }
              }
            }
            // The adapter and its selection listener are created once; later loads only replace
            // the list, so the same listener keeps handling taps.
            if (adapter == null) {
              adapter = new BindingOrderAdapter(getActivityContext(), order.getOrders());
              adapter.setOnOrderSelectedListener(new BindingOrderAdapter.OnOrderSelectedListener() {
                @Override public void onOrderSelected(MappingOrder.OrdersBean item, int position) {
                  // The result uses the same "order_id" key this activity reads its preselection
                  // from, so the caller can pass the value straight back in.
                  setResult(RESULT_OK, new Intent().putExtra("order_id", item.getId()));
                  finish();
                }
              });
              recyclerView.setAdapter(adapter);
            } else {
              adapter.setOrders(order.getOrders());
            }
            isLastPage = false;
            isLoading = false;
            pullToLoadView.showContent();
            pullToLoadView.finishRefresh();
          } else {
            // A successful reply with no orders shows the empty message rather than an error.
            showEmptyView();
          }
        } else if (model.getStatus() == 0) {
          // A status other than 1 or 0 shows no toast. Concatenating with "" turns a null message
          // into the text "null".
          ToastUtils.showLong(getActivityContext(), "" + model.getMsg());
        }
        // Any status other than 1, including 0 after its toast, ends in the error view.
        if (model.getStatus() != 1) {
          pullToLoadView.showError();
          pullToLoadView.finishRefresh();
        }
      }
    });
  }
}
