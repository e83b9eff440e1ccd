/*
 * Registers a new account and, on success, sets up the local session. The password is MD5-hashed,
 * the location fields are read from the NowLoc, and a fixed string is sent in the token position.
 * On status 1 a new Login is built from the returned id and token plus fixed defaults. The token
 * and the Login are saved to AppPrefs with the login flag set, and only then is the view notified.
 */
package com.sydalio.nhbbs.api;

import android.content.Context;

import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.baseInterface.ILoadView;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.Md5Util;

import retrofit2.Call;

public class RegisterRequest implements RegisterCallback {
    private ILoadView<Login> callback;
    private Context context;

    public RegisterRequest(ILoadView<Login> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void register(String phone, final int type, String password, final String code, String easeMobId, String easeMobPassword, NowLoc nowLoc) {
        // nowLoc must be non-null, since its fields are read while the request is being built.
        Call call = RetrofitUtil
                .createApi(ClientService.class, context).
                        register("MTO0WnIkHCyaUhQlVHj0RN==", phone, Md5Util.md5(password), code, easeMobId, type, easeMobPassword,
                                nowLoc.getProvince(), nowLoc.getCity(), nowLoc.getDistrict(), nowLoc.getStreet(),
                                nowLoc.getAddress(), nowLoc.getLongitude(), nowLoc.getLatitude());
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
                    Login login = (Login) baseModel.getData();

                    // A fresh Login is built instead of using the server's object, keeping only
                    // its id and appToken. Type and phone come from the caller's arguments, and
                    // the rest are fixed defaults for a new user.
                    Login logins = new Login();
                    logins.setId(login.getId());
                    logins.setPush(true);
                    logins.setType(type);
                    logins.setNew(true);
                    logins.setName("");
                    logins.setFlag(1);
                    logins.setPhone(phone);
                    logins.setAppToken(login.getAppToken());

                    // The token, the Login and the login flag are all saved before onSuccess runs,
                    // so the view already sees a logged-in session when it is notified.
                    AppPrefs.setAppToken(context, login.getAppToken());
                    logins.setHasService(false);
                    AppPrefs.setLogin(context, logins);
                    AppPrefs.setLoginFlag(context, true);
                    callback.onSuccess(logins);
                } else if (baseModel.getStatus() == 0) {
                    callback.onFailure(baseModel.getMsg());
                }
            }
        });
    }
}
