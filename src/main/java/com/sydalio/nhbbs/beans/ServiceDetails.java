/*
 * Holds one service record as plain beans: an outer wrapper with a single ServiceBean, which
 * carries price, contact, date, location and helper fields, plus a nested RemarkBean with a count
 * and a list of KeysBean key and number pairs. Every method only gets or sets one field, so
 * nothing is checked, copied or defaulted. Numeric fields start at 0 and object fields at null
 * until set. Callers reach the remark keys through getService(), then getRemark(), then getKeys(),
 * and any of these steps can return null.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * The only state is the service field, so getService returns null until setService has been
 * called.
 */
public class ServiceDetails {

    private ServiceBean service;

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * Static nested, so it can be created without an outer ServiceDetails instance. Start and end
     * dates stay as the strings they were set with; nothing parses them or checks that the start
     * comes before the end.
     */
    public static class ServiceBean {
        /**
         * amount, price and offlinePrice are plain floats with no rounding or formatting applied
         * here, so any display formatting must happen in the caller.
         */
        private float amount;
        private String contactName;
        private String contactPhone;
        private String cropsType;
        private float distance;
        private String endDate;
        private float grade;
        /**
         * The helper object and helperId are separate fields, so setting one does not update the
         * other and they can disagree.
         */
        private Helper helper;
        private long helperId;
        private long id;
        private String jobType;
        /**
         * Latitude and longitude are stored without any range check, and both default to 0 when
         * never set.
         */
        private double latitude;
        private double longitude;
        private String name;
        private float offlinePrice;
        private float price;
        /**
         * Null until setRemark is called, so read it with a null check before going on to getKeys.
         */
        private RemarkBean remark;
        private String startDate;

        public float getAmount() {
            return amount;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCropsType() {
            return cropsType;
        }

        public float getDistance() {
            return distance;
        }

        public String getEndDate() {
            return endDate;
        }

        public float getGrade() {
            return grade;
        }

        public Helper getHelper() {
            return helper;
        }

        public long getHelperId() {
            return helperId;
        }

        public long getId() {
            return id;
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

        public String getName() {
            return name;
        }

        public float getOfflinePrice() {
            return offlinePrice;
        }

        public float getPrice() {
            return price;
        }

        public RemarkBean getRemark() {
            return remark;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCropsType(String cropsType) {
            this.cropsType = cropsType;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGrade(float grade) {
            this.grade = grade;
        }

        public void setHelper(Helper helper) {
            this.helper = helper;
        }

        public void setHelperId(long helperId) {
            this.helperId = helperId;
        }

        public void setId(long id) {
            this.id = id;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setOfflinePrice(float offlinePrice) {
            this.offlinePrice = offlinePrice;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setRemark(RemarkBean remark) {
            this.remark = remark;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * count and keys are set independently, so count is not derived from keys.size(). For
         * example, a count of 5 can sit beside a list of 2 entries.
         */
        public static class RemarkBean {

            private int count;
            /**
             * setKeys keeps the caller's list by reference, so later changes to that list show
             * through getKeys.
             */
            private List<KeysBean> keys;

            public int getCount() {
                return count;
            }

            public List<KeysBean> getKeys() {
                return keys;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setKeys(List<KeysBean> keys) {
                this.keys = keys;
            }

            /**
             * One remark tag: a key string with its num value, which defaults to 0.
             */
            public static class KeysBean {

                private String key;
                private int num;

                public String getKey() {
                    return key;
                }

                public int getNum() {
                    return num;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }
        }
    }
}
