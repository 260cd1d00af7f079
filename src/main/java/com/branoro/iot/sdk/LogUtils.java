package com.branoro.iot.sdk;

/**
 * Short log calls of the device layer; they write to the SDK's Logger.
 */
public class LogUtils {
    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void log(String msg) {
        Logger.log(msg);
    }
}
