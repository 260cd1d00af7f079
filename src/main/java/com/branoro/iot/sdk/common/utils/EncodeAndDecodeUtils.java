package com.branoro.iot.sdk.common.utils;

import com.branoro.iot.sdk.Logger;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the BLE link's frame bodies with the session key.
 */
public class EncodeAndDecodeUtils {
    private static final String TAG = "EncodeAndDecodeUtils";
    private static final EncodeAndDecodeUtils INSTANCE = new EncodeAndDecodeUtils();

    public static EncodeAndDecodeUtils getInstance() {
        return INSTANCE;
    }

    /** Null when there is no key or the data can't be decrypted with it. */
    public byte[] decodeAES(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    public byte[] encodeAES(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    private byte[] aes(int mode, byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            Logger.error(TAG, "aes failed: " + e.getMessage());
            return null;
        }
    }
}
