/* Stand-in for the UnionPay TSM addon's GetTransRecordRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetTransRecordRequestParams extends RequestParams {
    public static final Creator<GetTransRecordRequestParams> CREATOR = new Creator<GetTransRecordRequestParams>() {
        public GetTransRecordRequestParams createFromParcel(Parcel in) {
            // The parcel is ignored in this stub, so appID is null, unlike UnionPay's class, which
            // reads it back.
            return new GetTransRecordRequestParams();
        }

        public GetTransRecordRequestParams[] newArray(int size) {
            return new GetTransRecordRequestParams[size];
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
