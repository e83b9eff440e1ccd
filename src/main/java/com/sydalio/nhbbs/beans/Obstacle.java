/*
 * Carries one obstacle point between screens as a Parcelable: its id, type code, latitude and
 * longitude. writeToParcel writes a long, an int and two doubles. The Parcel constructor reads
 * them back in that same order when CREATOR rebuilds the object.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An obstacle point on a mapped land. type 2 to 5 picks the obstacle kind (and its map icon).
 */
public class Obstacle implements Parcelable {

    private long id;
    private int type;
    private double latitude;
    private double longitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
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
        // Keep this order matched to the Parcel constructor. Swapping two fields would read the
        // wrong values into each.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Starts with id 0, type 0 and coordinates 0.0 until the setters fill them.
     */
    public Obstacle() {
    }

    protected Obstacle(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild Obstacle objects and arrays from a
     * Parcel.
     */
    public static final Creator<Obstacle> CREATOR = new Creator<Obstacle>() {
        @Override
        public Obstacle createFromParcel(Parcel source) {
            return new Obstacle(source);
        }

        @Override
        public Obstacle[] newArray(int size) {
            return new Obstacle[size];
        }
    };
}
