package com.sydalio.nhbbs.beans;

/**
 * One entry of a "mine" page grid: its text, its icon and whether its red dot shows.
 */
public class StringImage {

    private String name;
    private int resId;
    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShow() {
        return show;
    }
}
