package com.branoro.iot.sdk;

import android.bluetooth.BluetoothGatt;

/**
 * What a BaseBleDevice tells its user: the link's state, write results and the data it receives.
 */
public interface BleCallback {
    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    void onWriteResult(String uuid, byte[] data, boolean success);

    /** Raw bytes as they arrived. */
    void onDataReceived(String uuid, byte[] data);

    /** A whole plain frame (AA 55 ...) from the key characteristic. */
    void onReceive(String uuid, byte[] frame);
}
