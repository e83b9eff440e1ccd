/*
 * Thread pool subclass with a fixed 10 second keep-alive and an optional pool-wide thread
 * priority, built only through three static factories: a cached pool on a hand-off queue, a
 * single-worker pool on a deque, and a sized pool on a priority queue. Before each task runs,
 * beforeExecute sets the worker's priority from the pool when positive, else from the task when it
 * is a PriorityRunnable.
 */
package app.device.exec;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 自定义线程池
final class NamedPoolExecutor extends ThreadPoolExecutor {

    /**
     * Pool-wide thread priority; zero or less means each task's own priority decides.
     */
    final int priority;

    // 私有构造器，用于创建ThreadPoolExecutor的实例
    private NamedPoolExecutor(int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, int priority) {
        // 调用父类构造器，初始化核心参数
        super(corePoolSize, maximumPoolSize, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
        this.priority = priority;
    }

    // 静态工厂方法，用于创建一个缓存型线程池，支持命名。
    public static NamedPoolExecutor newCachedPool(String poolName, int maxPoolSize) {
        // 使用同步队列、命名线程工厂，核心线程数为0，最大线程数固定为30，线程空闲时间为10秒
        return new NamedPoolExecutor(0, 30, new SynchronousQueue(), new NamedThreadFactory(poolName, 0), 0);
    }

    // 静态工厂方法，用于创建一个新的线程池执行器
    public static NamedPoolExecutor newPool(String poolName, int priority, int queueSize) {
        LinkedBlockingDeque deque = null;
        // A negative size, as both shown callers pass with -1, selects an unbounded deque; with
        // one core and one max thread, extra tasks wait there in submission order, and a full
        // bounded deque sends further tasks to the rejection handler.
        if (queueSize < 0) {
            // 如果未指定队列大小，使用无界队列
            deque = new LinkedBlockingDeque();
            // 创建并返回一个新的NamedPoolExecutor实例
            return new NamedPoolExecutor(1, 1, deque, new NamedThreadFactory(poolName, priority), priority);
        } else {
            // 否则，使用指定大小的有界队列
            deque = new LinkedBlockingDeque(queueSize);
            // 创建并返回一个新的NamedPoolExecutor实例
            return new NamedPoolExecutor(1, 1, deque, new NamedThreadFactory(poolName, priority), priority);
        }
    }

    /**
     * The priority queue orders waiting tasks by their compareTo, so PriorityRunnable tasks with a
     * higher priority are taken first.
     */
    public static NamedPoolExecutor newPriorityPool
            (String threadName, int poolSize, int maxPoolSize, int priority) {
        //创建线程池
        PriorityBlockingQueue priorityBlockingQueue = new PriorityBlockingQueue();
        // 创建并返回一个新的NamedPoolExecutor实例
        return new NamedPoolExecutor(poolSize, maxPoolSize
                , priorityBlockingQueue
                , new NamedThreadFactory(threadName, priority)
                , priority);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        try {
            // A worker thread is reused, so its priority is set again before every task rather
            // than left from the previous one.
            if (priority > 0) {
                thread.setPriority(this.priority);
            } else if (runnable instanceof PriorityRunnable) {
                thread.setPriority(((PriorityRunnable) runnable).priority);
            }
        } catch (Throwable t) {
        }

    }
}
