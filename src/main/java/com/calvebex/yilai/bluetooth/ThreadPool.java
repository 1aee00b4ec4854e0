/*
 * Runs printer I/O tasks on one shared cached thread pool, which is created lazily under the class
 * lock. Stopping clears the shared reference only while it still points at this instance, then
 * shuts that instance's executor down.
 */
package com.calvebex.yilai.bluetooth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide worker threads for printer I/O. stopThreadPool ends them; the next getInstantiation
 * starts a new pool.
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    /**
     * A cached pool starts threads as tasks need them and reuses idle ones, so tasks never wait in
     * a queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        // Once this pool is shut down, tasks are dropped without notice instead of being handed to
        // execute, which would throw RejectedExecutionException.
        if (!executor.isShutdown()) {
            executor.execute(runnable);
        }
    }

    public void stopThreadPool() {
        synchronized (ThreadPool.class) {
            // The reference is cleared only if it is still this instance, so stopping an old
            // instance cannot throw away a newer pool.
            if (threadPool == this) {
                threadPool = null;
            }
        }
        // shutdown lets tasks that are queued or running finish, but takes no new ones.
        executor.shutdown();
    }
}
