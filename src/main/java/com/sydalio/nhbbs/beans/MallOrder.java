/*
 * Plain data holder for one mall order: ids linking order, trade, product and product item, prices
 * and quantity, a state code, receiver contact and address parts, and timestamps kept as strings.
 * It is not Parcelable and has only the default constructor, so values arrive only through the
 * setters. getTotalAddress is the only method that derives anything; it joins the address parts
 * into one display string.
 */
package com.sydalio.nhbbs.beans;

public class MallOrder {
    /**
     * The time fields keep the strings they are given; nothing here parses or compares them, so
     * their format and ordering depend on the source.
     */
    private String closeTime;
    private String createTime;
    private String deliveryTime;
    private String expressNo;
    private String finishTime;
    private long id;
    private String orderNo;
    /**
     * price and totalPrice are independent fields: nothing here multiplies price by quantity or
     * checks that the two agree.
     */
    private double price;
    private String productComponents;
    /**
     * productId and productItemId are stored separately, with no check that the item belongs to
     * the product.
     */
    private long productId;
    private long productItemId;
    private String productItemName;
    private String productLogo;
    private String productName;
    private int quantity;
    /**
     * receiverAddress is the last part joined by getTotalAddress; receiverStreet is held but not
     * joined there.
     */
    private String receiverAddress;
    private String receiverCity;
    private String receiverDistrict;
    private String receiverName;
    private String receiverPhone;
    private String receiverProvince;
    private String receiverStreet;
    private String refundTime;
    private String remarks;
    /**
     * Stored as a raw int, with no range check or mapping in this class.
     */
    private int state;
    private double totalPrice;
    private long tradeId;
    private String tradeTime;

    public String getCloseTime() {
        return this.closeTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public String getExpressNo() {
        return this.expressNo;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public long getId() {
        return this.id;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public double getPrice() {
        return this.price;
    }

    public String getProductComponents() {
        return this.productComponents;
    }

    public long getProductId() {
        return this.productId;
    }

    public long getProductItemId() {
        return this.productItemId;
    }

    public String getProductItemName() {
        return this.productItemName;
    }

    public String getProductLogo() {
        return this.productLogo;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getReceiverAddress() {
        return this.receiverAddress;
    }

    public String getReceiverCity() {
        return this.receiverCity;
    }

    public String getReceiverDistrict() {
        return this.receiverDistrict;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public String getReceiverPhone() {
        return this.receiverPhone;
    }

    public String getReceiverProvince() {
        return this.receiverProvince;
    }

    public String getReceiverStreet() {
        return this.receiverStreet;
    }

    public String getRefundTime() {
        return this.refundTime;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Concatenates province, city, district and address with no separator and skips
     * receiverStreet; for parts P, C, D and X the result is PCDX. Java string concatenation turns
     * a null part into the text null, so an unset city gives PnullDX.
     */
    public String getTotalAddress() {
        return getReceiverProvince() + getReceiverCity() + getReceiverDistrict() + getReceiverAddress();
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    public long getTradeId() {
        return this.tradeId;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductComponents(String productComponents) {
        this.productComponents = productComponents;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductItemId(long productItemId) {
        this.productItemId = productItemId;
    }

    public void setProductItemName(String productItemName) {
        this.productItemName = productItemName;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverStreet(String receiverStreet) {
        this.receiverStreet = receiverStreet;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
