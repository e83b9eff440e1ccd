/*
 * Builds AppID objects and arrays for the Parcel framework, handing each read to AppID's Parcel
 * constructor.
 */
package com.unionpay.tsmservice;

import android.os.Parcel;
import android.os.Parcelable;

final class AppIdCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new AppID(parcel);
    }

    public final Object[] newArray(int size) {
        return (new AppID[size]);
    }
}
