package com.branoro.iot.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BLE devices the SDK holds a GATT link to.
 */
public class BleManager {
    private final List<BleGattDevice> devices = new CopyOnWriteArrayList<>();

    /**
     * Drops the links held and connects to mac (MTU 250 asked for). Null when the phone has no
     * Bluetooth adapter or it is off.
     */
    public BleGattDevice connect(Context context, String mac, BleDataListener listener) {
        disconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        BleGattDevice device = new BleGattDevice(mac, listener);
        devices.add(device);
        device.connect(context, adapter, false, true);
        return device;
    }

    public void disconnect() {
        for (BleGattDevice device : devices) {
            device.disconnect();
            device.closeGatt();
        }
        devices.clear();
    }

    public List<BleGattDevice> getDevices() {
        return devices;
    }
}
