package com.sydalio.nhbbs.beans;

/**
 * Answer of the automatic machine import: how many machine records were imported.
 */
public class AutoResult {

    private int number;

    public int getNumber() {
        return number;
    }
}
