package com.branoro.iot.sdk.business.internal.bluetooth.ienum;

/**
 * The module kind an advert names in bit 0 of its flags byte; ALL takes every kind.
 */
public enum BLEModuleType {
    BLEWIFI(1),
    ALL(-1);

    private final int value;

    BLEModuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
