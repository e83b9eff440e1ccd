/*
 * Holds one batch of MallRecords together with the integer counters current, pages, size and total
 * and a searchCount flag, as plain fields with getters and setters. Nothing here computes the
 * counters or checks them against the list, and records stays null until it is set.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class MallWithdrawBean {
    private int current;
    private int pages;
    private List<MallRecords> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<MallRecords> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<MallRecords> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
