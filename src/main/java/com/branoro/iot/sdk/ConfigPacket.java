package com.branoro.iot.sdk;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Raw Body Structure:
 * <p>
 * <ul>
 *     <li>[16]: Token            - {@link #token}</li>
 *     <li>[1] : Length of SSID   - {@link #ssid}</li>
 *     <li>[?] : SSID (UTF-8)     - {@link #ssid}</li>
 *     <li>[1] : Length of PWD    - {@link #password}</li>
 *     <li>[?] : PWD              - {@link #password}</li>
 *     <li>[1] : Length of MAC    - {@link #mac}</li>
 *     <li>[?] : MAC              - {@link #mac}</li>
 *     <li>[1] : Length of SSID2  - {@link #ssid}</li>
 *     <li>[?] : SSID2 (GBK)      - {@link #ssid}</li>
 *     <li>[1] : Type             - {@link #type}, only if {@link #includeType}</li>
 * </ul>
 *
 */
public class ConfigPacket extends BasePacket {

    public static final String TAG = "a3";

    public String ssid;
    public String password;
    public String mac;
    public int type;
    public boolean includeType;
    public byte[] token;

    /**
     * token must hold at least 16 bytes, and only the first 16 are copied.
     */
    public ConfigPacket(String ssid, String password, String mac, byte[] token, int type, boolean includeType) {
        this.ssid = ssid;
        this.password = password;
        this.mac = mac;
        this.token = token;
        this.type = type;
        this.includeType = includeType;
    }

    /**
     * Returns null only if UTF-8 encoding fails. Each length is written as one byte, so every
     * field must fit in 255 bytes.
     */
    public byte[] toBytes() {
        int ssidLen = 0;
        byte[] utf8 = null;
        if (!TextUtils.isEmpty(ssid)) {
            try {
                utf8 = ssid.getBytes("UTF-8");
                ssidLen = utf8.length;
            } catch (UnsupportedEncodingException e) {
                Logger.error(TAG, e.getMessage());
                return null;
            }
        }

        // The same SSID is encoded again in GBK. If that fails, SSID2 is written with length 0.
        int ssid2Len = 0;
        byte[] gbk = null;
        if (!TextUtils.isEmpty(ssid)) {
            try {
                gbk = ssid.getBytes("GBK");
                ssid2Len = gbk.length;
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }

        int pwdLen = TextUtils.isEmpty(password) ? 0 : password.getBytes(StandardCharsets.UTF_8).length;
        // A non-empty mac must be hex for exactly 6 bytes.
        int macLen = TextUtils.isEmpty(mac) ? 0 : 6;

        // Example: ssid "home" (4), password of 8 ASCII chars, mac present, includeType gives
        // 16+1+4+1+8+1+6+1+4+1 = 43.
        int bodyLen = 16 + 1 + ssidLen + 1 + pwdLen + 1 + macLen + 1 + ssid2Len;
        if (includeType) {
            bodyLen += 1;
        }

        byte[] body = new byte[bodyLen];
        System.arraycopy(token, 0, body, 0, 16);

        // Offsets move by each earlier field's length, so the write order must follow the layout
        // above.
        body[16] = (byte) ssidLen;
        if (ssidLen > 0) {
            System.arraycopy(utf8, 0, body, 17, ssidLen);
        }

        body[17 + ssidLen] = (byte) pwdLen;
        if (pwdLen > 0) {
            System.arraycopy(password.getBytes(StandardCharsets.UTF_8), 0, body, 18 + ssidLen, pwdLen);
        }

        body[18 + ssidLen + pwdLen] = (byte) macLen;
        if (macLen > 0) {
            System.arraycopy(HexUtils.hexToBytes(mac), 0, body, 19 + ssidLen + pwdLen, 6);
        }

        body[19 + ssidLen + pwdLen + macLen] = (byte) ssid2Len;
        if (ssid2Len > 0) {
            System.arraycopy(gbk, 0, body, 20 + ssidLen + pwdLen + macLen, ssid2Len);
        }

        if (includeType) {
            body[20 + ssidLen + pwdLen + macLen + ssid2Len] = (byte) type;
        }
        return body;
    }
}
