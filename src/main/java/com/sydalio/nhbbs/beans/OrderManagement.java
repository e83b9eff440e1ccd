package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * A page of the orders this helper has taken (order management list and order search).
 */
public class OrderManagement {

    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * One taken order. state: 0/6 cancelled, 1, 2 (confirmed), 3, 5 (finished), 8 ... as the list
     * shows them; applyFlag 0/1/3 is the apply state; assignFlag 1 means it was assigned to a team
     * member (helper); payFlag 1 = paid, 2 = to be collected; farmerUpdateFlag 1 = the farmer
     * changed the area (2 accepted, 3 rejected); updateFlag 1 = an update is pending.
     */
    public static class OrdersBean {

        private long id;
        private String orderNo;
        private long farmerId;
        private int state;
        private int flag;
        private int applyFlag;
        private int assignFlag;
        private int payFlag;
        private int updateFlag;
        private int farmerUpdateFlag;
        private double farmerUpdateArea;
        private boolean helperRate;
        private Helper helper;
        private String contactPhone;
        private String city;
        private String district;
        private String street;
        private String address;
        private String expectDate;
        private String jobType;
        private String cropsType;
        private double area;
        private int jobDays;
        private double totalPrice;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getFarmerId() {
            return farmerId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getFlag() {
            return flag;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public int getAssignFlag() {
            return assignFlag;
        }

        public void setAssignFlag(int assignFlag) {
            this.assignFlag = assignFlag;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public int getFarmerUpdateFlag() {
            return farmerUpdateFlag;
        }

        public void setFarmerUpdateFlag(int farmerUpdateFlag) {
            this.farmerUpdateFlag = farmerUpdateFlag;
        }

        /**
         * The area the farmer changed the order to, as display text (DecimalMath.formatMoney).
         */
        public String getFarmerUpdateArea() {
            return DecimalMath.formatMoney(farmerUpdateArea);
        }

        public boolean isHelperRate() {
            return helperRate;
        }

        public void setHelperRate(boolean helperRate) {
            this.helperRate = helperRate;
        }

        public Helper getHelper() {
            return helper;
        }

        public void setHelper(Helper helper) {
            this.helper = helper;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public String getJobType() {
            return jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public double getArea() {
            return area;
        }

        /**
         * area as display text (DecimalMath.formatMoney).
         */
        public String getAreaString() {
            return DecimalMath.formatMoney(area);
        }

        public int getJobDays() {
            return jobDays;
        }

        /**
         * Total price as display text (DecimalMath.formatMoney).
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }
    }
}
