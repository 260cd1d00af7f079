/*
 * Copies one firmware packet's data out of the raw bytes, trusting neither the length byte nor the
 * array's size.
 */
package com.branoro.iot.sdk;

import com.branoro.iot.sdk.business.internal.bluetooth.model.ReciverFirmwareDataModel;

import java.util.Arrays;

/**
 * Reads a firmware packet of the secondary characteristic: 0x01 | length | data.
 */
public class FirmwareParser {
    public static ReciverFirmwareDataModel parse(byte[] bytes) {
        ReciverFirmwareDataModel model = new ReciverFirmwareDataModel();
        if (bytes != null && bytes.length >= 2) {
            // The length byte is capped by the bytes that actually arrived: 01 05 AA BB CC gives
            // len = min(5, 3) = 3 and data AA BB CC. Under 2 bytes, no data is set.
            int len = Math.min(bytes[1] & 0xFF, bytes.length - 2);
            model.setData(Arrays.copyOfRange(bytes, 2, 2 + len));
        }
        return model;
    }
}
