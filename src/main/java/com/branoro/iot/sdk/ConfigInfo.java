package com.branoro.iot.sdk;

/**
 * What a configuration run hands the appliance and the cloud: the router (SSID, BSSID, password,
 * channel or frequency), the auth key made from them, and who binds it (user, family, tsn).
 */
public class ConfigInfo {
    public String ssid;
    public String bssid;
    public String password;
    public int channel;
    public int[] authKey;
    public String userId;
    public String familyId;
    public String tsn;

    public ConfigInfo(String ssid, String bssid, String password, int channel) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.channel = channel;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getUserId() {
        return userId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getTsn() {
        return tsn;
    }

    public void setEncryptedKey(int[] authKey) {
        this.authKey = authKey;
    }
}
