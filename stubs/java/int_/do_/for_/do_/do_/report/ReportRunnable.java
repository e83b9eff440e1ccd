/* Stand-in for the Alipay security SDK's report task that DataReporterImpl starts (not served): sends nothing. */
package int_.do_.for_.do_.do_.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

final class ReportRunnable implements Runnable {

    ReportRunnable(DataReporterImpl reporter, DataReportRequest request) {
    }

    @Override
    public void run() {
    }
}
