package com.branoro.iot.sdk;

import com.branoro.iot.sdk.business.internal.bluetooth.model.ReciverFirmwareDataModel;

/**
 * BleCallback of a BleGattDevice: firmware data and decrypted frame bodies as well.
 */
public interface BleDataListener extends BleCallback {
    void onFirmwareData(String uuid, ReciverFirmwareDataModel model);

    /** The body of an encrypted frame, decrypted with the session key (null without one). */
    void onDecryptedData(String uuid, String sn, byte[] data);
}
