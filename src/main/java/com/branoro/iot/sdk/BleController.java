/*
 * Eagerly created process-wide singleton that owns one BleManager, so every caller shares the same
 * list of linked devices.
 */
package com.branoro.iot.sdk;

/**
 * Entry of the SDK's BLE layer.
 */
public class BleController {
    private static final BleController INSTANCE = new BleController();
    private final BleManager bleManager = new BleManager();

    public static BleController getInstance() {
        return INSTANCE;
    }

    public BleManager getBleManager() {
        return bleManager;
    }
}
