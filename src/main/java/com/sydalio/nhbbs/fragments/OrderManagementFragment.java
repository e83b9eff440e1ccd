/*
 * Shows the logged-in user's orders as a paged list in a PullToLoadView and lets the user act on
 * each row. loadOrders fetches one page with the current filter: page 1 builds or replaces the
 * adapter and sets pageNumber to 2, later pages append and add one to it, and an empty later page
 * sets isEmptyResult so load-more stops. Row callbacks either open a confirm dialog that sends a
 * request, or start a child screen for a result. onActivityResult then applies that result to the
 * row recorded in selectedOrder and pendingPosition.
 */
package com.sydalio.nhbbs.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.ordermanage.ChooseHelperActivity;
import com.sydalio.nhbbs.activities.ordermanage.CommentActivity;
import com.sydalio.nhbbs.activities.ordermanage.ConfirmOrderAction;
import com.sydalio.nhbbs.activities.ordermanage.ConfirmReceiptAction;
import com.sydalio.nhbbs.activities.ordermanage.ConfirmUpdateAction;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderRowsHost;
import com.sydalio.nhbbs.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nhbbs.activities.ordermanage.RefuseApplyOrderActivity;
import com.sydalio.nhbbs.activities.ordermanage.RejectUpdateAction;
import com.sydalio.nhbbs.adapters.OrderManagementAdapter;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.MyHelpers;
import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.fragments.base.BaseFragmentV4;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.PopupListMenu;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

/**
 * Orders tab: my orders in pages of 10, filtered by status through PopupListMenu (ll_check), with
 * the same row actions as OrderSearchActivity (sharing its ConfirmOrderAction family). Each action
 * updates its row in place once the server replies with status 1.
 */
public class OrderManagementFragment extends BaseFragmentV4 implements OrderRowsHost {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;

