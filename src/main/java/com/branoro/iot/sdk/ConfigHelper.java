/*
 * Eager singleton mapping appliance type codes to ProductInfo. Keys are upper-cased, so lookups
 * ignore case.
 */
package com.branoro.iot.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The appliance kinds the configuration knows, by type code.
 */
public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();
    private final Map<String, ProductInfo> products = new HashMap<>();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    private ConfigHelper() {
        add("0xAC", "Air Conditioner");
        add("0xC3", "Heat Pump");
        add("0xA1", "Dehumidifier");
        add("0xFD", "Humidifier");
    }

    private void add(String hexCode, String name) {
        // Only the map key is upper-cased; ProductInfo keeps the code as given, so "0xAC" is
        // stored under the key "0XAC".
        products.put(hexCode.toUpperCase(), new ProductInfo(hexCode, name));
    }

    /** Null for an unknown code. */
    public ProductInfo getProductByHexCode(String hexCode) {
        // This upper-casing matches add's keys: "0xac" becomes "0XAC" and finds Air Conditioner.
        return hexCode == null ? null : products.get(hexCode.toUpperCase());
    }
}
