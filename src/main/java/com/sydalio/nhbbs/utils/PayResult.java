package com.sydalio.nhbbs.utils;

import java.util.Map;

/**
 * 支付宝支付结果：从支付接口返回的 Map 中取出 resultStatus、result、memo。
 * resultStatus "9000" is paid, "8000" is still being confirmed, anything else is not paid.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /** Reads the three keys; a null map or a missing key leaves that value null. */
    public void parseResult() {
        if (rawResult == null) return;
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
