/*
 * Logs a user in by phone and password and delivers the resulting Login to an ILoadView. The
 * password is MD5-hashed through Md5Util before it is sent. The response is mapped to onSuccess
 * with the Login on status 1, or to onFailure with the server message on status 0.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.Md5Util;

import retrofit2.Call;

public class LoginRequest implements LoginCallback {
    private ILoadView<Login> callback;
    private Context context;

    public LoginRequest(ILoadView<Login> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void login(String phone, String password, String easeMobId) {

        // A fixed string constant fills the first argument, where other requests send the token
        // from AppPrefs, so no token from an earlier session is read here.
        Call call = RetrofitUtil
                .createApi(ClientService.class, context).
                        login("MTO0WnIkHCyaUhQlVHj0RN==", phone, Md5Util.md5(password), easeMobId);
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
                    // Unlike RegisterRequest, this method writes nothing to AppPrefs; it only
                    // passes the Login object on to the view.
                    Login login = (Login) baseModel.getData();
                    callback.onSuccess(login);
                } else if (baseModel.getStatus() == 0) {
                    callback.onFailure(baseModel.getMsg());
                }
            }
        });
    }
}
