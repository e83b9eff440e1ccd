/*
 * Creates non-daemon threads for the pools, naming them prefix_N with a counter starting at 1 when
 * the factory has no priority, and just prefix otherwise; for example, prefix BUILD_REPORT with
 * priority 0 gives BUILD_REPORT_1, then BUILD_REPORT_2. The factory's priority is applied when
 * set, else the Runnable's own priority when it is a PriorityRunnable.
 */
package app.device.exec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final String prefix;

    private final int priority;

    private final AtomicInteger counter = new AtomicInteger(1);

    public NamedThreadFactory(String prefix, int initPriority) {
        this.prefix = prefix;
        priority = initPriority;
    }

    @Override
    public Thread newThread(Runnable r) {
        String threadName;
        if (priority == 0) {
            threadName = prefix + "_" + counter.getAndIncrement();
        } else {
            threadName = prefix;
        }
        Thread thread = new Thread(r, threadName);
        // A new Thread inherits daemon status from its creating thread, so it is cleared here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        int threadPriority;
        if (priority == 0) {
            // 未指定优先级时，使用任务自带的优先级
            if (r instanceof PriorityRunnable) {
                threadPriority = ((PriorityRunnable) r).priority;
            } else {
                // With no factory priority and a plain Runnable, the thread keeps the priority it
                // inherited.
                return thread;
            }
        } else if (priority == thread.getPriority()) {
            // 优先级相等时，不处理
            return thread;
        } else {
            threadPriority = priority;
        }

        thread.setPriority(threadPriority);
        return thread;
    }
}
