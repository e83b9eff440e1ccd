/*
 * Holds one river's id and its list of Points, and carries them between Android components as a
 * Parcelable. writeToParcel writes the id and then the typed list. The Parcel constructor reads
 * them back in that same order through Points.CREATOR, so the two methods must change together.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A river drawn on a mapped land: its line points (type 2).
 */
public class River implements Parcelable {

    private long id;
    private List<Points> points;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Points> getPoints() {
        return points;
    }

    public void setPoints(List<Points> points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeTypedList(this.points);
    }

    public River() {
    }

    protected River(Parcel in) {
        this.id = in.readLong();
        // If writeTypedList wrote a null list, it comes back here as null, not as an empty list.
        this.points = in.createTypedArrayList(Points.CREATOR);
    }

    public static final Creator<River> CREATOR = new Creator<River>() {
        @Override
        public River createFromParcel(Parcel source) {
            return new River(source);
        }

        @Override
        public River[] newArray(int size) {
            return new River[size];
        }
    };
}
