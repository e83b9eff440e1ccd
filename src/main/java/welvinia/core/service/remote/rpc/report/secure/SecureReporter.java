/*
 * Contract for the secure report path: a log submit and a report submit using this package's
 * ReportRequest and ReportResponse models.
 */
package welvinia.core.service.remote.rpc.report.secure;

import welvinia.core.service.remote.rpc.report.model.ReportRequest;
import welvinia.core.service.remote.rpc.report.model.ReportResponse;

import org.json.JSONException;

public interface SecureReporter {

    boolean submitLog(String logData) throws JSONException;

    ReportResponse submitSecureReport(ReportRequest request) throws InterruptedException;
}
