/* Stand-in for the UnionPay TSM addon's CheckSSamsungPayRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CheckSSamsungPayRequestParams extends RequestParams {
    public static final Creator<CheckSSamsungPayRequestParams> CREATOR = new Creator<CheckSSamsungPayRequestParams>() {
        public CheckSSamsungPayRequestParams createFromParcel(Parcel in) {
            return new CheckSSamsungPayRequestParams();
        }

        public CheckSSamsungPayRequestParams[] newArray(int size) {
            return new CheckSSamsungPayRequestParams[size];
        }
    };
}
