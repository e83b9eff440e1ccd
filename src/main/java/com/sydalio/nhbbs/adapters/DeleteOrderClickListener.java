/*
 * Click handler for an order's delete button. It opens a confirmation dialog and hands itself to a
 * DeleteConfirmListener, which reads this object's adapter, order and position after the user
 * confirms.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;

import com.sydalio.nhbbs.beans.CombineOrder;
import com.sydalio.nhbbs.views.ConfirmDialog;

class DeleteOrderClickListener implements View.OnClickListener {
    final SpellOrderAdapter2 adapter;
    final CombineOrder combineOrder;
    /**
     * Data index at bind time; deleteOrder receives it but finds the order by identity instead.
     */
    final int position;

    DeleteOrderClickListener(SpellOrderAdapter2 adapter, CombineOrder combineOrder,
                             int position) {
        this.adapter = adapter;
        this.combineOrder = combineOrder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(adapter.getContext(),
                "确认删除该拼单？",
                "取消",
                "删除", "删除拼单", null);
        dialog.setConfirmListener(new DeleteConfirmListener(DeleteOrderClickListener.this));
        dialog.setCancelable(false);
        dialog.show();
    }
}
