/*
 * Wraps a task with a priority clamped to 1..10, where zero or less becomes 4, sorts higher
 * priorities first in a priority queue, and applies its priority to the running thread before
 * running the task, swallowing any throwable so the worker thread survives.
 */
package app.device.exec;

/*
 * 定义一个具有优先级的Runnable类
 */
public final class PriorityRunnable implements Comparable, Runnable {
    private final Runnable task;//实际需执行流程
    /**
     * Package-private so ExecutorUtils can overwrite it with a pool's fixed priority before
     * submission.
     */
    int priority;//优先级,范围1-10,默认为4

    public PriorityRunnable(Runnable runnable, int initPriority) {
        if (initPriority <= 0) { //默认为4
            initPriority = 4;
        } else if (initPriority > 10) {
            initPriority = 10;
        }
        this.priority = initPriority;
        this.task = runnable;
    }

    /*
     * 实现Comparable接口的compareTo方法，用于比较优先级
     * 优先级较高的任务排在前面
     */
    @Override
    public final int compareTo(Object obj) {
        PriorityRunnable other = (PriorityRunnable) obj;
        // other minus this puts the higher priority first: with this at 8 and other at 3, the
        // result is -5, so this sorts ahead.
        return other.priority - this.priority;
    }

    @Override
    public final void run() {
        try {
            Thread.currentThread().setPriority(this.priority);
        } catch (Throwable e) {
        }
        try {
            if (this.task != null) {
                this.task.run();
            }
        } catch (Throwable e2) {
        }
    }
}
