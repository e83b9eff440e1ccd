/* Stand-in for the UnionPay TSM addon's SetSamsungDefWalletRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetSamsungDefWalletRequestParams extends RequestParams {
    public static final Creator<SetSamsungDefWalletRequestParams> CREATOR = new Creator<SetSamsungDefWalletRequestParams>() {
        public SetSamsungDefWalletRequestParams createFromParcel(Parcel in) {
            return new SetSamsungDefWalletRequestParams();
        }

        public SetSamsungDefWalletRequestParams[] newArray(int size) {
            return new SetSamsungDefWalletRequestParams[size];
        }
    };
}
