/*
 * Builds fixed query frames that start with 0xB5: each call puts a CRC over the preceding bytes
 * into the last byte, then wraps the frame with addQueryB5Header using type. type is 0xAC unless
 * the constructor sets another.
 */
package com.example.mideaoem.data;

import android.util.Log;

/**
 * [Description] This class is designed as a data structure .
 */

public class DataBodyQueryBFive extends FactoryDataBody {

    /**
     * The last element is overwritten with the CRC on every toBytes call.
     */
    byte[] queryB5 = new byte[]{(byte) 0xB5, 0x01, 0x11, 0x00};
    byte type = (byte) 0xAC;

    public DataBodyQueryBFive() {
    }

    public DataBodyQueryBFive(byte type) {
        this.type = type;
    }

    @Override
    public Object toObject(byte[] rspData) {
        return null;
    }

    @Override
    public byte[] toBytes() {
        queryB5[queryB5.length - 1] = (byte) getCRC(queryB5.clone(), queryB5.length - 1);
        byte[] result = addQueryB5Header(queryB5, type);
        Log.d("rawData", "result = " + printHexString(result));
        return result;
    }

    @Override
    public byte[] toBytesSecond() {
        // A fresh five-byte array each call, filled the same way as queryB5.
        byte[] second = new byte[]{(byte) 0xB5, 0x01, 0x01, 0x01, 0x00};
        second[second.length - 1] = (byte) getCRC(second.clone(), second.length - 1);
        byte[] result = addQueryB5Header(second, type);
        Log.d("rawData", "result = " + printHexString(result));
        return result;
    }

    @Override
    public void setDataBodyStatus(BaseDevice device) {
    }
}
