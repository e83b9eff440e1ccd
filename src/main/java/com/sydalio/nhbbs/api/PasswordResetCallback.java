package com.sydalio.nhbbs.api;

public interface PasswordResetCallback {
    void resetPassword2(String phone, String password, String code);
}
