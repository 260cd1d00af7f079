package com.branoro.iot.sdk;

/**
 * A packet the SDK sends to an appliance, as the bytes that go on the wire.
 */
public abstract class BasePacket {
    public abstract byte[] toBytes();
}
