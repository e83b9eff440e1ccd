package com.sydalio.nhbbs.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.TileButton;

/**
 * Shown by OrderCreateActivity and MallOrderDetailActivity (which both finish) after a mall
 * payment failed. The order stays unpaid; the button opens its detail, where it can be paid
 * again. The order is the one both callers store with AppPrefs.setOrderId before paying.
 */
public class PayMallOrderFailureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_mall_order_failure;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.drawable.icon_nav_back);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("支付失败");
        ((TextView) findViewById(R.id.tv_pay_result)).setText("订单支付失败，可在订单详情中重新支付");
        TileButton tbLookOrder = (TileButton) findViewById(R.id.tb_look_order);
        tbLookOrder.setText("查看订单");
        tbLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MallOrderDetailActivity reads the order id from the "productId" extra.
                startActivity(new Intent(getContext(), MallOrderDetailActivity.class)
                        .putExtra("productId", AppPrefs.getOrderId(getContext())));
                finish();
            }
        });
    }
}
