/*
 * Keeps a single instance holding a "log" folder that initUtils creates, and appends text lines to
 * files inside it.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's folder for logs on the device's storage.
 */
public class SDCardUtils {
    private static final SDCardUtils INSTANCE = new SDCardUtils();
    private File logDir;

    public static SDCardUtils getInstance() {
        return INSTANCE;
    }

    public void initUtils(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when external storage is unavailable; internal storage is
        // used then.
        logDir = new File(base == null ? context.getFilesDir() : base, "log");
        logDir.mkdirs();
    }

    /** Appends the content to the named log file. */
    public void writeLog(String fileName, String content) {
        // Before initUtils, writes are dropped silently.
        if (logDir == null) return;
        try (FileWriter writer = new FileWriter(new File(logDir, fileName), true)) {
            writer.write(content);
            writer.write('\n');
        } catch (IOException e) {
            // A write error is logged and swallowed, so logging never interrupts the caller.
            Log.w("SDCardUtils", "log not written: " + e.getMessage());
        }
    }
}
