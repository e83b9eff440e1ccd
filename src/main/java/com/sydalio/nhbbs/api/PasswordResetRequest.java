/*
 * Submits a password reset with the stored app token and reports the result to an ILoadNoBeanView.
 * Status 1 reports success with the tag "reset". Status 0 reports the server message, and a
 * transport failure reports an empty message.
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

public class PasswordResetRequest implements PasswordResetCallback {
    private ILoadNoBeanView callback;
    private Context context;

    public PasswordResetRequest(ILoadNoBeanView callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        Call call = RetrofitUtil.createApi(ClientService.class, context).
                resetPassword(AppPrefs.getAppToken(context), phone, password, code);
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError error, int flag) {
                super.onFailure(error, flag);
                callback.onLoadNoBeanFailure("");
            }

            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel baseModel = (baseModel) response;
                if (baseModel.getStatus() == 1) {
                    // A view that handles several ILoadNoBeanView requests can match on "reset" to
                    // tell this success apart from the others.
                    callback.onLoadNoBeanSuccess("reset");
                } else if (baseModel.getStatus() == 0) {
                    // Concatenating with an empty string turns a null server message into the text
                    // "null" instead of passing null to the view.
                    callback.onLoadNoBeanFailure("" + baseModel.getMsg());
                }
            }
        });
    }
}
