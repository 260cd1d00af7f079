package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.branoro.aircondition.R;

/**
 * Small helpers of the add-device pages.
 */
public class Utils {

    /**
     * The name of a unit just added: the SDK's deviceName, else its kind and the last four of its
     * serial number.
     */
    public static String obtainDeviceName(Bundle bundle, Context context) {
        String name = bundle.getString("deviceName");
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        String type = bundle.getString("deviceType");
        int kind = R.string.air_device_ac;
        if ("0xA1".equalsIgnoreCase(type)) {
            kind = R.string.air_device_dehum;
        } else if ("0xC3".equalsIgnoreCase(type)) {
            kind = R.string.air_to_water;
        } else if ("0xFD".equalsIgnoreCase(type)) {
            kind = R.string.air_device_humidifier;
        }
        String sn = bundle.getString("deviceSN");
        String tail = sn == null || sn.length() < 4 ? "" : "_" + sn.substring(sn.length() - 4);
        return context.getString(kind) + tail;
    }
}
