/*
 * Carries one order's location, contact, job, crop, area, date and plot list, and moves it between
 * Android components as a Parcelable. Four address getters turn null into an empty string, while
 * the other getters return fields as stored. writeToParcel and the Parcel constructor handle the
 * fifteen fields in the same sequence, with the plots last as a typed list.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

public class CombineOrder implements Parcelable {

    private long id;

    private long helperId;

    private String province;

    private String city;

    private String district;

    private String address;

    private double longitude;

    private double latitude;

    private String contactName;

    private String contactPhone;

    private String jobType;

    private String cropsType;

    private double serviceArea;

    private String serviceDate;

    private List<Plot> plots;

    public String getAddress() {
        // Returns an empty string for a null address so callers can display or concatenate it
        // without a null check; the stored field itself stays null.
        return address == null ? "" : address;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getContactName() {
        // Unlike the address getters, the contact, job, crop, date and plot getters may return
        // null.
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCropsType() {
        return cropsType;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public long getHelperId() {
        return helperId;
    }

    public long getId() {
        return id;
    }

    public String getJobType() {
        return jobType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Plot> getPlots() {
        return plots;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public double getServiceArea() {
        return serviceArea;
    }

    public String getServiceAreaString() {
        // Area as text built by DecimalMath.formatMoney; getServiceArea still gives the raw
        // double.
        return DecimalMath.formatMoney(serviceArea);
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCropsType(String cropsType) {
        this.cropsType = cropsType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHelperId(long helperId) {
        this.helperId = helperId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlots(List<Plot> plots) {
        this.plots = plots;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setServiceArea(double serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.helperId);
        // Strings are written from the raw fields, not through the getters, so a null province,
        // city, district or address stays null after unparceling, and only the getters turn it
        // into an empty string.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.jobType);
        dest.writeString(this.cropsType);
        dest.writeDouble(this.serviceArea);
        dest.writeString(this.serviceDate);
        // Written as a typed list, so no class names go into the parcel; the reader must use
        // Plot.CREATOR, as the constructor does.
        dest.writeTypedList(this.plots);
    }

    public CombineOrder() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering, adding or removing a
     * field on one side alone corrupts every field after it.
     */
    protected CombineOrder(Parcel in) {
        this.id = in.readLong();
        this.helperId = in.readLong();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.jobType = in.readString();
        this.cropsType = in.readString();
        this.serviceArea = in.readDouble();
        this.serviceDate = in.readString();
        // Unlike City's district list, this list is not created beforehand, so a null plot list on
        // the writing side comes back as null.
        this.plots = in.createTypedArrayList(Plot.CREATOR);
    }

    public static final Creator<CombineOrder> CREATOR = new Creator<CombineOrder>() {
        @Override
        public CombineOrder createFromParcel(Parcel source) {
            return new CombineOrder(source);
        }

        @Override
        public CombineOrder[] newArray(int size) {
            return new CombineOrder[size];
        }
    };
}
