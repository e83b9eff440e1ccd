/*
 * Supplies the BUILD_REPORT pool: up to 30 threads on a hand-off queue, and once all are busy, new
 * tasks run on the caller's thread through CallerRunsHandler.
 */
package app.device.exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

final class ReportExecutor extends BaseExecutor {

    ReportExecutor() {
    }

    @Override
    final ExecutorService create() {
        ThreadPoolExecutor executor = NamedPoolExecutor.newCachedPool("BUILD_REPORT", 30);
        executor.setRejectedExecutionHandler(new CallerRunsHandler(this));
        return executor;
    }
}
