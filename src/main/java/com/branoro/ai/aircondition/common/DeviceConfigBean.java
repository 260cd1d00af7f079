package com.branoro.ai.aircondition.common;

/**
 * What the add-device flow gathers: the home router's SSID and password and the appliance's type,
 * sub-type and access-point SSID. One instance (DataBase's, also Content.mNetBean) for all screens.
 */
public class DeviceConfigBean {
    private String routerSSID;
    private String wifiPd;
    private String deviceType;
    private int deviceSubType;
    private String deviceSSID;

    public String getRouterSSID() {
        return routerSSID;
    }

    public void setRouterSSID(String routerSSID) {
        this.routerSSID = routerSSID;
    }

    public String getWifiPd() {
        return wifiPd;
    }

    public void setWifiPd(String wifiPd) {
        this.wifiPd = wifiPd;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceSubType() {
        return deviceSubType;
    }

    public void setDeviceSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public String getDeviceSSID() {
        return deviceSSID;
    }

    public void setDeviceSSID(String deviceSSID) {
        this.deviceSSID = deviceSSID;
    }
}
