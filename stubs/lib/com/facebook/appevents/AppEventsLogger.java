/*
 * Stand-in for the Facebook SDK's app events (analytics, not rebuilt): it keeps whether the app is
 * active; nothing is sent anywhere.
 */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {
    private static volatile boolean active;

    public static void activateApp(Application application) {
        active = true;
    }

    public static void deactivateApp(Context context) {
        active = false;
    }
}
