/*
 * Abstract base for frame bodies: a subclass fills itself from a DeviceBean status, turns itself
 * into body bytes and parses bytes back, while the CRC, hex printing and header wrapping go
 * straight to the static helpers of the other FactoryDataBody.
 */
package com.branoro.api.command;

import com.branoro.bean.base.DeviceBean;

/**
 * Base of this package's frame bodies. The frame layout, CRC and header are those of
 * com.example.mideaoem.data.FactoryDataBody.
 */
public abstract class FactoryDataBody {

    public abstract byte[] toBytes();

    public abstract void setDataBodyStatus(DeviceBean status);

    public abstract Object toObject(byte[] data);

    public int getCRC(byte[] data, int len) {
        return com.example.mideaoem.data.FactoryDataBody.getCRC(data, len);
    }

    /**
     * Both header helpers pass 0 as the third argument and differ only in the message kind: this
     * one sends MSG_QUERY, addQueryB0Header sends MSG_CONTROL.
     */
    public byte[] addQueryB5Header(byte[] body, byte type) {
        return com.example.mideaoem.data.FactoryDataBody.addPowerHead(body, type, (byte) 0,
                com.example.mideaoem.data.FactoryDataBody.MSG_QUERY);
    }

    public byte[] addQueryB0Header(byte[] body, byte type) {
        return com.example.mideaoem.data.FactoryDataBody.addPowerHead(body, type, (byte) 0,
                com.example.mideaoem.data.FactoryDataBody.MSG_CONTROL);
    }

    public String printHexString(byte[] bytes) {
        return com.example.mideaoem.data.FactoryDataBody.printHexString(bytes);
    }
}
