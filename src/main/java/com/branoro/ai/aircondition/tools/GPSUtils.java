/*
 * Tells whether location services are on, and sends the user to the system screen that turns them
 * on.
 */
package com.branoro.ai.aircondition.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location services, which a Wi-Fi scan needs.
 */
public class GPSUtils {

    public static boolean isOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts as on. A null manager reads as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void jumpToOpenPage(Activity activity) {
        // Nothing reports back when the user leaves settings, so isOpen has to be asked again
        // afterwards.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
