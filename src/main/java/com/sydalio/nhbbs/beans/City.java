/*
 * Describes a city row that OrmLite stores and that Android components can pass as a Parcelable.
 * The province, pinyin and letter columns map to the table, but the district list lives only in
 * memory and in parcels. A City loaded from the database therefore has no districts until
 * addDistrict or setDistrictList fills them. Districts nest streets the same way, and each of the
 * three types writes its fields to a Parcel in the exact order its Parcel constructor reads them
 * back.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "city_bs_6_5")
public class City implements Parcelable {

    /**
     * Stored in the id column but not the OrmLite key; it is not generated, so the value set
     * before saving is the value stored.
     */
    @DatabaseField(columnName = "id", canBeNull = false, generatedId = false)
    private int id;

    /**
     * The city name is the table's key and must be unique, so two City objects with the same name
     * refer to the same row.
     */
    @DatabaseField(columnName = "city", unique = true, id = true)
    private String CityName;

    @DatabaseField(columnName = "firstLetter")
    String firstLetter;//城市名字首字母

    @DatabaseField(columnName = "cityid")
    private String CityId;

    /**
     * No DatabaseField annotation, so OrmLite neither saves nor loads this list; it starts null.
     */
    private List<District> districtList; //用于存放地区
    @DatabaseField(columnName = "province")
    private String ProvinceName;

    @DatabaseField(columnName = "allfirstLetter")
    String allfirstLetter;

    @DatabaseField(columnName = "fullpinyin")
    String fullpinyin;

    /**
     * No-argument constructor, which OrmLite needs to build objects when reading the table.
     */
    public City(){}

    public void addDistrict(District district){
        // Created on the first add, so getDistrictList stays null until a district is added or a
        // list is set.
        if(districtList==null)districtList = new ArrayList<District>();
        districtList.add(district);
    }


    public String getAllfirstLetter() {
        return allfirstLetter;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public int getId() {
        return id;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setAllfirstLetter(String allfirstLetter) {
        this.allfirstLetter = allfirstLetter;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.CityName);
        dest.writeString(this.firstLetter);
        dest.writeString(this.CityId);
        dest.writeString(this.ProvinceName);
        dest.writeString(this.allfirstLetter);
        dest.writeString(this.fullpinyin);
        // writeList stores each District together with its class name; this must stay last to
        // match the read order in the Parcel constructor.
        dest.writeList(this.districtList);
    }

    protected City(Parcel in) {
        this.id = in.readInt();
        this.CityName = in.readString();
        this.firstLetter = in.readString();
        this.CityId = in.readString();
        this.ProvinceName = in.readString();
        this.allfirstLetter = in.readString();
        this.fullpinyin = in.readString();
        // A fresh list is made before reading, so an unparceled City always has a non-null
        // district list, even when the sender's list was null.
        this.districtList = new ArrayList<District>();
        // District's class loader lets readList rebuild each District through its CREATOR.
        in.readList(this.districtList, District.class.getClassLoader());
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    /**
     * One district inside a city, holding its streets; it is not a database entity, so it exists
     * only in memory and in parcels.
     */
    public static class District implements Parcelable {
        private String DistrictName;
        private List<Street> streetList; //用于存放街道

        public District() {
        }

        public void addStreet(Street street) {
            // Same lazy creation as City.addDistrict: getStreetList is null until a street is
            // added or a list is set.
            if (streetList == null) streetList = new ArrayList<Street>();
            streetList.add(street);
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public List<Street> getStreetList() {
            return streetList;
        }

        public void setDistrictName(String districtName) {
            DistrictName = districtName;
        }

        public void setStreetList(List<Street> streetList) {
            this.streetList = streetList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DistrictName);
            dest.writeList(this.streetList);
        }

        protected District(Parcel in) {
            this.DistrictName = in.readString();
            // As in City, the list is created before reading, so it is never null after
            // unparceling.
            this.streetList = new ArrayList<Street>();
            in.readList(this.streetList, Street.class.getClassLoader());
        }

        public static final Creator<District> CREATOR = new Creator<District>() {
            @Override
            public District createFromParcel(Parcel source) {
                return new District(source);
            }

            @Override
            public District[] newArray(int size) {
                return new District[size];
            }
        };

        /**
         * Leaf of the city, district and street tree; it parcels only its name.
         */
        public static class Street implements Parcelable {
            private String StreetName;

            public Street() {
            }

            public String getStreetName() {
                return StreetName;
            }

            public void setStreetName(String streetName) {
                StreetName = streetName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.StreetName);
            }

            protected Street(Parcel in) {
                this.StreetName = in.readString();
            }

            public static final Creator<Street> CREATOR = new Creator<Street>() {
                @Override
                public Street createFromParcel(Parcel source) {
                    return new Street(source);
                }

                @Override
                public Street[] newArray(int size) {
                    return new Street[size];
                }
            };
        }
    }
}
