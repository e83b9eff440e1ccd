/* Stand-in for the UnionPay TSM addon's SetDefaultCardRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetDefaultCardRequestParams extends RequestParams {
    public static final Creator<SetDefaultCardRequestParams> CREATOR = new Creator<SetDefaultCardRequestParams>() {
        public SetDefaultCardRequestParams createFromParcel(Parcel in) {
            return new SetDefaultCardRequestParams();
        }

        public SetDefaultCardRequestParams[] newArray(int size) {
            return new SetDefaultCardRequestParams[size];
        }
    };

    private String scsid;

    public String getScsid() {
        return scsid;
    }

    public void setScsid(String scsid) {
        this.scsid = scsid;
    }
}
