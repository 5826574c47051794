package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 功能描述 ：线程池管理类
 * The big pool runs database work, the long pool long jobs (downloads, file copies and deletes),
 * the single pool small jobs one after the other. Their threads are daemons.
 */
public class ThreadPoolManager {

    private static final ExecutorService mBigPool = Executors.newFixedThreadPool(5, factory("db"));
    private static final ExecutorService mLoogPool = Executors.newCachedThreadPool(factory("long"));
    private static final ExecutorService mSinglePool = Executors.newSingleThreadExecutor(factory("single"));

    private static ThreadFactory factory(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, "pool-" + name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public static ExecutorService getmBigPool() {
        return mBigPool;
    }

    public static ExecutorService getmLoogPool() {
        return mLoogPool;
    }

    public static ExecutorService getSinglePool() {
        return mSinglePool;
    }
}
