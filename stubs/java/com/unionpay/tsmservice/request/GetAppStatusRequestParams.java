/* Stand-in for the UnionPay TSM addon's GetAppStatusRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetAppStatusRequestParams extends RequestParams {
    public static final Creator<GetAppStatusRequestParams> CREATOR = new Creator<GetAppStatusRequestParams>() {
        public GetAppStatusRequestParams createFromParcel(Parcel in) {
            // This stub ignores its parcel and leaves appID null, unlike UnionPay's class, which
            // reads it back.
            return new GetAppStatusRequestParams();
        }

        public GetAppStatusRequestParams[] newArray(int size) {
            return new GetAppStatusRequestParams[size];
        }
    };

    private AppID appID;

    public AppID getAppID() {
        return appID;
    }

    public void setAppID(AppID appID) {
        this.appID = appID;
    }
}
