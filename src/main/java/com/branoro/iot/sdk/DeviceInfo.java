/*
 * Holds an appliance's identity as plain settable fields, and is Serializable so EventDispatcher
 * can pass it through a Bundle under "device". FindDeviceTask fills hexCode from type, and
 * productId from its own value, when the cloud gave none. A bind keeps the sn and takes id, name
 * and type from the cloud's answer.
 */
package com.branoro.iot.sdk;

import java.io.Serializable;

/**
 * An appliance being configured or found: what the BLE link, the cloud and the bind tell of it.
 */
public class DeviceInfo implements Serializable {
    /**
     * The bind refuses a device whose sn is null or empty, and ProductUtils.getName uses the sn's
     * last 4 characters.
     */
    private String sn;
    private String productId;
    private String deviceId;
    private String hexCode;
    private String modelCode;
    private String mac;
    private String signature;
    private String authKey;
    /**
     * When this is empty, the bind builds a name from the kind and the sn, e.g. "Air
     * Conditioner_1234".
     */
    private String name;
    /**
     * FindDeviceTask copies this into hexCode when hexCode is null.
     */
    private String type;
    private String subtype;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The appliance type as "0xAC". */
    public String getHexCode() {
        return hexCode;
    }

    public void setHexCode(String hexCode) {
        this.hexCode = hexCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return "DeviceInfo{sn=" + sn + ", productId=" + productId + ", deviceId=" + deviceId + ", hexCode=" + hexCode
                + ", modelCode=" + modelCode + ", mac=" + mac + ", name=" + name + ", type=" + type + ", subtype=" + subtype + "}";
    }
}
