/*
 * Reads and writes key/value settings in the "aircondition_settings" file; every writer uses
 * private mode and apply().
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one preferences file. A key never saved reads as "" or false.
 * The getters' third argument is the file's access mode as the callers give it ("0", private).
 */
public class SharedPreferencesTool {
    private static final String FILE_NAME = "aircondition_settings";

    private static SharedPreferences prefs(Context context, int mode) {
        return context.getSharedPreferences(FILE_NAME, mode);
    }

    /**
     * Turns the callers' mode text into an int: "0" gives 0, which is MODE_PRIVATE, while null or
     * "abc" fall back to MODE_PRIVATE.
     */
    private static int mode(String mode) {
        try {
            return Integer.parseInt(mode);
        } catch (NumberFormatException e) {
            return Context.MODE_PRIVATE;
        }
    }

    public static String getStringBySharedPreferences(Context context, String key, String mode) {
        return prefs(context, mode(mode)).getString(key, "");
    }

    public static boolean getBooleanBySharedPreferences(Context context, String key, String mode) {
        return prefs(context, mode(mode)).getBoolean(key, false);
    }

    public static void saveStringBySharedPreferences(Context context, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory map at once, so a
        // read right after sees the new value.
        prefs(context, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void saveBooleanBySharedPreferences(Context context, String key, boolean value) {
        prefs(context, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void saveIntBySharedPreferences(Context context, String key, int value) {
        // No int getter exists here; the value can only be read through SharedPreferences
        // directly.
        prefs(context, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        saveStringBySharedPreferences(context, key, value);
    }

    public static String get(Context context, String key) {
        // Passes MODE_PRIVATE as text only so mode() can parse it back; the result is the same as
        // the explicit getter.
        return getStringBySharedPreferences(context, key, String.valueOf(Context.MODE_PRIVATE));
    }
}
