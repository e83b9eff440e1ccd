/*
 * Holds one group's detail in three parts: a GroupBean profile with counts and area totals, a list
 * of GroupOrdersBean orders, and an EquipmentUnitBean that in turn holds an EquipmentList. It lets
 * the whole tree pass through an Android Parcel. Each class writes its fields in writeToParcel and
 * reads them back in its protected Parcel constructor in the same fixed order, and its static
 * CREATOR calls that constructor. The outer writeToParcel hands off to the nested beans, so their
 * layouts sit inside this one. Getters for area and price totals return text from
 * DecimalMath.formatMoney, while the parceled fields keep the raw doubles.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * Plain holder filled through setters; none of the three parts is checked, so any of them may be
 * null.
 */
public class Groupdetail implements Parcelable {
    /**
     * Written with writeParcelable, so a null group survives the round trip as null.
     */
    private GroupBean group;
    /**
     * Parceled as a typed list, so each element is written by GroupOrdersBean's own writeToParcel.
     */
    private List<GroupOrdersBean> groupOrders;
    /**
     * Parceled last, after the order list.
     */
    private EquipmentUnitBean equipmentUnit;

    public EquipmentUnitBean getEquipmentUnit() {
        return equipmentUnit;
    }

    public GroupBean getGroup() {
        return group;
    }

    public List<GroupOrdersBean> getGroupOrders() {
        return groupOrders;
    }


    public void setEquipmentUnit(EquipmentUnitBean equipmentUnit) {
        this.equipmentUnit = equipmentUnit;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits by the caller show through
     * here.
     */
    public void setGroupOrders(List<GroupOrdersBean> groupOrders) {
        this.groupOrders = groupOrders;
    }

    /**
     * Empty constructor for building the object through setters; unmarshalling goes through the
     * Parcel constructor instead.
     */
    public Groupdetail() {
    }



    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes group, orders, then equipment unit; the Parcel constructor must read them in the same
     * order or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the nested bean sees the same write flags; writeParcelable also
        // records the class name so readParcelable can find the matching CREATOR.
        dest.writeParcelable(this.group, flags);
        // writeTypedList stores a count and then each element without class names, so the reader
        // must name GroupOrdersBean.CREATOR explicitly; a null list is written as count -1.
        dest.writeTypedList(this.groupOrders);
        dest.writeParcelable(this.equipmentUnit, flags);
    }

