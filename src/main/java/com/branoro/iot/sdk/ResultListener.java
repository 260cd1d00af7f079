package com.branoro.iot.sdk;

/**
 * Hears the outcome a device reports in a 0x07 packet.
 */
public interface ResultListener {
    void onResult(boolean success);
}
