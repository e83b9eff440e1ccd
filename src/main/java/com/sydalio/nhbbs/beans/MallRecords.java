package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

/**
 * One mall commission record: the mall order it came from and the money it earned. orderState
 * 0 to 3 is the order's state (3 = finished, 2 = shipped, ...).
 */
public class MallRecords {

    private String tradeNo;
    private double money;
    private String productName;
    private int quantity;
    private String receiverName;
    private String receiverPhone;
    private String createTime;
    private int orderState;

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * money as display text (DecimalMath.formatMoney).
     */
    public String getMoney() {
        return DecimalMath.formatMoney(money);
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getOrderState() {
        return orderState;
    }
}
