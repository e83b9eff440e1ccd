/* Stand-in for the UnionPay TSM addon's GetTransElementsResult (not served): parcels nothing. */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTransElementsResult implements Parcelable {
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
