/* Stand-in for the UnionPay TSM addon's GetSeIdRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeIdRequestParams extends RequestParams {
    public static final Creator<GetSeIdRequestParams> CREATOR = new Creator<GetSeIdRequestParams>() {
        public GetSeIdRequestParams createFromParcel(Parcel in) {
            return new GetSeIdRequestParams();
        }

        public GetSeIdRequestParams[] newArray(int size) {
            return new GetSeIdRequestParams[size];
        }
    };
}
