package com.branoro.ai.aircondition.adapter;

/**
 * A Wi-Fi network the add-device flow found (Content.currDeviceScanResult).
 */
public class WifiScanResult {
}
