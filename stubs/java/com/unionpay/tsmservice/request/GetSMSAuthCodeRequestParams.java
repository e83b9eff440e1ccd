/* Stand-in for the UnionPay TSM addon's GetSMSAuthCodeRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.AppID;

public class GetSMSAuthCodeRequestParams extends RequestParams {
    public static final Creator<GetSMSAuthCodeRequestParams> CREATOR = new Creator<GetSMSAuthCodeRequestParams>() {
        public GetSMSAuthCodeRequestParams createFromParcel(Parcel in) {
            // This stub reads nothing from the parcel, so appID, data and smsType all come back
            // null, unlike UnionPay's class, which restores them.
            return new GetSMSAuthCodeRequestParams();
        }

        public GetSMSAuthCodeRequestParams[] newArray(int size) {
            return new GetSMSAuthCodeRequestParams[size];
        }
    };

    private AppID appID;
    private String data;
    private String smsType;

    public AppID getAppID() {
        return appID;
    }

    public void setAppID(AppID appID) {
        this.appID = appID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
