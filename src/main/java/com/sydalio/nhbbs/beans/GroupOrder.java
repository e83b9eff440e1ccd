package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * A page of the team's (group) orders.
 */
public class GroupOrder {

    private List<GroupOrdersBean> groupOrders;

    public List<GroupOrdersBean> getGroupOrders() {
        return groupOrders;
    }

    /**
     * One team order. state is the order state (0/6 waiting, 1, 2, ... as the list shows them);
     * applyFlag is the team's apply state (0, 1, 3); helperRate is true once the helper has rated.
     */
    public static class GroupOrdersBean {

        private long id;
        private String orderNo;
        private int state;
        private int applyFlag;
        private boolean helperRate;
        private String city;
        private String district;
        private String street;
        private String address;
        private String expectDate;
        private String jobType;
        private String cropsType;
        private double area;
        private int jobDays;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getState() {
            return state;
        }

        public int getApplyFlag() {
            return applyFlag;
        }

        public boolean isHelperRate() {
            return helperRate;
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

        /**
         * Area in mu as display text (DecimalMath.formatMoney).
         */
        public String getArea() {
            return DecimalMath.formatMoney(area);
        }

        public int getJobDays() {
            return jobDays;
        }
    }
}
