package com.sydalio.nhbbs.beans;

/**
 * Envelope of every backend answer: {"status": 1 or 0, "msg": "...", "data": {...}}.
 * status 1 means success and data holds the payload; status 0 means failure and msg says why.
 */
public class baseModel<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
