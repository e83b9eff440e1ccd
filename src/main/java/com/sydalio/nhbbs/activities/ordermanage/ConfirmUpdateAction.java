/*
 * Sends the confirm-update-order request after the dialog from
 * OrderSearchActivity.confirmModifyCount reports confirmation, and passes the reply to
 * ConfirmUpdateHandler. It keeps the host, order and row position so the handler can change that
 * order's farmer update flag and redraw its row.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

public class ConfirmUpdateAction implements ConfirmDialog.ConfirmListener {
    final OrderRowsHost activity;
    final OrderManagement.OrdersBean order;
    final int position;

    public ConfirmUpdateAction(OrderRowsHost activity, OrderManagement.OrdersBean order, int position) {

        this.activity = activity;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Argument order is token, logged-in user id, order id; cancelling sends nothing.
        Call call = RetrofitUtil.createApi(
                ClientService.class, activity.getContext()).confirmUpdateOrder(
                AppPrefs.getAppToken(activity.getContext()),
                AppPrefs.getLogin(activity.getContext()).getId(),
                order.getId()
        );
        new APIHttpClient<>(activity.getContext(), call).doRequest(new ConfirmUpdateHandler(this));
    }

    @Override
    public void onCancel() {

    }
}
