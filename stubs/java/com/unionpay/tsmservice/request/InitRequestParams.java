/* Stand-in for the UnionPay TSM addon's InitRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class InitRequestParams extends RequestParams {
    public static final Creator<InitRequestParams> CREATOR = new Creator<InitRequestParams>() {
        public InitRequestParams createFromParcel(Parcel in) {
            return new InitRequestParams();
        }

        public InitRequestParams[] newArray(int size) {
            return new InitRequestParams[size];
        }
    };

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
