/*
 * Carries one scan result as public fields with getters. The constructor copies the device's
 * address into the inherited mac only when a device is given, so a result without one, such as a
 * failed scan, keeps mac null.
 */
package com.branoro.iot.sdk.business.internal.bluetooth.model;

import android.bluetooth.BluetoothDevice;

/**
 * One scan result: code 0 for a device found, another code for a failed scan.
 */
public class BleDeviceModel extends BaseBleModel {
    public int code;
    public BluetoothDevice device;
    public byte[] scanRecord;
    public int rssi;

    public BleDeviceModel(int code, BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.code = code;
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        if (device != null) {
            setMac(device.getAddress());
        }
    }

    public int getCode() {
        return code;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }
}
