/*
 * Holds the helper's formulation list, and each FormulationBean is Parcelable so that one
 * formulation can be put into an Intent and rebuilt on the next screen. writeToParcel and the
 * protected Parcel constructor must agree on order and type: a long, a String, four doubles, then
 * a typed Pesticide list rebuilt with Pesticide.CREATOR. Screens build new formulations with the
 * no-arg constructor and the setters.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The helper's formulations (api myFormulations).
 */
public class Formulations {

    private List<FormulationBean> formulation;

    public List<FormulationBean> getFormulation() {
        return formulation;
    }

    /**
     * One formulation (药方): its pesticides and the spraying settings (height, velocity,
     * spraying swath, dosage per mu). The add screens build one and pass it on through the Intent.
     */
    public static class FormulationBean implements Parcelable {

        private long id;
        private String name;
        private double height;
        private double velocity;
        private double sprayingSwath;
        private double dosageMu;
        private List<Pesticide> pesticides;

        /**
         * id has no setter, so a bean built here keeps id 0 unless it is read from a parcel or an
         * answer.
         */
        public FormulationBean() {
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getVelocity() {
            return velocity;
        }

        public void setVelocity(double velocity) {
            this.velocity = velocity;
        }

        public double getSprayingSwath() {
            return sprayingSwath;
        }

        public void setSprayingSwath(double sprayingSwath) {
            this.sprayingSwath = sprayingSwath;
        }

        public double getDosageMu() {
            return dosageMu;
        }

        public void setDosageMu(double dosageMu) {
            this.dosageMu = dosageMu;
        }

        public List<Pesticide> getPesticides() {
            return pesticides;
        }

        public void setPesticides(List<Pesticide> pesticides) {
            this.pesticides = pesticides;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeDouble(this.height);
            dest.writeDouble(this.velocity);
            dest.writeDouble(this.sprayingSwath);
            dest.writeDouble(this.dosageMu);
            // writeTypedList writes the size first and -1 for a null list, and
            // createTypedArrayList turns -1 back into null, so a null pesticide list comes back as
            // null after the round trip.
            dest.writeTypedList(this.pesticides);
        }

        protected FormulationBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.height = in.readDouble();
            this.velocity = in.readDouble();
            this.sprayingSwath = in.readDouble();
            this.dosageMu = in.readDouble();
            // Relies on Pesticide's CREATOR to read each element in the order Pesticide itself
            // wrote it.
            this.pesticides = in.createTypedArrayList(Pesticide.CREATOR);
        }

        /**
         * Android looks up this static field by the name CREATOR when unparcelling. newArray only
         * allocates the array and leaves every slot null.
         */
        public static final Creator<FormulationBean> CREATOR = new Creator<FormulationBean>() {
            @Override
            public FormulationBean createFromParcel(Parcel source) {
                return new FormulationBean(source);
            }

            @Override
            public FormulationBean[] newArray(int size) {
                return new FormulationBean[size];
            }
        };
    }
}
