/* Stand-in for the UnionPay TSM addon's AppLockRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class AppLockRequestParams extends RequestParams {
    public static final Creator<AppLockRequestParams> CREATOR = new Creator<AppLockRequestParams>() {
        public AppLockRequestParams createFromParcel(Parcel in) {
            return new AppLockRequestParams();
        }

        public AppLockRequestParams[] newArray(int size) {
            return new AppLockRequestParams[size];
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
