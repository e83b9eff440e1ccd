/* Stand-in for the UnionPay TSM addon's GetTransElementsRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetTransElementsRequestParams extends RequestParams {
    public static final Creator<GetTransElementsRequestParams> CREATOR = new Creator<GetTransElementsRequestParams>() {
        public GetTransElementsRequestParams createFromParcel(Parcel in) {
            // This stub ignores the parcel and leaves appID and data null, whereas UnionPay's
            // class reads them from it.
            return new GetTransElementsRequestParams();
        }

        public GetTransElementsRequestParams[] newArray(int size) {
            return new GetTransElementsRequestParams[size];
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
