/*
 * Shows one shop order fetched from the server and offers the single action that fits its state:
 * pay, cancel, or confirm receipt. The order id comes from the launching intent, and again from
 * onNewIntent. loadOrderDetail stores the reply in mallOrder, fills the views and sets the bottom
 * button's label, and onViewClicked later reads that label to pick the action. Cancel and confirm
 * call the server and then reload the order. Paying requests a trade from the server and passes it
 * to WeChat or Alipay, depending on whether the trade carries orderInfo. The Alipay result comes
 * back through payHandler, which opens a success or failure screen and closes this one.
 */
package com.sydalio.nhbbs.activities.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.MallOrder;
import com.sydalio.nhbbs.beans.MallTrade;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.PayResult;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;

/**
 * The views below are assigned by ButterKnife in onCreate. Their content is rewritten each time an
 * order detail reply with status 1 arrives.
 */
public class MallOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_content)
    TextView tvProductContent;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_specs)
    TextView tvOrderSpecs;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_consignee)
    TextView tvOrderConsignee;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_receiving_address)
    TextView tvOrderReceivingAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_state_image)
    ImageView ivStateImage;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * WeChat API handle created in initView. invokeWxPay needs it, so paying must not start before
     * initView has run.
     */
    private IWXAPI wxApi;
    /**
     * Minimum value from getWXAppSupportAPI that invokeWxPay accepts before it sends a payment
     * request. A lower non-zero value gets the "version too low" toast instead.
     */
    private final static int WX_PAY_SUPPORT_VERSION = 553779201;
    private final String paymentType = "01";
    public final static int STATE_NONE = 0;                //待付款
    public final static int STATE_INVALID = -1;            //已取消
    public final static int STATE_TWO = 2;                 //已发货
    /**
     * Last order received from the detail request. It stays null until the first status-1 reply,
     * and onViewClicked ignores the action button while it is null.
     */
    private MallOrder mallOrder;
    /**
     * Id read from the intent. It is reused by pull-to-refresh and by the reloads after cancel or
     * confirm.
     */
    private long orderId;
    /**
     * Time in milliseconds of the last accepted pay click, used by repayOrder to drop repeated
     * taps.
     */
    private Long lastPayClickTime = 0L;

    /**
     * Message codes that payHandler switches on. MSG_ALI_PAY_RESULT carries the result map from
     * the Alipay worker thread.
     */
    private static final int MSG_ALI_PAY_RESULT = 10001;
    private static final int MSG_PAY_ERROR = 10002;

    @Override
    public void initView(View view) {
        initToolbar();
        // The same app id string is passed again to registerApp in invokeWxPay just before each
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        tvToolbarTitle.setText("订单详情");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // The first load runs with showResult false, so no spinner is stopped and no "refresh
        // succeeded" toast appears.
        loadOrderFromIntent();
        // A swipe reloads the same orderId with showResult true, so the spinner is stopped on both
        // success and failure.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail(orderId, true);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must run first, because loadOrderFromIntent reads getIntent(). Without it the
        // order from the old intent would be loaded again.
        setIntent(intent);
        loadOrderFromIntent();
        super.onNewIntent(intent);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_order_detail;
    }

    /**
     * The back icon closes the screen. For tv_info the action is chosen from the button's current
     * text, which loadOrderDetail sets per state: 0 gives "去付款", 1 gives "取消订单", 2 gives "确认收货".
     * Changing one of these labels therefore requires the same change in both places.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_info://取消订单 确认收货 去付款
                if (mallOrder != null) {
                    if (tvInfo.getText().toString().equals("取消订单")) {
                        final ConfirmDialog cancelDialog = new ConfirmDialog(getContext(), "是否取消订单？", "取消", "确认", null, null);
                        cancelDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelOrder();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        cancelDialog.setCancelable(false);
                        cancelDialog.show();
                    } else if (tvInfo.getText().toString().equals("确认收货")) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "是否确认收货？", "取消", "确认", null, null);
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmReceipt();

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.setCancelable(false);
                        confirmDialog.show();
                    } else if (tvInfo.getText().toString().equals("去付款")) {
                        // Paying is attempted only when the order has a trade id above zero.
                        // Otherwise the tap does nothing.
                        if (mallOrder.getTradeId() > 0) {
                            repayOrder();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    //取消订单
    private void cancelOrder() {
        // Disables the button until the server answers so a second tap cannot send a duplicate
        // cancel. Both the failure and success handlers enable it again. On status 1 the order is
        // reloaded so the button and state reflect the cancellation; on status 0 the server
        // message is shown.
        tvInfo.setEnabled(false);
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).mallordercancel(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), mallOrder.getId());
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                tvInfo.setEnabled(true);
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel response = (baseModel) obj;
                tvInfo.setEnabled(true);
                if (response.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "订单取消成功！");
                    loadOrderDetail(orderId, false);
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + response.getMsg());
                }
            }
        });
    }

    //确认收货
    private void confirmReceipt() {
        // Same flow as cancelOrder, with the receipt-confirm endpoint. The button is disabled
        // while the request runs, and on status 1 the order is reloaded, which moves it out of the
        // "确认收货" state.
        tvInfo.setEnabled(false);
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).mallorderconfirm(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), mallOrder.getId());
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                tvInfo.setEnabled(true);
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel response = (baseModel) obj;
                tvInfo.setEnabled(true);
                if (response.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "确认收货成功！");
                    loadOrderDetail(orderId, false);
                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + response.getMsg());
                }
            }
        });
    }

    //重复支付
    private void repayOrder() {
        // Two-second tap guard. A tap at 10000 ms is accepted and stored, and a tap at 11500 ms
        // gives a difference of 1500, which is not above 2000, so it returns without a request.
        if (System.currentTimeMillis() - lastPayClickTime > 2 * 1000) {
            lastPayClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        // The loading indicator is hidden on request failure, on status 0, and when invokeWxPay
        // rejects the device. It is not hidden when a payment is actually handed to WeChat or
        // Alipay.
        showLoading();
        // Asks the server for a new payment trade for the order's existing trade id. The reply's
        // data is read as a MallTrade.
        Call<baseModel<MallTrade>> call = RetrofitUtil.createApi(ClientService.class, this).malltraderepay(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), mallOrder.getTradeId());
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel bs = (baseModel) obj;
                if (bs.getStatus() == 1) {
                    MallTrade trade = (MallTrade) bs.getData();
                    // The order id is saved to preferences before either payment SDK is called, so
                    // it is set whichever branch follows.
                    AppPrefs.setOrderId(getContext(), mallOrder.getId());
                    if (trade != null) {
                        // An empty or null orderInfo selects WeChat, which uses the separate
                        // partner, prepay and sign fields. A non-empty orderInfo string is passed
                        // whole to Alipay.
                        if (TextUtils.isEmpty(trade.getOrderInfo())) {
                            invokeWxPay(trade);
                        } else {
                            invokeAliPay(trade.getOrderInfo());
                        }
                    }
                } else if (bs.getStatus() == 0) {
                    hideLoading();
                    ToastUtils.showLong(getContext(), "" + bs.getMsg());
                }
            }
        });
    }

    //支付失败
    private void navigateToPayFailure() {
        // Opens the failure screen and closes this activity, so returning does not land on a stale
        // unpaid order.
        startActivity(new Intent(this, PayMallOrderFailureActivity.class));
        finish();
    }

    /**
     * Opens the success screen and finishes this activity, the same way as the failure path.
     */
    private void navigateToPaySuccess() {
        startActivity(new Intent(this, PayMallOrderSuccessActivity.class));
        finish();
    }


    /**
     * Posting to the layout's queue runs the spinner change and the toast on the UI thread after
     * the current work finishes.
     */
    private void finishRefresh(final boolean showToast) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                if (showToast) {
                    ToastUtils.showLong(getContext(), "刷新成功");
                }
            }
        });
    }

    private void loadOrderFromIntent() {
        // The order id is read from the extra named "productId". If the extra is absent, 0 is used
        // and requested from the server as is.
        orderId = getIntent().getLongExtra("productId", 0);
        loadOrderDetail(orderId, false);
    }

    private void loadOrderDetail(long orderId, final boolean showResult) {
        // Fetches the order with the stored token and logged-in user id. The handler fills the
        // views only when the status is 1 and the data is non-null.
        Call<baseModel<MallOrder>> call = RetrofitUtil.createApi(ClientService.class, this).mallorderdetails(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), orderId);
        new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                if (showResult) {
                    finishRefresh(false);
                }
            }

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                final baseModel response = (baseModel) obj;
                // finishRefresh is called before the status check, so on a pull-to-refresh the
                // spinner stops and the toast appears for every reply that reaches this handler.
                if (showResult) {
                    finishRefresh(true);
                }
                if (response.getStatus() == 1) {
                    // Replacing mallOrder here also changes the target of later cancel, confirm
                    // and pay actions, since they read ids from this object.
                    mallOrder = (MallOrder) response.getData();
                    if (mallOrder != null) {
                        tvOrderNo.setText(mallOrder.getOrderNo() == null ? "" : mallOrder.getOrderNo());
                        Glide.with(getContext().getApplicationContext()).load("https://shop.example/api/" + mallOrder.getProductLogo()).into(ivProductImg);
                        tvProductName.setText(mallOrder.getProductName() == null ? "" : mallOrder.getProductName());
                        tvProductContent.setText(mallOrder.getProductComponents() == null ? "" : "成分： " + mallOrder.getProductComponents());
                        tvOrderPrice.setText(getString(R.string.RMB) + mallOrder.getPrice());
                        tvOrderSpecs.setText(mallOrder.getProductItemName() == null ? "" : mallOrder.getProductItemName());
                        tvOrderNumber.setText(mallOrder.getQuantity() + "件");
                        tvOrderConsignee.setText("" + mallOrder.getReceiverName());
                        tvOrderPhone.setText("" + mallOrder.getReceiverPhone());
                        tvOrderReceivingAddress.setText("" + mallOrder.getTotalAddress());
                        tvOrderTime.setText("" + mallOrder.getCreateTime());
                        tvTotalPrice.setText(getString(R.string.RMB) + mallOrder.getTotalPrice());
                        // Order state drives the state label, the icon, the bottom bar's
                        // visibility and the action button's label and colours. States 0 to 2 show
                        // the bar with an action. State 3 hides it.
                        switch (mallOrder.getState()) {
                            case 0://待支付
                                tvOrderState.setText("待付款");
                                tvOtherInfo.setText("下单2小时内未付款订单自动取消");
                                ivStateImage.setImageResource(R.drawable.dingdan_daifukuan);
                                llBottom.setVisibility(View.VISIBLE);
                                tvInfo.setText("去付款");
                                tvInfo.setTextColor(getResources().getColor(R.color.white));
                                tvInfo.setBackgroundResource(R.drawable.shape_btn_1_btn_2);
                                break;
                            case 1://待发货
                                tvOrderState.setText("未发货");
                                tvOtherInfo.setText("");
                                ivStateImage.setImageResource(R.drawable.dingdan_fahuo);
                                llBottom.setVisibility(View.VISIBLE);
                                tvInfo.setText("取消订单");
                                tvInfo.setTextColor(getResources().getColor(R.color.btn_5));
                                tvInfo.setBackgroundColor(getResources().getColor(R.color.white));
                                break;
                            case 2://待收货
                                tvOrderState.setText("已发货");
                                tvOtherInfo.setText("发货后15个自然日自动确认收货");
                                ivStateImage.setImageResource(R.drawable.dingdan_fahuo);
                                llBottom.setVisibility(View.VISIBLE);
                                tvInfo.setText("确认收货");
                                tvInfo.setTextColor(getResources().getColor(R.color.red_5));
                                tvInfo.setBackgroundColor(getResources().getColor(R.color.white));
                                break;
                            case 3://完成
                                tvOrderState.setText("已完成");
                                tvOtherInfo.setText("");
                                ivStateImage.setImageResource(R.drawable.dingdan_wancheng);
                                llBottom.setVisibility(View.GONE);
                                break;
                            // Any state not matched above, including -1, is shown as cancelled
                            // with the bottom bar hidden.
                            default://已取消
                                tvOrderState.setText("已取消");
                                tvOtherInfo.setText("");
                                ivStateImage.setImageResource(R.drawable.dingdan_quxiao);
                                llBottom.setVisibility(View.GONE);
                                break;
                        }
                    }

                } else if (response.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + response.getMsg());
                }
            }
        });
    }

    /**
     * Trade number of the most recent WeChat payment request. It is static, so it is shared across
     * instances and readable from other classes. It is set only on the WeChat path.
     */
    public static String tradeNo;

    //调起微信支付
    private void invokeWxPay(MallTrade order) {
        // A value of 0 is treated as WeChat not installed. A value below WX_PAY_SUPPORT_VERSION is
        // treated as too old. In both cases loading is hidden and a toast explains why.
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion == 0) {
            hideLoading();
            ToastUtils.showLong(this, "该手机尚未安装微信，请安装微信后再试");
            return;
        }
        if (wxSdkVersion >= WX_PAY_SUPPORT_VERSION) {
            // The trade number is stored before the request is sent, so it is already set when
            // WeChat returns control.
            tradeNo = order.getTradeNo();
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = order.getPartnerid();//微信商户号
            payReq.prepayId = order.getPrepayid();
            payReq.nonceStr = order.getNoncestr();//随机字符串
            payReq.timeStamp = order.getTimestamp();
            payReq.packageValue = order.getPackageX();
            payReq.sign = order.getSign();
            payReq.extData = "app bs data";
            LogUtil.log("正常调起支付");
            // Registers the app id and sends the PayReq built from the server's trade fields. The
            // outcome does not come back through this activity's handler.
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            wxApi.sendReq(payReq);
        } else {
            hideLoading();
            ToastUtils.showLong(this, "该手机安装的微信版本过低，请卸载安装新版本再试");
        }
    }

    //调起支付宝支付
    private void invokeAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to payHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MallOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.log("msp:" + result.toString());
                Message msg = new Message();
                msg.what = MSG_ALI_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialization with no looper argument, so it is bound to the looper of
     * the thread that constructs the activity, which is the main thread. It receives the Alipay
     * result and error messages.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALI_PAY_RESULT: {
                    // PayResult turns the raw map from payV2 into fields, and parseResult must run
                    // before getResultStatus is read.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.parseResult();
                    String resultStatus = result.getResultStatus();
                    LogUtil.log("resultStatus:" + resultStatus);

                    // "9000" opens the success screen. "8000" only shows a short "result being
                    // confirmed" toast and keeps this screen open. Any other status, including
                    // null, opens the failure screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.log("resultStatus2222:" + resultStatus);
                        navigateToPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(getContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        navigateToPayFailure();
                    }
                    break;
                }
                case MSG_PAY_ERROR: {
                    // A non-empty string in obj ends the case without any UI. The network-failure
                    // dialog is shown only when obj is null or empty.
                    if ((msg.obj != null) && (((String) msg.obj).length() != 0)) {
                        String error = (String) msg.obj;
                        break;
                    }

                    // Builds a dialog with a single button that dismisses it, telling the user the
                    // network connection failed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("错误提示").setMessage("网络连接失败,请重试!")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                }
                default:
                    break;
            }
        }
    };

}
