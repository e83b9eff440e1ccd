/*
 * Wraps one MallProductBean so a product response can be passed as a single Parcelable. The nested
 * bean carries a product's ids, brand, names, three prices, image and detail text, sales and unit
 * data. Its writeToParcel and Parcel constructor use one fixed field order, and its CREATOR
 * rebuilds it. The outer class writes the bean with writeParcelable, which records the class name,
 * and reads it back with that class's loader, so the two levels are serialized independently.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成功返回数据类型
 */
public class MallInfo implements Parcelable {
    /**
     * May be null; writeParcelable then writes a null marker and the constructor reads back null.
     */
    private MallProductBean mallProduct;

    public MallProductBean getMallProduct() {
        return mallProduct;
    }

    public void setMallProduct(MallProductBean mallProduct) {
        this.mallProduct = mallProduct;
    }

    /**
     * Static nested, so it can be parceled and created without an outer MallInfo instance.
     */
    public static class MallProductBean implements Parcelable {

        private long id;
        /**
         * 品种类型
         */
        private String cropsType;
        /**
         * 作业环节
         */
        private String jobType;
        /**
         * 厂商
         */
        private String brand;
        /**
         * 厂商ID
         */
        private long brandId;
        /**
         * 名称
         */
        private String name;
        /**
         * 副标题
         */
        private String subtitle;
        /**
         * 价格
         */
        private double price;
        /**
         * 原价
         */
        private double originalPrice;
        /**
         * Carried alongside price and originalPrice with no check or derivation between them in
         * this class.
         */
        private double discount;
        /**
         * 图片
         */
        private String imageIcon;
        /**
         * 图文详情
         */
        private String details;
        /**
         * 销售总数
         */
        private int sales;
        /**
         * 计量
         */
        private int unitNum;
        /**
         * 计量单位
         */
        private String unitName;

        public String getBrand() {
            return brand;
        }

        public long getBrandId() {
            return brandId;
        }

        public String getCropsType() {
            return cropsType;
        }

        public String getDetails() {
            return details;
        }

        public double getDiscount() {
            return discount;
        }

        public long getId() {
            return id;
        }

        public String getImageIcon() {
            return imageIcon;
        }

        public String getJobType() {
            return jobType;
        }

        public String getName() {
            return name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getUnitNum() {
            return unitNum;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandId(long brandId) {
            this.brandId = brandId;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitNum(int unitNum) {
            this.unitNum = unitNum;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the format MallProductBean(Parcel) reads back: long, three strings,
         * long, two strings, three doubles, two strings, two ints, string. A new field must go at
         * the same position on both sides.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.cropsType);
            dest.writeString(this.jobType);
            dest.writeString(this.brand);
            dest.writeLong(this.brandId);
            dest.writeString(this.name);
            dest.writeString(this.subtitle);
            dest.writeDouble(this.price);
            dest.writeDouble(this.originalPrice);
            dest.writeDouble(this.discount);
            dest.writeString(this.imageIcon);
            dest.writeString(this.details);
            dest.writeInt(this.sales);
            dest.writeInt(this.unitNum);
            dest.writeString(this.unitName);
        }

        /**
         * Needed alongside the Parcel constructor so the bean can still be built empty and filled
         * through setters.
         */
        public MallProductBean() {
        }

        /**
         * Mirrors writeToParcel step by step; reading the wrong width, such as readInt where a
         * long was written, shifts every later field.
         */
        protected MallProductBean(Parcel in) {
            this.id = in.readLong();
            this.cropsType = in.readString();
            this.jobType = in.readString();
            this.brand = in.readString();
            this.brandId = in.readLong();
            this.name = in.readString();
            this.subtitle = in.readString();
            this.price = in.readDouble();
            this.originalPrice = in.readDouble();
            this.discount = in.readDouble();
            this.imageIcon = in.readString();
            this.details = in.readString();
            this.sales = in.readInt();
            this.unitNum = in.readInt();
            this.unitName = in.readString();
        }

        /**
         * Used by the framework and by typed reads to rebuild beans; newArray only sizes an empty
         * array.
         */
        public static final Creator<MallProductBean> CREATOR = new Creator<MallProductBean>() {
            @Override
            public MallProductBean createFromParcel(Parcel source) {
                return new MallProductBean(source);
            }

            @Override
            public MallProductBean[] newArray(int size) {
                return new MallProductBean[size];
            }
        };
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the bean's class name before its fields, so the reader can find its
     * CREATOR by reflection.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mallProduct, flags);
    }

    public MallInfo() {
    }

    /**
     * Passing MallProductBean's class loader lets readParcelable resolve the class name written
     * above; the framework's default loader may not see app classes.
     */
    protected MallInfo(Parcel in) {
        this.mallProduct = in.readParcelable(MallProductBean.class.getClassLoader());
    }

    /**
     * Entry point for rebuilding a MallInfo; it delegates to the protected Parcel constructor.
     */
    public static final Creator<MallInfo> CREATOR = new Creator<MallInfo>() {
        @Override
        public MallInfo createFromParcel(Parcel source) {
            return new MallInfo(source);
        }

        @Override
        public MallInfo[] newArray(int size) {
            return new MallInfo[size];
        }
    };
}
