/*
 * Uses Gson to parse a JSON string into an order id, creation time, job and crop types, a type, a
 * flag and extra text. The fields have no annotations, so their names must match the JSON keys
 * exactly; keys that are absent leave numbers at 0 and strings null.
 */
package com.sydalio.nhbbs.beans;

import com.google.gson.Gson;

public class Extra {
    private long orderId;
    private String orderCreateTime;
    private String orderJobType;
    private String orderCropsType;
    private int type;
    private String orderExtra;
    private int flag;

    /**
     * Builds a new Gson on each call; a null input yields null, and Gson throws on malformed JSON,
     * which this method does not catch.
     */
    public static Extra getExtra(String extra) {
        Gson gson = new Gson();
        return gson.fromJson(extra, Extra.class);
    }

    public int getFlag() {
        return flag;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderCropsType() {
        return orderCropsType;
    }

    public String getOrderExtra() {
        return orderExtra;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderJobType() {
        return orderJobType;
    }

    public int getType() {
        return type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderCropsType(String orderCropsType) {
        this.orderCropsType = orderCropsType;
    }

    public void setOrderExtra(String orderExtra) {
        this.orderExtra = orderExtra;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderJobType(String orderJobType) {
        this.orderJobType = orderJobType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
