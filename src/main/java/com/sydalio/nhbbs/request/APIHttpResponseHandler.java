/*
 * Empty callback base; subclasses override only the outcomes from APIHttpClient that they need.
 */
package com.sydalio.nhbbs.request;

public class APIHttpResponseHandler<T> {
    /**
     * GSON解析为指定Class后回调此方法
     */
    public void onSYouSuccess(T body){

    }
    public void onSuccessWithNull(){

    }
    public void onFailure(ResultError result_error, int resultCode){

    }


}
