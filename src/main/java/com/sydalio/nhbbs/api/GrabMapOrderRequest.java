/*
 * Fetches the orders that fall within the current map viewport and hands the whole list to an
 * ILoadListView. The camera position, southwest and northeast corners, zoom and sign are sent to
 * ClientService along with the stored app token. The response is mapped either to success with the
 * order list or to failure with a message.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.baseInterface.ILoadListView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import retrofit2.Call;

public class GrabMapOrderRequest implements GrabMapOrderCallback {
    private ILoadListView<GrabOrder.OrdersBean> callback;
    private Context context;

    public GrabMapOrderRequest(ILoadListView<GrabOrder.OrdersBean> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void grabMapOrder(long orderId, double cameraLat, double cameraLon, double southwestLat, double southwestLon, double northeastLat, double northeastLon, float zoom, int isHelper, String sign) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                grabMapOrder(AppPrefs.getAppToken(context), orderId, cameraLat, cameraLon, southwestLat, southwestLon, northeastLat, northeastLon, zoom, 1, sign);
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                // Transport failures are reported with an empty message.
                callback.onLoadListFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    GrabOrder grabOrder = (GrabOrder) baseModel.getData();
                    // Status 1 with no data is treated as a failure and passes on whatever message
                    // the server sent.
                    if (grabOrder == null) {
                        callback.onLoadListFailure(baseModel.getMsg());
                        return;
                    }
                    // The orders list is passed on without a null or empty check, so the view has
                    // to cope with both cases itself.
                    callback.onLoadListViewSuccess(grabOrder.getOrders());
                } else if (baseModel.getStatus() == 0) {
                    callback.onLoadListFailure(baseModel.getMsg());
                }
            }
        });
    }
}
