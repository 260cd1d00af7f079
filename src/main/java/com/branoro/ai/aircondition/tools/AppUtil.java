package com.branoro.ai.aircondition.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's name and version as the phone knows them.
 */
public class AppUtil {

    /** The app's label, null if the package lookup fails. */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The app's version name, "" if the package lookup fails. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
