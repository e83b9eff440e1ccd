/* Stand-in for the UnionPay TSM addon's OpenChannelRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class OpenChannelRequestParams extends RequestParams {
    public static final Creator<OpenChannelRequestParams> CREATOR = new Creator<OpenChannelRequestParams>() {
        public OpenChannelRequestParams createFromParcel(Parcel in) {
            return new OpenChannelRequestParams();
        }

        public OpenChannelRequestParams[] newArray(int size) {
            return new OpenChannelRequestParams[size];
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
