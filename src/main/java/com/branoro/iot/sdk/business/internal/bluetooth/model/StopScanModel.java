package com.branoro.iot.sdk.business.internal.bluetooth.model;

/**
 * Told to the StopScanObservers when a BLE scan ends.
 */
public class StopScanModel extends BaseBleModel {
}
