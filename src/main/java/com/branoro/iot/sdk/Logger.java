/*
 * Thin wrappers over android.util.Log: each method writes one line at its level, and the forms
 * without a tag use "MSmartSDK". log and logDebug write info and debug lines under that tag.
 */
package com.branoro.iot.sdk;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger {
    private static final String TAG = "MSmartSDK";

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /** The message followed by the bytes as hex. */
    public static void infoData(String tag, String msg, byte[] data) {
        // No separator goes between the message and the hex, and null data prints as "null"; e.g.
        // "rx: " with bytes 0x0A, 0xFF gives "rx: 0A FF".
        Log.i(tag, msg + HexUtils.toHexString(data));
    }
}
