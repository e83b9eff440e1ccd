/* Stand-in for the UnionPay TSM addon's AppDownloadApplyResult (not served): parcels nothing. */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDownloadApplyResult implements Parcelable {
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
