/*
 * Handles taps on an order row's action label by choosing the action from the label's current
 * text. It opens a confirmation dialog and hands it a callback that carries this listener's
 * adapter, order and position.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.beans.MallOrder;
import com.sydalio.nhbbs.views.ConfirmDialog;

class OrderActionListener implements View.OnClickListener {

    final TextView actionText;
    final MallOrder order;
    final int position;
    final MallOrderAdapter adapter;

    OrderActionListener(MallOrderAdapter adapter,TextView actionText, MallOrder order, int position) {
        this.adapter = adapter;
        this.actionText = actionText;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Compares against the exact label texts that MallOrderAdapter sets for states 1 and 2;
        // any other text does nothing. The dialog cannot be cancelled, so one of its buttons must
        // be pressed.
        if (actionText.getText().toString().equals("取消订单")) {
            ConfirmDialog dialog = new ConfirmDialog(adapter.getContext(), "是否取消订单？", "取消", "确定", null, null);
            dialog.setConfirmListener(new CancelOrderListener(this));
            dialog.setCancelable(false);
            dialog.show();
        } else if (actionText.getText().toString().equals("确认收货")) {
            ConfirmDialog dialog = new ConfirmDialog(adapter.getContext(), "是否确认收货？", "取消", "确认", null, null);
            dialog.setConfirmListener(new ReceiveOrderListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
