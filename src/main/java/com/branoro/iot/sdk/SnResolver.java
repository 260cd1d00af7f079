/*
 * Deals only in strings: encrypt turns UTF-8 text into hex and decrypt reverses it. Each failure
 * is logged and returned as null rather than thrown. decodeSn builds the key and IV from the app
 * key through SecurityConfig before it decrypts.
 */
package com.branoro.iot.sdk;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serial numbers and data on their way to and from the cloud: AES/CBC with the key and IV of
 * SecurityConfig, as lower-case hex.
 */
public class SnResolver {
    private static final String TAG = "SnResolver";

    public static String encrypt(String text, String key, String iv) {
        if (text == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return HexUtils.bytesToHex(out);
        } catch (GeneralSecurityException e) {
            Logger.error(TAG, "encrypt failed: " + e.getMessage());
            return null;
        }
    }

    public static String decrypt(String hex, String key, String iv) {
        if (hex == null) {
            return null;
        }
        try {
            // Bad hex, a wrong key or a padding mismatch all end here as null, because HexUtils'
            // IllegalArgumentException is caught along with the cipher errors.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(HexUtils.hexToBytes(hex));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Logger.error(TAG, "decrypt failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * An sn the cloud sent, encrypted with the app's key; null when it can't be read.
     */
    public static String decodeSn(String sn, String appKey, String appId) {
        SecurityConfig config = new SecurityConfig(appKey);
        return decrypt(sn, config.getKey(), config.getIv());
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (GeneralSecurityException e) {
            Logger.error(TAG, "md5 failed: " + e.getMessage());
            // On failure this returns 16 zero bytes, the size of an MD5 digest, instead of
            // throwing.
            return new byte[16];
        }
    }

    /**
     * Makes a fresh Cipher on each call, so calls share no cipher state. The key and IV strings
     * are used as UTF-8 bytes; SecurityConfig's 16-character values, when ASCII, give a 16-byte
     * AES-128 key and the 16-byte IV that CBC needs.
     */
    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
