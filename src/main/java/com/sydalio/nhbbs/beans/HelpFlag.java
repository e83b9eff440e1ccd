/*
 * Holds a single integer helper flag value with a getter and setter.
 */
package com.sydalio.nhbbs.beans;

public class HelpFlag {

    int helperFlag;

    public int getHelperFlag() {
        return helperFlag;
    }

    public void setHelperFlag(int helperFlag) {
        this.helperFlag = helperFlag;
    }
}
