package com.sydalio.nhbbs.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
 * @Desc : 拒绝分配的订单 (team member, login type 3): one of four reasons is picked and the assigned
 * order is declined. RESULT_OK tells OrderDetailActivity (request 10010) to close.
 */
public class RefuseOrderedActivity extends BaseActivity implements View.OnClickListener {

    private Button btnCancelOrder;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private long orderId;
    /**
     * Reasons 1 to 4 match rows rl_one to rl_four; the first is chosen at start.
     */
    private int selectedReason = 1;

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View contentView) {
        initToolbar();
        orderId = getIntent().getLongExtra("order_id", 0);
        iv1 = (ImageView) findViewById(R.id.iv_1);
        iv2 = (ImageView) findViewById(R.id.iv_2);
        iv3 = (ImageView) findViewById(R.id.iv_3);
        iv4 = (ImageView) findViewById(R.id.iv_4);
        btnCancelOrder = (Button) findViewById(R.id.btn_cancel_order);
        btnCancelOrder.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_cancel)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_one)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_two)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_three)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_four)).setOnClickListener(this);
        refreshRadios();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse_ordered;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                selectedReason = 1;
                refreshRadios();
                break;
            case R.id.rl_two:
                selectedReason = 2;
                refreshRadios();
                break;
            case R.id.rl_three:
                selectedReason = 3;
                refreshRadios();
                break;
            case R.id.rl_four:
                selectedReason = 4;
                refreshRadios();
                break;
            case R.id.btn_cancel_order:
                // The reason is sent as text, not as its index.
                String reason = "其他";
                switch (selectedReason) {
                    case 1:
                        reason = "与其他订单时间冲突";
                        break;
                    case 2:
                        reason = "临时有事";
                        break;
                    case 3:
                        reason = "不符合订单要求";
                        break;
                }
                submitDecline(reason);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * 刷新选择
     */
    private void refreshRadios() {
        iv1.setImageResource(selectedReason == 1 ? R.drawable.icon_radio_s : R.drawable.icon_radio_n);
        iv2.setImageResource(selectedReason == 2 ? R.drawable.icon_radio_s : R.drawable.icon_radio_n);
        iv3.setImageResource(selectedReason == 3 ? R.drawable.icon_radio_s : R.drawable.icon_radio_n);
        iv4.setImageResource(selectedReason == 4 ? R.drawable.icon_radio_s : R.drawable.icon_radio_n);
    }

    /**
     * 提交拒绝分配
     */
    private void submitDecline(String reason) {
        // Disabled until the answer arrives, so a second tap sends nothing.
        btnCancelOrder.setEnabled(false);
        Call call = RetrofitUtil.createApi(ClientService.class, this)
                .declineorder(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), orderId, reason);
        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel base = (baseModel) result;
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
