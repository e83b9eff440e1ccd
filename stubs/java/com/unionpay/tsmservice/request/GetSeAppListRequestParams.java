/* Stand-in for the UnionPay TSM addon's GetSeAppListRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeAppListRequestParams extends RequestParams {
    public static final Creator<GetSeAppListRequestParams> CREATOR = new Creator<GetSeAppListRequestParams>() {
        public GetSeAppListRequestParams createFromParcel(Parcel in) {
            return new GetSeAppListRequestParams();
        }

        public GetSeAppListRequestParams[] newArray(int size) {
            return new GetSeAppListRequestParams[size];
        }
    };
}
