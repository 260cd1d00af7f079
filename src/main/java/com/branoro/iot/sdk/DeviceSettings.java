package com.branoro.iot.sdk;

import android.content.Context;

import com.branoro.iot.sdk.openapi.MSmartSDK;

/**
 * Where the SDK finds appliances on the local network: a system property of the setting's name,
 * else the app's string resource of that name (res/values/strings_sdk.xml), else the default.
 */
public class DeviceSettings {
    /** The host discovery probes go to. */
    public static final String SCAN_ADDRESS = "device_scan_address";
    public static final String SCAN_PORT = "device_scan_port";
    /** The host and port the router's SSID and password go to. */
    public static final String CONFIG_ADDRESS = "device_config_address";
    public static final String CONFIG_PORT = "device_config_port";

    public static String get(String name, String defaultValue) {
        String value = System.getProperty(name);
        if (value != null) {
            return value;
        }
        Context context = MSmartSDK.getInstance().getContext();
        if (context != null) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            }
        }
        return defaultValue;
    }

    public static int getInt(String name, int defaultValue) {
        try {
            return Integer.parseInt(get(name, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
