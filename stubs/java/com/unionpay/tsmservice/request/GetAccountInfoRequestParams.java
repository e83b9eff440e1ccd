/* Stand-in for the UnionPay TSM addon's GetAccountInfoRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetAccountInfoRequestParams extends RequestParams {
    public static final Creator<GetAccountInfoRequestParams> CREATOR = new Creator<GetAccountInfoRequestParams>() {
        public GetAccountInfoRequestParams createFromParcel(Parcel in) {
            // This stub ignores the parcel and returns an object with appID null, whereas
            // UnionPay's class restores it.
            return new GetAccountInfoRequestParams();
        }

        public GetAccountInfoRequestParams[] newArray(int size) {
            return new GetAccountInfoRequestParams[size];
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
