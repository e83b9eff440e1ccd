package com.sydalio.nhbbs.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A mall payment trade (malltradecreate / malltraderepay). For WeChat the pay-request fields are
 * filled and orderInfo is empty; for Alipay orderInfo holds the signed order string. accountType
 * (2 = WeChat, 3 = Alipay) is set by the app before the trade is kept in AppPrefs.
 */
public class MallTrade {

    private String tradeNo;
    private int accountType;
    private String orderInfo;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Seconds, as text, the way the WeChat pay request takes it.
     */
    private String timestamp;
    /**
     * "package" is a Java keyword, so Gson maps that JSON key to packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
