/*
 * Declares two ways to request an SMS code: a plain request, or one with a caller-supplied time
 * and sign.
 */
package com.sydalio.nhbbs.api;

public interface SmsCodeCallback {
    void sendSms(String phone, int type);

    void sendSmsWithTime(String phone, int type, long time, String sign);
}
