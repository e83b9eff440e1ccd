/*
 * Lets the user pick one of four cancellation reasons for an order and sends the cancel request to
 * the server. initView reads the order id from the intent, and selectedOption records the choice.
 * updateRadioButtons redraws the four radio icons from that choice. The confirm button maps the
 * choice to a reason string for submitCancel. A response with status 1 returns RESULT_OK to the
 * caller and closes the screen. The confirm button stays disabled from the submit until a response
 * callback enables it again.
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

public class CancelActivity extends BaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;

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

    /**
     * Defaults to 0 when the intent has no "order_id".
     */
    private long orderId;
    private int selectedOption = 1; // 1-4 对应四个状态，默认是第一个状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        // The id is read here and later sent unchanged in submitCancel.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.btn_cancel_order, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                // Redraws only when the choice changes, so a repeat tap on the selected row does
                // nothing. The same rule holds for the other three rows.
                if (selectedOption != 1) {
                    selectedOption = 1;
                    updateRadioButtons();
                }
                break;
            case R.id.rl_two:
                if (selectedOption != 2) {
                    selectedOption = 2;
                    updateRadioButtons();
                }
                break;
            case R.id.rl_three:
                if (selectedOption != 3) {
                    selectedOption = 3;
                    updateRadioButtons();
                }
                break;
            case R.id.rl_four:
                if (selectedOption != 4) {
                    selectedOption = 4;
                    updateRadioButtons();
                }
                break;
            case R.id.btn_cancel_order:
                // 确定按钮执行的操作，比如提交用户的选择
                String cancelReason = "其他";
                // Options 1-3 replace the default. Option 4 has no case and keeps "其他", so
                // choosing rl_four sends "其他".
                switch (selectedOption) {
                    case 1:
                        cancelReason = "与其他订单时间冲突";
                        break;
                    case 2:
                        cancelReason = "临时有事";
                        break;
                    case 3:
                        cancelReason = "不符合订单要求";
                        break;
                }
                submitCancel(cancelReason);
                break;
            case R.id.btn_cancel:
                // 退出界面
                finish();
                break;
        }
    }

    /**
     * Shows the selected icon on the row matching selectedOption and the unselected icon on the
     * other three. A value outside 1-4 changes nothing.
     */
    private void updateRadioButtons() {
        switch (selectedOption) {
            case 1:
                iv1.setImageResource(R.drawable.icon_radio_s);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 2:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_s);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 3:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_s);
                iv4.setImageResource(R.drawable.icon_radio_n);
                break;
            case 4:
                iv1.setImageResource(R.drawable.icon_radio_n);
                iv2.setImageResource(R.drawable.icon_radio_n);
                iv3.setImageResource(R.drawable.icon_radio_n);
                iv4.setImageResource(R.drawable.icon_radio_s);
                break;
        }

    }

    private void submitCancel(String cancelReason) {
        // Disabled first so a second tap cannot send another request before a response arrives;
        // both callbacks enable it again.
        btnCancelOrder.setEnabled(false);
        ClientService clientService = RetrofitUtil.createApi(ClientService.class, this);
        // Sends the stored app token, the order id, the logged-in user's id and the chosen reason.
        // getLogin is read directly, so this screen expects a logged-in session.
        Call call = clientService.cancelOrder(AppPrefs.getAppToken(getContext()), orderId, AppPrefs.getLogin(this).getId(), cancelReason);
        APIHttpClient<Object> httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int responseCode) {
                super.onFailure(error, responseCode);
                // Enables the button again so the user can retry after a failed request.
                btnCancelOrder.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(Object dataModel) {
                super.onSYouSuccess(dataModel);
                // The response body is cast to baseModel. Status 1 confirms the cancellation and
                // status 0 shows the server's message. Any other status only enables the button
                // again.
                baseModel bean = (baseModel) dataModel;
                btnCancelOrder.setEnabled(true);
                if (bean.getStatus() == 1) {
                    ToastUtils.showLong(CancelActivity.this.getContext(), "取消订单成功");
                    // RESULT_OK tells the launching screen that the order was cancelled, if it
                    // started this screen for a result.
                    setResult(RESULT_OK);
                    finish();
                } else if (bean.getStatus() == 0) {
                    ToastUtils.showLong(CancelActivity.this.getContext(), "" + bean.getMsg());
                }

            }
        });
    }
}
