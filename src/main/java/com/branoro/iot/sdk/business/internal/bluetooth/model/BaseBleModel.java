package com.branoro.iot.sdk.business.internal.bluetooth.model;

/**
 * What the BLE layer reports about one device, by its MAC address.
 */
public class BaseBleModel {
    public String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
