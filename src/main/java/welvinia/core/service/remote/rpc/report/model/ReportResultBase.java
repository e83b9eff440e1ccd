/*
 * Base holding the success flag and error code that ReportResponse.getResultCode reads.
 */
package welvinia.core.service.remote.rpc.report.model;

public class ReportResultBase {
    /** 返回结果是否成功 */
    public boolean success = false;
    /** 返回结果错误码 */
    public String errorCode = "";
}
