/*
 * Describes one service site address with coordinates and two flags, and can be passed between
 * Android components as a Parcelable. The string getters turn null into an empty string, which
 * lets getProvinceandCity and getTotalAddress join the parts by plain concatenation. writeToParcel
 * and the Parcel constructor must keep the same field order, and Android rebuilds instances
 * through CREATOR.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSiteList implements Parcelable {

    private long id;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private double lon;
    private double lat;
    private boolean isCheck;
    private boolean isManagment;



    /**
     * Leaves every string null, which the getters report as "".
     */
    public ServiceSiteList() {
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    /**
     * Joins province and then city with no separator. With province "P" and city null the result
     * is "P", not "Pnull".
     */
    public String getProvinceandCity() {
        return getProvince() + getCity();
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    /**
     * Concatenates province, city, district, street and address in that order with no separators.
     * For example "P", null, "D", null, "A" gives "PDA".
     */
    public String getTotalAddress() {
        return getProvince() + getCity() + getDistrict() + getStreet() + getAddress();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isManagment() {
        return isManagment;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setManagment(boolean managment) {
        isManagment = managment;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        // Swapping lon and lat on one side only would swap the coordinates after the round trip.
        dest.writeLong(this.id);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManagment ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Strings are read from the
     * raw fields, so a null string stays null here and the getters turn it into "" later.
     */
    protected ServiceSiteList(Parcel in) {
        this.id = in.readLong();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        this.address = in.readString();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        // Any non-zero byte reads back as true.
        this.isCheck = in.readByte() != 0;
        this.isManagment = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a Parcel
     * and to size arrays of them.
     */
    public static final Parcelable.Creator<ServiceSiteList> CREATOR = new Parcelable.Creator<ServiceSiteList>() {
        @Override
        public ServiceSiteList createFromParcel(Parcel source) {
            return new ServiceSiteList(source);
        }

        @Override
        public ServiceSiteList[] newArray(int size) {
            return new ServiceSiteList[size];
        }
    };
}
