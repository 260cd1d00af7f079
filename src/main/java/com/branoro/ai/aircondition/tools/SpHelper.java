/*
 * Stores boolean flags in the separate "sp_helper" preferences file through a wrapper created by
 * init.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the app kept in their own preferences file: SpHelper.init(ctx).setBooleanValue(..).
 */
public class SpHelper {
    private static final String FILE_NAME = "sp_helper";
    private final SharedPreferences prefs;

    private SpHelper(Context context) {
        // Uses the application context so the wrapper never holds on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper init(Context context) {
        return new SpHelper(context);
    }

    public void setBooleanValue(String key, boolean value) {
        // apply() saves in the background and does not report failure.
        prefs.edit().putBoolean(key, value).apply();
    }
}
