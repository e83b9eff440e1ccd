/* Stand-in for the UnionPay TSM addon's AppUnlockRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class AppUnlockRequestParams extends RequestParams {
    public static final Creator<AppUnlockRequestParams> CREATOR = new Creator<AppUnlockRequestParams>() {
        public AppUnlockRequestParams createFromParcel(Parcel in) {
            return new AppUnlockRequestParams();
        }

        public AppUnlockRequestParams[] newArray(int size) {
            return new AppUnlockRequestParams[size];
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
