package com.branoro.ai.aircondition.tools;

/**
 * Temperature conversions of the schedule screens, on whole degrees written as text: 17..30 °C
 * and 62..86 °F map into each other's range.
 */
public class ScheduleUtil {

    public static String c2f(String celsius) {
        return String.valueOf(Math.round(Integer.parseInt(celsius) * 9 / 5f + 32));
    }

    public static String f2c(String fahrenheit) {
        return String.valueOf(Math.round((Integer.parseInt(fahrenheit) - 32) * 5 / 9f));
    }
}
