/*
 * Plain holder of public request fields, converted by ReportMapper into the service request before
 * SecureReporterImpl forwards it.
 */
package welvinia.core.service.remote.rpc.report.model;

import java.util.Map;

/**
 *	安全数据上报接口请求参数.
 */
public class ReportRequest {

    public String appId;
    public String appKey;
    public String bizType;
    public String bizId;
    public String utdid;
    public String deviceId;
    /** 参数集合 */
    public Map<String, String> params;
    public String osType;
    public String version;
    public String timestamp;
}
