/*
 * Base for Runnables that report on the main thread: the handler runs on the main looper and
 * passes each message to handleMessage2, which by default consumes it and does nothing.
 */
package com.branoro.iot.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @function: Encapsulation {@code Handler}
 */
public abstract class HandlerRunnable implements Runnable {

    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return HandlerRunnable.this.handleMessage2(msg);
        }
    });

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public boolean handleMessage2(Message msg) {
        return true;
    }
}
