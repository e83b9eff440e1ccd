/*
 * Holds the equipment categories as a list of main categories, each with its detailed
 * sub-categories. The two nested beans are Parcelable so a chosen one can travel in an Intent.
 * Each bean writes its fields in a fixed order and its Parcel constructor reads them back in that
 * same order. CategoriesBean parcels its child list through CategoryListBean.CREATOR, so the two
 * classes must stay in step.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Equipment categories (main categories, each with its detailed sub-categories). The chosen pair
 * is handed back through an Intent, hence Parcelable.
 */
public class EquipmentType {

    /**
     * The outer class is not Parcelable; only the nested beans cross an Intent.
     */
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * A main category; click is the list's expanded/selected state, not sent by the backend.
     */
    public static class CategoriesBean implements Parcelable {

        private String name;
        /**
         * Although click is UI state, it is written into the parcel, so a selection survives the
         * trip.
         */
        private boolean click;
        private List<CategoryListBean> categoryList;

        public CategoriesBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        /**
         * A detailed category; its id selects the brands.
         */
        public static class CategoryListBean implements Parcelable {

            private long id;
            private String name;

            public CategoryListBean() {
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here is id, then name, and the Parcel constructor reads in that
                // same order. A field added to one side without the other shifts every later read.
                dest.writeLong(this.id);
                dest.writeString(this.name);
            }

            /**
             * Only CREATOR calls this constructor. It rebuilds the bean from the parcel's current
             * position.
             */
            protected CategoryListBean(Parcel in) {
                this.id = in.readLong();
                this.name = in.readString();
            }

            /**
             * Android looks up a public static final field named CREATOR by reflection.
             * CategoriesBean also uses it to rebuild its child list.
             */
            public static final Creator<CategoryListBean> CREATOR = new Creator<CategoryListBean>() {
                @Override
                public CategoryListBean createFromParcel(Parcel source) {
                    return new CategoryListBean(source);
                }

                @Override
                public CategoryListBean[] newArray(int size) {
                    // The array comes back filled with nulls; the caller fills it.
                    return new CategoryListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // The boolean goes into the parcel as a byte: 1 for true, 0 for false. On reading, any
            // nonzero byte counts as true.
            dest.writeByte(this.click ? (byte) 1 : (byte) 0);
            // writeTypedList writes a count and then each child. A null list is written as count
            // -1, and createTypedArrayList returns null for it, so a missing categoryList stays
            // null instead of becoming empty.
            dest.writeTypedList(this.categoryList);
        }

        /**
         * The fields are read in write order: name, then the click byte, then the child list.
         */
        protected CategoriesBean(Parcel in) {
            this.name = in.readString();
            this.click = in.readByte() != 0;
            this.categoryList = in.createTypedArrayList(CategoryListBean.CREATOR);
        }

        public static final Creator<CategoriesBean> CREATOR = new Creator<CategoriesBean>() {
            @Override
            public CategoriesBean createFromParcel(Parcel source) {
                return new CategoriesBean(source);
            }

            @Override
            public CategoriesBean[] newArray(int size) {
                return new CategoriesBean[size];
            }
        };
    }
}
