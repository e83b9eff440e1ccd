/*
 * Holds one order's data and passes it between Android components as a Parcel. OrderDetails wraps
 * an OrderBean, a MappingLand and an int flag; OrderBean carries the order's fields plus an
 * optional nested Helper and FarmerBean. Each Parcelable class writes its fields in writeToParcel
 * and reads them back in its Parcel constructor, which its CREATOR calls, so both sides must keep
 * the same field sequence and types. Several OrderBean getters return display strings rather than
 * raw values: money and area doubles pass through DecimalMath.formatMoney, and address parts turn
 * null into an empty string.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

/**
 * Bundles one order with a land record and an int so they travel together as a single Parcelable;
 * the three fields are independent and none is checked against the others.
 */
public class OrderDetails implements Parcelable {
    /**
     * Nested order; null until setOrder runs or the Parcel constructor reads one in.
     */
    private OrderBean order;
    /**
     * Land record parceled between order and helperFlag; MappingLand must be Parcelable for
     * writeParcelable and readParcelable to accept it.
     */
    private MappingLand mappingLand;
    /**
     * Plain int carried alongside the order; nothing in this class interprets its value, it is
     * only stored and parceled.
     */
    private int helperFlag;

    /**
     * Leaves order and mappingLand null and helperFlag 0 until setters run; writeToParcel accepts
     * the null objects, and reading them back yields null again.
     */
    public OrderDetails() {
    }

