/*
 * Contract for sending a log string and a data report request to remote services, implemented by
 * DataReporterImpl.
 */
package int_.do_.for_.do_.do_.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {

    boolean submitLog(String logData) throws JSONException;

    DataReportResult submitReport(DataReportRequest request) throws InterruptedException;
}
