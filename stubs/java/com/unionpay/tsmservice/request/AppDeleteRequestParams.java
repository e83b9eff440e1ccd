/* Stand-in for the UnionPay TSM addon's AppDeleteRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

import java.util.HashMap;

public class AppDeleteRequestParams extends RequestParams {
    public static final Creator<AppDeleteRequestParams> CREATOR = new Creator<AppDeleteRequestParams>() {
        // Reads no parcel data, so appID and extras arrive null; the addon restores both.
        public AppDeleteRequestParams createFromParcel(Parcel in) {
            return new AppDeleteRequestParams();
        }

        public AppDeleteRequestParams[] newArray(int size) {
            return new AppDeleteRequestParams[size];
        }
    };

    private AppID appID;
    private HashMap<String, String> extras;

    public AppID getAppID() {
        return appID;
    }

    public void setAppID(AppID appID) {
        this.appID = appID;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }
}
