/*
 * Holds two objects in final fields that the constructor sets once.
 */
package com.unionpay.core;

public class Pair {

    public final Object first;
    public final Object second;

    public Pair(Object a, Object b) {
        this.first = a;
        this.second = b;
    }
}
