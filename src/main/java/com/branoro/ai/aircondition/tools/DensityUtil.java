package com.branoro.ai.aircondition.tools;

import android.content.Context;

/**
 * Converts between dp and pixels on the screen's density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
