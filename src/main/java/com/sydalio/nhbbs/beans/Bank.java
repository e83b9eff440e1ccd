/*
 * Plain mutable bean for one bank card's details: bank name, number, holder, phone, type, and two
 * int values for the card's background. Fields are package-private, so same-package code can read
 * or write them directly as well as through the accessors, and no setter checks or converts its
 * input.
 */
package com.sydalio.nhbbs.beans;

/**
 * 银行卡
 */
public class Bank {

    String cardBank;//银行卡名字
    String cardNo;//银行卡号码
    String cardOwner ;//银行卡持有人
    int bankImg;//银行卡背景图
    int bankCol;//银行卡背景色
    /**
     * Phone and type have no default, so a card built without their setters returns null for both.
     */
    String cardPhone;
    String cardType;

    public int getBankCol() {
        return bankCol;
    }

    public int getBankImg() {
        return bankImg;
    }

    public String getCardBank() {
        return cardBank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardOwner() {
        return cardOwner;
    }

    public String getCardPhone() {
        return cardPhone;
    }

    public String getCardType() {
        return cardType;
    }

    public void setBankCol(int bankCol) {
        this.bankCol = bankCol;
    }

    public void setBankImg(int bankImg) {
        this.bankImg = bankImg;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
