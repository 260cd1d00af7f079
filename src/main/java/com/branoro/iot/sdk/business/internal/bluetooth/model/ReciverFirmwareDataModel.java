package com.branoro.iot.sdk.business.internal.bluetooth.model;

/**
 * Firmware data a device sent on its secondary characteristic (packet type 0x01).
 */
public class ReciverFirmwareDataModel extends BaseBleModel {
    public byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
