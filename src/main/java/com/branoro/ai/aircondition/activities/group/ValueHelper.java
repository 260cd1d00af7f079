package com.branoro.ai.aircondition.activities.group;

/**
 * Reads numbers from the text the temperature helpers give.
 */
public class ValueHelper {

    /** The whole number the text holds ("75", "75.0"), or 0 for text that holds none. */
    public static int parseInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
