/*
 * Holds one mall product as a Parcelable bean: string fields, an id, three min/max price pairs, a
 * list of Specs items and a user type, all set through plain setters and read back through
 * getters. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR rebuilds instances from a Parcel through that constructor, so both sides must change
 * together. Only getMallUserType alters a value on the way out.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MallDetail implements Parcelable {
    private String banner;
    private String components;
    private String detailsImg;
    private long id;
    private String logo;
    private String name;
    private double price1Max;
    private double price1Min;
    private double price2Max;
    private double price2Min;
    private double price3Max;
    private double price3Min;
    private String productNo;
    private List<Specs> productItemList;
    /**
     * Kept raw, including 0, both in memory and in the parcel; only the getter maps 0 to 1.
     */
    private int mallUserType;

    public MallDetail() {
    }

    public String getBanner() {
        return this.banner;
    }

    public String getComponents() {
        return this.components;
    }

    public String getDetailsImg() {
        return this.detailsImg;
    }

    public long getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }

    /**
     * An unset field reads as 1: a stored 0 returns 1, while a stored 3 returns 3, and negative
     * values pass through unchanged.
     */
    public int getMallUserType() {
        return this.mallUserType == 0 ? 1 : this.mallUserType;
    }

    public String getName() {
        return this.name;
    }

    public double getPrice1Max() {
        return this.price1Max;
    }

    public double getPrice1Min() {
        return this.price1Min;
    }

    public double getPrice2Max() {
        return this.price2Max;
    }

    public double getPrice2Min() {
        return this.price2Min;
    }

    public double getPrice3Max() {
        return this.price3Max;
    }

    public double getPrice3Min() {
        return this.price3Min;
    }

    public List<Specs> getProductItemList() {
        return this.productItemList;
    }

    public String getProductNo() {
        return this.productNo;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setComponents(String components) {
        this.components = components;
    }

    public void setDetailsImg(String detailsImg) {
        this.detailsImg = detailsImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMallUserType(int mallUserType) {
        this.mallUserType = mallUserType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice1Max(double price1Max) {
        this.price1Max = price1Max;
    }

    public void setPrice1Min(double price1Min) {
        this.price1Min = price1Min;
    }

    public void setPrice2Max(double price2Max) {
        this.price2Max = price2Max;
    }

    public void setPrice2Min(double price2Min) {
        this.price2Min = price2Min;
    }

    public void setPrice3Max(double price3Max) {
        this.price3Max = price3Max;
    }

    public void setPrice3Min(double price3Min) {
        this.price3Min = price3Min;
    }

    public void setProductItemList(List<Specs> productItemList) {
        this.productItemList = productItemList;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format and must match the reads in MallDetail(Parcel) field for
     * field; a Parcel carries no field names, so two swapped doubles would read back silently
     * swapped.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.banner);
        parcel.writeString(this.components);
        parcel.writeString(this.detailsImg);
        parcel.writeLong(this.id);
        parcel.writeString(this.logo);
        parcel.writeString(this.name);
        parcel.writeDouble(this.price1Max);
        parcel.writeDouble(this.price1Min);
        parcel.writeDouble(this.price2Max);
        parcel.writeDouble(this.price2Min);
        parcel.writeDouble(this.price3Max);
        parcel.writeDouble(this.price3Min);
        parcel.writeString(this.productNo);
        // A null list is written as a marker and comes back as null rather than empty; each
        // element is written through Specs' own writeToParcel.
        parcel.writeTypedList(this.productItemList);
        parcel.writeInt(this.mallUserType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls it to rebuild
     * an instance.
     */
    protected MallDetail(Parcel parcel) {
        this.banner = parcel.readString();
        this.components = parcel.readString();
        this.detailsImg = parcel.readString();
        this.id = parcel.readLong();
        this.logo = parcel.readString();
        this.name = parcel.readString();
        this.price1Max = parcel.readDouble();
        this.price1Min = parcel.readDouble();
        this.price2Max = parcel.readDouble();
        this.price2Min = parcel.readDouble();
        this.price3Max = parcel.readDouble();
        this.price3Min = parcel.readDouble();
        this.productNo = parcel.readString();
        // Needs Specs.CREATOR to rebuild each element of the list.
        this.productItemList = parcel.createTypedArrayList(Specs.CREATOR);
        this.mallUserType = parcel.readInt();
    }

    /**
     * Android's entry point for unparceling; newArray only allocates a null-filled array for typed
     * array reads.
     */
    public static final Creator<MallDetail> CREATOR = new Creator<MallDetail>() {
        @Override
        public MallDetail createFromParcel(Parcel in) {
            return new MallDetail(in);
        }

        @Override
        public MallDetail[] newArray(int size) {
            return new MallDetail[size];
        }
    };
}
