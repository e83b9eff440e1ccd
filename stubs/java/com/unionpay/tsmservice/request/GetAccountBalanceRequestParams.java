/* Stand-in for the UnionPay TSM addon's GetAccountBalanceRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetAccountBalanceRequestParams extends RequestParams {
    public static final Creator<GetAccountBalanceRequestParams> CREATOR = new Creator<GetAccountBalanceRequestParams>() {
        public GetAccountBalanceRequestParams createFromParcel(Parcel in) {
            // In this stub the parcel is ignored, so appID and data come back null instead of
            // being read from it as UnionPay's class does.
            return new GetAccountBalanceRequestParams();
        }

        public GetAccountBalanceRequestParams[] newArray(int size) {
            return new GetAccountBalanceRequestParams[size];
        }
    };

    private AppID appID;
    private String data;

    public AppID getAppID() {
        return appID;
    }

    public void setAppID(AppID appID) {
        this.appID = appID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
