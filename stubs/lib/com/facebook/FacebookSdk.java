/*
 * Stand-in for the Facebook SDK's entry (sign-in service, not rebuilt): it only remembers that
 * it was initialised.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
