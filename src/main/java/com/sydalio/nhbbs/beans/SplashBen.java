/*
 * Serves both as a row type for an ORMLite table and as a Parcelable. ORMLite uses imei as the
 * primary key column and stores id in a non-null column named id. Only imei has a getter and
 * setter; id is carried only through the Parcel and the database.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SplashBen_02_20")
public class SplashBen implements Parcelable {
    /**
     * id = true makes imei the identity column, which ORMLite uses when it looks up, updates or
     * deletes rows by id.
     */
    @DatabaseField(id = true, columnName = "imei", unique = true)
    private String imei;
    @DatabaseField(canBeNull = false, generatedId = false, columnName = "id")
    private int  id;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public SplashBen() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id and then imei; the Parcel constructor reads them back in that same order.
        dest.writeInt(this.id);
        dest.writeString(this.imei);
    }

    protected SplashBen(Parcel in) {
        this.id = in.readInt();
        this.imei = in.readString();
    }

    public static final Parcelable.Creator<SplashBen> CREATOR = new Parcelable.Creator<SplashBen>() {
        @Override
        public SplashBen createFromParcel(Parcel source) {
            return new SplashBen(source);
        }

        @Override
        public SplashBen[] newArray(int size) {
            return new SplashBen[size];
        }
    };
}
