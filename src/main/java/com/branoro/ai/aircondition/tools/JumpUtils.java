package com.branoro.ai.aircondition.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Where the screens jump to: the app store page of the app, the control page of an appliance.
 */
public class JumpUtils {

    /** Opens the app's page in the phone's app store. */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("JumpUtils", "no app store on this phone", e);
        }
    }
}
