/*
 * Runs one Retrofit call asynchronously and reports the outcome to an APIHttpResponseHandler on
 * the UI thread of the Activity passed in. doRequest logs the call's URL, enqueues it, and sorts
 * the result into three handler callbacks: a parsed body, an empty success, or a failure with a
 * code.
 */
package com.sydalio.nhbbs.request;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIHttpClient<T> {

    private String url;
    private Context context;
    private Call<T> mcall;
    private Activity activity;
    private boolean has_error = false;

    /**
     * The Context must be an Activity, since it is cast here and its runOnUiThread delivers every
     * callback; any other Context throws ClassCastException at construction.
     */
    public APIHttpClient(Context c, Call call) {
        this.context = c;
        this.activity = (Activity) context;
        this.mcall = call;
    }

    /**
     * A Retrofit Call may be enqueued only once, so a second doRequest on the same client throws
     * IllegalStateException.
     */
    public void doRequest(final APIHttpResponseHandler apiHttpResponseHandler) {
        url = mcall.request().url().toString();
        LogUtil.log("url:" + url);
        mcall.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log("onFailure");
                        LogUtil.log("t:" + t);
                        ToastUtils.showLong(context, context.getString(R.string.net_error));
                        // Transport failures carry an empty ResultError and CODE_NET_ERROR (-1),
                        // after a toast is shown.
                        apiHttpResponseHandler.onFailure(new ResultError(),ResultCode.CODE_NET_ERROR);
                    }
                });

            }

            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                LogUtil.log("onResponse,code= "+response.code());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A 2xx with a body reaches onSYouSuccess; 204, or a 2xx whose body is
                        // null, reaches onSuccessWithNull.
                        if(response.code() >=200 && response.code() <300){
                            if(response.code()!=204){
                                if(response.body()==null){
                                    apiHttpResponseHandler.onSuccessWithNull();
                                    LogUtil.log("{null}");
                                }else{
                                    apiHttpResponseHandler.onSYouSuccess(response.body());
                                    LogUtil.log(new Gson().toJson(response.body()));
                                }
                            }else{
                                apiHttpResponseHandler.onSuccessWithNull();
                                LogUtil.log("{}");
                            }
                        }else{
                            // Non-2xx responses pass the raw HTTP status, e.g. 404, with an empty
                            // ResultError; the error body is not read.
                            ResultError resultError = new ResultError();
                            apiHttpResponseHandler.onFailure(resultError,response.code());
                        }
                    }
                });
            }
        });
    }

}
