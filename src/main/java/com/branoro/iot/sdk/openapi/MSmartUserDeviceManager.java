package com.branoro.iot.sdk.openapi;

/**
 * The SDK's appliance calls: the user's appliances, their data, adding and sharing them.
 */
public class MSmartUserDeviceManager {
}
