/* Stand-in for the UnionPay TSM addon's AppDataUpdateRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class AppDataUpdateRequestParams extends RequestParams {
    public static final Creator<AppDataUpdateRequestParams> CREATOR = new Creator<AppDataUpdateRequestParams>() {
        // Ignores the parcel, so appID comes back null; the addon reads it back.
        public AppDataUpdateRequestParams createFromParcel(Parcel in) {
            return new AppDataUpdateRequestParams();
        }

        public AppDataUpdateRequestParams[] newArray(int size) {
            return new AppDataUpdateRequestParams[size];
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
