package com.branoro.iot.sdk;

import java.util.concurrent.Future;

/**
 * Runs the SDK's device tasks on its worker pool.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return ThreadPoolManager.getExecutor().submit(task);
    }
}
