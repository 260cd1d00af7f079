/*
 * Builds a B0 control frame that switches properties 0x18 and 0x1A on or off together, the same
 * ids B1Status decodes as isNoWindFeelOn and isSoundOn.
 */
package com.branoro.api.command;

import android.util.Log;

import com.branoro.bean.base.DeviceBean;

public class DataBodyControlB0 extends FactoryDataBody {
    public static final int SMARTWIND_ON = 99;
    public static final int SMARTWIND_OFF = 100;
    private int type;


    public DataBodyControlB0(int type) {
        this.type = type;
    }

    public DataBodyControlB0() {
    }

    @Override
    public byte[] toBytes() {
        byte[] cmd;

        // Any other type returns null, including the default 0 left by the no-argument
        // constructor.
        if (type == SMARTWIND_ON || type == SMARTWIND_OFF) {

            // Layout: 0xB0, property count 2, then two id/id/length/value records, and a CRC over
            // the first ten bytes at index 10. The result is wrapped with type byte 0xAC.
            cmd = new byte[11];
            cmd[0] = (byte) 0xB0;
            cmd[1] = 0x02;
            cmd[2] = 0x18;//D1  0x0018  无风感开关
            cmd[3] = 0x00;//D2
            cmd[4] = 0x01;//LEN
            cmd[5] = (type == SMARTWIND_ON) ? (byte) 0x01 : 0x00;//DATA

            cmd[6] = 0x1A; //D1  0x001A
            cmd[7] = 0x00;//D2
            cmd[8] = 0x01;//LEN
            cmd[9] = (type == SMARTWIND_ON) ? (byte) 0x01 : (byte) 0x00;//DATA

            cmd[10] = (byte) getCRC(cmd.clone(), 10);


        } else {
            return null;
        }
        byte mes_byte[] = addQueryB0Header(cmd, (byte) 0xAC);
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
