/*
 * Shared report constants: the wait budget and the success flag value.
 */
package welvinia.core.service.remote.rpc.report.constants;

public class ReportConstants {
    /** 最长等待时间，300 * 1000ms = 5min */
    public static final int MAX_WAIT_MS = 5 * 60 * 1000;
    /** 成功标志 */
    public static final String REPORT_FLAG = "1";
}
