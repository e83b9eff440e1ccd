package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Shown by OrderCreateActivity and MallOrderDetailActivity (which both finish) after a mall
 * payment succeeded. The button goes back to the mall's order tab: MallAndOrderListActivity with
 * "type" 1, brought to the front if it is below this screen (its onNewIntent switches the tab).
 */
public class PayMallOrderSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_mall_order_success;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("支付成功");
        ((TextView) findViewById(R.id.tv_pay_result)).setText("订单支付成功");
        TileButton tbLookOrder = (TileButton) findViewById(R.id.tb_look_order);
        tbLookOrder.setText("查看订单");
        tbLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MallAndOrderListActivity.class)
                        .putExtra("type", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }
}
