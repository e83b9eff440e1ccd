/*
 * Carries the grab-order answers: a helperFlag and a list of OrdersBean, each with a nested
 * FarmerBean. Both bean classes are Parcelable so that one order can be handed to another screen;
 * the order writes its farmer with writeParcelable and reads it back with the FarmerBean class
 * loader. area and totalPrice stay raw doubles in the fields and in the parcel, and only their
 * getters turn them into text through DecimalMath.formatMoney. setApplyFlag is the only mutator,
 * so a list can mark an order as applied in place.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * Orders open for grabbing (grabListOrder / grabMapOrder / fast search), plus the helper's audit
 * flag that the list answer carries along.
 */
public class GrabOrder {

    /**
     * An int field defaults to 0, so callers also see 0 if the value was never filled.
     */
    private int helperFlag;
    /**
     * Stays null until filled, because there is no empty-list default.
     */
    private List<OrdersBean> orders;

    public int getHelperFlag() {
        return helperFlag;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * One order a farmer has put up. flag 2 marks a quality order; applyFlag 0 means this helper
     * has not applied for it yet, 1 that they have. On the map, number is how many orders a
     * cluster marker stands for.
     */
    public static class OrdersBean implements Parcelable {

        private long id;
        private int flag;
        private int applyFlag;
        private FarmerBean farmer;
        /**
         * Distance from the helper, in metres.
         */
        private double distance;
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        private double latitude;
        private double longitude;
        private String jobType;
        private String cropsType;
        private int jobDays;
        /**
         * Kept as raw doubles. getArea and getTotalPrice return formatted text, so no getter here
         * exposes the numbers, while the parcel carries them unformatted.
         */
        private double area;
        private double totalPrice;
        private String expectDate;
        private int number;

        public long getId() {
            return id;
        }

        public int getFlag() {
            return flag;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        /**
         * Changes only this object, and nothing here sends the new state anywhere. The change does
         * travel along if the bean is parcelled afterwards.
         */
        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public FarmerBean getFarmer() {
            return farmer;
        }

        public double getDistance() {
            return distance;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getJobType() {
            return jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public int getJobDays() {
            return jobDays;
        }

        /**
         * Area in mu as display text (DecimalMath.formatMoney).
         */
        public String getArea() {
            return DecimalMath.formatMoney(area);
        }

        /**
         * Total price as display text (DecimalMath.formatMoney).
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }

        public String getExpectDate() {
            return expectDate;
        }

        public int getNumber() {
            return number;
        }

        /**
         * The farmer who placed the order. flag 3 means the farmer is authenticated; judge is
         * their rating.
         */
        public static class FarmerBean implements Parcelable {

            private String name;
            private String headImg;
            private double judge;
            private int flag;

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public double getJudge() {
                return judge;
            }

            public int getFlag() {
                return flag;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so both bean classes report 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.headImg);
                dest.writeDouble(this.judge);
                dest.writeInt(this.flag);
            }

            /**
             * The only declared constructor reads a Parcel, so FarmerBean has no no-arg
             * constructor, and code outside its package or subclasses cannot create one with new.
             */
            protected FarmerBean(Parcel in) {
                this.name = in.readString();
                this.headImg = in.readString();
                this.judge = in.readDouble();
                this.flag = in.readInt();
            }

            public static final Creator<FarmerBean> CREATOR = new Creator<FarmerBean>() {
                @Override
                public FarmerBean createFromParcel(Parcel source) {
                    return new FarmerBean(source);
                }

                @Override
                public FarmerBean[] newArray(int size) {
                    return new FarmerBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeLong(this.id);
            dest.writeInt(this.flag);
            dest.writeInt(this.applyFlag);
            // writeParcelable stores the class name before the content. A null farmer is written
            // as null and read back as null.
            dest.writeParcelable(this.farmer, flags);
            dest.writeDouble(this.distance);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.street);
            dest.writeString(this.address);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.jobType);
            dest.writeString(this.cropsType);
            dest.writeInt(this.jobDays);
            dest.writeDouble(this.area);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.expectDate);
            // number is last in both sequences. A new field must go at the same position in
            // writeToParcel and in the Parcel constructor, or every read after it gets the wrong
            // values.
            dest.writeInt(this.number);
        }

        protected OrdersBean(Parcel in) {
            this.id = in.readLong();
            this.flag = in.readInt();
            this.applyFlag = in.readInt();
            // The class loader is used to resolve the class name that writeParcelable stored.
            this.farmer = in.readParcelable(FarmerBean.class.getClassLoader());
            this.distance = in.readDouble();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.street = in.readString();
            this.address = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.jobType = in.readString();
            this.cropsType = in.readString();
            this.jobDays = in.readInt();
            this.area = in.readDouble();
            this.totalPrice = in.readDouble();
            this.expectDate = in.readString();
            this.number = in.readInt();
        }

        /**
         * Rebuilds an order through the Parcel constructor; newArray returns an array of nulls.
         */
        public static final Creator<OrdersBean> CREATOR = new Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel source) {
                return new OrdersBean(source);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };
    }
}
