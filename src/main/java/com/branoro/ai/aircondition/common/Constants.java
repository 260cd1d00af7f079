package com.branoro.ai.aircondition.common;

import android.content.res.Resources;

/**
 * Screen values the add-device pages share.
 */
public class Constants {

    /** Height of the status bar the full-screen bars draw under. */
    public static int getTopMargin() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
