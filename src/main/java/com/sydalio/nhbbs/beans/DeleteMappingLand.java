/*
 * Wraps a list of entries, each a string paired with a selected flag, so the whole list can travel
 * between Android components as one Parcelable.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeleteMappingLand implements Parcelable{
    /**
     * Written and read as a typed list, so no class names enter the parcel; a null list is written
     * as such and read back as null.
     */
    private List<DeleteBean> deleteBeanList;

    public List<DeleteBean> getDeleteBeanList() {
        return deleteBeanList;
    }

    public void setDeleteBeanList(List<DeleteBean> deleteBeanList) {
        this.deleteBeanList = deleteBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.deleteBeanList);
    }

    public DeleteMappingLand() {
    }

    protected DeleteMappingLand(Parcel in) {
        this.deleteBeanList = in.createTypedArrayList(DeleteBean.CREATOR);
    }

    public static final Creator<DeleteMappingLand> CREATOR = new Creator<DeleteMappingLand>() {
        @Override
        public DeleteMappingLand createFromParcel(Parcel source) {
            return new DeleteMappingLand(source);
        }

        @Override
        public DeleteMappingLand[] newArray(int size) {
            return new DeleteMappingLand[size];
        }
    };

    /**
     * One entry: a text value plus whether it is selected; select defaults to false.
     */
    public static class DeleteBean implements Parcelable {
        private String string;
        private boolean select;

        public String getString() {
            return string;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setString(String string) {
            this.string = string;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.string);
            // The boolean goes into the parcel as one byte, 1 for true and 0 for false.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        public DeleteBean() {
        }

        /**
         * Reads the string before the flag, the same order writeToParcel uses.
         */
        protected DeleteBean(Parcel in) {
            this.string = in.readString();
            // Any nonzero byte reads as true, which matches the 1 written for a selected entry.
            this.select = in.readByte() != 0;
        }

        public static final Creator<DeleteBean> CREATOR = new Creator<DeleteBean>() {
            @Override
            public DeleteBean createFromParcel(Parcel source) {
                return new DeleteBean(source);
            }

            @Override
            public DeleteBean[] newArray(int size) {
                return new DeleteBean[size];
            }
        };
    }
}
