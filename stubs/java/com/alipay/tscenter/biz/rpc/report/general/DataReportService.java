/* Stand-in for the Alipay tscenter data-report RPC service interface (not served): no member is called. */
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
