/* Stand-in for the UnionPay TSM addon's ECashTopUpRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class ECashTopUpRequestParams extends RequestParams {
    public static final Creator<ECashTopUpRequestParams> CREATOR = new Creator<ECashTopUpRequestParams>() {
        // Builds a fresh instance without reading the parcel, so all four fields are null; the
        // addon reads each back.
        public ECashTopUpRequestParams createFromParcel(Parcel in) {
            return new ECashTopUpRequestParams();
        }

        public ECashTopUpRequestParams[] newArray(int size) {
            return new ECashTopUpRequestParams[size];
        }
    };

    private String amount;
    private AppID appID;
    private String ecashCid;
    private String ecashKmc;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public AppID getAppID() {
        return appID;
    }

    public void setAppID(AppID appID) {
        this.appID = appID;
    }

    public String getEcashCid() {
        return ecashCid;
    }

    public void setEcashCid(String ecashCid) {
        this.ecashCid = ecashCid;
    }

    public String getEcashKmc() {
        return ecashKmc;
    }

    public void setEcashKmc(String ecashKmc) {
        this.ecashKmc = ecashKmc;
    }
}
