/* Stand-in for the UnionPay TSM addon's GetCardInfoRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCardInfoRequestParams extends RequestParams {
    public static final Creator<GetCardInfoRequestParams> CREATOR = new Creator<GetCardInfoRequestParams>() {
        public GetCardInfoRequestParams createFromParcel(Parcel in) {
            return new GetCardInfoRequestParams();
        }

        public GetCardInfoRequestParams[] newArray(int size) {
            return new GetCardInfoRequestParams[size];
        }
    };

    private String[] appIdList;

    public String[] getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(String[] appIdList) {
        this.appIdList = appIdList;
    }
}
