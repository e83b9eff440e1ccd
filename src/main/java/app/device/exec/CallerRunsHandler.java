/*
 * Rejection handler for the report pool: when the pool cannot take a task, the inherited policy
 * runs it on the submitting thread, or drops it if the pool is already shut down.
 */
package app.device.exec;

import java.util.concurrent.ThreadPoolExecutor;

// 自定义Executor的拒绝执行处理器
final class CallerRunsHandler extends ThreadPoolExecutor.CallerRunsPolicy {
    // 创建该处理器的ReportExecutor
    final ReportExecutor owner;

    // CallerRunsHandler的构造器，用于初始化CallerRunsHandler实例
    CallerRunsHandler(ReportExecutor owner) {
        this.owner = owner;
    }

    // 重写父类的rejectedExecution方法，以定义拒绝执行策略
    // 这里调用了父类的默认实现，如果需要自定义策略可以在这里实现
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // 调用父类的rejectedExecution方法，执行默认的拒绝策略
        super.rejectedExecution(runnable, executor);
    }
}
