/* Stand-in for the UnionPay TSM addon's GetAppDetailRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetAppDetailRequestParams extends RequestParams {
    public static final Creator<GetAppDetailRequestParams> CREATOR = new Creator<GetAppDetailRequestParams>() {
        public GetAppDetailRequestParams createFromParcel(Parcel in) {
            // The parcel goes unread in this stub, so appID and data stay null, unlike UnionPay's
            // class, which reads both.
            return new GetAppDetailRequestParams();
        }

        public GetAppDetailRequestParams[] newArray(int size) {
            return new GetAppDetailRequestParams[size];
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
