/*
 * Declares a login by phone number and password that also sends the caller's easeMobId.
 */
package com.sydalio.nhbbs.api;

public interface LoginCallback {
    void login(String phone, String password, String easeMobId);
}
