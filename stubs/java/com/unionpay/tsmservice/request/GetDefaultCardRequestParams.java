/* Stand-in for the UnionPay TSM addon's GetDefaultCardRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetDefaultCardRequestParams extends RequestParams {
    public static final Creator<GetDefaultCardRequestParams> CREATOR = new Creator<GetDefaultCardRequestParams>() {
        public GetDefaultCardRequestParams createFromParcel(Parcel in) {
            return new GetDefaultCardRequestParams();
        }

        public GetDefaultCardRequestParams[] newArray(int size) {
            return new GetDefaultCardRequestParams[size];
        }
    };
}
