/*
 * Holds a farmer's profile answer: one FarmerBean with identity, rating, position and address
 * parts, and a list of RemarksBean, each pointing to a ReviewerBean. None of the classes has
 * setters or a constructor that assigns fields, so values arrive only by writing the fields
 * directly, for example through reflection-based JSON reading. getTotalAddress is the one derived
 * value; it joins the five address parts and turns each null into empty text.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * A farmer's profile page (api farmer details): the farmer and the remarks helpers left on them.
 */
public class Farmer {

    private FarmerBean farmer;
    /**
     * Stays null unless the answer fills it, because nothing here sets an empty-list default, so
     * callers must check before iterating.
     */
    private List<RemarksBean> remarks;

    public FarmerBean getFarmer() {
        return farmer;
    }

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    /**
     * The farmer. flag 3 means authenticated; judge is the rating; distance is from the helper, in
     * metres.
     */
    public static class FarmerBean {

        private long id;
        private String name;
        private String phone;
        private String headBanner;
        private double judge;
        private int flag;
        private double distance;
        private double longitude;
        private double latitude;
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadBanner() {
            return headBanner;
        }

        public double getJudge() {
            return judge;
        }

        public int getFlag() {
            return flag;
        }

        public double getDistance() {
            return distance;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        /**
         * province + city + district + street + address, missing parts left out.
         */
        public String getTotalAddress() {
            // Parts are joined with no separator. For example, province "P", city null, district
            // "D", street null and address "7" give "PD7", and all five null give an empty string.
            return text(province) + text(city) + text(district) + text(street) + text(address);
        }

        private static String text(String s) {
            // Needed because Java string concatenation turns a null into the text "null".
            return s == null ? "" : s;
        }
    }

    /**
     * One remark on the farmer: text, up to three pictures, the rating (star) and who wrote it.
     */
    public static class RemarksBean {

        private String content;
        private String createTime;
        private String remarkPic1;
        private String remarkPic2;
        private String remarkPic3;
        private double star;
        /**
         * Stays null if no reviewer object was filled in, so getReviewer().getName() needs a null
         * check first.
         */
        private ReviewerBean reviewer;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemarkPic1() {
            return remarkPic1;
        }

        public String getRemarkPic2() {
            return remarkPic2;
        }

        public String getRemarkPic3() {
            return remarkPic3;
        }

        public double getStar() {
            return star;
        }

        public ReviewerBean getReviewer() {
            return reviewer;
        }

        public static class ReviewerBean {

            private String name;
            private String headImg;

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
