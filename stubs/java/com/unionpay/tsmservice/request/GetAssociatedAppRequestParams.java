/* Stand-in for the UnionPay TSM addon's GetAssociatedAppRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAssociatedAppRequestParams extends RequestParams {
    public static final Creator<GetAssociatedAppRequestParams> CREATOR = new Creator<GetAssociatedAppRequestParams>() {
        public GetAssociatedAppRequestParams createFromParcel(Parcel in) {
            return new GetAssociatedAppRequestParams();
        }

        public GetAssociatedAppRequestParams[] newArray(int size) {
            return new GetAssociatedAppRequestParams[size];
        }
    };

    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
