/*
 * Shows a commission amount handed in through the "price" intent extra and lets the user ask for
 * it to be withdrawn or open the withdrawal history. The withdraw button only sends a request when
 * that amount is above zero. The request carries just the app token and the logged-in user id, not
 * the amount. The server's status decides the outcome: 1 opens a non-cancelable confirmation
 * dialog, and 0 shows the server message as a toast.
 */
package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

public class TotalCommissionActivity extends BaseActivity {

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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    /**
     * Set once in initView from the intent and read by the withdraw click; a missing extra
     * defaults to 0, which blocks withdrawal.
     */
    private double commission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_commission;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View tagView) {
        setStatusBarColor(this, getResources().getColor(R.color.white));
        tvToolbarTitle.setText("佣金");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Example: an extra of 12.5 shows "12.5元"; with no extra the double 0.0 shows "0.0元".
        commission = getIntent().getDoubleExtra("price", 0);
        tvPrice.setText(commission + "元");
    }

    /**
     * One handler serves the back icon, the withdraw button and the detail button, told apart by
     * view id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_withdraw, R.id.tv_detailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_withdraw:
                // Zero or negative amounts never reach the server; the user only sees a toast.
                if (commission > 0) {
                    withdraw();
                } else {
                    ToastUtils.showLong(getContext(),"佣金金额大于0才可以提现");
                }
                break;
            case R.id.tv_detailed:
                navigator.startActivity(MyWithdrawDetailedActivity.class);
                break;
        }
    }

    private void withdraw() {
        // The amount is not sent; the server works from the token and the user id read from
        // AppPrefs.
        retrofit2.Call<baseModel> login = RetrofitUtil.createApi(ClientService.class, getContext()).mallwithdraw(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId()
        );
        APIHttpClient<baseModel> loginRequest = new APIHttpClient<>(getContext(), login);
        loginRequest.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int errorConstant) {
                super.onFailure(error, errorConstant);
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel result = (baseModel) response;
                // Statuses other than 1 and 0 give no visible feedback, and failures are left to
                // the base handler.
                if (result.getStatus() == 1) {
                    ConfirmDialog dlg = new ConfirmDialog(getContext(), "稍后客服人员将联系您确认",
                            null, "#确认", "提现申请成功！",
                            null);
                    dlg.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // The dialog is made non-cancelable and its listener does nothing, so
                    // confirming only closes it and the screen stays open.
                    dlg.setCancelable(false);
                    dlg.show();
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + result.getMsg());
                }
            }
        });
    }
}
