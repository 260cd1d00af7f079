package com.branoro.iot.sdk;

/**
 * The key and IV the SDK encrypts serial numbers and data with, made from the app key.
 */
public class SecurityConfig {
    private final String key;
    private final String iv;

    public SecurityConfig(String appKey) {
        String source = appKey == null ? "" : appKey;
        StringBuilder sb = new StringBuilder(source);
        while (sb.length() < 32) sb.append('0');
        this.key = sb.substring(0, 16);
        this.iv = sb.substring(16, 32);
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}
