package com.config;

/**
 * The brand build's settings: the cloud app id, key and source (filled by App.initSlk from the
 * string resources) and the features this build turns on.
 */
public class OemConfig {
    public static String APPID;
    public static String APPKEY;
    public static String SRC;
    public static boolean isDebug = false;
    public static boolean isGdprEnable = true;
    public static boolean isGroupControlEnable = true;
    public static boolean isShareDeviceEnable = true;
}
