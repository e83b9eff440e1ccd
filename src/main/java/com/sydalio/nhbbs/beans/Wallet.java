/*
 * Holds a wallet summary: two flags, an income figure and a nested WalletBean with balance and
 * unavailable amounts. The getters isHasCards and isIsSetPwd keep the full field names after the
 * is prefix. The wallet field is null until it is set, so callers should check it before reading
 * the amounts.
 */
package com.sydalio.nhbbs.beans;

public class Wallet {

    private boolean hasCards;
    /**
     * income is a raw double; nothing here formats it or relates it to the wallet balance.
     */
    private double income;
    private boolean isSetPwd;
    private WalletBean wallet;

    public double getIncome() {
        return income;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public boolean isHasCards() {
        return hasCards;
    }

    public boolean isIsSetPwd() {
        return isSetPwd;
    }

    public void setHasCards(boolean hasCards) {
        this.hasCards = hasCards;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setIsSetPwd(boolean isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * balance and unavailable are separate doubles; nothing here derives one from the other or
     * adds them together.
     */
    public static class WalletBean {

        private double balance;
        private double unavailable;

        public double getBalance() {
            return balance;
        }

        public double getUnavailable() {
            return unavailable;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setUnavailable(double unavailable) {
            this.unavailable = unavailable;
        }
    }
}
