/*
 * Decodes a B0/B1 property response into a new B1Status, not the instance it is called on.
 * getB1Status trims the frame and walks its property records, passing each one to setFuncEnable,
 * which sets the matching flag or humidity.
 */
package com.branoro.api.command;

import android.util.Log;

import com.branoro.bean.base.DeviceBean;
import com.branoro.util.Utils;

import java.util.Arrays;

public class B1Status extends DeviceBean {
    public boolean isNoWindFeelOn = false;
    public byte indoorHumidity;
    public boolean isSoundOn = false;
    public boolean isBlowingPeople = false;
    public boolean isAvoidPeople = false;
    public boolean isSelfCleanOn = false;
    public boolean isOneKeyNoWindOnMeOn = false;
    public boolean isSmartEyeOn = false;

    public B1Status getB1Status(byte[] result){
        Log.d("yun", "b1 result = " + Arrays.toString(Utils.parseBytes2HexStr(result)));
        B1Status bean = new B1Status();
        // A frame shorter than 12 bytes yields an object with every field at its default. Longer
        // frames keep at least one body byte after trimming.
        if (result == null || result.length < 12) {
            return bean;
        }
        // Drops the first ten bytes and the last one, so bytes[0] is the response type: -79 is
        // 0xB1 and -80 is 0xB0.
        byte[] bytes = Arrays.copyOfRange(result, 10, result.length - 1);
        if (bytes[0] == -79 || bytes[0] == -80) {
            // Records start at index 2 as: id byte, second id byte, result byte, length, data. i
            // always points at a length byte, and i += 4 + len skips the data and the next
            // record's three leading bytes. Example: len 1 at i=5 puts the data at 6 and the next
            // length at 10.
            for (int i = 5; i < bytes.length; ) {
                int d1 = bytes[i - 2];
                int d2 = bytes[i - 3];
                int o = bytes[i - 1];
                int len = bytes[i] & 0xFF;
                // A length that runs past the body stops parsing, and records already decoded are
                // kept.
                if (len > bytes.length - i - 1) {
                    break;
                }
                byte[] data = new byte[len];
                for (int j = 0; j < len; j++) {
                    data[j] = bytes[i + 1 + j];
                }
                setFuncEnable(o, d1, d2, data, bean);
                i = i + 4 + len;
            }
        }
        return bean;
    }

    /**
     * Only records whose second id byte (d1) is 0 are handled, and d2 picks the field. Unknown ids
     * are ignored, and o is only logged. Most flags treat 0x01 as on, 0x42 treats 0x02 as on, and
     * humidity keeps the raw signed byte.
     */
    private void setFuncEnable(int o, int d1, int d2, byte[] data, B1Status b1Status) {
        if (data == null || data.length == 0) return;
        Log.d("yun", "执行结果 = " + o + "d1 = " + d1 + "  d2 = " + d2 + "  data = " + data[0]);
        switch (d1) {
            case 0x00:
                switch (d2){
                    case 0x15:
                        b1Status.indoorHumidity = data[0];
                        break;
                    case 0x18:
                        b1Status.isNoWindFeelOn = data[0] == 0x01;
                        break;
                    case 0x1A:
                        b1Status.isSoundOn = data[0] == 0x01;
                        break;
                    case 0x30:
                        b1Status.isSmartEyeOn = data[0] == 0x01;
                        break;
                    case 0x39:
                        b1Status.isSelfCleanOn = data[0] == 0x01;
                        break;
                    case 0x32:
                        b1Status.isBlowingPeople = data[0] == 0x01;
                        break;
                    case 0x33:
                        b1Status.isAvoidPeople = data[0] == 0x01;
                        break;
                    case 0x42:
                        b1Status.isOneKeyNoWindOnMeOn = data[0] == 0x02;
                        break;
                }
        }
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public DeviceBean getDeviceBean(byte[] bytes) {
        return null;
    }
}
