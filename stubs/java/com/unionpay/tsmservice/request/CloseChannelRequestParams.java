/* Stand-in for the UnionPay TSM addon's CloseChannelRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CloseChannelRequestParams extends RequestParams {
    public static final Creator<CloseChannelRequestParams> CREATOR = new Creator<CloseChannelRequestParams>() {
        public CloseChannelRequestParams createFromParcel(Parcel in) {
            return new CloseChannelRequestParams();
        }

        public CloseChannelRequestParams[] newArray(int size) {
            return new CloseChannelRequestParams[size];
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
