/*
 * Holds one area value as a boxed Double, which stays null until it is set.
 */
package com.sydalio.nhbbs.beans;

public class ActualArea {

    private Double actualArea;

    public Double getActualArea() {
        return actualArea;
    }

    public void setActualArea(Double actualArea) {
        this.actualArea = actualArea;
    }
}
