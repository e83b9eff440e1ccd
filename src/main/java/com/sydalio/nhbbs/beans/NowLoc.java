/*
 * Holds the current location as an ORMLite row, a Parcelable and a process-wide shared instance.
 * Both getNowLoc factories fill and return the one object from getInstance rather than a new one,
 * so every holder of it sees the latest fill. Text getters turn null into "", which lets the
 * address builders concatenate parts without "null" appearing.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * city is marked id = true, so rows are keyed by city name and there is at most one row per city.
 */
@DatabaseTable(tableName = "NOWLOC_BS_6_5")
public class NowLoc implements Parcelable {

    /**
     * Created lazily by getInstance; the factories below mutate and return this same object.
     */
    private static NowLoc sSingleton = null;

    /**
     * Not the primary key despite its column name: a plain int that stays 0 unless setId or the
     * Parcel constructor sets it.
     */
    @DatabaseField(generatedId = false, columnName = "id", canBeNull = false)
    private int id;
    @DatabaseField(id = true, columnName = "city", unique = true)
    private String city;
    @DatabaseField(columnName = "address")
    private String address;
    @DatabaseField(columnName = "timestamp")
    private String timestamp;
    @DatabaseField(columnName = "cityid")
    private String city_id;
    @DatabaseField(columnName = "province")
    private String province;
    @DatabaseField(columnName = "district")
    private String district;
    @DatabaseField(columnName = "street")
    private String street;
    @DatabaseField(columnName = "latitude")
    private double latitude;
    @DatabaseField(columnName = "longitude")
    private double longitude;

    public NowLoc() {
    }

    /**
     * synchronized only guards creation, so two first callers cannot make two instances; later
     * field writes by the factories are not guarded.
     */
    public static synchronized NowLoc getInstance() {
        if (null == sSingleton) {
            sSingleton = new NowLoc();
        }
        return sSingleton;
    }

    /**
     * The semantic tag, or "" when null, is stored through setOther into the address field, so
     * getOther and getAddress return the same value afterwards.
     */
    public static NowLoc getNowLoc(BDLocation location) {
        NowLoc nowLoc = NowLoc.getInstance();
        nowLoc.setLongitude(location.getLongitude());
        nowLoc.setLatitude(location.getLatitude());
        nowLoc.setProvince(location.getProvince());
        nowLoc.setCity(location.getCity());
        nowLoc.setCity_id(location.getCityCode());
        nowLoc.setDistrict(location.getDistrict());
        nowLoc.setStreet(location.getStreet());
        if (location.getSemaAptag() != null) {
            nowLoc.setOther(location.getSemaAptag());
        } else {
            nowLoc.setOther("");
        }
        return nowLoc;
    }

    /**
     * District, street and the extra text are reset to "", while latitude, longitude, id and
     * timestamp keep whatever the shared instance last held.
     */
    public static NowLoc getNowLoc(City city) {
        NowLoc nowLoc = NowLoc.getInstance();
        nowLoc.setProvince(city.getProvinceName());
        nowLoc.setCity(city.getCityName());
        nowLoc.setCity_id(city.getCityId());
        nowLoc.setDistrict("");
        nowLoc.setStreet("");
        nowLoc.setOther("");
        return nowLoc;
    }

    public String getAddress() {
        if (null == address) {
            return "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        if (null == city) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Unlike the other text getters, this returns null as stored instead of "".
     */
    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict() {
        if (null == district) {
            return "";
        }
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads the address field; the extra text has no column of its own.
     */
    public String getOther() {
        if (null == address) {
            return "";
        }
        return address;
    }

    public void setOther(String other) {
        this.address = other;
    }

    public String getProvince() {
        if (null == province) {
            return "";
        }
        return province;
    }

    /**
     * Parts are joined with no separator, e.g. province "P", city "C" and an empty district give
     * "PC".
     */
    public String getProvinceCityDistrict() {
        return getProvince() + getCity() + getDistrict();
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        if (null == street) {
            return "";
        }
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTotalAddress() {
        return getProvince() + getCity() + getDistrict() + getStreet() + getOther();
    }

    public String getTotalAddressNoOther() {
        return getProvince() + getCity() + getDistrict() + getStreet();
    }

    public String getTotalAddressNoOtherProvince() {
        return getCity() + getDistrict() + getStreet();
    }

    /**
     * Builds from the last part backwards, putting sweeper before each non-empty part except
     * province, so empty parts leave no doubled separator. With "/", province "P", city "C",
     * district "", street "S", other "": "/S", then "/C/S", then "P/C/S". An empty province leaves
     * a leading separator, "/C/S".
     */
    public String getTotalAddress(String sweeper) {
        String totalAddress = "";
        if (!TextUtils.isEmpty(getOther())) {
            totalAddress = sweeper + getOther();
        }

        if (!TextUtils.isEmpty(getStreet())) {
            totalAddress = sweeper + getStreet() + totalAddress;
        }

        if (!TextUtils.isEmpty(getDistrict())) {
            totalAddress = sweeper + getDistrict() + totalAddress;
        }

        if (!TextUtils.isEmpty(getCity())) {
            totalAddress = sweeper + getCity() + totalAddress;
        }

        if (!TextUtils.isEmpty(getProvince())) {
            totalAddress = getProvince() + totalAddress;
        }

        return totalAddress;
    }

    /**
     * Same backward build, but the city is prepended without a separator and province is skipped;
     * city "C", district "D", street "", other "X" with "-" gives "-X", "-D-X", "C-D-X".
     */
    public String getTotalAddressNoProvince(String sweeper) {
        String totalAddress = "";
        if (!TextUtils.isEmpty(getOther())) {
            totalAddress = sweeper + getOther();
        }

        if (!TextUtils.isEmpty(getStreet())) {
            totalAddress = sweeper + getStreet() + totalAddress;
        }

        if (!TextUtils.isEmpty(getDistrict())) {
            totalAddress = sweeper + getDistrict() + totalAddress;
        }

        if (!TextUtils.isEmpty(getCity())) {
            totalAddress = getCity() + totalAddress;
        }

        return totalAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city_id);
        dest.writeString(timestamp);
    }

    /**
     * Unmarshalling builds a new object, not the shared instance, so a parcelled copy is
     * independent of getInstance.
     */
    public static final Creator<NowLoc> CREATOR = new Creator<NowLoc>() {
        @Override
        public NowLoc createFromParcel(Parcel source) {
            return new NowLoc(source);
        }

        @Override
        public NowLoc[] newArray(int size) {
            return new NowLoc[size];
        }
    };

    protected NowLoc(Parcel in) {
        id = in.readInt();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        city_id = in.readString();
        timestamp = in.readString();
    }
}
