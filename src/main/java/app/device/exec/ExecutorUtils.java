/*
 * Static helpers for the package's pools: one shuts a pool down, waiting at most about 200 ms in
 * total, and the other stamps a pool's fixed priority onto a PriorityRunnable before submitting
 * it.
 */
package app.device.exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {

    /**
     * 静默关闭ExecutorService
     * 优雅地等待指定时间，如果超时则强制关闭
     *
     * @param executor 要关闭的ExecutorService实例
     */
    public static void shutdownQuietly(ExecutorService executor) {
        // A null executor is ignored, so callers can pass a pool that was never created.
        if (executor == null) {
            return;
        }
        try {
            // 发起优雅关闭，不再接受新任务，但已提交的任务会继续执行
            executor.shutdown();

            // 等待所有任务执行完成，最多等待100毫秒
            if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS)) {
                // 如果任务未能在限定时间内完成，则尝试强制关闭
                executor.shutdownNow();
                // 再次等待最多100毫秒以确认关闭状态
                executor.awaitTermination(100L, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // 如果线程在等待关闭完成时被中断，则立即尝试关闭所有任务
            executor.shutdownNow();
            // 重新设置线程的中断状态，以便上层代码可以处理中断
            Thread.currentThread().interrupt();
        } catch (Throwable ignored) {
        }
    }


    /**
     * 执行具有优先级的任务
     *
     * @param executor         执行任务的ExecutorService实例
     * @param priorityRunnable 需要执行的PriorityRunnable任务
     */
    public static void executeWithPriority(ExecutorService executor, PriorityRunnable priorityRunnable) {
        // 如果执行器是ThreadPoolExecutor类型，检查队列大小
        if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) executor;
            int queueSize = poolExecutor.getQueue().size();
            if (queueSize > 30) {
                poolExecutor.getPoolSize();
            }
        }

        // 根据执行器类型设置任务优先级
        if (executor instanceof NamedPoolExecutor) {
            // 为NamedPoolExecutor类型的执行器设置任务的优先级
            int priority = ((NamedPoolExecutor) executor).priority;
            // Only a pool built with a positive priority overrides the task's own value;
            // newCachedPool passes 0, so its tasks keep the priority they were made with.
            if (priority > 0) {
                priorityRunnable.priority = priority;
            }
        }

        // Goes through execute rather than submit, so the task reaches the pool as this
        // PriorityRunnable and not wrapped in a future.
        executor.execute(priorityRunnable);
    }
}
