/*
 * Builds two B5 query frames. In each, the last body byte is replaced by a CRC of the bytes before
 * it, and the body is wrapped with a header carrying the type byte.
 */
package com.branoro.api.command;

import android.util.Log;

import com.branoro.bean.base.DeviceBean;

/**
 * 用于封装B5查询命令
 *
 */
public class DataBodyQueryBFive extends FactoryDataBody {
    /**
     * toBytes overwrites the last byte with the CRC each time. That CRC covers three fixed bytes,
     * so repeated calls give the same frame.
     */
    byte[] queryB5 = new byte[]{(byte) 0xB5, 0x01, 0x11, (byte) 0x00};
    /**
     * Header type byte; it stays 0xAC unless the constructor supplies another value.
     */
    byte type = (byte) 0xAC;

    public DataBodyQueryBFive(byte type) {
        this.type = type;
    }

    public DataBodyQueryBFive() {
    }

    @Override
    public byte[] toBytes() {
        queryB5[queryB5.length - 1] = (byte) getCRC(queryB5.clone(), queryB5.length - 1);
        byte mes_byte[] = addQueryB5Header(queryB5, type);
        String result = printHexString(mes_byte);
        Log.d("rawData", "result = " + result);
        return mes_byte;
    }

    /**
     * Uses its own five-byte body instead of the queryB5 field, with the CRC over the first four
     * bytes.
     */
    public byte[] toBytesSecond() {
        byte[] queryB5 = new byte[]{(byte) 0xB5, 0x01, 0x01, 0x01, (byte) 0x00};
        queryB5[queryB5.length - 1] = (byte) getCRC(queryB5.clone(), queryB5.length - 1);
        byte mes_byte[] = addQueryB5Header(queryB5, type);
        String result = printHexString(mes_byte);
        Log.d("rawData", "result = " + result);
        return mes_byte;
    }

    @Override
    public void setDataBodyStatus(DeviceBean mStatus) {

    }

    @Override
    public Object toObject(byte[] b) {
        return null;
    }
}
