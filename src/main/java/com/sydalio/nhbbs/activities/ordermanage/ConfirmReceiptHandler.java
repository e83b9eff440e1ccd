/*
 * Handles the confirm-receipt reply for ConfirmReceiptAction. Status 1 sets the order's state to 5
 * and redraws its row at the stored position; status 0 shows the server message; other statuses do
 * nothing.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.utils.ToastUtils;

class ConfirmReceiptHandler extends APIHttpResponseHandler {
    final ConfirmReceiptAction action;

    ConfirmReceiptHandler(ConfirmReceiptAction action) {
        this.action = action;
    }

    @Override
    public void onFailure(ResultError e, int i) {
        super.onFailure(e, i);
    }

    @Override
    public void onSYouSuccess(Object o) {
        super.onSYouSuccess(o);
        baseModel object = (baseModel) o;
        if (object.getStatus() == 1) {
            // The state is only changed when the host already has an adapter to redraw the row.
            if (action.activity.getOrderAdapter() != null) {
                action.order.setState(5);
                action.activity.getOrderAdapter().updateItem(action.order, action.position);
            }
        } else if (object.getStatus() == 0) {
            ToastUtils.showLong(action.activity.getContext(), object.getMsg() + "");
        }
    }
}