    /**
     * Taken from pullToLoadView in initView; the adapter is attached to it when the first page
     * with rows arrives.
     */
    private RecyclerView recyclerView;
    /**
     * Null until a first page with rows arrives. The shared row actions reach it through
     * getOrderAdapter.
     */
    OrderManagementAdapter orderAdapter;
    /**
     * PullToLoadView reads this through isLoading to hold off overlapping load-more calls.
     */
    private boolean loading = false;
    /**
     * Read through isNoMoreData. It turns true when a later page comes back empty and false again
     * on any page that has rows.
     */
    private boolean isEmptyResult = false;
    /**
     * Next page to request. A load with page 1 replaces the adapter data; any other page appends.
     */
    private int pageNumber = 1;
    /**
     * Filter state, sent with every request and handed back to the menu when it opens again.
     */
    private int orderStatus = 0;
    /**
     * Index of the menu entry picked last; it is passed back to PopupListMenu.show when the menu
     * opens again.
     */
    private int filterIndex = 0;
    /**
     * isAssigned and isHidden are sent as the two boolean arguments of myOrders on every page
     * request.
     */
    private boolean isAssigned = false;
    private boolean isHidden = false;
    /**
     * Set when the menu is shown, and cleared by onCancel or by a second tap on ll_check.
     */
    private boolean popupShowing = false;
    /**
     * selectedOrder and pendingPosition remember which row a child screen's result belongs to.
     */
    private OrderManagement.OrdersBean selectedOrder;
    private int pendingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_management;
    }

    @Override
    public View provideContentView() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onDetach2(Context context) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The RecyclerView lives inside PullToLoadView, so the layout manager is set on that inner
        // view.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shows the loading state until the first answer arrives. Load-more is enabled from the
        // start and is later held off through isLoading and isNoMoreData.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void onLoadStart() {
                showEmptyView();
            }

            @Override
            public void onRetry() {
                // Retry shows the loading state again and fetches page 1 with the current filter.
                pageNumber = 1;
                pullToLoadView.showLoading();
                reloadOrders(orderStatus);
            }

            @Override
            public void onLoadMore() {
                // pageNumber already holds the next page here: 2 after a first page, then one more
                // after each appended page.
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

            @Override
            public void onRefresh() {
                pageNumber = 1;
                reloadOrders(orderStatus);
            }
        });
        // The tab host may build this tab for a moment while logged out (MainActivity then sends
        // the user to LoginActivity), and the request needs the login id.
        if (AppPrefs.isLogin(getContext())) {
            reloadOrders(orderStatus);
        }
    }

    @OnClick({R.id.ll_search, R.id.ll_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                helper.startActivity(OrderSearchActivity.class);
                break;
            case R.id.ll_check:
                // A second tap on the filter bar closes the menu.
                if (popupShowing) {
                    popupShowing = false;
                    PopupListMenu.getInstance().dismiss();
                } else {
                    popupShowing = true;
                    // The menu receives the login's type, the last index and both toggles, with
                    // rlTopBar as the view it is shown against.
                    PopupListMenu.getInstance().show(getContext(), rlTopBar, AppPrefs.getLogin(getContext()).getType(), filterIndex, isAssigned, isHidden, new PopupListMenu.SelectListener() {
                        @Override
                        public void onSelect(String text, int status, int index, boolean hidden, boolean assigned) {
                            // Concatenating with "" turns a null text into the word "null" instead
                            // of throwing.
                            tvCheck.setText("" + text);
                            orderStatus = status;
                            filterIndex = index;
                            isAssigned = assigned;
                            isHidden = hidden;
                            // A new filter discards earlier pages and starts again from page 1.
                            reloadOrders(orderStatus);
                        }

                        @Override
                        public void onCancel() {
                            popupShowing = false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes a row; a cancelled child screen leaves it as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 10006 comes from startRefuseApply: the refused order has left my orders, so the
                // list is loaded again.
                case 10006:
                    reloadOrders(orderStatus);
                    break;
                // 10007 comes from startComment: the row is marked as rated without reloading.
                case 10007:
                    // selectedOrder is the bean that the adapter's onEvaluate callback handed to
                    // startComment.
                    selectedOrder.setHelperRate(true);
                    if (orderAdapter != null) {
                        orderAdapter.updateItem(selectedOrder, pendingPosition);
                    }
                    break;
                // 10008 comes from startChooseHelper, whose result carries a "helper" parcelable.
                case 10008:
                    // chosen is the team member picked on ChooseHelperActivity. Its fields are
                    // copied into a new Helper because the order row stores a Helper, not a
                    // GroupsBean.
                    MyHelpers.GroupsBean chosen = data.getParcelableExtra("helper");
                    // assignFlag and the helper are set locally, so the row redraws with its new
                    // helper without a reload.
                    selectedOrder.setAssignFlag(1);
                    Helper helper1 = new Helper();
                    helper1.setHeadImg(chosen.getHeadImg());
                    helper1.setId(chosen.getId());
                    helper1.setName(chosen.getName());
                    helper1.setPhone(chosen.getPhone());
                    selectedOrder.setHelper(helper1);
                    if (orderAdapter != null) {
                        orderAdapter.updateItem(selectedOrder, pendingPosition);
                    }
                    break;
            }
        }
    }

    private void showEmptyView() {
        LogUtil.debug("showEmptyView");
        pullToLoadView.showEmptyMessages("暂无订单", "亲，你还没接单。", R.drawable.icon_noorder);
        pullToLoadView.finishRefresh();
    }

    /**
     * Always restarts at page 1, so a successful load replaces the adapter's data.
     */
    private void reloadOrders(int status) {
        pageNumber = 1;
        loadOrders(status, pageNumber);
    }

    /**
     * Requests one page of 10 of my orders with the current status and toggles and no keyword.
     * loading is set here and cleared once the request ends, whatever its outcome.
     */
    private void loadOrders(int types, final int page) {
        // Set before the call so that isLoading blocks another load-more while this page is in
        // flight.
        loading = true;
        // The arguments are token, user id, status, page, page size 10, the two toggles and a null
        // keyword. The answer arrives as Object and is cast to baseModel, and its data to
        // OrderManagement.
        Call call = RetrofitUtil.createApi(
                ClientService.class, getContext()).myOrders(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                types, page, 10,
                isAssigned, isHidden, null
        );
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int i) {
                // A network failure clears loading and ends the spinner but leaves pageNumber
                // unchanged, so the next load-more asks for the same page again.
                super.onFailure(e, i);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    OrderManagement orderManagement = (OrderManagement) object.getData();
                    // A page counts as having rows only when data, its orders list and at least
                    // one order are all present; anything else takes the empty branch.
                    if (orderManagement != null && orderManagement.getOrders() != null && orderManagement.getOrders().size() > 0) {
                        // Example: with pageNumber at 1, a non-empty answer sets it to 2. The next
                        // load-more then fetches page 2 and, if that page has rows, raises it to
                        // 3.
                        if (page == 1) {
                            pageNumber = 2;
                            // The adapter and its listener are built once. Later first pages,
                            // after a refresh or a new filter, only replace its data, so the
                            // listener stays attached.
                            if (orderAdapter == null) {
                                orderAdapter = new OrderManagementAdapter(getContext(), orderManagement.getOrders());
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

                                    // onViewDetail opens the helper chooser; the detail screen is
                                    // opened from onItemClick.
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
                                        // The detail screen is opened with plain startActivity, so
                                        // returning from it does not reach onActivityResult.
                                        startActivity(new Intent()
                                                .putExtra("order_id", order.getId())
                                                .setClass(getContext(), OrderDetailActivity.class));
                                    }

                                    @Override
                                    public void onEvaluate(int position, OrderManagement.OrdersBean order) {
                                        startComment(order, position);
                                    }
                                });
                                // This is the only place the adapter is attached, so the list
                                // stays blank until a first page with rows arrives.
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.setData(orderManagement.getOrders());
                            }
                        } else {
                            // The adapter exists here: pageNumber goes above 1 only in the page-1
                            // branch, which builds the adapter when it is missing.
                            pageNumber++;
                            orderAdapter.appendItems(orderManagement.getOrders());
                        }
                        // Any page with rows clears isEmptyResult, so after a refresh load-more
                        // works again.
                        isEmptyResult = false;
                        loading = false;
                        // showContent replaces the loading or empty view, and finishRefresh ends
                        // the pull indicator.
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();
                    } else {
                        // An empty first page shows the placeholder; an empty later page marks
                        // the end of the list.
                        if (page == 1) {
                            loading = false;
                            showEmptyView();
                        } else {
                            // With isEmptyResult true, isNoMoreData reports true, so
                            // PullToLoadView stops asking for more.
                            isEmptyResult = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishRefresh();
                        }
                    }
                } else if (object.getStatus() == 0) {
                    // The backend's msg is shown as a toast. loading is cleared so that a later
                    // pull or load-more can try again.
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                    loading = false;
                    pullToLoadView.finishRefresh();
                }
            }
        });
    }

    /**
     * Sends a work step (startWork, finishOrder). On status 1 the order takes the new state and its
     * row is redrawn; status 0 shows the server message. The other row actions are the
     * ConfirmOrderAction family that OrderSearchActivity uses too.
     */
    private void sendWorkStep(Call call, final OrderManagement.OrdersBean order, final int position, final int state) {
        new APIHttpClient<>(getContext(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError e, int i) {
                // A network failure leaves the order bean and its row unchanged.
                super.onFailure(e, i);
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel object = (baseModel) o;
                if (object.getStatus() == 1) {
                    // The new state is written only when the adapter exists, so the bean and the
                    // drawn row change together.
                    if (orderAdapter != null) {
                        order.setState(state);
                        orderAdapter.updateItem(order, position);
                    }
                } else if (object.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), object.getMsg() + "");
                }
            }
        });
    }

    /**
     * Not cancelable, so only the dialog's buttons can close it.
     */
    private void showConfirm(String message, String cancelText, String confirmText, String title,
                             ConfirmDialog.ConfirmListener listener) {
        // null is passed as the last argument, and the listener is attached afterwards through
        // setConfirmListener.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), message, cancelText, confirmText, title, null);
        confirmDialog.setConfirmListener(listener);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public OrderManagementAdapter getOrderAdapter() {
        return orderAdapter;
    }

    private void confirmAcceptOrder(OrderManagement.OrdersBean order, int position) {
        // ConfirmOrderAction receives this fragment as its OrderRowsHost, which exposes the
        // adapter through getOrderAdapter.
        showConfirm("确认要接单吗？", "我再想想", "确认", "确认接单", new ConfirmOrderAction(this, order, position));
    }

    private void confirmStartJob(final OrderManagement.OrdersBean order, final int position) {
        showConfirm("确认要开始作业吗？", "我再想想", "确认", "开始作业", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // On confirm, startWork is sent; on status 1, sendWorkStep sets the order's state
                // to 8 and redraws its row.
                sendWorkStep(RetrofitUtil.createApi(ClientService.class, getContext()).startWork(
                        AppPrefs.getAppToken(getContext()), order.getId(), AppPrefs.getLogin(getContext()).getId()),
                        order, position, 8);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void confirmFinishJob(final OrderManagement.OrdersBean order, final int position) {
        showConfirm("订单已经完成？", "取消", "完成", "完成作业", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // On confirm, finishOrder is sent; on status 1, the order's state becomes 3 and
                // its row is redrawn.
                sendWorkStep(RetrofitUtil.createApi(ClientService.class, getContext()).finishOrder(
                        AppPrefs.getAppToken(getContext()), order.getId(), AppPrefs.getLogin(getContext()).getId()),
                        order, position, 3);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void confirmReceivePayment(OrderManagement.OrdersBean order, int position) {
        showConfirm("确认已经收到农户付款？", "取消", "确认", "确认收款", new ConfirmReceiptAction(this, order, position));
    }

    private void confirmModifyCount(int position, OrderManagement.OrdersBean order) {
        showConfirm("确认修改亩数？", "我再想想", "确认", "确认修改", new ConfirmUpdateAction(this, order, position));
    }

    private void confirmRejectModify(int position, OrderManagement.OrdersBean order) {
        showConfirm("拒绝修改亩数？", "我再想想", "拒绝", "拒绝修改", new RejectUpdateAction(this, order, position));
    }

    /**
     * Opens the refuse screen under request code 10006. Only the row position is recorded here.
     */
    private void startRefuseApply(OrderManagement.OrdersBean order, int position) {
        pendingPosition = position;
        startActivityForResult(new Intent()
                .putExtra("order_id", order.getId())
                .setClass(getContext(), RefuseApplyOrderActivity.class), 10006);
    }

    private void startChooseHelper(OrderManagement.OrdersBean order, int position) {
        // Recorded so that a RESULT_OK under 10008 can attach the chosen helper to this order and
        // redraw this position.
        selectedOrder = order;
        pendingPosition = position;
        startActivityForResult(new Intent()
                .putExtra("order_id", order.getId())
                .setClass(getContext(), ChooseHelperActivity.class), 10008);
    }

    private void startComment(OrderManagement.OrdersBean order, int position) {
        selectedOrder = order;
        pendingPosition = position;
        // The comment screen gets the farmer, order, job, crop, area, price and date as extras.
        // Only a RESULT_OK under 10007 marks the row as rated.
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
}
