/*
 * Loads one page of grabbable orders from the server and drives a load-more list view. The short
 * overload fixes paging at page 1 with 10 per page and delegates to the full one. On status 1 the
 * helper flag from the response is saved to AppPrefs. The number of returned orders then decides
 * whether the view is told more data may remain, that everything is loaded, or that the list is
 * empty.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.baseInterface.ILoadMoreListView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import retrofit2.Call;

public class GrabListOrderRequest implements GrabListOrderCallback {
    private ILoadMoreListView<GrabOrder.OrdersBean> callback;
    private Context context;

    public GrabListOrderRequest(ILoadMoreListView<GrabOrder.OrdersBean> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void grabListOrder(Long orderId, double longitude, double latitude, int isHelper, String seekHelpOrderType, String country, String province, String city, Integer maxDistance, String orderBy) {
        // Defaults to the first page with 10 orders per page.
        grabListOrder(orderId, longitude, latitude, isHelper, seekHelpOrderType, country, province, city, maxDistance, orderBy, 1, 10);
    }

    @Override
    public void grabListOrder(Long orderId, double longitude, double latitude, int isHelper, String seekHelpOrderType, String country, String province, String city, Integer maxDistance, String orderBy, int page, int pageSize) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                grabListOrder(AppPrefs.getAppToken(context), orderId, longitude, latitude, 2, seekHelpOrderType, country, province, city, maxDistance, orderBy, page, pageSize);
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                callback.onLoadMoreListViewFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    GrabOrder grabOrder = (GrabOrder) baseModel.getData();
                    if (grabOrder != null) {
                        // The helper flag is stored whenever data is present, even when the order
                        // list inside it is empty or null.
                        AppPrefs.setHelperFlag(context, grabOrder.getHelperFlag());
                    }
                    // Example with pageSize 10: 10 orders give success then isLoadAll(false); 7
                    // orders give success then isLoadAll(true); no orders on page 1 give isEmpty;
                    // no orders on page 3 give isLoadAll(true).
                    if (grabOrder != null && grabOrder.getOrders() != null && grabOrder.getOrders().size() > 0) {
                        // A full page means more orders may follow
                        if (grabOrder.getOrders().size() == pageSize) {
                            // The page is always delivered before isLoadAll is called, in both
                            // branches.
                            callback.onLoadMoreListViewSuccess(grabOrder.getOrders(), page);
                            callback.isLoadAll(false);
                        } else {
                            callback.onLoadMoreListViewSuccess(grabOrder.getOrders(), page);
                            callback.isLoadAll(true);
                        }
                    } else {
                        // An empty first page means there are no orders at all. An empty later
                        // page only means the previous page was full and happened to end the list,
                        // for example 20 orders split into pages of 10.
                        if (page == 1) {
                            callback.isEmpty();
                        } else {
                            callback.isLoadAll(true);
                        }
                    }
                } else if (baseModel.getStatus() == 0) {
                    // Status 0 reports the server message; any other status produces no callback.
                    callback.onLoadMoreListViewFailure(baseModel.getMsg());
                }
            }
        });
    }
}