    public int getHelperFlag() {
        return helperFlag;
    }

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setHelperFlag(int helperFlag) {
        this.helperFlag = helperFlag;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Order record whose Parcel layout is the fixed sequence in writeToParcel, which does not
     * follow field declaration order; several parceled fields (flag, farmer, farmerOldArea,
     * farmerUpdateArea, farmerUpdateFlag, farmerId) are declared after CREATOR near the end of the
     * class.
     */
    public static class OrderBean implements Parcelable {
        /**
         * 服务时间
         */
        private String expectDate;
        /**
         * 服务面积
         */
        private double area;
        /**
         * 服务地址
         */
        private String address;
        /**
         * 联系人
         */
        private String contactName;
        /**
         * 联系人电话
         */
        private String contactPhone;
        /**
         * Boxed Long, so unlike the primitive fields it can be null; it is parceled with
         * writeValue and readValue, which carry null through, whereas writeLong would need a
         * primitive.
         */
        private Long formulationId;
        /**
         * 单价
         */
        private double price;
        /**
         * 支付类型
         */
        private int payType;
        /**
         * 要求天数
         */
        private int jobDays;
        /**
         * 支付状态
         */
        private int payFlag;
        /**
         * 取消单原因
         */
        private String cancelReason;
        /**
         * 作业类型
         */
        private String jobType;
        /**
         * id
         */
        private long id;
        /**
         * 需要人数
         */
        private int helperNum;
        /**
         * 所属省
         */
        private String province;
        /**
         * 所属市
         */
        private String city;
        /**
         * 所属区县
         */
        private String district;
        /**
         * 所属街道
         */
        private String street;
        /**
         * 总金额
         */
        private double totalPrice;
        /**
         * 作物类型
         */
        private String cropsType;
        /**
         * 地形
         */
        private String terrain;
        /**
         * 订单状态
         */
        private int state;
        /**
         * 订单编号
         */
        private String orderNo;
        /**
         * 经度
         */
        private double longitude;
        /**
         * 纬度
         */
        private double latitude;
        /**
         * 农机手评分
         */
        private boolean helperRate;
        /**
         * 农户评分
         */
        private boolean farmerRate;
        /**
         * 发布时间
         */
        private String createTime;
        /**
         * 取消人
         */
        private String cancelName;
        /**
         * 取消状态
         */
        private int cancelFlag;
        /**
         * 取消类型
         */
        private int cancelType;
        /**
         * 改签状态
         */
        private int updateFlag;
        /**
         * 改签面积
         */
        private double updateArea;
        /**
         * 改签人数
         */
        private int updateHelperNum;
        /**
         * 改签天数
         */
        private int updateJobDays;
        /**
         * 改签单价
         */
        private double updatePrice;
        /**
         * 原面积
         */
        private double oldArea;
        /**
         * 原人数
         */
        private int oldHelperNum;
        /**
         * 原工作天数
         */
        private int oldJobDays;
        /**
         * 原单价
         */
        private double oldPrice;
        /**
         * 订单备注
         */
        private String remarks;
        /**
         * 所有的备注
         */
        private String allRemarks;
        /**
         * 申请状态
         */
        private int applyFlag;
        /**
         * 派单状态
         */
        private int assignFlag;
        /**
         * 改签次数
         */
        private int updateTimes;
        /**
         * 作业面积
         */
        private double actualArea;
        /**
         * 订单类型
         */
        private int orderType;
        /**
         * 农机手
         */
        private Helper helper;
        /**
         * 服务类型
         */
        private String serviceType;

        /**
         * Every reference field starts null and numbers and booleans start at 0 or false, so
         * getContactName, for example, returns null for an unset value while getAddress returns an
         * empty string.
         */
        public OrderBean() {
        }

        /**
         * Rebuilds an order from a Parcel produced by writeToParcel; each read must match the
         * write at the same position in kind and sequence, since a Parcel stores no field names.
         */
        protected OrderBean(Parcel in) {
            formulationId = (Long) in.readValue(Long.class.getClassLoader());
            id = in.readLong();
            orderNo = in.readString();
            cropsType = in.readString();
            jobType = in.readString();
            terrain = in.readString();
            // Example of why the sequence matters: price, area and totalPrice are written as three
            // doubles, and reading them as price, totalPrice, area would silently swap two values,
            // while reading an int where a double was written shifts every later field.
            price = in.readDouble();
            area = in.readDouble();
            totalPrice = in.readDouble();
            helperNum = in.readInt();
            jobDays = in.readInt();
            payType = in.readInt();
            expectDate = in.readString();
            contactName = in.readString();
            contactPhone = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            street = in.readString();
            address = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            createTime = in.readString();
            state = in.readInt();
            // Booleans travel as one byte each; a written 1 reads back as true because 1 != 0, and
            // a written 0 reads back as false.
            farmerRate = in.readByte() != 0;
            helperRate = in.readByte() != 0;
            payFlag = in.readInt();
            cancelFlag = in.readInt();
            cancelType = in.readInt();
            cancelReason = in.readString();
            // updateFlag precedes the four old values and then the four update values; the writer
            // uses the same grouping.
            updateFlag = in.readInt();
            oldArea = in.readDouble();
            oldPrice = in.readDouble();
            oldHelperNum = in.readInt();
            oldJobDays = in.readInt();
            updateArea = in.readDouble();
            updatePrice = in.readDouble();
            updateHelperNum = in.readInt();
            updateJobDays = in.readInt();
            applyFlag = in.readInt();
            assignFlag = in.readInt();
            remarks = in.readString();
            allRemarks = in.readString();
            // Helper and FarmerBean are read with their own class loaders so the Parcel can
            // instantiate the nested objects; a null written by writeParcelable comes back as
            // null.
            helper = in.readParcelable(Helper.class.getClassLoader());
            serviceType = in.readString();
            cancelName = in.readString();
            // farmerId and farmer are declared below CREATOR yet sit here between cancelName and
            // actualArea; a field's Parcel position depends only on this sequence and the matching
            // one in writeToParcel.
            farmerId = in.readLong();
            farmer = in.readParcelable(FarmerBean.class.getClassLoader());
            actualArea = in.readDouble();
            flag = in.readInt();
            updateTimes = in.readInt();
            orderType = in.readInt();
            farmerUpdateFlag = in.readInt();
            farmerOldArea = in.readDouble();
            // Last read; a value appended to writeToParcel has to be read after this line to stay
            // aligned.
            farmerUpdateArea = in.readDouble();

        }

        /**
         * Serializes the order field by field in the sequence the Parcel constructor reads; flags
         * is passed on unchanged to the nested Parcelables.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the value with its type so readValue can restore either a Long or
            // null.
            dest.writeValue(formulationId);
            dest.writeLong(id);
            dest.writeString(orderNo);
            dest.writeString(cropsType);
            dest.writeString(jobType);
            dest.writeString(terrain);
            dest.writeDouble(price);
            dest.writeDouble(area);
            dest.writeDouble(totalPrice);
            dest.writeInt(helperNum);
            dest.writeInt(jobDays);
            dest.writeInt(payType);
            dest.writeString(expectDate);
            dest.writeString(contactName);
            dest.writeString(contactPhone);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(street);
            dest.writeString(address);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(createTime);
            dest.writeInt(state);
            // Encodes each boolean as 1 or 0 in a single byte, matching the != 0 test on the
            // reading side.
            dest.writeByte((byte) (farmerRate ? 1 : 0));
            dest.writeByte((byte) (helperRate ? 1 : 0));
            dest.writeInt(payFlag);
            dest.writeInt(cancelFlag);
            dest.writeInt(cancelType);
            dest.writeString(cancelReason);
            dest.writeInt(updateFlag);
            dest.writeDouble(oldArea);
            dest.writeDouble(oldPrice);
            dest.writeInt(oldHelperNum);
            dest.writeInt(oldJobDays);
            dest.writeDouble(updateArea);
            dest.writeDouble(updatePrice);
            dest.writeInt(updateHelperNum);
            dest.writeInt(updateJobDays);
            dest.writeInt(applyFlag);
            dest.writeInt(assignFlag);
            dest.writeString(remarks);
            dest.writeString(allRemarks);
            // writeParcelable records the nested object's class name and contents, so Helper and
            // FarmerBean must be Parcelable; either may be null.
            dest.writeParcelable(helper, flags);
            dest.writeString(serviceType);
            dest.writeString(cancelName);
            dest.writeLong(farmerId);
            dest.writeParcelable(farmer, flags);
            dest.writeDouble(actualArea);
            dest.writeInt(flag);
            dest.writeInt(updateTimes);
            dest.writeInt(orderType);
            dest.writeInt(farmerUpdateFlag);
            dest.writeDouble(farmerOldArea);
            dest.writeDouble(farmerUpdateArea);
        }

        /**
         * Zero means no file descriptors are among the parceled contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public double getActualArea() {
            return actualArea;
        }

        /**
         * Returns an empty string when no address was set, so callers can concatenate or display
         * it without a null check; getCity, getDistrict, getProvince and getStreet do the same.
         */
        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getAllRemarks() {
            return allRemarks;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public double getArea() {
            return area;
        }

        /**
         * Formatted counterpart of getArea, which still returns the raw double.
         */
        public String getAreaString() {
            return DecimalMath.formatMoney(area);
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public String getCancelName() {
            return cancelName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public int getCancelType() {
            return cancelType;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateTime() {
            return createTime;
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

        public FarmerBean getFarmer() {
            return farmer;
        }

        public long getFarmerId() {
            return farmerId;
        }

        /**
         * farmerOldArea and farmerUpdateArea are exposed only as formatted strings, and both are
         * parceled after farmerUpdateFlag.
         */
        public String getFarmerOldArea() {
            return DecimalMath.formatMoney(farmerOldArea);
        }

        public String getFarmerUpdateArea() {
            return DecimalMath.formatMoney(farmerUpdateArea);
        }

        public int getFarmerUpdateFlag() {
            return farmerUpdateFlag;
        }

        public int getFlag() {
            return flag;
        }

        public Long getFormulationId() {
            return formulationId;
        }

        public Helper getHelper() {
            return helper;
        }

        public int getHelperNum() {
            return helperNum;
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

        public String getOldArea() {
            return DecimalMath.formatMoney(oldArea);
        }

        public int getOldHelperNum() {
            return oldHelperNum;
        }

        public int getOldJobDays() {
            return oldJobDays;
        }

        public String getOldPrice() {
            return DecimalMath.formatMoney(oldPrice);
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public int getPayType() {
            return payType;
        }

        /**
         * Like getOldArea, getOldPrice, getTotalPrice, getUpdateArea, getUpdatePrice and the two
         * farmer area getters, this returns the double formatted by DecimalMath.formatMoney while
         * its setter takes a double, so these fields' raw values cannot be read back through a
         * getter.
         */
        public String getPrice() {
            return DecimalMath.formatMoney(price);
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getState() {
            return state;
        }

        public String getStreet() {
            return street == null ? "" : street;
        }

        public String getTerrain() {
            return terrain;
        }

        /**
         * totalPrice is stored as received; nothing in this class derives it from price, area,
         * helperNum or jobDays.
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }

        public String getUpdateArea() {
            return DecimalMath.formatMoney(updateArea);
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public int getUpdateHelperNum() {
            return updateHelperNum;
        }

        public int getUpdateJobDays() {
            return updateJobDays;
        }

        public String getUpdatePrice() {
            return DecimalMath.formatMoney(updatePrice);
        }

        public int getUpdateTimes() {
            return updateTimes;
        }

        public boolean isFarmerRate() {
            return farmerRate;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setActualArea(double actualArea) {
            this.actualArea = actualArea;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAllRemarks(String allRemarks) {
            this.allRemarks = allRemarks;
        }

        public void setApplyFlag(int applyFlag) {
            this.applyFlag = applyFlag;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public void setAssignFlag(int assignFlag) {
            this.assignFlag = assignFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public void setCancelName(String cancelName) {
            this.cancelName = cancelName;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setFarmer(FarmerBean farmer) {
            this.farmer = farmer;
        }

        public void setFarmerId(long farmerId) {
            this.farmerId = farmerId;
        }

        public void setFarmerOldArea(double farmerOldArea) {
            this.farmerOldArea = farmerOldArea;
        }

        public void setFarmerRate(boolean farmerRate) {
            this.farmerRate = farmerRate;
        }

        public void setFarmerUpdateArea(double farmerUpdateArea) {
            this.farmerUpdateArea = farmerUpdateArea;
        }

        public void setFarmerUpdateFlag(int farmerUpdateFlag) {
            this.farmerUpdateFlag = farmerUpdateFlag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setFormulationId(Long formulationId) {
            this.formulationId = formulationId;
        }

        public void setHelper(Helper helper) {
            this.helper = helper;
        }

        public void setHelperNum(int helperNum) {
            this.helperNum = helperNum;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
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

        public void setOldArea(double oldArea) {
            this.oldArea = oldArea;
        }

        public void setOldHelperNum(int oldHelperNum) {
            this.oldHelperNum = oldHelperNum;
        }

        public void setOldJobDays(int oldJobDays) {
            this.oldJobDays = oldJobDays;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setState(int state) {
            this.state = state;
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

        public void setUpdateArea(double updateArea) {
            this.updateArea = updateArea;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public void setUpdateHelperNum(int updateHelperNum) {
            this.updateHelperNum = updateHelperNum;
        }

        public void setUpdateJobDays(int updateJobDays) {
            this.updateJobDays = updateJobDays;
        }

        public void setUpdatePrice(double updatePrice) {
            this.updatePrice = updatePrice;
        }

        public void setUpdateTimes(int updateTimes) {
            this.updateTimes = updateTimes;
        }

        /**
         * The static entry Android looks up to rebuild an OrderBean; createFromParcel delegates to
         * the protected Parcel constructor and newArray supplies a typed array of the requested
         * size.
         */
        public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel in) {
                return new OrderBean(in);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
        /**
         * 标记位
         */
        private int flag;

        /**
         * 农户的信息
         */
        private FarmerBean farmer;
        /**
         * 农户更改改签传参
         */
        private double farmerOldArea;
        /**
         * Written and read right after farmerUpdateFlag and farmerOldArea, and ends both Parcel
         * sequences.
         */
        private double farmerUpdateArea;
        /**
         * Plain int beside the two farmer area values; it is stored and parceled only, never
         * interpreted in this class.
         */
        private int farmerUpdateFlag;
        /**
         * 农户ID
         */
        private long farmerId;

        /**
         * Farmer summary nested inside an order; it is parceled as its own object through
         * OrderBean's writeParcelable call and has its own layout of six values.
         */
        public static class FarmerBean implements Parcelable {
            /**
             * 标记
             */
            private int flag;
            /**
             * 农户ID
             */
            private long id;
            /**
             * 农户名字
             */
            private String name;
            /**
             * 手机号码
             */
            private String phone;
            /**
             * 头像
             */
            private String headImg;
            /**
             * 评分
             */
            private double judge;

            public FarmerBean() {
            }

            /**
             * Reads id, name, phone, headImg, judge, then flag; flag is declared first but
             * parceled last, and this sequence must mirror writeToParcel below.
             */
            protected FarmerBean(Parcel in) {
                id = in.readLong();
                name = in.readString();
                phone = in.readString();
                headImg = in.readString();
                judge = in.readDouble();
                flag = in.readInt();
            }

            /**
             * Writes the six values in the sequence the Parcel constructor expects; changing one
             * side alone misaligns every value after the change.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeString(name);
                dest.writeString(phone);
                dest.writeString(headImg);
                dest.writeDouble(judge);
                dest.writeInt(flag);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used when OrderBean reads its farmer field with FarmerBean's class loader.
             */
            public static final Creator<FarmerBean> CREATOR = new Creator<FarmerBean>() {
                @Override
                public FarmerBean createFromParcel(Parcel in) {
                    return new FarmerBean(in);
                }

                @Override
                public FarmerBean[] newArray(int size) {
                    return new FarmerBean[size];
                }
            };

            public int getFlag() {
                return flag;
            }

            public String getHeadImg() {
                return headImg;
            }

            public long getId() {
                return id;
            }

            public double getJudge() {
                return judge;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setJudge(double judge) {
                this.judge = judge;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }

    /**
     * Rebuilds an OrderDetails from a Parcel by calling the protected constructor below; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes order, then mappingLand, then helperFlag, each nested object through its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either nested object may be null; writeParcelable records that, and readParcelable then
        // returns null for it.
        dest.writeParcelable(order, flags);
        dest.writeParcelable(mappingLand, flags);
        dest.writeInt(helperFlag);
    }

    /**
     * Reads order, mappingLand and then helperFlag to mirror writeToParcel; reading helperFlag
     * first would consume the start of the order's bytes instead.
     */
    protected OrderDetails(Parcel in) {
        // The class loader lets the Parcel find OrderBean's CREATOR when instantiating the nested
        // order.
        order = in.readParcelable(OrderBean.class.getClassLoader());
        mappingLand = in.readParcelable(MappingLand.class.getClassLoader());
        helperFlag = in.readInt();
    }

}
