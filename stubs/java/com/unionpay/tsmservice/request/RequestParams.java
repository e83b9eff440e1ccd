/* Stand-in for the UnionPay TSM addon's base request parameters (not served): keeps the SE id set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParams implements Parcelable {
    private String seId;

    public String getSeId() {
        return seId;
    }

    public void setSeId(String seId) {
        this.seId = seId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
