/* Stand-in for the Alipay tscenter log-collect RPC service interface (not served). */
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String data);
}
