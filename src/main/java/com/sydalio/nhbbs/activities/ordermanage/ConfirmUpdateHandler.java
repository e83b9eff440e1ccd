/*
 * Handles the confirm-update-order reply for ConfirmUpdateAction. Status 1 shows a fixed success
 * toast, then sets the farmer update flag to 2 and redraws the row; status 0 shows the server
 * message; other statuses do nothing.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.utils.ToastUtils;

class ConfirmUpdateHandler extends APIHttpResponseHandler {
    final ConfirmUpdateAction action;

    ConfirmUpdateHandler(ConfirmUpdateAction action) {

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
            // The success toast appears even when no adapter exists yet, in which case the order
            // is left unchanged.
            ToastUtils.showLong(action.activity.getContext(), "确认修改亩数成功");
            if (action.activity.getOrderAdapter() != null) {
                action.order.setFarmerUpdateFlag(2);
                action.activity.getOrderAdapter().updateItem(action.order, action.position);
            }
        } else if (object.getStatus() == 0) {
            ToastUtils.showLong(action.activity.getContext(), object.getMsg() + "");
        }
    }
}