    /**
     * Reads back in the exact order of writeToParcel; it is reached through CREATOR below.
     */
    protected Groupdetail(Parcel in) {
        // The class loader lets the Parcel load the nested class named in the stream.
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
        // A stored count of -1 gives back null rather than an empty list, so a null list stays
        // null after the round trip.
        this.groupOrders = in.createTypedArrayList(GroupOrdersBean.CREATOR);
        this.equipmentUnit = in.readParcelable(EquipmentUnitBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR when unmarshalling; renaming it
     * breaks reading a Groupdetail from a Parcel or Intent extra.
     */
    public static final Creator<Groupdetail> CREATOR = new Creator<Groupdetail>() {
        @Override
        public Groupdetail createFromParcel(Parcel source) {
            return new Groupdetail(source);
        }

        @Override
        public Groupdetail[] newArray(int size) {
            // Only allocates; every slot starts as null for the caller to fill.
            return new Groupdetail[size];
        }
    };

    /**
     * Group profile of strings, counters and three area totals; its parcel layout is fourteen
     * values in writeToParcel order.
     */
    public static class GroupBean implements Parcelable {

        private String pwd;
        private boolean isEquipmentRepaired;
        private double harvestAreas;
        private String idCardNo;
        private String name;
        private String headImg;
        private int orderUndone;
        private double sprayAreas;
        private long id;
        private int manualDays;
        private String password;
        private String phone;
        private int orderDone;
        private double tillageAreas;

        /**
         * Returns text rather than the stored double: the raw value goes through
         * DecimalMath.formatMoney on each call. The getter and setter types differ, so a value
         * read here cannot be handed straight back to setHarvestAreas.
         */
        public String getHarvestAreas() {
            return DecimalMath.formatMoney(this.harvestAreas);
        }

        public String getHeadImg() {
            return headImg;
        }

        public long getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public int getManualDays() {
            return manualDays;
        }

        public String getName() {
            return name;
        }

        public int getOrderDone() {
            return orderDone;
        }

        public int getOrderUndone() {
            return orderUndone;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getPwd() {
            return pwd;
        }

        /**
         * Same formatting as getHarvestAreas; the raw double is what gets parceled.
         */
        public String getSprayAreas() {
            return DecimalMath.formatMoney(sprayAreas);
        }

        /**
         * Same formatting as getHarvestAreas; the raw double is what gets parceled.
         */
        public String getTillageAreas() {
            return DecimalMath.formatMoney(tillageAreas);
        }

        /**
         * Returns the stored flag unchanged; it is parceled as a single byte.
         */
        public boolean isIsEquipmentRepaired() {
            return isEquipmentRepaired;
        }

        public void setHarvestAreas(double harvestAreas) {
            this.harvestAreas = harvestAreas;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIsEquipmentRepaired(boolean equipmentRepaired) {
            isEquipmentRepaired = equipmentRepaired;
        }

        public void setManualDays(int manualDays) {
            this.manualDays = manualDays;
        }

        /**
         * The parameter is named nickname but is stored in name, which getName returns.
         */
        public void setName(String nickname) {
            this.name = nickname;
        }

        public void setOrderDone(int orderDone) {
            this.orderDone = orderDone;
        }

        public void setOrderUndone(int orderUndone) {
            this.orderUndone = orderUndone;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setSprayAreas(double sprayAreas) {
            this.sprayAreas = sprayAreas;
        }

        public void setTillageAreas(double tillageAreas) {
            this.tillageAreas = tillageAreas;
        }

        public GroupBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the parcel layout; a new field must be written here and read in the
         * Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.password);
            dest.writeString(this.pwd);
            dest.writeString(this.idCardNo);
            dest.writeString(this.headImg);
            // The flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isEquipmentRepaired ? (byte) 1 : (byte) 0);
            dest.writeInt(this.orderDone);
            dest.writeInt(this.orderUndone);
            dest.writeDouble(this.tillageAreas);
            dest.writeDouble(this.sprayAreas);
            dest.writeDouble(this.harvestAreas);
            dest.writeInt(this.manualDays);
        }

        /**
         * Mirror of writeToParcel: fourteen reads of matching types in the same sequence; reading
         * a double where an int was written would misalign every later field.
         */
        protected GroupBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.phone = in.readString();
            this.password = in.readString();
            this.pwd = in.readString();
            this.idCardNo = in.readString();
            this.headImg = in.readString();
            // Any non-zero byte reads as true; a written 1 comes back as true and 0 as false.
            this.isEquipmentRepaired = in.readByte() != 0;
            this.orderDone = in.readInt();
            this.orderUndone = in.readInt();
            this.tillageAreas = in.readDouble();
            this.sprayAreas = in.readDouble();
            this.harvestAreas = in.readDouble();
            this.manualDays = in.readInt();
        }

        /**
         * Found by Groupdetail's readParcelable through the class name that writeParcelable
         * recorded.
         */
        public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
            @Override
            public GroupBean createFromParcel(Parcel source) {
                return new GroupBean(source);
            }

            @Override
            public GroupBean[] newArray(int size) {
                return new GroupBean[size];
            }
        };
    }

    /**
     * One order; its parcel layout is thirty-three values in the order shown in writeToParcel, and
     * the Parcel constructor must keep that order.
     */
    public static class GroupOrdersBean implements Parcelable {

        private String address;
        private int applyFlag;
        private double area;
        private int cancelFlag;
        private String city;
        private int complainFlag;
        private String contactPhone;
        private String createTime;
        private String cropsType;
        private String district;
        private String expectDate;
        private String orderNo;
        private int farmerId;
        private int helperNum;
        private boolean helperRate;
        private long id;
        private int jobDays;
        private String jobType;
        private int payFlag;
        private String province;
        private int state;
        private String street;
        private double totalPrice;
        private int updateFlag;
        /**
         * The old and update values keep plain double and int getters, unlike area and totalPrice,
         * which are returned formatted.
         */
        private double oldPrice;
        private double oldArea;
        private int oldHelperNum;
        private int oldJobDays;
        private double updatePrice;
        private double updateArea;
        private int updateHelperNum;
        private int updateJobDays;
        private int assignFlag;

        public String getAddress() {
            return address;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        /**
         * Formatted through DecimalMath.formatMoney like the group area totals, so this returns a
         * String although setArea takes a double.
         */
        public String getArea() {
            return DecimalMath.formatMoney(area);
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public String getCity() {
            return city;
        }

        public int getComplainFlag() {
            return complainFlag;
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
            return district;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public int getFarmerId() {
            return farmerId;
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

        public double getOldArea() {
            return oldArea;
        }

        public int getOldHelperNum() {
            return oldHelperNum;
        }

        public int getOldJobDays() {
            return oldJobDays;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public String getProvince() {
            return province;
        }

        public int getState() {
            return state;
        }

        public String getStreet() {
            return street;
        }

        /**
         * Returns formatted text, while setTotalPrice takes a double and the raw double is what
         * gets parceled.
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }

        public double getUpdateArea() {
            return updateArea;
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

        public double getUpdatePrice() {
            return updatePrice;
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setCity(String city) {
            this.city = city;
        }

        public void setComplainFlag(int complainFlag) {
            this.complainFlag = complainFlag;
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

        public void setFarmerId(int farmerId) {
            this.farmerId = farmerId;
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

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStreet(String street) {
            this.street = street;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id first and assignFlag last; strings and numbers are interleaved, so each read
         * in the Parcel constructor must use the same type at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.orderNo);
            dest.writeString(this.contactPhone);
            dest.writeString(this.cropsType);
            dest.writeString(this.jobType);
            dest.writeDouble(this.area);
            dest.writeInt(this.helperNum);
            dest.writeInt(this.jobDays);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.expectDate);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.street);
            dest.writeString(this.address);
            dest.writeString(this.createTime);
            dest.writeInt(this.state);
            dest.writeInt(this.farmerId);
            // helperRate is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.helperRate ? (byte) 1 : (byte) 0);
            dest.writeInt(this.payFlag);
            dest.writeInt(this.cancelFlag);
            dest.writeInt(this.applyFlag);
            dest.writeInt(this.updateFlag);
            dest.writeInt(this.complainFlag);
            dest.writeDouble(this.oldPrice);
            dest.writeDouble(this.oldArea);
            dest.writeInt(this.oldHelperNum);
            dest.writeInt(this.oldJobDays);
            dest.writeDouble(this.updatePrice);
            dest.writeDouble(this.updateArea);
            dest.writeInt(this.updateHelperNum);
            dest.writeInt(this.updateJobDays);
            dest.writeInt(this.assignFlag);
        }

        /**
         * No-argument constructor for building an order through setters.
         */
        public GroupOrdersBean() {
        }

        /**
         * Reads the thirty-three values back in writeToParcel's order; a read missing here shifts
         * every field after it.
         */
        protected GroupOrdersBean(Parcel in) {
            this.id = in.readLong();
            this.orderNo = in.readString();
            this.contactPhone = in.readString();
            this.cropsType = in.readString();
            this.jobType = in.readString();
            this.area = in.readDouble();
            this.helperNum = in.readInt();
            this.jobDays = in.readInt();
            this.totalPrice = in.readDouble();
            this.expectDate = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.street = in.readString();
            this.address = in.readString();
            this.createTime = in.readString();
            this.state = in.readInt();
            this.farmerId = in.readInt();
            // A non-zero byte means true, matching the 1 written for a true helperRate.
            this.helperRate = in.readByte() != 0;
            this.payFlag = in.readInt();
            this.cancelFlag = in.readInt();
            this.applyFlag = in.readInt();
            this.updateFlag = in.readInt();
            this.complainFlag = in.readInt();
            this.oldPrice = in.readDouble();
            this.oldArea = in.readDouble();
            this.oldHelperNum = in.readInt();
            this.oldJobDays = in.readInt();
            this.updatePrice = in.readDouble();
            this.updateArea = in.readDouble();
            this.updateHelperNum = in.readInt();
            this.updateJobDays = in.readInt();
            this.assignFlag = in.readInt();
        }

        /**
         * Passed as GroupOrdersBean.CREATOR to createTypedArrayList in Groupdetail, which builds
         * each list element through it.
         */
        public static final Creator<GroupOrdersBean> CREATOR = new Creator<GroupOrdersBean>() {
            @Override
            public GroupOrdersBean createFromParcel(Parcel source) {
                return new GroupOrdersBean(source);
            }

            @Override
            public GroupOrdersBean[] newArray(int size) {
                return new GroupOrdersBean[size];
            }
        };
    }

    /**
     * Equipment unit with ids, a name and a nested EquipmentList, which is written last with
     * writeParcelable.
     */
    public static class EquipmentUnitBean implements Parcelable {

        private long id;
        private String name;
        private long childId;
        private long equipmentId;
        /**
         * Parceled by its own writeToParcel; a null value is recorded by writeParcelable and comes
         * back as null from readParcelable.
         */
        private EquipmentList equipment;

        /**
         * No-argument constructor for building the unit through setters.
         */
        public EquipmentUnitBean() {
        }

        public long getChildId() {
            return childId;
        }

        public EquipmentList getEquipment() {
            return equipment;
        }

        public long getEquipmentId() {
            return equipmentId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setChildId(long childId) {
            this.childId = childId;
        }

        public void setEquipment(EquipmentList equipment) {
            this.equipment = equipment;
        }

        public void setEquipmentId(long equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three longs and a string come before the nested object, in the order the Parcel
         * constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeLong(this.childId);
            dest.writeLong(this.equipmentId);
            // Records the class name, then hands off to EquipmentList's own writeToParcel with the
            // same flags.
            dest.writeParcelable(this.equipment, flags);
        }

        /**
         * Reads id, name, childId and equipmentId in written order before the nested object.
         */
        protected EquipmentUnitBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.childId = in.readLong();
            this.equipmentId = in.readLong();
            // EquipmentList's class loader lets the Parcel resolve the class name written above.
            this.equipment = in.readParcelable(EquipmentList.class.getClassLoader());
        }

        /**
         * Found by readParcelable in Groupdetail through the class name written when the unit was
         * parceled.
         */
        public static final Creator<EquipmentUnitBean> CREATOR = new Creator<EquipmentUnitBean>() {
            @Override
            public EquipmentUnitBean createFromParcel(Parcel source) {
                return new EquipmentUnitBean(source);
            }

            @Override
            public EquipmentUnitBean[] newArray(int size) {
                return new EquipmentUnitBean[size];
            }
        };
    }
}
