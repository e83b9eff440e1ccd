/*
 * Wraps a list of CombineOrder values behind one getter and setter; the list stays null until it
 * is set.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class SpellOrders {
    private List<CombineOrder> combineOrders;

    public List<CombineOrder> getCombineOrders() {
        return combineOrders;
    }

    public void setCombineOrders(List<CombineOrder> combineOrders) {
        this.combineOrders = combineOrders;
    }
}
