/*
 * Adapts this package's ReportRequest and ReportResponse models to DataReporter.
 * submitSecureReport maps the request with ReportMapper, forwards it through the shared reporter
 * and maps the result back, while submitLog passes straight through. reporter and the singleton
 * are both static and set together by the first getInstance call with a non-null context, so any
 * later appKey is ignored.
 */
package welvinia.core.service.remote.rpc.report.secure;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import int_.do_.for_.do_.do_.report.DataReporter;
import int_.do_.for_.do_.do_.report.ReporterFactory;
import welvinia.core.service.remote.rpc.report.model.ReportMapper;
import welvinia.core.service.remote.rpc.report.model.ReportRequest;
import welvinia.core.service.remote.rpc.report.model.ReportResponse;

import org.json.JSONException;

/**
 * 安全数据上报(mrpc接口)
 */
public class SecureReporterImpl implements SecureReporter {
    /** Rpc 请求*/
    private static DataReporter reporter;
    /** 单例模式 */
    private static SecureReporter secureReporter;

    public static SecureReporter getInstance(Context context, String appKey) {
        if (context == null) {
            return null;
        }
        // reporter is assigned before the instance exists, so any method reached through the
        // instance finds it set.
        if (secureReporter == null) {
            reporter = ReporterFactory.createReporter(context, appKey);
            secureReporter = new SecureReporterImpl();
        }
        return secureReporter;
    }


    @Override
    public boolean submitLog(String logData) throws JSONException {
        return reporter.submitLog(logData);
    }

    @Override
    public ReportResponse submitSecureReport(ReportRequest request) throws InterruptedException {
        DataReportRequest serviceRequest = ReportMapper.toServiceRequest(request);
        // serviceResult is null when the reporter returns null, as it does for a null mapped
        // request or when the wait ends without a result; it goes to toReportResponse unchanged.
        DataReportResult serviceResult = reporter.submitReport(serviceRequest);
        return ReportMapper.toReportResponse(serviceResult);
    }
}
