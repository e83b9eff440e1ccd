package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * One plot (地块) of a mapped land: its area in mu and its outline points. select is the
 * choose-plots screens' tick; it travels with the land through the Intent.
 */
public class Plot implements Parcelable {

    private long id;
    private double area;
    private List<Points> points;
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getArea() {
        return area;
    }

    /**
     * area formatted like the other area texts (DecimalMath.formatMoney).
     */
    public String getAreaString() {
        return DecimalMath.formatMoney(area);
    }

    public void setArea(double area) {
        this.area = area;
    }

    public List<Points> getPoints() {
        return points;
    }

    public void setPoints(List<Points> points) {
        this.points = points;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeLong(this.id);
        dest.writeDouble(this.area);
        dest.writeTypedList(this.points);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public Plot() {
    }

    protected Plot(Parcel in) {
        this.id = in.readLong();
        this.area = in.readDouble();
        this.points = in.createTypedArrayList(Points.CREATOR);
        this.select = in.readByte() != 0;
    }

    public static final Creator<Plot> CREATOR = new Creator<Plot>() {
        @Override
        public Plot createFromParcel(Parcel source) {
            return new Plot(source);
        }

        @Override
        public Plot[] newArray(int size) {
            return new Plot[size];
        }
    };
}
