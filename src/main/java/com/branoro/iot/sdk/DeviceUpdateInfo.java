package com.branoro.iot.sdk;

/**
 * A firmware update of an appliance (device/update/check).
 */
public class DeviceUpdateInfo {
    public String applianceId;
    public String version;
    public String url;
    public String des;
}
