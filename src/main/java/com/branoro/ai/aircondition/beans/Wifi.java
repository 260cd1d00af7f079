package com.branoro.ai.aircondition.beans;

import android.net.wifi.ScanResult;

/**
 * A row of the Wi-Fi list: the network and whether the user picked it.
 */
public class Wifi {
    private ScanResult scanResult;
    private boolean selected;

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
