/*
 * Sends the accept-order request once the ConfirmDialog built in
 * OrderSearchActivity.confirmAcceptOrder reports confirmation, and hands the reply to
 * ConfirmOrderHandler. The host, order and row position are kept in package-private fields so that
 * handler can change the same order and redraw the same row.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

public class ConfirmOrderAction implements ConfirmDialog.ConfirmListener {
    final OrderRowsHost activity;
    final OrderManagement.OrdersBean order;
    final int position;

    public ConfirmOrderAction(OrderRowsHost activity, OrderManagement.OrdersBean order, int position) {
        this.activity = activity;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Arguments go as app token, order id, then logged-in user id.
        Call call = RetrofitUtil.createApi(
                ClientService.class, activity.getContext()).confirmOrder(
                AppPrefs.getAppToken(activity.getContext()),
                order.getId(),
                AppPrefs.getLogin(activity.getContext()).getId()
        );
        new APIHttpClient<>(activity.getContext(), call)
                .doRequest(new ConfirmOrderHandler(this));
    }

    @Override
    public void onCancel() {

    }
}
