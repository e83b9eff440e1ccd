/*
 * Holds one page of the helper's mall orders as a list of MallOrdersBean objects. Each bean
 * carries the order number, creation time, product, formatted price, remarks, state code, and the
 * recipient's name, phone and address parts. State is the only field with a setter, so a list can
 * change one order's shown state in place. The other fields have only getters.
 */
package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

/**
 * A page of the helper's mall orders (api myMallOrders).
 */
public class MyMallOrders {

    /**
     * No default is assigned, so this stays null until it is filled. The getter returns this same
     * list, not a copy.
     */
    private List<MallOrdersBean> mallOrders;

    public List<MallOrdersBean> getMallOrders() {
        return mallOrders;
    }

    /**
     * One mall order and its recipient. state is the order state code (10, 30, ... as the list
     * shows them).
     */
    public static class MallOrdersBean {

        private long id;
        private String orderNo;
        private String createTime;
        private String productName;
        /**
         * No getter returns this raw number; getPrice gives only the formatted text.
         */
        private double price;
        private String remarks;
        private int state;
        private String receiverName;
        private String receiverPhone;
        /**
         * The address comes as separate parts, from province down to the street address. Nothing
         * in this class joins them.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverDistrict;
        private String receiverStreet;
        private String receiverAddress;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * price as display text (DecimalMath.formatMoney).
         */
        public String getPrice() {
            return DecimalMath.formatMoney(price);
        }

        public String getRemarks() {
            return remarks;
        }

        public int getState() {
            return state;
        }

        /**
         * Changes only this in-memory bean; nothing here sends the new state anywhere.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverDistrict() {
            return receiverDistrict;
        }

        public String getReceiverStreet() {
            return receiverStreet;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }
    }
}
