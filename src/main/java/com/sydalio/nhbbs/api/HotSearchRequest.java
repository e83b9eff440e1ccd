/*
 * Requests the hot-search data using the stored app token and delivers it to an ILoadView of Hot.
 * Status 1 passes the response data, cast to Hot, to onSuccess. Status 0 passes the server message
 * to onFailure, and a transport failure passes an empty message.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.Hot;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import retrofit2.Call;

public class HotSearchRequest implements HotSearchCallback {

    private ILoadView<Hot> callback;
    private Context context;

    public HotSearchRequest(ILoadView<Hot> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void getHotSearch() {
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                getHotSearch(AppPrefs.getAppToken(context));
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                callback.onFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    // The data is cast without a null check, so onSuccess receives null when the
                    // server returns no data.
                    Hot hot = (Hot) baseModel.getData();
                    callback.onSuccess(hot);
                } else if (baseModel.getStatus() == 0) {
                    // Status values other than 1 and 0 produce no callback.
                    callback.onFailure(baseModel.getMsg());
                }
            }
        });
    }
}
