/*
 * Carries one map point (its type code, latitude and longitude) as a Parcelable. Plot writes lists
 * of these with writeTypedList and reads them back with createTypedArrayList over CREATOR.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a plot outline or of a river line. type tells them apart: 1 = plot boundary point,
 * 2 = river point.
 */
public class Points implements Parcelable {

    /**
     * Set only through setType and the Parcel; no getter reads it back.
     */
    private int type;
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.type);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * A point made here keeps type 0, which is neither boundary nor river, until setType is
     * called.
     */
    public Points() {
    }

    /**
     * Reads type first, then latitude and longitude, mirroring writeToParcel.
     */
    protected Points(Parcel in) {
        this.type = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Used by Plot's createTypedArrayList to rebuild each point of an outline.
     */
    public static final Creator<Points> CREATOR = new Creator<Points>() {
        @Override
        public Points createFromParcel(Parcel source) {
            return new Points(source);
        }

        @Override
        public Points[] newArray(int size) {
            return new Points[size];
        }
    };
}
