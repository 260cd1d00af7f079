package com.branoro.iot.sdk;

/**
 * A kind of appliance: its type code ("0xAC") and name.
 */
public class ProductInfo {
    private final String hexCode;
    private final String name;

    public ProductInfo(String hexCode, String name) {
        this.hexCode = hexCode;
        this.name = name;
    }

    public String getHexCode() {
        return hexCode;
    }

    public String getName() {
        return name;
    }
}
