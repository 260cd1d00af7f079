/*
 * Stand-in for Twitter Kit's logger (sign-in service, not rebuilt): logs at or above its level.
 */
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {
    private final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }

    public void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }
}
