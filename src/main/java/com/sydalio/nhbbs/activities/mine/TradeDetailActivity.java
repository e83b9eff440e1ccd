/*
 * Shows one trade record passed in the intent as a Parcelable under "trade": its state, time, type
 * label with amount, and the linked order's details when there is one. initView maps the numeric
 * type and state codes to display labels. onClick either closes the screen or opens the linked
 * order's detail screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.beans.TradeRecord;

public class TradeDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    /**
     * initView reads this without a null check, so callers must supply the "trade" extra.
     */
    private TradeRecord.TradesBean tradeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back_white);
        tvToolbarTitle.setText("账单详情");
        tradeBean = getIntent().getParcelableExtra("trade");
        String state = "";
        // A state label is set only for type 2 records with state 1, 6, 2 or 3; any other
        // combination leaves it empty and tvState shows nothing.
        if (tradeBean.getType() == 2) {
            if (tradeBean.getState()==1){
                state = "提现中";
            } else if (tradeBean.getState()==6){
                state = "提现已受理";
            } else if (tradeBean.getState()==2) {
                state = "提现成功";
            } else if (tradeBean.getState()==3) {
                state = "提现失败";
            }
        }
        tvState.setText(""+state);
        tvTime.setText(""+tradeBean.getCreateTime());
        String money = ""+tradeBean.getMoney();
        String type = "";
        // Codes 1 to 8 and 10 get a label. Any other code leaves type empty, so the text begins
        // with a space before the currency sign. Type 4 with money 50 gives the type-4 label, a
        // space, the RMB string and 50.
        switch (tradeBean.getType()){
            case 1:
                type = "充值";
                break;
            case 2:
                type = "提现";
                break;
            case 3:
                type ="订金支付";
                break;
            case 4:
                type = "线上支付";
                break;
            case 5:
                type = "线下支付";
                break;
            case 6:
                money = ""+tradeBean.getMoney();
                type = "线上收款";
                break;
            case 7:
                type = "退款";
                break;
            case 8:
                type = "佣金";
                break;
            case 10:
                money = ""+tradeBean.getMoney();
                type = "线下收款";
                break;
        }
        tvPayTotal.setText(type + " " + getString(R.string.RMB)+money);
        // The order row is shown only for records with a linked order. Its address joins province,
        // city, district, street and address with no separators.
        if (tradeBean.getOrder() != null) {
            rlOrder.setVisibility(View.VISIBLE);
            tvJobType.setText(tradeBean.getOrder().getJobType() + "/" + tradeBean.getOrder().getCropsType());
            tvAddress.setText(tradeBean.getOrder().getProvince() + tradeBean.getOrder().getCity() + tradeBean.getOrder().getDistrict() + tradeBean.getOrder().getStreet() + tradeBean.getOrder().getAddress());
            tvOrderTime.setText(""+ tradeBean.getOrder().getExpectDate());
        } else {
            rlOrder.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_order})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_toolbar_left) {
            finish();
        } else if (i == R.id.rl_order) {
            // Guards the order-row click in case the record or its order is missing.
            if (tradeBean == null||tradeBean.getOrder() == null) {
                return;
            }
            startActivity(new Intent().putExtra("order_id", tradeBean.getOrder().getId()).setClass(getContext(), OrderDetailActivity.class));
        }
    }
}
