/*
 * Displays one team passed in the intent extra "team", with its name and head image at the top and
 * below it a paged list of the team's orders fetched from the server. initView fills the header,
 * wires a PullToLoadView callback and loads page 1. Refresh, retry and filter changes all go
 * through reloadOrders, which resets currentPage to 1, while load-more asks for currentPage as it
 * stands. requestOrders shares orderStatus, keyword, onlyUnpaid, currentPage, loading and
 * noMoreData with the pull callback, which reads loading and noMoreData back. Tapping the phone
 * icon goes through a permission request, then a confirm dialog, then the call.
 */
package com.sydalio.nhbbs.activities.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.adapters.GroupOrderAdapter;
import com.sydalio.nhbbs.beans.GroupOrder;
import com.sydalio.nhbbs.beans.Groupdetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.PopupListMenu;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

/**
 * Shows a team's info and its orders, filtered through a popup menu.
 */

public class TeamAllDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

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
    /**
     * Taken from pullToLoadView in initView, so it is null before that runs.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first non-empty page-1 reply and reused afterwards; later page-1 replies
     * replace its data, and later pages append to it.
     */
    private GroupOrderAdapter orderAdapter;


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;


    /**
     * Read from the intent in initView; the header, requests, search and phone actions all reach
     * the team through getGroup().
     */
    private Groupdetail group;

    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;


    //只看自己
    private boolean onlyMine = false;
    // 仅未支付
    private boolean onlyUnpaid = false;

    //筛选弹窗
    private boolean popupShowing = false;

    //筛选弹窗的index
    private int filterIndex = 0;


    /**
     * Status filter sent with every request; 0 at start, then whatever the popup menu's selection
     * returns.
     */
    private int orderStatus = 0;
    /**
     * Sent as the keyword filter; nothing in this class assigns it, so it stays null.
     */
    private String keyword = null;
    /**
     * True while a request is in flight; the pull callback's isLoading reports it.
     */
    private boolean loading = false;
    /**
     * Reported through isNoMoreData; set only when a page after the first comes back empty, and
     * cleared by any non-empty page.
     */
    private boolean noMoreData = false;
    /**
     * Next page to request: 1 before data arrives, 2 after page 1 lands, then incremented per
     * appended page, so pages 1 and 2 loaded gives 3.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_all_detail;
    }


    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        initToolbar();

        // The team arrives as a Parcelable; when it is absent the header stays unset and the
        // activity finishes further below.
        group = getIntent().getParcelableExtra("team");
        if (group != null) {
            tvName.setText("" + group.getGroup().getName());
            // The head image path is appended to a fixed server prefix, and the placeholder
            // drawable shows while it loads.
            Glide
                    .with(getApplicationContext())
                    .load("https://www.app-server.example/api/" + group.getGroup().getHeadImg() )
                    .placeholder(R.drawable.sculpture_default_small_r)//默认显示图片
                    .into(ivHead);
        }

        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The loading state stays until a reply calls showContent or showEmptyView.
        pullToLoadView.showLoading();
        pullToLoadView.setLoadMoreEnabled(true);

        pullToLoadView.setPullCallback(new PullCallback() {

            @Override
            public void onLoadStart() {
                // Only shows the empty message and stops the refresh animation; it issues no
                // request.
                showEmptyView();
            }

            @Override
            public void onRetry() {
                currentPage = 1;
                pullToLoadView.showLoading();
                reloadOrders(orderStatus);

            }

            @Override
            public void onLoadMore() {
                // Asks for currentPage, which each successful reply has already moved past the
                // last loaded page.
                requestOrders(orderStatus, currentPage);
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
            public void onRefresh() {
                currentPage = 1;
                reloadOrders(orderStatus);
            }
        });
        // Orders are fetched only when a team was passed; otherwise a toast is shown and the
        // activity closes.
        if (group != null) {
            reloadOrders(orderStatus);
        } else {
            ToastUtils.showLong(getContext(), "状态异常");
            finish();
        }


    }


    @OnClick({R.id.iv_back, R.id.ll_check, R.id.ll_search, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_check:
                // popupShowing lets a second tap on the filter bar close the menu; the menu's
                // onCancel also clears it.
                if (popupShowing) {
                    popupShowing = false;
                    PopupListMenu.getInstance().dismiss();
                } else {
                    popupShowing = true;
                    PopupListMenu.getInstance().show(getContext(), rlTopView, 3, filterIndex, onlyMine, onlyUnpaid, new PopupListMenu.SelectListener() {
                        @Override
                        public void onSelect(String text, int orderStatus, int index, boolean unpaid, boolean mine) {
                            LogUtil.d("text:" + text);

                            tvCheck.setText("" + text);
                            // The parameter shadows the field, hence the qualified assignment; any
                            // selection restarts the list from page 1 with the new flags.
                            TeamAllDetailActivity.this.orderStatus = orderStatus;

                            onlyMine = mine;
                            onlyUnpaid = unpaid;
                            filterIndex = index;

                            reloadOrders(TeamAllDetailActivity.this.orderStatus);
                        }

                        @Override
                        public void onCancel() {
                            popupShowing = false;
                        }
                    });

                }


                break;
            case R.id.iv_phone:
                // Calling needs the team's phone number, so nothing happens without a team.
                if (group != null) {
                    callPhone(group.getGroup().getPhone());
                }
                break;
            //搜索
            case R.id.ll_search:
                // Opens the search screen, passing the team's id as helper_id.
                startActivity(new Intent().setClass(getContext(), TeamSearchActivity.class).putExtra("helper_id", group.getGroup().getId()));

                break;
            default:
                break;


        }
    }


    /**
     * Used both by the pull callback's onLoadStart and when page 1 comes back empty.
     */
    private void showEmptyView() {
        LogUtil.d("showEmptyView");

        pullToLoadView.showEmptyMessages("暂无订单", "亲，你还没接单。", R.drawable.icon_noorder);
        pullToLoadView.finishRefresh();
    }

    /**
     * Every full reload funnels here so the list always restarts from the first page.
     */
    private void reloadOrders(int orderStatus) {
        currentPage = 1;
        requestOrders(orderStatus, currentPage);
    }

    /**
     * Requests one page of 10 orders, filtered by status, keyword and onlyUnpaid. loading stays
     * true until a reply or a failure clears it.
     */
    private void requestOrders(int orderStatus, int page) {
        // Set before the call so isLoading reports a fetch in progress until the handler clears
        // it.
        loading = true;
        // The token and logged-in user's id come from AppPrefs, the team id from group, and the
        // page size is fixed at 10.
        Call call1 = RetrofitUtil.createApi(ClientService.class, this)
                .groupOrders(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(TeamAllDetailActivity.this).getId(), group.getGroup().getId(), orderStatus, keyword, page, 10, onlyUnpaid);
        // APIHttpClient runs the call and reports the outcome to the handler below.
        APIHttpClient client = new APIHttpClient<>(TeamAllDetailActivity.this, call1);

        client.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError resultError, int code) {
                super.onFailure(resultError, code);
                loading = false;
                pullToLoadView.finishRefresh();
            }

            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel model = (baseModel) o;

                // Status 1 carries order data; status 0 only shows the server message as a toast;
                // any other status is ignored.
                if (model.getStatus() == 1) {
                    GroupOrder data = (GroupOrder) model.getData();
                    if (data != null && data.getGroupOrders() != null && data.getGroupOrders().size() > 0) {
                        // Page 1 replaces the list and sets the next page to 2; a refresh after
                        // three loaded pages drops the old items and asks for page 2 next.
                        if (page == 1) {
                            currentPage = 2;
                            // The adapter and its click listener are set up once; each tapped
                            // order opens OrderDetailActivity with that order's id.
                            if (orderAdapter == null) {
                                orderAdapter = new GroupOrderAdapter(getContext(), data.getGroupOrders());
                                orderAdapter.setListener(new GroupOrderAdapter.OrderClickListener() {
                                    @Override
                                    public void onOrderClick(int position, GroupOrder.GroupOrdersBean order) {
                                        startActivity(new Intent().putExtra("order_id", order.getId()).setClass(getContext(), OrderDetailActivity.class));
                                    }
                                });
                                recyclerView.setAdapter(orderAdapter);
                            } else {
                                orderAdapter.setData(data.getGroupOrders());
                            }

                        } else {
                            // A later page appends its items and advances the counter, so loading
                            // page 2 moves currentPage to 3.
                            currentPage++;

                            orderAdapter.appendItems(data.getGroupOrders());
                        }
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishRefresh();

                    } else {
                        //如果刷新时 没有数据，就提示空
                        if (page == 1) {
                            showEmptyView();
                        } else {
                            // An empty later page marks the end: isNoMoreData now returns true and
                            // the loaded items stay visible.
                            LogUtil.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();

                            pullToLoadView.finishRefresh();
                        }

                    }


                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + model.getMsg());

                }

            }
        });
    }


    /**
     * Only a granted call permission leads to the confirm dialog; a denial shows a toast saying
     * the feature can't be used.
     */
    private void callPhone(final String phone) {
        //检测权限
        PermissionHelper.requestCall(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.d("onRequestPermissionSuccess:");
                showCallConfirm(phone, "联系服务队", "拨打服务队队长电话？");

            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(TeamAllDetailActivity.this, "禁止后该功能无法使用");
            }
        });

    }


    private void showCallConfirm(final String phone, String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), message, "取消", "拨打", title, phone);

        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The permission is checked again right before dialing because ACTION_CALL needs
                // CALL_PHONE when startActivity runs; without it the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);

            }

            @Override
            public void onCancel() {

            }
        });
        // Back or an outside touch can't dismiss it, so one of the two buttons must be pressed.
        dialog.setCancelable(false);

        dialog.show();
    }


}
