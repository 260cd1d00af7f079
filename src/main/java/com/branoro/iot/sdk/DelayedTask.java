package com.branoro.iot.sdk;

/**
 * Waits delayMs, then runs the payload when it is a Runnable.
 */
public class DelayedTask implements Runnable {
    private final Object payload;
    private final int delayMs;

    public DelayedTask(Object payload, int delayMs) {
        this.payload = payload;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMs);
        } catch (InterruptedException e) {
            return;
        }
        if (payload instanceof Runnable) {
            ((Runnable) payload).run();
        }
    }
}
