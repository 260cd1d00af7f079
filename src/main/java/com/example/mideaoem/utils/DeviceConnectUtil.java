package com.example.mideaoem.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi connection as the add-device flow sees it.
 */
public class DeviceConnectUtil {

    /** The SSID the phone is connected to, without quotes; "" when none. */
    public static String getCurrentSSID(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /** An appliance's own access point ("net_" + type + "_" + last four of its id). */
    public static boolean isMideaAP(String ssid) {
        return ssid != null && ssid.startsWith("net_");
    }

    /** Connected on the 5 GHz band. */
    public static boolean isWifi5G(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info != null && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }
}
