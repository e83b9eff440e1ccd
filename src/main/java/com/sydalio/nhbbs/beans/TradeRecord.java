/*
 * Carries a list of trade entries and can be passed between Android components as a Parcelable,
 * nested three levels deep: TradeRecord holds TradesBean items, and each TradesBean may hold one
 * OrderBean. Writing goes down the same chain: writeTypedList writes each TradesBean through its
 * own writeToParcel, which writes its OrderBean with writeParcelable. Reading runs the reverse way
 * through the three CREATOR fields, and each reader must match its writer's field order.
 * OrderBean's address getters replace null with "", and area and totalPrice come back as text from
 * DecimalMath.formatMoney rather than as numbers.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

public class TradeRecord implements Parcelable {
    /**
     * May be null. A null list comes back as null after a Parcel round trip, because
     * writeTypedList records a length of -1 for it and createTypedArrayList turns that back into
     * null.
     */
    private List<TradesBean> trades;

    /**
     * No-argument constructor for building an instance directly; the Parcel constructor is used
     * only through CREATOR.
     */
    public TradeRecord() {
    }

    public List<TradesBean> getTrades() {
        return trades;
    }

    public void setTrades(List<TradesBean> trades) {
        this.trades = trades;
    }

    /**
     * One trade entry. The type, accountType and state codes are plain ints and are stored and
     * passed on unchanged, with no mapping to meanings here.
     */
    public static class TradesBean implements Parcelable {

        private long id;
        private int type;
        /**
         * money is a raw double; unlike OrderBean's totals, its getter returns the number and does
         * not format it.
         */
        private double money;
        private String account;
        private int accountType;
        private int state;
        private String createTime;
        /**
         * The linked order, which may be null; that case is handled by writeParcelable and
         * readParcelable below.
         */
        private OrderBean order;

        public TradesBean() {
        }

        public String getAccount() {
            return account;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public OrderBean getOrder() {
            return order;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as id, type, money, account, accountType, state, createTime and
            // then the order. The Parcel constructor reads the same sequence, so any new field
            // must be added at the same position in both.
            dest.writeLong(this.id);
            dest.writeInt(this.type);
            dest.writeDouble(this.money);
            dest.writeString(this.account);
            dest.writeInt(this.accountType);
            dest.writeInt(this.state);
            dest.writeString(this.createTime);
            // writeParcelable writes the order's class name before its data and writes a null
            // order as a null marker, so the reader can rebuild the order or return null.
            dest.writeParcelable(this.order, flags);
        }

        protected TradesBean(Parcel in) {
            this.id = in.readLong();
            this.type = in.readInt();
            this.money = in.readDouble();
            this.account = in.readString();
            this.accountType = in.readInt();
            this.state = in.readInt();
            this.createTime = in.readString();
            // The class loader is passed so that the OrderBean class named in the Parcel can be
            // found when the object is rebuilt.
            this.order = in.readParcelable(OrderBean.class.getClassLoader());
        }

        /**
         * Used by Android and by TradeRecord's createTypedArrayList to rebuild each list item.
         */
        public static final Parcelable.Creator<TradesBean> CREATOR = new Parcelable.Creator<TradesBean>() {
            @Override
            public TradesBean createFromParcel(Parcel source) {
                return new TradesBean(source);
            }

            @Override
            public TradesBean[] newArray(int size) {
                return new TradesBean[size];
            }
        };

        /**
         * The order attached to a trade: location parts, coordinates, area, total price and
         * schedule fields, all carried through the Parcel.
         */
        public static class OrderBean implements Parcelable {

            private long id;
            private String orderNo;
            private String jobType;//服务类型
            private String cropsType;//作物类型
            /**
             * area and totalPrice are stored as doubles, but their getters return formatted
             * strings, so callers get text rather than numbers.
             */
            private double area;
            private double totalPrice;//订单金额
            private String terrain;
            private String expectDate;//期望开工时间
            private String province;
            private String city;
            private String district;
            private String street;
            private String address;
            private double longitude;
            private double latitude;
            private int jobDays;//预计作业天数

            public OrderBean() {
            }

            /**
             * Returns "" instead of null so that address parts can be joined without the text null
             * appearing. The province, city, district and street getters do the same.
             */
            public String getAddress() {
                return address == null ? "" : address;
            }

            /**
             * Returns area formatted by DecimalMath.formatMoney instead of the raw double. setArea
             * still takes a double, so the getter and setter use different types.
             */
            public String getArea() {
                return DecimalMath.formatMoney(area);
            }

            public String getCity() {
                return city == null ? "" : city;
            }

            public String getCropsType() {
                return cropsType;
            }

            public String getDistrict() {
                return district == null ? "" : district;
            }

            public String getExpectDate() {
                return expectDate;
            }

            public long getId() {
                return id;
            }

            public int getJobDays() {
                return jobDays;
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

            public String getOrderNo() {
                return orderNo;
            }

            public String getProvince() {
                return province == null ? "" : province;
            }

            public String getStreet() {
                return street == null ? "" : street;
            }

            public String getTerrain() {
                return terrain;
            }

            /**
             * Like getArea, this returns formatted text from DecimalMath.formatMoney while
             * setTotalPrice takes a double.
             */
            public String getTotalPrice() {
                return DecimalMath.formatMoney(totalPrice);
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(double area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCropsType(String cropsType) {
                this.cropsType = cropsType;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setExpectDate(String expectDate) {
                this.expectDate = expectDate;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setJobDays(int jobDays) {
                this.jobDays = jobDays;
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

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setTerrain(String terrain) {
                this.terrain = terrain;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is id, orderNo, jobType, cropsType, area, totalPrice, terrain,
                // expectDate, province, city, district, street, address, longitude, latitude and
                // jobDays. The constructor below reads in exactly this order.
                dest.writeLong(this.id);
                dest.writeString(this.orderNo);
                dest.writeString(this.jobType);
                dest.writeString(this.cropsType);
                dest.writeDouble(this.area);
                dest.writeDouble(this.totalPrice);
                dest.writeString(this.terrain);
                dest.writeString(this.expectDate);
                dest.writeString(this.province);
                dest.writeString(this.city);
                dest.writeString(this.district);
                dest.writeString(this.street);
                dest.writeString(this.address);
                // longitude is written before latitude. Reversing the order on one side only would
                // swap the coordinates after the round trip.
                dest.writeDouble(this.longitude);
                dest.writeDouble(this.latitude);
                dest.writeInt(this.jobDays);
            }

            protected OrderBean(Parcel in) {
                // Reads into the fields directly, not through the getters, so null strings stay
                // null here and the "" default applies only when the getters are called.
                this.id = in.readLong();
                this.orderNo = in.readString();
                this.jobType = in.readString();
                this.cropsType = in.readString();
                this.area = in.readDouble();
                this.totalPrice = in.readDouble();
                this.terrain = in.readString();
                this.expectDate = in.readString();
                this.province = in.readString();
                this.city = in.readString();
                this.district = in.readString();
                this.street = in.readString();
                this.address = in.readString();
                this.longitude = in.readDouble();
                this.latitude = in.readDouble();
                this.jobDays = in.readInt();
            }

            public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
                @Override
                public OrderBean createFromParcel(Parcel source) {
                    return new OrderBean(source);
                }

                @Override
                public OrderBean[] newArray(int size) {
                    return new OrderBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size and then each item through TradesBean.writeToParcel. No class name
        // is written per item, which is why the reader must supply TradesBean.CREATOR.
        dest.writeTypedList(this.trades);
    }

    protected TradeRecord(Parcel in) {
        // Rebuilds the list with TradesBean.CREATOR, so the Parcel must hold items written by
        // writeTypedList from TradesBean values.
        this.trades = in.createTypedArrayList(TradesBean.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds a TradeRecord from a Parcel.
     */
    public static final Parcelable.Creator<TradeRecord> CREATOR = new Parcelable.Creator<TradeRecord>() {
        @Override
        public TradeRecord createFromParcel(Parcel source) {
            return new TradeRecord(source);
        }

        @Override
        public TradeRecord[] newArray(int size) {
            return new TradeRecord[size];
        }
    };
}
