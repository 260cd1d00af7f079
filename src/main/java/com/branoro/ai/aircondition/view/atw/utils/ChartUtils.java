/*
 * Computes where a point at a given angle on a circle lies, for drawing arc end points. The second
 * overload adds a start angle to a sweep and delegates to the first. Angles grow clockwise,
 * because a positive sine moves y downward on the Android canvas.
 */
package com.branoro.ai.aircondition.view.atw.utils;

import android.graphics.PointF;

public class ChartUtils {

    /**
     * Each quadrant reduces the angle to its offset from the horizontal axis and flips the signs
     * to match, while exact 90, 180 and 270 skip trigonometry. Example: centre (100,100), radius
     * 50 and angle 120 use 60°, giving x = 100 − 25 = 75 and y ≈ 143.3.
     */
    public static PointF calcArcEndPointXY(float cricleCenterX, float cricleCenterY, float cricleRadius, float Angle) {
        float posX = 0;
        float posY = 0;

        float sweepAngle;
        sweepAngle = (float) (Math.PI * Angle / 180.0);

        if (Angle < 90) {
            posX = cricleCenterX + (float) Math.cos(sweepAngle) * cricleRadius;
            posY = cricleCenterY + (float) Math.sin(sweepAngle) * cricleRadius;
        } else if (Angle == 90) {
            posX = cricleCenterX;
            posY = cricleCenterY + cricleRadius;
        } else if (Angle > 90 && Angle < 180) {
            sweepAngle = (float) (Math.PI * (180 - Angle) / 180.0);
            posX = cricleCenterX - (float) Math.cos(sweepAngle) * cricleRadius;
            posY = cricleCenterY + (float) Math.sin(sweepAngle) * cricleRadius;
        } else if (Angle == 180) {
            posX = cricleCenterX - cricleRadius;
            posY = cricleCenterY;
        } else if (Angle > 180 && Angle < 270) {
            sweepAngle = (float) (Math.PI * (Angle - 180) / 180.0);
            posX = cricleCenterX - (float) Math.cos(sweepAngle) * cricleRadius;
            posY = cricleCenterY - (float) Math.sin(sweepAngle) * cricleRadius;
        } else if (Angle == 270) {
            posX = cricleCenterX;
            posY = cricleCenterY - cricleRadius;
        } else {
            // Angles above 270 are mirrored from 360. Values of 360 or more also land here.
            sweepAngle = (float) (Math.PI * (360 - Angle) / 180.0);
            posX = cricleCenterX + (float) Math.cos(sweepAngle) * cricleRadius;
            posY = cricleCenterY - (float) Math.sin(sweepAngle) * cricleRadius;
        }

        return new PointF(posX, posY);
    }

    /**
     * The sum is wrapped with %, so start 300 plus sweep 90 gives 30. A negative sum stays
     * negative.
     */
    public static PointF calcArcEndPointXY(float cricleCenterX, float cricleCenterY, float cricleRadius, float startAngle, float Angle) {
        float endAngle = (startAngle + Angle) % 360;
        return calcArcEndPointXY(cricleCenterX, cricleCenterY, cricleRadius, endAngle);
    }
}
