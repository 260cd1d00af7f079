package com.branoro.iot.sdk;

/**
 * The reply of app2base/data/transmit.
 */
public class TransmitResult {
    public String data;
}
