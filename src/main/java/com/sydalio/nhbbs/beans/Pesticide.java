/*
 * Carries one pesticide entry (name, dosage and unit) between screens as a Parcelable.
 * writeToParcel writes a string, a double and a string. The Parcel constructor reads them back in
 * the same order when CREATOR rebuilds the entry.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pesticide of a formulation: its name and dosage per mu in unit (e.g. "L/亩"). Sent to the
 * backend as Gson JSON inside saveFormulation's pesticides parameter.
 */
public class Pesticide implements Parcelable {

    private String name;
    /**
     * A double, so 1.5 with unit "L/亩" reads as 1.5 litres per mu.
     */
    private double dosage;
    private String unit;

    public Pesticide() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDosage() {
        return dosage;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor, or the fields would be read back
        // wrongly.
        dest.writeString(this.name);
        dest.writeDouble(this.dosage);
        dest.writeString(this.unit);
    }

    protected Pesticide(Parcel in) {
        this.name = in.readString();
        this.dosage = in.readDouble();
        this.unit = in.readString();
    }

    /**
     * Android finds this static field by name to turn Parcel data back into Pesticide objects and
     * arrays.
     */
    public static final Creator<Pesticide> CREATOR = new Creator<Pesticide>() {
        @Override
        public Pesticide createFromParcel(Parcel source) {
            return new Pesticide(source);
        }

        @Override
        public Pesticide[] newArray(int size) {
            return new Pesticide[size];
        }
    };
}
