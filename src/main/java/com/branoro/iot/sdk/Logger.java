package com.branoro.iot.sdk;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
