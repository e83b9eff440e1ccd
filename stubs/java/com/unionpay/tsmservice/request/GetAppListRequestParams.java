/* Stand-in for the UnionPay TSM addon's GetAppListRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppListRequestParams extends RequestParams {
    public static final Creator<GetAppListRequestParams> CREATOR = new Creator<GetAppListRequestParams>() {
        public GetAppListRequestParams createFromParcel(Parcel in) {
            // This stub ignores the parcel, so appIds and data are null, where UnionPay's class
            // would rebuild them from it.
            return new GetAppListRequestParams();
        }

        public GetAppListRequestParams[] newArray(int size) {
            return new GetAppListRequestParams[size];
        }
    };

    private String[] appIds;
    private String data;

    public String[] getAppIds() {
        return appIds;
    }

    public void setAppIds(String[] appIds) {
        this.appIds = appIds;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
