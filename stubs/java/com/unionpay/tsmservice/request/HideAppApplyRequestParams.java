/* Stand-in for the UnionPay TSM addon's HideAppApplyRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class HideAppApplyRequestParams extends RequestParams {
    public static final Creator<HideAppApplyRequestParams> CREATOR = new Creator<HideAppApplyRequestParams>() {
        public HideAppApplyRequestParams createFromParcel(Parcel in) {
            return new HideAppApplyRequestParams();
        }

        public HideAppApplyRequestParams[] newArray(int size) {
            return new HideAppApplyRequestParams[size];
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
