/* Stand-in for the UnionPay TSM addon's AppDownloadRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class AppDownloadRequestParams extends RequestParams {
    public static final Creator<AppDownloadRequestParams> CREATOR = new Creator<AppDownloadRequestParams>() {
        // Reads nothing from the parcel; appID and data stay null, unlike the addon's.
        public AppDownloadRequestParams createFromParcel(Parcel in) {
            return new AppDownloadRequestParams();
        }

        public AppDownloadRequestParams[] newArray(int size) {
            return new AppDownloadRequestParams[size];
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
