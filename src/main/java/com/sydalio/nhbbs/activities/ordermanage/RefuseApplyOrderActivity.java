/*
 * Lets the user pick one of four reasons for refusing an order and sends that refusal to the
 * server. The four row clicks update selectedReason and redraw the radio icons through
 * refreshRadios; the refuse button maps the current number to its reason text and passes it to
 * submitRejection. submitRejection disables that button, runs the request built by rejectCall with
 * the order id read from the "order_id" extra, and re-enables the button when a reply or failure
 * arrives. On success it returns RESULT_OK to the caller and closes.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

import retrofit2.Call;

/**
 * @Desc : 拒绝订单
 */
public class RefuseApplyOrderActivity extends BaseActivity {

    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    long orderId;
    /**
     * Reason number 1 to 4, one per row; it starts at 1 without a call to refreshRadios, so until
     * the first change the icons are whatever the layout sets.
     */
    private int selectedReason = 1;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View contentView) {
        initToolbar();

        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse;
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.btn_cancel_order, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                // Tapping the row that is already selected changes nothing and skips the redraw.
                if (selectedReason != 1) {
                    selectedReason = 1;
                    refreshRadios();
                }
                break;
            case R.id.rl_two:
                if (selectedReason != 2) {
                    selectedReason = 2;
                    refreshRadios();
                }
                break;
            case R.id.rl_three:
                if (selectedReason != 3) {
                    selectedReason = 3;
                    refreshRadios();
                }
                break;
            case R.id.rl_four:
                if (selectedReason != 4) {
                    selectedReason = 4;
                    refreshRadios();
                }
                break;
            case R.id.btn_cancel_order:
                // Each reason number maps to a fixed text sent as the reason, so selecting the
                // second row sends "临时有事"; "其他" is the starting value, so a number outside 1 to 4
                // would also send it.
                String reason = "其他";
                switch (selectedReason) {
                    case 1:
                        // 与其他订单时间冲突
                        reason = "与其他订单时间冲突";
                        break;
                    case 2:
                        // 临时有事
                        reason = "临时有事";
                        break;
                    case 3:
                        // 不符合订单要求
                        reason = "不符合订单要求";
                        break;
                    case 4:
                        // 其他
                        reason = "其他";
                        break;
                }
                submitRejection(reason);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 刷新选择
     */
    private void refreshRadios() {
        // Puts the selected icon on the image matching selectedReason and the unselected icon on
        // the other three; for example selectedReason 3 marks only iv3. A value outside 1 to 4
        // changes no icon.
        switch (selectedReason) {
            case 1:// 与其他订单时间冲突
                iv1.setImageResource(R.drawable.icon_radio_s);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 2:// 临时有事
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_s);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 3:// 不符合订单要求
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_s);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 4:// 其他
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_s);
                break;
        }
    }

    /**
     * The rejection request; RefuseOrderedActivity declines an assigned order instead.
     */
    Call rejectCall(String reason) {
        // Builds the request with the stored app token, this screen's order id and the logged-in
        // user's id; submitRejection runs it.
        return RetrofitUtil.createApi(ClientService.class, this)
                .rejectOrder(AppPrefs.getAppToken(getContext()), orderId, AppPrefs.getLogin(this).getId(), reason);
    }

    /**
     * 提交拒绝订单
     */
    private void submitRejection(String reason) {
        // Keeping the refuse button disabled until a reply comes back stops a second rejection
        // request for the same order from being sent meanwhile.
        btnCancelOrder.setEnabled(false);
        Call call = rejectCall(reason);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
                // The button is re-enabled on every reply, including status 0 and failures, so the
                // user can submit again; on status 1 the activity finishes anyway.
                btnCancelOrder.setEnabled(true);
                if (base.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "拒绝订单成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (base.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + base.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                btnCancelOrder.setEnabled(true);
            }
        });
    }
}
