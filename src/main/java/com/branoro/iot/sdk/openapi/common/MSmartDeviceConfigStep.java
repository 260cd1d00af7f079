package com.branoro.iot.sdk.openapi.common;

/**
 * The steps of adding an appliance: over its own access point (AP), or over BLE; both end by
 * finding it in the cloud and binding it.
 */
public enum MSmartDeviceConfigStep {
    CONNECT_DEVICE_AP,
    FIND_DEVICE_IN_AP,
    SEND_ROUTER_INFO,
    CONNECT_ROUTER,
    FIND_DEVICE_IN_ROUTER,
    BLE_CONNECT,
    BLE_PRIVATEKEY,
    BLE_PUBLICKEY,
    BLE_GET_SN,
    BLE_SEND_WIFI_INFO,
    FIND_DEVICE_IN_WAN,
    ACTIVE_DEVICE
}
