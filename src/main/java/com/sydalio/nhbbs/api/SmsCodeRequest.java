/*
 * Asks the server to send an SMS code to a phone number and reports the result to an
 * ILoadNoBeanView. Both methods take the current time in milliseconds as a decimal string, pass it
 * through IdEncoder.encodeId, strip its spaces and send it with the stored token. The second
 * method also forwards the caller's time and sign. Responses map to success on status 1, the
 * server message on status 0, and an empty message on transport failure.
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
import com.sydalio.nhbbs.utils.IdEncoder;
import com.sydalio.nhbbs.utils.TextValidator;

import retrofit2.Call;

public class SmsCodeRequest implements SmsCodeCallback {
    private ILoadNoBeanView callback;
    private Context context;

    public SmsCodeRequest(ILoadNoBeanView callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void sendSms(String phone, int type) {
        ClientService api = RetrofitUtil.createApi(ClientService.class, context);
        // Example: a clock reading of 1234567 ms becomes the string "1234567" before encoding, and
        // a fresh value is produced on every call.
        String time = String.valueOf(System.currentTimeMillis());
        Call call = api.sendSMS(AppPrefs.getAppToken(context), phone, type, TextValidator.removeSpaces(IdEncoder.encodeId(time)));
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
                    // Success carries an empty string, because this request returns no data.
                    callback.onLoadNoBeanSuccess("");
                } else if (baseModel.getStatus() == 0) {
                    callback.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }
        });
    }

    @Override
    public void sendSmsWithTime(String phone, int type, long time, String sign) {
        ClientService api = RetrofitUtil.createApi(ClientService.class, context);
        // This value is separate from the time argument: the caller's time and sign are sent
        // unchanged, while tt always comes from the current clock.
        String tt = String.valueOf(System.currentTimeMillis());
        Call call = api.sendSMS(AppPrefs.getAppToken(context), phone, type, time, sign, TextValidator.removeSpaces(IdEncoder.encodeId(tt)));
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
                    callback.onLoadNoBeanSuccess("");
                } else if (baseModel.getStatus() == 0) {
                    // Status values other than 1 and 0 produce no callback.
                    callback.onLoadNoBeanFailure(baseModel.getMsg());
                }
            }
        });
    }
}
