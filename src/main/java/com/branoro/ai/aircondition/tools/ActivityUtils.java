package com.branoro.ai.aircondition.tools;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The add-device steps by name, so a step can close the later ones when the user comes back.
 */
public class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();
    private final Map<String, Activity> mActivities = new HashMap<>();

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(String name, Activity activity) {
        mActivities.put(name, activity);
    }

    /** Closes and forgets the activity kept under the name. */
    public void delActivity(String name) {
        Activity activity = mActivities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
