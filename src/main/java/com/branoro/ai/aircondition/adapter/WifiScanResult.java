package com.branoro.ai.aircondition.adapter;

/**
 * A Wi-Fi network the add-device flow found (Content.currDeviceScanResult), with the password
 * the user gave for it.
 */
public class WifiScanResult {
    public String SSID;
    public String BSSID;
    public String capabilities;
    public String mPassword;
    public int level;
    public int frequency;
}
