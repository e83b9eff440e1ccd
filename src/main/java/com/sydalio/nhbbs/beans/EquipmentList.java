/*
 * Describes one piece of equipment with its category, brand, image, count, service period and
 * remarks, and can be passed between Android components as a Parcelable. Alongside the data it
 * carries two flags, isCheck and isManagment, and a saved copy of the count, and all three travel
 * in the parcel with the rest. writeToParcel and the Parcel constructor handle the thirteen fields
 * in one fixed order.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentList implements Parcelable {

    private long id;
    private String mainCategory;
    private String detailedCategory;
    private long categoryId;
    private long brandId;
    private String brand;
    private String img;
    private int number;

    private int servicePeriod;
    private String remarks;
    /**
     * Defaults to false; setCheck writes it, so the setter name drops the is prefix.
     */
    private boolean isCheck;
    private boolean isManagment;//是否管理态

    /**
     * This class never keeps it in step with number; it changes only through setOldnumber or
     * unparceling, so code that edits number must set it itself.
     */
    private int oldnumber;//保留原始数据

    public EquipmentList() {
    }

    public String getBrand() {
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getDetailedCategory() {
        return detailedCategory;
    }

    public long getId() {
        return id;
    }
    public String getImg() {
        return img;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public int getNumber() {
        return number;
    }

    public int getOldnumber() {
        return oldnumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getServicePeriod() {
        return servicePeriod;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isManagment() {
        return isManagment;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDetailedCategory(String detailedCategory) {
        this.detailedCategory = detailedCategory;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    public void setManagment(boolean managment) {
        isManagment = managment;
    }

    public void setNumber(int number) {
        // Stores any int, including zero or a negative value, with no check against oldnumber.
        this.number = number;
    }

    public void setOldnumber(int oldnumber) {
        this.oldnumber = oldnumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServicePeriod(int servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mainCategory);
        dest.writeString(this.detailedCategory);
        dest.writeLong(this.categoryId);
        dest.writeLong(this.brandId);
        dest.writeString(this.brand);
        dest.writeString(this.img);
        dest.writeInt(this.number);
        dest.writeInt(this.servicePeriod);
        dest.writeString(this.remarks);
        // Both flags go into the parcel as single bytes, 1 or 0, so a received copy keeps the same
        // check and management state.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManagment ? (byte) 1 : (byte) 0);
        // oldnumber is written last and must stay last to match the read order in the Parcel
        // constructor.
        dest.writeInt(this.oldnumber);
    }

    /**
     * Reads in the order writeToParcel wrote; longs, strings and ints must line up type for type,
     * or later fields get wrong values.
     */
    protected EquipmentList(Parcel in) {
        this.id = in.readLong();
        this.mainCategory = in.readString();
        this.detailedCategory = in.readString();
        this.categoryId = in.readLong();
        this.brandId = in.readLong();
        this.brand = in.readString();
        this.img = in.readString();
        this.number = in.readInt();
        this.servicePeriod = in.readInt();
        this.remarks = in.readString();
        // Any nonzero byte is taken as true.
        this.isCheck = in.readByte() != 0;
        this.isManagment = in.readByte() != 0;
        this.oldnumber = in.readInt();
    }

    public static final Creator<EquipmentList> CREATOR = new Creator<EquipmentList>() {
        @Override
        public EquipmentList createFromParcel(Parcel source) {
            return new EquipmentList(source);
        }

        @Override
        public EquipmentList[] newArray(int size) {
            return new EquipmentList[size];
        }
    };
}
