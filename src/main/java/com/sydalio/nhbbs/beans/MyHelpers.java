/*
 * Carries a list of group records between Android components by implementing Parcelable at two
 * levels. Each GroupsBean flattens its fourteen fields into a Parcel in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which CREATOR
 * calls. MyHelpers writes the list with writeList, so each element is stored with its class, and
 * rebuilds it with readList using the GroupsBean class loader. The three area getters return
 * strings formatted by DecimalMath, while their setters take raw doubles.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.ArrayList;
import java.util.List;

public class MyHelpers implements Parcelable {
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean implements Parcelable {
        private long id;
        private String name;
        private String phone;
        private String password;
        private String pwd;
        private String idCardNo;
        private String headImg;
        private boolean isEquipmentRepaired;
        private int orderDone;
        private int orderUndone;
        private double tillageAreas;
        private double sprayAreas;
        private double harvestAreas;
        private int manualDays;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one method without the other shifts every later read, so values
         * land in the wrong fields or the read fails. For example, the boolean is a single byte
         * read right after headImg, and any non-zero byte becomes true.
         */
        protected GroupsBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            phone = in.readString();
            password = in.readString();
            pwd = in.readString();
            idCardNo = in.readString();
            headImg = in.readString();
            isEquipmentRepaired = in.readByte() != 0;
            orderDone = in.readInt();
            orderUndone = in.readInt();
            tillageAreas=in.readDouble();
            sprayAreas=in.readDouble();
            harvestAreas=in.readDouble();
            manualDays=in.readInt();
        }

        public GroupsBean(){}

        /**
         * Parcel calls this to rebuild each element; newArray only allocates an array of the given
         * size whose slots are null.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<MyHelpers.GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel in) {
                return new GroupsBean(in);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getPwd() {
            return pwd;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getHeadImg() {
            return headImg;
        }

        /**
         * The getter name repeats the "is" prefix, and the matching setter is
         * setIsEquipmentRepaired.
         */
        public boolean isIsEquipmentRepaired() {
            return isEquipmentRepaired;
        }

        public int getOrderDone() {
            return orderDone;
        }

        public int getOrderUndone() {
            return orderUndone;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns text rather than the stored double, because the value goes through
         * DecimalMath.formatMoney; no getter exposes the raw number. getSprayAreas and
         * getHarvestAreas work the same way on their own fields.
         */
        public String getTillageAreas() {
            return DecimalMath.formatMoney(tillageAreas);
        }

        public String getSprayAreas() {
            return DecimalMath.formatMoney(sprayAreas);
        }

        public String getHarvestAreas() {
            return DecimalMath.formatMoney(harvestAreas);
        }

        public int getManualDays() {
            return manualDays;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsEquipmentRepaired(boolean isEquipmentRepaired) {
            this.isEquipmentRepaired = isEquipmentRepaired;
        }

        public void setOrderDone(int orderDone) {
            this.orderDone = orderDone;
        }

        public void setOrderUndone(int orderUndone) {
            this.orderUndone = orderUndone;
        }

        public void setTillageAreas(double tillageAreas) {
            this.tillageAreas = tillageAreas;
        }

        public void setSprayAreas(double sprayAreas) {
            this.sprayAreas = sprayAreas;
        }

        public void setHarvestAreas(double harvestAreas) {
            this.harvestAreas = harvestAreas;
        }

        public void setManualDays(int manualDays) {
            this.manualDays = manualDays;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(password);
            dest.writeString(pwd);
            dest.writeString(idCardNo);
            dest.writeString(headImg);
            // The boolean is written as one byte, 1 for true and 0 for false, which the readByte()
            // != 0 check in the Parcel constructor turns back into a boolean.
            dest.writeByte((byte) (isEquipmentRepaired ? 1 : 0));
            dest.writeInt(orderDone);
            dest.writeInt(orderUndone);
            dest.writeDouble(tillageAreas);
            dest.writeDouble(sprayAreas);
            dest.writeDouble(harvestAreas);
            dest.writeInt(manualDays);
        }
    }

    public MyHelpers(){}

    public static final Creator<MyHelpers> CREATOR=new Creator<MyHelpers>() {
        @Override
        public MyHelpers createFromParcel(Parcel in) {
            return new MyHelpers(in);
        }

        @Override
        public MyHelpers[] newArray(int size) {
            return new MyHelpers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, which stores the class name with the
        // Parcelable. A null list is written as a length of -1, which readList treats as no
        // elements, so a null groups comes back as an empty list rather than null.
        dest.writeList(groups);
    }
    protected MyHelpers(Parcel in) {
        // Assigns a fresh ArrayList to groups inside the call so readList fills the field
        // directly; the class loader lets Parcel resolve the GroupsBean class name stored with
        // each element.
        in.readList(groups=new ArrayList<GroupsBean>(),GroupsBean.class.getClassLoader());
    }
}
