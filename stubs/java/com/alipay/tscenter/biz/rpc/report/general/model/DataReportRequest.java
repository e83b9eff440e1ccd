/* Stand-in for the Alipay tscenter data-report request model (not served): no member is used. */
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
