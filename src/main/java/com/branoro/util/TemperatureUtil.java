package com.branoro.util;

/**
 * Celsius / Fahrenheit conversions of the control pages: Celsius in half degrees ("24.5"),
 * Fahrenheit in whole degrees ("76").
 */
public class TemperatureUtil {

    public static String centigrade2Fahrenheit(String centigrade) {
        return com.example.mideaoem.utils.TemperatureUtil.centigrade2Fahrenheit(centigrade);
    }

    public static String fahrenheit2Centigrade(String fahrenheit) {
        return com.example.mideaoem.utils.TemperatureUtil.Fahrenheit2centigrade(fahrenheit);
    }
}
