/*
 * Thread pool that keeps a live count of running tasks in the shared activeCount counter. The
 * count goes up just before each task starts on a worker thread and down just after it finishes,
 * so queued tasks are never counted.
 */
package app.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
    public AtomicInteger activeCount;

    public CountingThreadPoolExecutor(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Runs after the task body even when it threw (t then holds the exception), so each
        // increment made in beforeExecute is matched here.
        activeCount.getAndDecrement();
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        activeCount.getAndIncrement();
    }

    @Override
    public final void terminated() {
        super.terminated();
    }
}
