package com.sydalio.nhbbs.api;

public interface LoginCallback {
    void login2(String phone, String password, String easeMobId);
}
