/*
 * Searches the logged-in user's orders by keyword, pages the results into a pull-to-load list and
 * lets the user act on each row. initView opens the keyword history table, builds the
 * recent-keyword tags and sets the list callbacks; search stores the keyword and calls
 * reloadOrders, which resets pageNumber and calls loadOrders. The first non-empty page builds the
 * OrderManagementAdapter and wires each row button to a confirm dialog, a network call or a child
 * activity. Replies change the shared order object and redraw its row by position, and child
 * activity results come back through onActivityResult keyed by request code.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.OrderManagementAdapter;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.beans.SearchKeyWord;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.tagflow.adapter.TagAdapter;
import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;
import com.sydalio.nhbbs.views.searchclearview.OnBackClickListener;
import com.sydalio.nhbbs.views.searchclearview.OnClickSearchListener;
import com.sydalio.nhbbs.views.searchclearview.SearchView;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderRowsHost so ConfirmOrderAction, ConfirmReceiptAction, ConfirmUpdateAction and
 * RejectUpdateAction can reach this screen's context and adapter.
 */
public class OrderSearchActivity extends BaseActivity implements OrderRowsHost {

    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    private TagAdapter tagAdapter;
    /**
     * Keyword history table, opened in initView under a name that includes the user id when logged
     * in, so each account sees only its own keywords.
     */
    private BaseDao<SearchKeyWord, Integer> historyDao;
    /**
     * Handed to TagAdapter as its selection list; this class never changes it itself.
     */
    private List<String> selectedTags = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Sent with every myOrders call; null before the first search and replaced by each new one.
     */
    private String keyword;
    /**
     * Null until a first page with orders arrives; every row update checks for null, and the
     * action handlers reach it through getOrderAdapter.
     */
    OrderManagementAdapter orderAdapter;
    /**
     * loading and isEmptyResult are what isLoading and isNoMoreData report back to pullToLoadView, so
     * loadOrders has to keep both current.
     */
    private boolean loading = false;
    private boolean isEmptyResult = false;
    /**
     * Next page to request. Reloads reset it to 1, a non-empty first page sets it to 2 and each
     * non-empty later page adds one, so after pages 1 and 2 it is 3.
     */
    private int pageNumber = 1;
    /**
     * Sent to myOrders with every load; nothing in this class changes either flag.
     */
    private boolean hasFarmerReview = false;
    private boolean hasHelperReview = false;
    /**
     * Order type passed to myOrders on every load; it stays 0, so every reload uses the same type.
     */
    private int orderStatus = 0;
    /**
     * Order and row kept across startActivityForResult so onActivityResult can update the right
     * row; startComment and startChooseHelper set both, startRefuseApply only the position.
     */
    private OrderManagement.OrdersBean selectedOrder;
    private int pendingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_normal;
    }

    @Override
    public OrderManagementAdapter getOrderAdapter() {
        return orderAdapter;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        if (AppPrefs.isLogin(this)) {
            historyDao = new PerClassDao<>(this,
                    "db_search_order_bs_7_19" + AppPrefs.getLogin(this).getId(),
                    SearchKeyWord.class);
        } else {
            historyDao = new PerClassDao<>(this,
                    "db_search_order_bs_7_19",
                    SearchKeyWord.class);
        }
        // Tags are built only here, so keywords searched during this visit appear the next time
        // the screen is created.
        setupHistoryTags();
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // No orders are requested here; the first request comes from search.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new com.evnefen.widget.PullCallback() {
            @Override
            public void onLoadStart() {
                // Each load start shows the no-result placeholder; a reply with orders replaces it
                // through showContent.
                showEmptyView();
            }

            @Override
            public void onRetry() {
                // start again from the first page
                pageNumber = 1;
                // The error view stays until the reload's reply calls showContent or
                // showEmptyView; a failure leaves it showing.
                pullToLoadView.showError();
                reloadOrders(orderStatus);
            }

            // pageNumber already names the next page, because loadOrders only advances it after a
            // non-empty reply.
            @Override
            public void onLoadMore() {
                // next page
                loadOrders(orderStatus, pageNumber);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMoreData() {
                return isEmptyResult;
            }

            // Starts again from page 1 without changing the view first.
            @Override
            public void onRefresh() {
                pageNumber = 1;
                reloadOrders(orderStatus);

            }
        });

        searchView.setOnClickBack(new OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        searchView.setOnClickSearch(new OnClickSearchListener() {
            @Override
            public void onSearch(String string) {
                // The keyboard is hidden before search shows the list, saves the keyword and
                // reloads page 1.
                hideKeyboard();
                search(string);


            }

            @Override
            public void onClear() {
                // Clearing the box shows the history tags again and hides the list; INVISIBLE
                // keeps the list's space in the layout.
                llHistory.setVisibility(View.VISIBLE);
                pullToLoadView.setVisibility(View.INVISIBLE);

            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 10006 comes from startRefuseApply: the refused order has left my orders, so the
                // list is loaded again.
                case 10006:
                    reloadOrders(orderStatus);
                    break;
                // 10007 comes from startComment: the review was sent, so the order is marked as
                // rated locally and its row redrawn without reloading.
                case 10007:
                    selectedOrder.setHelperRate(true);
                    if (orderAdapter != null) {
                        orderAdapter.updateItem(selectedOrder, pendingPosition);
                    }
                    break;
                // 10008 comes from startChooseHelper: the chosen helper arrives in the helper
                // extra and is copied field by field into a Helper, the type setHelper takes,
                // after the assign flag is set to 1.
                case 10008:
                    MyHelpers.GroupsBean helper = data.getParcelableExtra("helper");
                    selectedOrder.setAssignFlag(1);
                    Helper helper1 = new Helper();
                    helper1.setHeadImg(helper.getHeadImg());
                    helper1.setId(helper.getId());
                    helper1.setName(helper.getName());
                    helper1.setPhone(helper.getPhone());
                    selectedOrder.setHelper(helper1);
                    if (orderAdapter != null) {
                        orderAdapter.updateItem(selectedOrder, pendingPosition);

                    }
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * Shows the first six saved keywords in timestamp order as tags; with fewer rows all are
     * shown, e.g. nine saved keywords give six tags and three give three. With no rows or an SQL
     * error no adapter is set and the tag area stays as it was.
     */
    private List<SearchKeyWord> setupHistoryTags() {
        List<SearchKeyWord> historys = null;
        try {
            historys = historyDao.queryAllOrdered("timestamp", false);
            if (historys != null && historys.size() > 0) {
                int max = 6;
                if (historys.size() < max) {
                    max = historys.size();
                }
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < max; i++) {
                    datas.add(historys.get(i).getContent());
                }
                tagAdapter = new TagAdapter(OrderSearchActivity.this, datas, selectedTags);
                tagAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(List<String> selectItems) {
                        LogUtil.debug("selectedItem1:" + selectItems.toString());
                        if (selectItems != null && selectItems.size() > 0) {
                            searchView.setStringText(selectItems.get(0));
                            search(selectItems.get(0));
                        }
                    }
                });
                tagFlow.setAdapter(tagAdapter);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return historys;
    }

    /**
     * Placeholder for no results. It is used for an empty first page and from the onLoadStart callback.
     */
    private void showEmptyView() {
        LogUtil.debug("showEmptyView");
        pullToLoadView.showEmptyMessages("暂无结果", "换一个关键词试试呗", R.drawable.icon_noresult);
        pullToLoadView.finishRefresh();
    }


    /**
     * Confirmation before startWork. setCancelable(false) means only the dialog's buttons can
     * close it.
     */
    private void confirmStartJob(OrderManagement.OrdersBean order, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "确认要开始作业吗？",
                "我再想想", "确认", "开始作业", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startWork(order, position);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Only the position is stored: the 10006 result reloads the whole list, so the order itself is
     * not needed afterwards.
     */
    private void startRefuseApply(OrderManagement.OrdersBean order, int position) {
        pendingPosition = position;
        startActivityForResult(new Intent()
                .putExtra("order_id", order.getId())
                .setClass(getContext(), RefuseApplyOrderActivity.class), 10006);
    }

    /**
     * Reached from the onViewDetail row button. The order and position are kept for the 10008
     * result, which puts the chosen helper on this row.
     */
    private void startChooseHelper(OrderManagement.OrdersBean order, int position) {
        selectedOrder = order;
        pendingPosition = position;
        startActivityForResult(new Intent()
                .putExtra("order_id", order.getId())
                .setClass(getContext(), ChooseHelperActivity.class), 10008);
    }

    /**
     * Passes the order's details to CommentActivity and keeps the order and position for the 10007
     * result.
     */
    private void startComment(OrderManagement.OrdersBean order, int position) {
        selectedOrder = order;
        pendingPosition = position;
        startActivityForResult(new Intent()
                .putExtra("farmer_id", order.getFarmerId())
                .putExtra("order_id", order.getId())
                .putExtra("job_type", order.getJobType())
                .putExtra("crop_type", order.getCropsType())
                .putExtra("area", order.getArea())
                .putExtra("price", order.getTotalPrice())
                .putExtra("date", order.getExpectDate())
                .setClass(getContext(), CommentActivity.class), 10007);
    }

    /**
     * Acts only when the input method is active and a focused view with a window token exists;
     * otherwise nothing happens.
     */
    public void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Private and only reached from confirmStartJob's confirm button. Status 1 sets the order's
     * state to 8 and redraws its row when an adapter exists; status 0 shows the server message;
     * failures are left to the base handler.
     */
    private void startWork(OrderManagement.OrdersBean order, int position) {
        Call call = RetrofitUtil.createApi(
                ClientService.class, getContext()).startWork(
                AppPrefs.getAppToken(getContext()),
                order.getId(),
                AppPrefs.getLogin(getContext()).getId()
        );
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int i) {
                super.onFailure(e, i);
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    if (orderAdapter != null) {
                        order.setState(8);
                        orderAdapter.updateItem(order, position);
                    }
                } else if (object.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                }
            }
        });

    }

    private void saveSearchKeyword(String keyword) {
        SearchKeyWord historyKeyWord = new SearchKeyWord();
        historyKeyWord.setContent(keyword);
        // The timestamp is saved as a string of epoch milliseconds, the column setupHistoryTags
        // sorts on.
        historyKeyWord.setTimestamp(String.valueOf(System.currentTimeMillis()));
        try {
            historyDao.createOrUpdateItem(historyKeyWord);
        } catch (SQLException e) {
            // A failed save is only printed, so the search still goes ahead.
            e.printStackTrace();
        }

    }

    /**
     * ConfirmReceiptAction does the request and updates the row through getOrderAdapter;
     * setCancelable(false) leaves only the dialog's buttons to close it.
     */
    private void confirmReceivePayment(OrderManagement.OrdersBean order, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "确认已经收到农户付款？",
                "取消", "确认", "确认收款", null);
        confirmDialog.setConfirmListener(new ConfirmReceiptAction(this, order, position));
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    /**
     * Swaps the history panel for the list, then saves the keyword before reloading, so it is
     * stored even if the request fails.
     */
    private void search(String string) {
        pullToLoadView.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.INVISIBLE);
        keyword = string;
        saveSearchKeyword(string);
        reloadOrders(orderStatus);

    }

    /**
     * Takes position before order, like the adapter callback, unlike the other confirm helpers;
     * RejectUpdateAction does the request and row update.
     */
    private void confirmRejectModify(int position, OrderManagement.OrdersBean order) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "拒绝修改亩数？",
                "我再想想", "拒绝", "拒绝修改", null);
        confirmDialog.setConfirmListener(new RejectUpdateAction(this, order, position));
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * ConfirmOrderAction sends the accept request; its handler sets the state and redraws the row.
     */
    private void confirmAcceptOrder(OrderManagement.OrdersBean order, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "确认要接单吗？",
                "我再想想", "确认", "确认接单", null);
        confirmDialog.setConfirmListener(new ConfirmOrderAction(this, order, position));
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Every caller here passes orderStatus; the reset makes loadOrders treat the reply as a first
     * page.
     */
    private void reloadOrders(int status) {
        pageNumber = 1;
        loadOrders(status, pageNumber);

    }

    /**
     * On confirm cancelGrabbing3 runs, which only toasts the result and leaves the row and list
     * unchanged.
     */
    private void confirmCancelGrab(OrderManagement.OrdersBean order) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "确认要取消申请吗？",
                "我再想想", "确认", "取消订单", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelGrabbing3(order);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Requests one page of 10 orders of type types matching keyword, with both review flags false.
     * loading is set here and cleared when the reply or a failure arrives.
     */
    private void loadOrders(int types, int page) {
        loading = true;
        Call call = RetrofitUtil.createApi(
                ClientService.class, getContext()).myOrders(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                types, page, 10,
                hasFarmerReview, hasHelperReview, keyword
        );
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            // A failure clears loading and stops the refresh indicator but keeps pageNumber and
            // the rows, so the next load asks for the same page.
            @Override
            public void onFailure(ResultError e, int i) {
                super.onFailure(e, i);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                LogUtil.debug("onSYouSuccess");
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    OrderManagement orderManagement = (OrderManagement) object.getData();
                    // A page counts as empty when the data, its order list or the list's entries
                    // are missing.
                    if (orderManagement != null && orderManagement.getOrders() != null && orderManagement.getOrders().size() > 0) {
                        // A non-empty first page replaces the list and sets pageNumber to 2, so
                        // the next load-more asks for page 2.
                        if (page == 1) {
                            pageNumber = 2;
                            // The adapter and its row listener are created once; later first pages
                            // go through setData, so the same listener stays wired.
                            if (orderAdapter == null) {
                                orderAdapter = new OrderManagementAdapter(getContext(), orderManagement.getOrders());
                                // Each row button maps to a confirm dialog, a child activity or a
                                // screen: onViewDetail opens the helper chooser, while onItemClick
                                // opens the detail screen.
                                orderAdapter.setListener(new OrderManagementAdapter.OrderActionListener() {
                                    @Override
                                    public void onConfirmModify(int position, OrderManagement.OrdersBean order) {
                                        confirmModifyCount(position, order);

                                    }

                                    @Override
                                    public void onStartWork(int position, OrderManagement.OrdersBean order) {
                                        confirmStartJob(order, position);

                                    }

                                    @Override
                                    public void onReject(int position, OrderManagement.OrdersBean order) {
                                        startRefuseApply(order, position);
                                    }

                                    @Override
                                    public void onConfirm(int position, OrderManagement.OrdersBean order) {
                                        confirmAcceptOrder(order, position);

                                    }

                                    @Override
                                    public void onConfirmPayment(int position, OrderManagement.OrdersBean order) {
                                        confirmReceivePayment(order, position);

                                    }

                                    @Override
                                    public void onRejectModify(int position, OrderManagement.OrdersBean order) {
                                        confirmRejectModify(position, order);
                                    }

                                    @Override
                                    public void onViewDetail(int position, OrderManagement.OrdersBean order) {
                                        startChooseHelper(order, position);
                                    }

                                    @Override
                                    public void onFinishWork(int position, OrderManagement.OrdersBean order) {
                                        confirmFinishJob(order, position);
                                    }

                                    @Override
                                    public void onItemClick(int position, OrderManagement.OrdersBean order) {
                                        // Opens the order detail screen by id; no result is
                                        // awaited, so the row is not refreshed on return.
                                        startActivity(new Intent()
                                                .putExtra("order_id", order.getId())
                                                .setClass(getContext(), OrderDetailActivity.class));
                                    }

                                    @Override
                                    public void onEvaluate(int position, OrderManagement.OrdersBean order) {
                                        startComment(order, position);
                                    }
                                });
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.setData(orderManagement.getOrders());
                            }
                        } else {
                            // Later pages append and add one to the counter, e.g. after page 3
                            // arrives pageNumber goes from 3 to 4.
                            pageNumber++;
                            orderAdapter.appendItems(orderManagement.getOrders());

                        }


                        // Clearing isEmptyResult after any non-empty page lets load-more run again
                        // after an earlier end of data.
                        isEmptyResult = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();

                    } else {
                        // An empty first page shows the placeholder and leaves isEmptyResult
                        // unchanged; an empty later page sets it so isNoMoreData reports the end.
                        if (page == 1) {
                            loading = false;
                            showEmptyView();
                        } else {
                            LogUtil.debug("showDate");
                            isEmptyResult = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (object.getStatus() == 0) {
                    loading = false;
                    pullToLoadView.finishRefresh();
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                }
            }
        });
    }


    /**
     * Only reached from confirmFinishJob. Status 1 sets the order's state to 3 and redraws its row
     * when an adapter exists; status 0 shows the server message.
     */
    private void finishOrder(OrderManagement.OrdersBean order, int position) {
        Call call = RetrofitUtil.createApi(ClientService.class, getContext())
                .finishOrder(AppPrefs.getAppToken(getContext()),
                        order.getId(),
                        AppPrefs.getLogin(getContext()).getId());
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int i) {
                super.onFailure(e, i);
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    if (orderAdapter != null) {
                        order.setState(3);
                        orderAdapter.updateItem(order, position);
                    }
                } else if (object.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                }
            }
        });
    }

    /**
     * Opened by the onConfirmModify row button; ConfirmUpdateAction sends the request and its
     * handler sets the farmer update flag.
     */
    private void confirmModifyCount(int position, OrderManagement.OrdersBean order) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "确认修改亩数？",
                "我再想想", "确认", "确认修改", null);
        confirmDialog.setConfirmListener(new ConfirmUpdateAction(this, order, position));
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Arguments go as token, order id, user id. Status 1 only shows a fixed toast; the order and
     * its row stay as they were.
     */
    private void cancelGrabbing3(OrderManagement.OrdersBean order) {
        Call call = RetrofitUtil.createApi(
                ClientService.class, getContext()).cancelGrabbing(
                AppPrefs.getAppToken(getContext()),
                order.getId(),
                AppPrefs.getLogin(getContext()).getId()
        );
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int i) {
                super.onFailure(e, i);
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "取消申请成功");
                } else if (object.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                }
            }
        });
    }

    /**
     * Confirmation before finishOrder; only its buttons can close it.
     */
    private void confirmFinishJob(OrderManagement.OrdersBean order, int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                "订单已经完成？",
                "取消", "完成", "完成作业", null);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finishOrder(order, position);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
