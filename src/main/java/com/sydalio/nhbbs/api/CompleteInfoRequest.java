/*
 * Sends profile-completion data to the server through ClientService and reports the outcome to an
 * ILoadNoBeanView. Each call builds a Retrofit Call with the token read from AppPrefs, runs it
 * through APIHttpClient and maps the response. Status 1 becomes a success callback, status 0
 * becomes a failure carrying the server message, and a transport failure becomes a failure with an
 * empty message. Both methods share one view and Context, so results of overlapping calls reach
 * the same listener.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.baseInterface.ILoadNoBeanView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import retrofit2.Call;

public class CompleteInfoRequest implements CompleteInfoCallback {
    /**
     * Receives every outcome of both methods; it is set once in the constructor and used without a
     * null check, so it must be non-null by the time a response arrives.
     */
    private ILoadNoBeanView callback;
    private Context context;

    public CompleteInfoRequest(ILoadNoBeanView callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void completePersonal(long userId, int serviceType, String serviceContent, String name, String idCard, String imgFront, String imgBack, String bankName, String bankCard, String phone, String address, String helperScope, Double longitude, Double latitude) {
        // The token is read from AppPrefs at call time rather than at construction, so a token
        // saved after this object was created is still sent.
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                completePersonal(AppPrefs.getAppToken(context), userId, serviceType, serviceContent, name, idCard, imgFront, imgBack, bankName, bankCard, phone, address, helperScope, longitude, latitude);
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                // Transport or HTTP failures carry no message text, so the view receives an empty
                // string here.
                callback.onLoadNoBeanFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    // Success hands back the serviceContent that was submitted, whereas
                    // completeCompany reports success with an empty string.
                    callback.onLoadNoBeanSuccess(serviceContent);
                } else if (baseModel.getStatus() == 0) {
                    // Only statuses 1 and 0 are handled; any other status value produces no
                    // callback at all.
                    callback.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }
        });
    }

    @Override
    public void completeCompany(long userId, int serviceType, String companyName, String managementCard, String legalPersonName, String legalPersonIdCard, String legalPersonImgFront, String legalPersonImgBack, String bankName, String bankCard, String helperScope, Double longitude, Double latitude) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                completeCompany(AppPrefs.getAppToken(context), userId, serviceType, companyName, managementCard, legalPersonName, legalPersonIdCard, legalPersonImgFront, legalPersonImgBack, bankName, bankCard, helperScope, longitude, latitude);
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                // As in completePersonal, a transport failure is reported with an empty message.
                callback.onLoadNoBeanFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    // Company success carries an empty string rather than any submitted value.
                    callback.onLoadNoBeanSuccess("");
                } else if (baseModel.getStatus() == 0) {
                    callback.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }
        });
    }
}
