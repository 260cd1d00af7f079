package com.example.mideaoem.utils;

/**
 * Fahrenheit to Celsius for the heat pump's water setpoints, which it takes in half degrees.
 */
public class TemperatureUtil_atw {

    /** "119.0" gives "48.5". */
    public static String atwF2C(String fahrenheit) {
        return TemperatureUtil.Fahrenheit2centigrade(fahrenheit);
    }
}
