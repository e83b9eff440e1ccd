/*
 * Result model for a secure report with two independent success checks: isSuccess compares flag
 * with ReportConstants.REPORT_FLAG, while getResultCode reads the success and errorCode fields
 * inherited from ReportResultBase.
 */
package welvinia.core.service.remote.rpc.report.model;

import welvinia.core.service.remote.rpc.report.constants.ReportConstants;
import app.util.text.StringUtils;

/**
 * 	返回结果
 */
public class ReportResponse extends ReportResultBase {
    /** 错误码为"AppKey错误" */
    public static final String ERROR_APPKEY = "APPKEY_ERROR";
    /** 请求成功标识符 */
    public static final String STATUS_SUCCESS = "SUCCESS";

    /**
     * 结果代码: 1
     */
    public static final int RESULT_RETRY = 1;
    /**
     * 结果代码: 2
     */
    public static final int RESULT_FAILED = 2;
    /**
     * 结果代码: 3-报告的appKey错误
     */
    public static final int RESULT_APPKEY_ERROR = 3;

    /** 成功标志，"1" 表示成功 */
    public String flag;
    public String note = "";
    public String payload;
    public String extra;
    public String resultCode;
    public String message;
    public String requestId;
    public String traceId;
    public String rawBody;

    /**
     * 获取结果代码。
     * 成功且traceId非空时为1，appKey错误时为3，其余为2
     * @return : int resultCode
     */
    public int getResultCode() {
        // Examples: success true with traceId "abc" gives 1; success true with a blank traceId
        // gives 2; success false with errorCode "APPKEY_ERROR" gives 3; any other errorCode gives
        // 2.
        if (success) {
            if (StringUtils.isBlank(traceId)) {
                return RESULT_FAILED;
            }
            return RESULT_RETRY;
        }
        else if (ERROR_APPKEY.equals(errorCode)) {
            return RESULT_APPKEY_ERROR;
        }
        return RESULT_FAILED;
    }

    public String getTraceId() {
        // Returns the traceId field, the same field getResultCode reads.
        return traceId;
    }

    public boolean isSuccess() {
        // The constant is again on the left, so a null flag gives false.
        return ReportConstants.REPORT_FLAG.equals(flag);
    }
}
