package com.branoro.iot.sdk;

/**
 * Gets the secondary-characteristic packets a BleGattDevice does not handle itself.
 */
public interface UnknownPacketHandler {
    void onPacket(byte[] packet);
}
