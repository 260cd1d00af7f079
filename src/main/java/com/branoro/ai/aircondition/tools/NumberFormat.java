package com.branoro.ai.aircondition.tools;

import java.util.Locale;

/**
 * Number text for the screens: a value with a fixed count of decimals, always with a dot.
 */
public class NumberFormat {

    public static String format(float value, int decimals) {
        return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
    }
}
