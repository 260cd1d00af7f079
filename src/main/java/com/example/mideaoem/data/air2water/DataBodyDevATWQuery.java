/*
 * Supplies a fixed air-to-water query frame that ignores device state, since setDataBodyStatus
 * does nothing. toBytesSecond gives an empty array, and toObject parses nothing and returns null.
 */
package com.example.mideaoem.data.air2water;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.FactoryDataBody;

public class DataBodyDevATWQuery extends FactoryDataBody {
    // fixed query frame, sent unchanged
    byte[] bytes = {
            (byte) 0xAA, 0x20, (byte) 0xC3, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x03, 0x41, (byte) 0x81, 0x00, (byte) 0xFF, 0x03, (byte) 0xFF,
            0x00, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x03, (byte) 0xcd, (byte) 0x9c
    };

    @Override
    public void setDataBodyStatus(BaseDevice deviceStatus) {

    }

    @Override
    public byte[] toBytes() {
        // Returns the field itself, not a copy, so a caller that edits the array changes every
        // later frame.
        return bytes;
    }

    @Override
    public byte[] toBytesSecond() {
        return new byte[0];
    }

    @Override
    public Object toObject(byte[] body) {
        return null;
    }
}
