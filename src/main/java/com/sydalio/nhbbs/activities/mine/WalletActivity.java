/*
 * Shows the signed-in user's wallet. Each time the screen resumes it requests wallet data using
 * the stored token and user id, keeps the result in the wallet field, and fills in the balance,
 * income, unavailable amount and password-row label. Clicks on the toolbar and the rows open
 * related screens. The password and withdraw actions read the kept wallet, so they do nothing
 * until at least one load has succeeded.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.Wallet;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;

    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.rl_my_bank)
    RelativeLayout rlMyBank;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_my_alipay)
    RelativeLayout rlMyAlipay;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.rl_my_password)
    RelativeLayout rlMyPassword;
    @BindView(R.id.tb_withdrawals)
    TileButton tbWithdrawals;

    /**
     * Last wallet received with status 1. It is null until the first successful load, and a later
     * failure or a non-1 status leaves the previous value in place.
     */
    private Wallet wallet;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        ivToolbarMenu.setImageResource(R.drawable.icon_nav_list);
        tvToolbarTitle.setText("钱包");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Nothing is loaded here; loadWallet runs from onResume instead, which also covers the first
     * display.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id; the binding class
     * attaches each view to it.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.rl_my_bank, R.id.rl_my_alipay, R.id.rl_my_password, R.id.tb_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                //交易详情
                startActivity(new Intent().setClass(this, PaymentDetailActivity.class));
                break;
            case R.id.rl_my_bank:
                //我的银行卡
                startActivity(new Intent().setClass(this, BankActivity.class));
                break;
            case R.id.rl_my_alipay:
                //支付宝
                startActivity(new Intent().setClass(this, AlipayActivity.class));
                break;
            case R.id.rl_my_password:
                //修改或设置钱包密码
                if (wallet != null) {
                    // A true isIsSetPwd opens the change-password screen; false opens the
                    // set-password screen.
                    if (wallet.isIsSetPwd()) {
                        //修改取现密码
                        startActivity(new Intent().setClass(this, ChangeWithDrawPasswordActivity.class));
                    } else {
                        //设置取现密码
                        startActivity(new Intent().setClass(this, SetWithDrawPasswordActivity.class));
                    }
                }
                break;
            case R.id.tb_withdrawals:
                //提现
                if (wallet != null) {
                    // A balance of exactly 0 takes the else branch, the same as a negative one.
                    if (wallet.getWallet().getBalance() > 0) {
                        if (!wallet.isIsSetPwd()) {
                            ToastUtils.showLong(this, "请先设置钱包密码");
                            return;
                        }
                        if (!wallet.isHasCards()) {
                            ToastUtils.showLong(this, "请先绑定银行卡或者支付宝");
                            return;
                        }
                        startActivity(new Intent().setClass(this, WithdrawActivity.class));
                    } else {
                        ToastUtils.showLong(this, "钱包可用余额小于0元，无法提现");
                        return;
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the set-password, bank or withdraw
        // screens shows a fresh balance and label.
        loadWallet();
    }

    /**
     * Sends the wallet request asynchronously; the fields and views are updated only inside the
     * handler's success callback.
     */
    private void loadWallet() {
        // Uses the token from AppPrefs and the id of the stored login, which is dereferenced
        // directly, so a login must already be saved.
        Call<baseModel<Wallet>> call = RetrofitUtil.createApi(ClientService.class, this).wallet(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId());
        APIHttpClient<baseModel<Wallet>> httpClient = new APIHttpClient<>(this, call);
        APIHttpResponseHandler httpResponseHandler = new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object model) {
                super.onSYouSuccess(model);
                baseModel<Wallet> baseModel = (baseModel<Wallet>) model;
                // Only status 1 updates the wallet and views; status 0 shows the server message;
                // any other status is ignored.
                if (baseModel.getStatus() == 1) {
                    wallet = baseModel.getData();
                    // Concatenating with "" turns the value into a string, so it is shown as text.
                    // If the value were an int, passing it directly would select the resource-id
                    // overload of setText.
                    tvMonthlyIncome.setText("" + wallet.getIncome());
                    tvReceivable.setText("" + wallet.getWallet().getUnavailable());
                    tvTotalBalance.setText("" + wallet.getWallet().getBalance());
                    // The label follows isIsSetPwd, matching the choice onClick makes for the
                    // password row.
                    if (wallet.isIsSetPwd()) {
                        tvPassword.setText("修改钱包密码");
                    } else {
                        tvPassword.setText("设置钱包密码");
                    }
                } else if (baseModel.getStatus() == 0) {
                    // Concatenating with "" shows the text "null" if the message is null, rather
                    // than throwing.
                    ToastUtils.showLong(WalletActivity.this, "" + baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int statusCode) {
                // A failure only defers to the base handler; the views and the kept wallet stay as
                // they were.
                super.onFailure(error, statusCode);
            }
        };
        httpClient.doRequest(httpResponseHandler);
    }
}
