package com.example.mideaoem.utils;

import java.util.Locale;

/**
 * Conversions between the units the appliances use: Celsius in half degrees, Fahrenheit in whole
 * degrees.
 */
public class TemperatureUtil {

    /** "77.0" gives "25.0", "76" gives "24.5": Celsius to the nearest half degree. */
    public static String Fahrenheit2centigrade(String fahrenheit) {
        double c = (parse(fahrenheit) - 32) / 1.8;
        return String.format(Locale.ENGLISH, "%.1f", Math.round(c * 2) / 2.0);
    }

    /** "17.0" gives "63": Fahrenheit to the nearest whole degree. */
    public static String centigrade2Fahrenheit(String centigrade) {
        return String.valueOf(Math.round(parse(centigrade) * 1.8 + 32));
    }

    /** The leading number of the text, so "75.0.0" reads as 75. */
    static double parse(String text) {
        String s = text.trim();
        int end = 0;
        boolean dot = false;
        while (end < s.length()) {
            char ch = s.charAt(end);
            if (Character.isDigit(ch) || (end == 0 && ch == '-')) {
                end++;
            } else if (ch == '.' && !dot) {
                dot = true;
                end++;
            } else {
                break;
            }
        }
        return Double.parseDouble(s.substring(0, end));
    }
}
