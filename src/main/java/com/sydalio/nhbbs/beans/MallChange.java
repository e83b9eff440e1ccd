package com.sydalio.nhbbs.beans;

/**
 * How many mall products changed since the mall order list was last opened; above 0 shows the dot.
 */
public class MallChange {

    private int changedNum;

    public int getChangedNum() {
        return changedNum;
    }
}
