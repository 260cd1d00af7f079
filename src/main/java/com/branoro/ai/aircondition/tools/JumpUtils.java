package com.branoro.ai.aircondition.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.branoro.ai.aircondition.activities.Air2WaterActivity;
import com.branoro.ai.aircondition.activities.AirConditionActivity;
import com.branoro.ai.aircondition.activities.AirConditionMirageActivity;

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

    // --- The control page of the unit in Content.currDevice ---

    /** The air conditioner's page; the com.mirage.ac builds have its mirage variant. */
    public static void goToAcControlPage(Context context) {
        Class<?> page = context.getPackageName().contains("com.mirage.ac") ? AirConditionMirageActivity.class : AirConditionActivity.class;
        context.startActivity(new Intent(context, page));
    }

    /** The heat pump's (0xC3) page. */
    public static void goToC3ControlPage(Context context) {
        context.startActivity(new Intent(context, Air2WaterActivity.class));
    }
}
