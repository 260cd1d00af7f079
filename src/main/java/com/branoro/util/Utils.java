package com.branoro.util;

public class Utils {

    /** Each byte as a two-digit upper-case hex string. */
    public static String[] parseBytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return new String[0];
        }
        String[] hex = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }
}
