package com.sydalio.nhbbs.beans;

/**
 * One entry of the home page grid: icon, name and a line of description.
 */
public class HomeItem {

    private int res;
    private String name;
    private String context;

    public HomeItem(int res, String name, String context) {
        this.res = res;
        this.name = name;
        this.context = context;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public String getContext() {
        return context;
    }
}
