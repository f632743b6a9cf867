/*
 * Keeps one process-wide executor; callers submit work through execute or take the pool itself
 * from getExecutor.
 */
package com.brilaria.fastxtrend.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background pool for disk and network work. */
public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * Cached pool: reuses idle threads and starts a new one whenever all are busy.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
