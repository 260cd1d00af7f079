package com.branoro.ai.aircondition.tools;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text, on one line (the share QR code carries its JSON this way).
 */
public class EncryptUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String base64encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /** The decoded text, or "" when the input is not Base64. */
    public static String base64Decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
