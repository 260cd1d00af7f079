/*
 * Requests Android runtime permissions, asking only for those not yet granted, either for the
 * whole manifest or for a page's group. Each group has its own request code, so the activity's
 * onRequestPermissionsResult can tell which request answered. startActionCapture also prepares the
 * target file and launches the camera.
 */
package com.branoro.ai.aircondition.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests of the pages.
 */
public class PermissionUtils {
    /**
     * The request codes 1000 to 1004 are distinct so results can be routed; keep new codes
     * distinct too.
     */
    public static final int REQUEST_ALL = 1000;

    /** Asks for every permission the manifest names that the app does not hold yet. */
    public static void requestAllPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        try {
            // GET_PERMISSIONS is what fills requestedPermissions; without this flag the array is
            // null.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package; if it fails, missing stays empty and nothing is
            // requested.
            e.printStackTrace();
        }
        if (!missing.isEmpty()) {
            // Skipped when everything is granted, so no result callback arrives in that case.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_ALL);
        }
    }

    // --- add-device pages: Wi-Fi state and location (a Wi-Fi scan needs location) ---
    public static final int REQUEST_NETWORK = 1003;
    public static final int REQUEST_LOCATION = 1004;

    public static void requestNetWorkPermission(Activity activity) {
        // Goes through request(), so already granted entries are filtered out before asking.
        request(activity, new String[]{"android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE"}, REQUEST_NETWORK);
    }

    public static void requestLocationPermission(Activity activity) {
        request(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_LOCATION);
    }

    public static final int REQUEST_STORAGE = 1001;
    public static final int REQUEST_CAMERA = 1002;

    /** Asks for storage access when the app does not hold it yet. */
    public static void requestStoragePermission(Activity activity) {
        request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * Opens the camera to take a picture into file (its folder is created); the camera's answer
     * comes to the activity's onActivityResult with requestCode.
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        // requestPermissions returns at once; the answer arrives later under REQUEST_CAMERA, while
        // the capture below goes on in this same call.
        request(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CAMERA);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            // The camera app writes to this path, so its folder has to exist first.
            folder.mkdirs();
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content Uri it was handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps only the permissions that are not yet granted, so a repeat call on a fully granted
     * group shows nothing.
     */
    private static void request(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
