package com.example.mideaoem.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Html;
import android.widget.TextView;

import com.branoro.ai.aircondition.tools.PermissionUtils;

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

    /** An appliance's access point of one of the types the app adds (net_ac_, net_a1_, net_c3_). */
    public static boolean isMideaSSID(String ssid) {
        if (ssid == null) {
            return false;
        }
        String s = ssid.trim().toLowerCase();
        return s.startsWith("net_ac_") || s.startsWith("net_a1_") || s.startsWith("net_c3_") || s.startsWith("net_fd_");
    }

    /** A 5 GHz channel's frequency (MHz). */
    public static boolean isWifi5G(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /** A Wi-Fi scan needs the location permission: asks for it when the app does not hold it. */
    public static void checkPermission(Activity activity) {
        PermissionUtils.requestLocationPermission(activity);
    }

    /** Shows an add-device hint (it may hold simple HTML marks) in the text view. */
    public static void showConfigTip(Context context, TextView textView, int resId) {
        textView.setText(Html.fromHtml(context.getString(resId)));
    }
}
