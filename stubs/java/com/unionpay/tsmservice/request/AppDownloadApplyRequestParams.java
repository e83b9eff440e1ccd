/* Stand-in for the UnionPay TSM addon's AppDownloadApplyRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

import java.util.HashMap;

public class AppDownloadApplyRequestParams extends RequestParams {
    public static final Creator<AppDownloadApplyRequestParams> CREATOR = new Creator<AppDownloadApplyRequestParams>() {
        // Skips the parcel's contents, leaving appID and extras null, where the TSM addon reads
        // both back.
        public AppDownloadApplyRequestParams createFromParcel(Parcel in) {
            return new AppDownloadApplyRequestParams();
        }

        public AppDownloadApplyRequestParams[] newArray(int size) {
            return new AppDownloadApplyRequestParams[size];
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
