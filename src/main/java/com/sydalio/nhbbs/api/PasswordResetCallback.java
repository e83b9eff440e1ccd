/*
 * Declares a password reset that takes a phone number, the new password and a code.
 */
package com.sydalio.nhbbs.api;

public interface PasswordResetCallback {
    void resetPassword(String phone, String password, String code);
}
