/*
 * Holds what one scan advertisement says about a device: its type strings, flag bits, protocol
 * version, signal strength and a serial fragment. Each value is a public field and also has a
 * getter and setter. The scan observer in this package fills an instance through the setters, sets
 * the MAC through a setter inherited from BaseBleModel, and hands the object to its subscriber.
 * Being Serializable, the whole object can go through Java serialization.
 */
package com.branoro.iot.sdk.business.internal.bluetooth.model;

import java.io.Serializable;

public class BleScanInfo extends BaseBleModel implements Serializable {
    public boolean isCanTranport;
    public  boolean isConfigable;
    /**
     * The scan observer only builds an instance after it has skipped devices whose bound flag is
     * set, so this is false on every object it produces.
     */
    public  boolean isConfiged;
    public int deviceBletype;
    /**
     * The scan observer sets this to null.
     */
    public String deviceId;
    /**
     * Decimal text of a little-endian 16-bit advertisement value, or null when the manufacturer
     * data was too short to hold it.
     */
    public String deviceSubType;
    public String deviceType;
    public String name;
    /**
     * Filled from a signed byte, so a raw value such as 0x80 arrives as -128.
     */
    public int proVersion;
    public int rssi;
    /**
     * Eight advertisement bytes turned into text with the platform default charset; stays null
     * when the manufacturer data is shorter than fifteen bytes.
     */
    public String sn8;

    public boolean isCanTranport() {
        return isCanTranport;
    }

    public boolean isConfigable() {
        return isConfigable;
    }

    public boolean isConfiged() {
        return isConfiged;
    }

    public int getDeviceBletype() {
        return deviceBletype;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSubType() {
        return deviceSubType;
    }


    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public int getProVersion() {
        return proVersion;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSn8() {
        return sn8;
    }


    public void setCanTranport(boolean canTranport) {
        isCanTranport = canTranport;
    }

    public void setConfigable(boolean configable) {
        isConfigable = configable;
    }

    public void setConfiged(boolean configed) {
        isConfiged = configed;
    }

    public void setDeviceBletype(int deviceBletype) {
        this.deviceBletype = deviceBletype;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setProVersion(int proVersion) {
        this.proVersion = proVersion;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSn8(String sn8) {
        this.sn8 = sn8;
    }
}
