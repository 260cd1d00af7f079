/*
 * Builds the B1 query for properties 0x18 and 0x1A, the same pair DataBodyControlB0 sets and
 * B1Status decodes.
 */
package com.branoro.api.command;

import android.util.Log;

import com.branoro.bean.base.DeviceBean;

/**
 * 用于封装B1查询命令
 *
 */
public class DataBodyQueryB1 extends FactoryDataBody {

    @Override
    public byte[] toBytes() {
        byte b1 = (byte) 0xB1;
        byte b2 = 0x02;
        byte b3 = 0x18;
        byte b4 = 0x00;
        byte b5 = 0x1A;
        byte b6 = 0x00;

        // Layout: 0xB1, count 2 and two id pairs, followed by a CRC over the first six bytes at
        // index 6. The result is wrapped with type 0xAC.
        byte[] cmd = new byte[7];
        cmd[0] = b1;
        cmd[1] = b2;
        cmd[2] = b3;
        cmd[3] = b4;
        cmd[4] = b5;
        cmd[5] = b6;

        cmd[6] = (byte) getCRC(cmd.clone(), 6);
        byte mes_byte[] = addQueryB5Header(cmd, (byte) 0xAC);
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
