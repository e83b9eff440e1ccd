/* Stand-in for the UnionPay TSM addon's Amount (not served): keeps the amount and currency it is given. */
package com.unionpay.tsmservice.data;

public class Amount {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
