/*
 * Holds one helper account that also serves as a mall order recipient. It is Parcelable so it can
 * move between screens: writeToParcel and the protected Parcel constructor walk all 21 fields in
 * the same order and store each boolean as one byte. The three getTotalAddress variants join
 * different subsets of the address parts, turning nulls into empty text, and getNowLoc copies the
 * five address parts into a NowLoc. Setters exist only for id, name, phone, headImg and the
 * address parts except street, so the other fields come from the parcel or from direct field
 * writing.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A helper (服务方) account as the backend sends it inside myCenter, myPersonAccount, order and
 * service answers. It also serves as the recipient of a mall order (name, phone, address).
 * type 2 is a company/team account; flag is the audit state (4 = audit failed, checkResult then
 * says why).
 */
public class Helper implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private String headImg;
    private int type;
    private int flag;
    private String checkResult;
    private boolean nhbAuth;
    private int mallUserType;
    private double mallCommission;
    private boolean equipmentRepaired;
    private String idCardNo;
    private String idCardPic1;
    private String idCardPic2;
    private String orgCode;
    private String businessLicensePic;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;

    /**
     * Lets a recipient be built through the setters, while unset fields keep the Java defaults of
     * 0, false and null.
     */
    public Helper() {
    }

    /**
     * The helper's region and address as a NowLoc, so the region picker can open on it.
     */
    public static NowLoc getNowLoc(Helper helper) {
        // helper must not be null, since the first getter call would throw NullPointerException.
        // Street is copied as well, even though Helper itself has no setStreet.
        NowLoc nowLoc = new NowLoc();
        nowLoc.setProvince(helper.getProvince());
        nowLoc.setCity(helper.getCity());
        nowLoc.setDistrict(helper.getDistrict());
        nowLoc.setStreet(helper.getStreet());
        nowLoc.setAddress(helper.getAddress());
        return nowLoc;
    }

    /**
     * province + city + district + street + address, missing parts left out.
     */
    public String getTotalAddress() {
        // No separators are added. For example, province "P", city "C", district null, street "S"
        // and address "9" give "PCS9".
        return text(province) + text(city) + text(district) + text(street) + text(address);
    }

    /**
     * province + city + district + address (the mall recipient's address has no street).
     */
    public String getTotalAddressNoStreet() {
        // The same join without street: the values above give "PC9".
        return text(province) + text(city) + text(district) + text(address);
    }

    /**
     * province + city + district only.
     */
    public String getTotalAddressNoStreetOther() {
        // The region part only: the same values give "PC".
        return text(province) + text(city) + text(district);
    }

    private static String text(String s) {
        // Keeps a null part from showing up as the text "null" in the joined address.
        return s == null ? "" : s;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getType() {
        return type;
    }

    public int getFlag() {
        return flag;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public boolean isNhbAuth() {
        return nhbAuth;
    }

    public int getMallUserType() {
        return mallUserType;
    }

    public double getMallCommission() {
        return mallCommission;
    }

    public boolean isEquipmentRepaired() {
        return equipmentRepaired;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardPic1() {
        return idCardPic1;
    }

    public String getIdCardPic2() {
        return idCardPic2;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
        dest.writeString(this.phone);
        dest.writeString(this.headImg);
        dest.writeInt(this.type);
        dest.writeInt(this.flag);
        dest.writeString(this.checkResult);
        // true is written as byte 1 and false as 0, and the constructor maps any non-zero byte
        // back to true, so both sides must stay on writeByte and readByte.
        dest.writeByte(this.nhbAuth ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mallUserType);
        dest.writeDouble(this.mallCommission);
        dest.writeByte(this.equipmentRepaired ? (byte) 1 : (byte) 0);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardPic1);
        dest.writeString(this.idCardPic2);
        dest.writeString(this.orgCode);
        dest.writeString(this.businessLicensePic);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.street);
        dest.writeString(this.address);
    }

    /**
     * CREATOR calls it. It must read the fields in exactly the order writeToParcel wrote them,
     * because the parcel holds only values, not names.
     */
    protected Helper(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.phone = in.readString();
        this.headImg = in.readString();
        this.type = in.readInt();
        this.flag = in.readInt();
        this.checkResult = in.readString();
        this.nhbAuth = in.readByte() != 0;
        this.mallUserType = in.readInt();
        this.mallCommission = in.readDouble();
        this.equipmentRepaired = in.readByte() != 0;
        this.idCardNo = in.readString();
        this.idCardPic1 = in.readString();
        this.idCardPic2 = in.readString();
        this.orgCode = in.readString();
        this.businessLicensePic = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.street = in.readString();
        // address is the last value, so a field added at the end of writeToParcel must be read
        // here after it.
        this.address = in.readString();
    }

    public static final Creator<Helper> CREATOR = new Creator<Helper>() {
        @Override
        public Helper createFromParcel(Parcel source) {
            return new Helper(source);
        }

        @Override
        public Helper[] newArray(int size) {
            // Allocates an array of nulls for the framework to fill.
            return new Helper[size];
        }
    };
}
