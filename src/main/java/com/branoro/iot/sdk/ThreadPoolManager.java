package com.branoro.iot.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's worker threads: a pool for long tasks, one thread that runs the configuration's own
 * work in order (main), one for delayed tasks.
 */
public class ThreadPoolManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ExecutorService MAIN_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ExecutorService DELAY_EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getMainExecutor() {
        return MAIN_EXECUTOR;
    }

    public static ExecutorService getDelayExecutor() {
        return DELAY_EXECUTOR;
    }
}
