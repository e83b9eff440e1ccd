/* Stand-in for the UnionPay TSM addon's SendApduRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SendApduRequestParams extends RequestParams {
    public static final Creator<SendApduRequestParams> CREATOR = new Creator<SendApduRequestParams>() {
        public SendApduRequestParams createFromParcel(Parcel in) {
            // This stub ignores the parcel, so apdu and scsid arrive null instead of being read
            // back as in UnionPay's class.
            return new SendApduRequestParams();
        }

        public SendApduRequestParams[] newArray(int size) {
            return new SendApduRequestParams[size];
        }
    };

    private String apdu;
    private String scsid;

    public String getApdu() {
        return apdu;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

    public String getScsid() {
        return scsid;
    }

    public void setScsid(String scsid) {
        this.scsid = scsid;
    }
}
