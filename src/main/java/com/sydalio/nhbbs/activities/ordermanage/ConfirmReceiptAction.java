/*
 * Sends the confirm-receipt request once the payment dialog from
 * OrderSearchActivity.confirmReceivePayment reports confirmation, and passes the reply to
 * ConfirmReceiptHandler. The host, order and row position are kept so that handler can update the
 * same order and row.
 */
package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

public class ConfirmReceiptAction implements ConfirmDialog.ConfirmListener {
    final OrderRowsHost activity;
    final OrderManagement.OrdersBean order;
    final int position;

    public ConfirmReceiptAction(OrderRowsHost activity, OrderManagement.OrdersBean order, int position) {
        this.activity = activity;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Unlike confirmOrder, the user id comes before the order id here: token, user id, order
        // id.
        Call call = RetrofitUtil.createApi(
                ClientService.class, activity.getContext()).confirmReceipt(
                AppPrefs.getAppToken(activity.getContext()),
                AppPrefs.getLogin(activity.getContext()).getId(),
                order.getId()
        );
        new APIHttpClient<>(activity.getContext(), call).doRequest(new ConfirmReceiptHandler(this));
    }

    @Override
    public void onCancel() {

    }
}
