/* Stand-in for the Alipay SDK's mapper between its report models and the tscenter service models (not served): maps nothing. */
package welvinia.core.service.remote.rpc.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ReportMapper {

    public static DataReportRequest toServiceRequest(ReportRequest request) {
        return null;
    }

    public static ReportResponse toReportResponse(DataReportResult result) {
        return null;
    }
}
