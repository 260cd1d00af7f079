package com.branoro.ai.aircondition.common;

/**
 * What the add-device flow gathers: the home router's SSID and the appliance's type, sub-type
 * and access-point SSID.
 */
public class DeviceConfigBean {
    private String routerSSID;
    private String deviceType;
    private int deviceSubType;
    private String deviceSSID;

    public String getRouterSSID() {
        return routerSSID;
    }

    public void setRouterSSID(String routerSSID) {
        this.routerSSID = routerSSID;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public void setDeviceSSID(String deviceSSID) {
        this.deviceSSID = deviceSSID;
    }
}
