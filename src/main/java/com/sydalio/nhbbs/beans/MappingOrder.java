package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * Orders a mapped land or a formulation can be bound to (getMappingOrders, getFormulationOrders
 * and the *BindOrders answers).
 */
public class MappingOrder {

    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * One order. state 2, 5, 8 ... as the lists show them. select is the list's tick, not sent by
     * the backend.
     */
    public static class OrdersBean {

        private long id;
        private String orderNo;
        private int state;
        private FarmerBean farmer;
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        private String createTime;
        private String jobType;
        private String cropsType;
        private String serviceType;
        private double area;
        private double totalPrice;
        private boolean select;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getState() {
            return state;
        }

        public FarmerBean getFarmer() {
            return farmer;
        }

        public String getProvince() {
            return province;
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

        public String getCreateTime() {
            return createTime;
        }

        public String getJobType() {
            return jobType;
        }

        public String getCropsType() {
            return cropsType;
        }

        public String getServiceType() {
            return serviceType;
        }

        /**
         * Area in mu as display text (DecimalMath.formatMoney).
         */
        public String getArea() {
            return DecimalMath.formatMoney(area);
        }

        /**
         * Total price as display text (DecimalMath.formatMoney).
         */
        public String getTotalPrice() {
            return DecimalMath.formatMoney(totalPrice);
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The farmer who placed the order.
         */
        public static class FarmerBean {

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
