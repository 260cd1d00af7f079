package com.branoro.iot.sdk.business.internal.bluetooth.obsever;

import java.util.Observer;

/**
 * An observer of the BLE layer's scan results; subclasses turn the raw data into T.
 */
public abstract class BaseObserver<T> implements Observer {
    public final String splicingString;

    public BaseObserver(String splicingString) {
        this.splicingString = splicingString;
    }

    public abstract void onDataChange(T data);
}
