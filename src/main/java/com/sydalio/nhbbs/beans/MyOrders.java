/*
 * Moves a list of order records between Android components through Parcel. OrdersBean writes its
 * twenty-one fields in a fixed order, and its Parcel constructor, reached through CREATOR, reads
 * them back in that order. MyOrders writes the list with writeTypedList and rebuilds it with
 * createTypedArrayList using that CREATOR, so no class names are stored per element. Several
 * getters reshape data on the way out: the total price comes back as a DecimalMath-formatted
 * string, and the address parts come back as empty strings in place of null, while the parcel path
 * keeps the raw values.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

public class MyOrders implements Parcelable {


    /**
     * Null until it is set or unparcelled. writeTypedList writes -1 for a null list and
     * createTypedArrayList returns null for that, so a null list stays null through a round trip.
     */
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean implements Parcelable {
        private long id;
        private String contactPhone;
        private String cropsType;
        private String jobType;
        private double totalPrice;
        private String expectDate;
        private String province;
        private String city;
        private String district;
        private String address;
        private String createTime;
        /**
         * state and the payFlag, cancelFlag, applyFlag, updateFlag and assignFlag ints are stored
         * and parcelled as plain ints; this class gives them no meaning and checks no range.
         */
        private int state;
        private boolean helperRate;
        private int payFlag;
        private int cancelFlag;
        private int applyFlag;
        private String street;
        private int updateFlag;
        private int assignFlag;
        private String helperName;
        private String helperPhone;

        /**
         * Must mirror writeToParcel field for field. The ints and strings alternate, and
         * helperRate is one byte read after state, so a single missed or extra read misaligns
         * every field after it.
         */
        protected OrdersBean(Parcel in) {
            id = in.readLong();
            contactPhone = in.readString();
            cropsType = in.readString();
            jobType = in.readString();
            totalPrice = in.readDouble();
            expectDate = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
            createTime = in.readString();
            state = in.readInt();
            helperRate = in.readByte() != 0;
            payFlag = in.readInt();
            cancelFlag = in.readInt();
            applyFlag = in.readInt();
            street = in.readString();
            updateFlag = in.readInt();
            assignFlag = in.readInt();
            helperName = in.readString();
            helperPhone = in.readString();
        }

        public OrdersBean(){}

        public static final Creator<OrdersBean> CREATOR = new Creator<MyOrders.OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel in) {
                return new OrdersBean(in);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCropsType() {
            return cropsType;
        }

        public String getJobType() {
            return jobType;
        }

        /**
         * Returns DecimalMath.formatMoney of the stored double, so callers get text, not a number,
         * and the getter type differs from the setter's float parameter.
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }

        public String getExpectDate() {
            return expectDate;
        }

        /**
         * Null becomes "" so callers can join province, city, district, street and address without
         * null checks. writeToParcel still writes the raw field, so a null is written as null and
         * read back as null, and this getter keeps hiding it after the round trip.
         */
        public String getProvince() {
            return province==null?"":province;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public String getDistrict() {
            return district==null?"":district;
        }

        public String getAddress() {
            return address==null?"":address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public String getStreet() {
            return street==null?"":street;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public String getHelperName() {
            return helperName;
        }

        public String getHelperPhone() {
            return helperPhone;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        /**
         * The float argument is widened to the double field, so 0.1f is stored as
         * 0.10000000149011612, not 0.1, and that value then reaches getTotalPrice and the parcel.
         */
        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public void setAssignFlag(int assignFlag) {
            this.assignFlag = assignFlag;
        }

        public void setHelperName(String helperName) {
            this.helperName = helperName;
        }

        public void setHelperPhone(String helperPhone) {
            this.helperPhone = helperPhone;
        }


        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(contactPhone);
            dest.writeString(cropsType);
            dest.writeString(jobType);
            dest.writeDouble(totalPrice);
            dest.writeString(expectDate);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
            dest.writeString(createTime);
            dest.writeInt(state);
            // Written as one byte, 1 for true and 0 for false, matching the readByte() != 0 check
            // in the Parcel constructor.
            dest.writeByte((byte) (helperRate ? 1 : 0));
            dest.writeInt(payFlag);
            dest.writeInt(cancelFlag);
            dest.writeInt(applyFlag);
            dest.writeString(street);
            dest.writeInt(updateFlag);
            dest.writeInt(assignFlag);
            dest.writeString(helperName);
            dest.writeString(helperPhone);
        }
    }

    public MyOrders(){}

    public static final Creator<MyOrders> CREATOR=new Creator<MyOrders>() {
        @Override
        public MyOrders createFromParcel(Parcel in) {
            return new MyOrders(in);
        }

        @Override
        public MyOrders[] newArray(int size) {
            return new MyOrders[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orders);
    }

    protected MyOrders(Parcel in) {
        // createTypedArrayList calls OrdersBean.CREATOR once per element, so it only matches data
        // written by writeTypedList, which stores no class names; the writer and reader here must
        // stay a typed pair.
        orders=in.createTypedArrayList(OrdersBean.CREATOR);
    }
}
