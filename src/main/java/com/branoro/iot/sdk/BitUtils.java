package com.branoro.iot.sdk;

/**
 * Single bits of a byte; bit 0 is the lowest.
 */
public class BitUtils {
    public static int getBitValue(byte value, int bit) {
        return (value >> bit) & 0x01;
    }

    public static boolean isBitSet(byte value, int bit) {
        return getBitValue(value, bit) == 1;
    }
}
