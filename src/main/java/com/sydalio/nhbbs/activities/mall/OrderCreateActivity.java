/*
 * Lets a user confirm a mall product order: pick a spec, set a quantity, check or edit the
 * delivery contact, choose WeChat or Alipay, then pay. initView reads the product from the intent
 * and shows a stored or freshly fetched contact and the spec grid. It then prices the order
 * through applySpecPrice, which spec clicks and quantity edits also call. Paying runs as a chain:
 * a phone-state permission request, then submitOrder creating the order, then createMallTrade
 * creating a trade for that order id, then the chosen payment SDK. Alipay results come back on a
 * worker thread and pass through payHandler, which opens the success or failure page.
 */
package com.sydalio.nhbbs.activities.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.SpecsAdapter;
import com.sydalio.nhbbs.beans.Helper;
import com.sydalio.nhbbs.beans.MallDetail;
import com.sydalio.nhbbs.beans.MallTrade;
import com.sydalio.nhbbs.beans.MyCenter;
import com.sydalio.nhbbs.beans.Specs;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.DecimalMath;
import com.sydalio.nhbbs.utils.PayResult;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import retrofit2.Call;

import java.util.List;
import java.util.Map;

public class OrderCreateActivity extends BaseActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    //微信支付最低版本要求
    private static final int WX_MIN_API_VERSION = 553779201;
    /**
     * Product passed in under the "malldetail" extra; applySpecPrice and both create calls read it
     * directly, so those paths need a non-null product.
     */
    private MallDetail mallDetail;
    /**
     * Created only when the product has at least one spec; while it is null, tapping pay stops
     * with a product-error toast.
     */
    private SpecsAdapter specsAdapter;
    /**
     * Per-unit price of the selected spec for the user's tier; set in applySpecPrice and sent with
     * the order.
     */
    private double unitPrice;
    /**
     * unitPrice times quantity, recomputed only while the quantity field is non-empty; sent to
     * both order creation and trade creation.
     */
    private double totalPrice;
    /**
     * Delivery contact shown in the address row and sent with the order; paying is refused while
     * it is null.
     */
    private Helper helper;

    //是否支持微信支付
    public static final int WX_API_NOT_SUPPORTED = 0;

    /**
     * Compared with the return value of UPPayAssistEx.startPay, alongside 2, to decide whether to
     * offer installing the plugin.
     */
    public static final int UNIONPAY_PLUGIN_NOT_FOUND = -1;

    /**
     * Created in initView; it is registered with the app id just before each WeChat pay request.
     */
    private IWXAPI wxApi;

    /**
     * Message codes that payHandler switches on.
     */
    private static final int MSG_ALIPAY_RESULT = 10001;
    private static final int MSG_UNIONPAY_TN = 10002;

    @Override
    public void initData(Context context, Bundle bundle) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mallDetail = getIntent().getParcelableExtra("malldetail");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单确认");
        MyCenter myCenter = AppPrefs.getMyCenter(getContext());
        // The cached helper is reused only when its id equals the logged-in user's id; no cache,
        // no helper, or a different id all fetch the center from the server.
        if (myCenter != null && myCenter.getHelper() != null && myCenter.getHelper().getId() == AppPrefs.getLogin(getContext()).getId()) {
            helper = myCenter.getHelper();
            showAddress(helper);
        } else {
            loadMyCenter();
        }

        // Specs are shown only for a non-empty list, because showSpecs marks element 0 as
        // selected.
        if (mallDetail != null && mallDetail.getProductItemList() != null && mallDetail.getProductItemList().size() > 0) {
            showSpecs(mallDetail.getProductItemList());
        }

        if (mallDetail != null) {
            // Mall user type 3 gets no phone row; submitOrder sends a null phone whenever that
            // field is empty.
            if (mallDetail.getMallUserType() == 3) {
                llPhone.setVisibility(View.GONE);
            } else {
                llPhone.setVisibility(View.VISIBLE);
            }
        }
        if (specsAdapter != null) {
            // Prices the spec that showSpecs preselected, so the unit and total appear before any
            // interaction.
            applySpecPrice(specsAdapter.getSelectedItem());
        }
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty quantity keeps the last total instead of parsing an empty string;
                // typing "3" with a unit price of 12.5 gives a total of 37.5.
                if (TextUtils.isEmpty(editNumber.getText()) || specsAdapter == null) {
                    return;
                }
                applySpecPrice(specsAdapter.getSelectedItem());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10005 matches the address-edit launch in onViewClicked; the returned
        // "helper" extra replaces the current contact.
        if (resultCode == RESULT_OK && requestCode == 10005) {
            helper = data.getParcelableExtra("helper");
            showAddress(helper);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the loading indicator whenever the screen is left, including while a payment app
        // is in front.
        hideLoading();
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_cut, R.id.iv_add, R.id.rl_address, R.id.ll_wx_pay, R.id.ll_alipay, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_cut:
                // An empty quantity is reset to 1 instead of being parsed.
                if (TextUtils.isEmpty(editNumber.getText())) {
                    editNumber.setText("1");
                    return;
                }
                int currentCount = Integer.parseInt(editNumber.getText().toString());
                // The quantity never drops below 1: from "1" the minus button leaves "1", and from
                // "4" it gives "3".
                if (currentCount <= 1) {
                    editNumber.setText("1");
                    return;
                }
                // setText fires the TextWatcher, which re-prices the order with the new quantity.
                editNumber.setText("" + (currentCount - 1));
                break;
            case R.id.iv_add:
                if (TextUtils.isEmpty(editNumber.getText())) {
                    editNumber.setText("1");
                    return;
                }
                // There is no upper bound here; "5" becomes "6".
                int currentCount1 = Integer.parseInt(editNumber.getText().toString());
                editNumber.setText("" + (currentCount1 + 1));
                break;
            case R.id.rl_address:
                if (helper != null) {
                    // Opens the contact editor only when a contact exists; its result arrives in
                    // onActivityResult under 10005.
                    startActivityForResult(new Intent(this, ChangMallOrderInfoActivity.class)
                            .putExtra("helper", helper), 10005);
                }
                break;
            case R.id.ll_wx_pay:
                // iv2 and iv3 act as check marks for the two channels; the name and account type
                // set here go to createMallTrade and choose the payment SDK.
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                payChannelName = "微信";
                accountType = ACCOUNT_TYPE_WECHAT;
                break;
            case R.id.ll_alipay:
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                payChannelName = "支付宝";
                // 3 is the Alipay account type that createMallTrade branches on.
                accountType = 3;
                break;
            case R.id.tv_to_pay:
                // An empty quantity is restored to 1, and the user must tap pay again.
                if (TextUtils.isEmpty(editNumber.getText())) {
                    editNumber.setText("1");
                    return;
                }

                if (specsAdapter == null) {
                    ToastUtils.showLong(getContext(), "商品信息异常");
                    return;
                }

                if (helper == null) {
                    ToastUtils.showLong(getContext(), "请编辑收货人信息");
                    return;
                }
                // Order creation begins only after the phone-state permission is granted.
                requestPermissionThenPay();
                break;
        }
    }

    /**
     * 申请权限，成功后调取支付
     */
    private void requestPermissionThenPay() {
        // A grant leads straight to submitOrder; a denial only shows a toast, and no order is
        // sent.
        PermissionHelper.requestPhoneState(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.debug("onRequestPermissionSuccess:");
                submitOrder();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(getContext(), "禁止后无法自动更新");
            }
        });
    }

    /**
     * Fetches the user's center data. Status 1 caches it and, when it has a helper, stores the
     * helper flag and shows the address. Status 0 shows the server message. Failures are left to
     * the base handler.
     */
    private void loadMyCenter() {
        ClientService service = RetrofitUtil.createApi(ClientService.class, getContext());
        Call call = service.myCenter(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId());
        APIHttpClient httpClient = new APIHttpClient<>(getContext(), call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel b = (baseModel) response;
                if (b.getStatus() == 1) {
                    MyCenter myCenter = (MyCenter) b.getData();
                    AppPrefs.setMyCenter(getContext(), myCenter);
                    if (myCenter != null && myCenter.getHelper() != null) {
                        AppPrefs.setHelperFlag(getContext(), myCenter.getHelper().getFlag());
                        helper = myCenter.getHelper();
                        showAddress(helper);
                    }
                } else if (b.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + b.getMsg());
                }

            }
        });
    }

    /**
     * 支付失败页
     */
    private void openPayFailurePage() {
        // Finishing removes the order form from the back stack, so pressing back does not return
        // to it.
        startActivity(new Intent(this, PayMallOrderFailureActivity.class));
        finish();
    }

    /**
     * 支付成功页
     */
    private void openPaySuccessPage() {
        startActivity(new Intent(this, PayMallOrderSuccessActivity.class));
        finish();
    }

    /**
     * Time of the last accepted submit in epoch milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    private Long lastClickTime = 0L;

    private void submitOrder() {
        // Drops a submit within 2 seconds of the last accepted one. Taps at 10000 and 11500 ms
        // send one order, because 1500 is not over 2000. A third tap at 12100 ms passes, because
        // 2100 is over 2000.
        if (System.currentTimeMillis() - lastClickTime > 2 * 1000L) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }
        // Loading stays shown until a failure, a status-0 reply, a payment error toast or onPause.
        showLoading();
        String phone = null;
        if (!TextUtils.isEmpty(editPhone.getText())) {
            phone = editPhone.getText().toString();
        }
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        // Quantity is parsed from the field, which the pay click has already checked is non-empty;
        // the contact fields come from helper and the price fields from applySpecPrice.
        Call call = service.mallordercreate(phone, AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(), unitPrice, mallDetail.getId(),
                specsAdapter.getSelectedItem().getId(),
                Integer.parseInt(editNumber.getText().toString()), helper.getProvince(),
                helper.getCity(), helper.getDistrict(), "", helper.getAddress(),
                helper.getName(), helper.getPhone(), totalPrice);
        APIHttpClient httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) response;
                if (baseModel.getStatus() == 1) {
                    // The server returns the new order id as a string in data; it is saved to
                    // prefs before the trade is created for it.
                    long orderId = Long.parseLong((String) baseModel.getData());
                    AppPrefs.setOrderId(getContext(), orderId);
                    createMallTrade(orderId);
                } else if (baseModel.getStatus() == 0) {
                    hideLoading();
                    ToastUtils.showLong(getContext(), "" + baseModel.getMsg());
                }
            }
        });
    }

    /**
     * Marks the first spec as selected before the adapter is built, so getSelectedItem has a
     * value; later spec clicks re-price through applySpecPrice.
     */
    private void showSpecs(List<Specs> specsList) {
        specsList.get(0).setSelect(true);
        if (specsAdapter == null) {
            specsAdapter = new SpecsAdapter(getContext(), specsList);
            specsAdapter.setOnSpecsClickListener(new SpecsAdapter.OnSpecsClickListener() {
                @Override
                public void onSpecsClick(Specs specs, int position) {
                    applySpecPrice(specs);
                }
            });

            // Specs are laid out in a two-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(specsAdapter);
        } else {
            specsAdapter.setData(specsList);
        }
    }

    //设置规格下的价格
    private void applySpecPrice(Specs specs) {
        // Picks the price column by mall user type: 2 uses price2, 3 uses price3, and any other
        // value keeps price1. For example, with price1 100, price2 90, type 2 and quantity "2",
        // the unit is 90 and the total is 180.
        int mallUserType = mallDetail.getMallUserType();
        unitPrice = specs.getPrice1();
        switch (mallUserType) {
            case 2:
                unitPrice = specs.getPrice2();
                break;
            case 3:
                unitPrice = specs.getPrice3();
                break;
        }
        // The unit price is shown as is, while the total goes through formatMoney.
        tvPrice.setText(getContext().getResources().getString(R.string.RMB) + (unitPrice));
        // With an empty quantity, only the unit price updates and totalPrice keeps its previous
        // value.
        if (TextUtils.isEmpty(editNumber.getText())) {
            return;
        }
        totalPrice = DecimalMath.multiply2(unitPrice, Double.parseDouble(editNumber.getText().toString()));
        tvTotalPrice.setText(getContext().getResources().getString(R.string.RMB) + DecimalMath.formatMoney(totalPrice));
    }

    private void showAddress(Helper helper) {
        // A null helper leaves the contact rows unchanged.
        if (helper != null) {
            tvName.setText("" + helper.getName());
            tvPhone.setText("" + helper.getPhone());
            tvAddress.setText("" + helper.getTotalAddressNoStreet());
        }
    }

    /**
     * Channel label sent with the trade; its default matches accountType's WeChat default.
     */
    private String payChannelName = "微信";
    public static final int ACCOUNT_TYPE_WECHAT = 2;

    //2. 微信 3.支付宝
    private int accountType = ACCOUNT_TYPE_WECHAT;

    /**
     * Mode passed to the UnionPay SDK's startPay.
     */
    private final String unionPayMode = "01";
    /**
     * Static, so it outlives this activity; set to the trade number just before a WeChat pay
     * request is sent.
     */
    public static String tradeNo;

    /**
     * 创建交易
     */
    private void createMallTrade(long orderId) {
        // Creates the payment trade for the order id with the current channel and total. On status
        // 1, a non-null trade is tagged with accountType, cached in prefs and handed to the SDK
        // for that channel.
        ClientService service = RetrofitUtil.createApi(ClientService.class, this);
        Call call = service.malltradecreate(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(this).getId(),
                payChannelName, accountType, totalPrice,
                mallDetail.getName(),
                mallDetail.getComponents(), 1, 1,
                orderId);
        APIHttpClient httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                hideLoading();
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) response;
                if (baseModel.getStatus() == 1) {
                    MallTrade mallTrade = (MallTrade) baseModel.getData();
                    if (mallTrade != null) {
                        // The cached trade records which channel was used to pay it.
                        mallTrade.setAccountType(accountType);
                        AppPrefs.setMallTrade(getContext(), mallTrade);
                        if (accountType == ACCOUNT_TYPE_WECHAT) {
                            payByWeChat(mallTrade);
                        } else if (accountType == 3) {
                            payByAlipay(mallTrade.getOrderInfo());
                        }
                    }
                } else if (baseModel.getStatus() == 0) {
                    hideLoading();
                    ToastUtils.showLong(getContext(), "" + baseModel.getMsg());
                }
            }
        });
    }

    /**
     * 微信支付
     */
    private void payByWeChat(MallTrade mallTrade) {
        // A result of 0 is treated as WeChat not being installed.
        int wxSupportedAPI = wxApi.getWXAppSupportAPI();
        if (wxSupportedAPI == WX_API_NOT_SUPPORTED) {
            hideLoading();
            ToastUtils.showLong(this, "该手机尚未安装微信，请安装微信后再试");
            return;
        }

        // Versions below the required minimum fall through to the "version too old" toast.
        if (wxSupportedAPI >= WX_MIN_API_VERSION) {
            tradeNo = mallTrade.getTradeNo();
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            // The partner, prepay, nonce, timestamp, package and sign values are all copied
            // unchanged from the server's trade.
            request.partnerId = mallTrade.getPartnerid();
            request.prepayId = mallTrade.getPrepayid();
            request.nonceStr = mallTrade.getNoncestr();
            request.timeStamp = mallTrade.getTimestamp();
            request.packageValue = mallTrade.getPackageX();
            request.sign = mallTrade.getSign();
            request.extData = "app bs data";
            LogUtil.debug("正常调起支付");
            // 在支付之前注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            //发起调取支付
            wxApi.sendReq(request);
            // Returns with the loading indicator still shown.
            return;
        }
        hideLoading();
        ToastUtils.showLong(this, "该手机安装的微信版本过低，请卸载安装新版本再试");

    }

    /**
     * 支付宝支付
     *
     * @param orderInfor
     */
    private void payByAlipay(final String orderInfor) {
        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread, and
        // its result map is posted to payHandler for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCreateActivity.this);
                Map<String, String> result = alipay.payV2(orderInfor, true);
                LogUtil.debug("msp:" + result.toString());
                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 处理支付宝支付结果与银联流水号
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This handler is created with the activity, so it handles messages on the main
            // thread, where pages and toasts may be opened.
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();

                    LogUtil.debug("resultStatus:" + resultStatus);
                    // "9000" opens the success page, and "8000" only shows a "result being
                    // confirmed" toast and stays. Any other status, including null, opens the
                    // failure page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.debug("resultStatus2222:" + resultStatus);
                        openPaySuccessPage();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(getContext(), "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        openPayFailurePage();
                    }
                    break;
                case MSG_UNIONPAY_TN:
                    // A null or empty trade number shows a network-error dialog; otherwise
                    // UnionPay is started with it.
                    if ((msg.obj == null) || ((String) msg.obj).length() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("错误提示");
                        builder.setMessage("网络连接失败,请重试!");
                        builder.setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    } else {
                        String tn = (String) msg.obj;
                        payByUnionPay(tn, unionPayMode);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void payByUnionPay(String tn, String unionPayMode) {
        int ret = UPPayAssistEx
                .startPay(this, null, null, tn, unionPayMode);
        // A return of 2 or -1 offers to install the UnionPay plugin. The negative "确定" button
        // installs it, and the positive "取消" button only dismisses.
        if (ret == 2
                || ret == UNIONPAY_PLUGIN_NOT_FOUND) {
            Log.e("11", " plugin not found or need upgrade!!!");
            // 支付控件未安装，进行支付控件安装
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UPPayAssistEx.installUPPayPlugin(getContext());
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        // The return code is logged in every case.
        Log.e("11", ret + "");
    }
}
