package com.sydalio.nhbbs.beans;

/**
 * The personal account page data (api myPersonAccount): the signed-in helper's profile.
 */
public class MyPersonAccount {

    private Helper helper;

    public Helper getHelper() {
        return helper;
    }
}
