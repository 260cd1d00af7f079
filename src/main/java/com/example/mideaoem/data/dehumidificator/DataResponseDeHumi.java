package com.example.mideaoem.data.dehumidificator;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.data.humidification.Humidification;

/**
 * Parses a dehumidifier or humidifier status reply (body type 0xC8) into a DeHumidification, or a
 * Humidification when the header names a humidifier (0xFD). The body has the layout of the 0x48
 * control body (see fcCon) plus [13] bit 7 the filter to clean and [16] the measured humidity.
 */
public class DataResponseDeHumi extends FactoryDataBody {
    public static final byte STATUS = (byte) 0xC8;

    @Override
    public Object toObject(byte[] data) {
        if (data == null || data.length < 12 || data[10] != STATUS) {
            return null;
        }
        byte[] b = new byte[25];
        System.arraycopy(data, 10, b, 0, Math.min(b.length, data.length - 11));
        DeHumidification s = data[2] == (byte) 0xFD ? new Humidification() : new DeHumidification();
        s.powerMode = b[1] & 0x01;
        s.setMode = b[2] & 0x0F;
        s.windSpeed = b[3] & 0x7F;
        s.humidity_set = b[7] & 0x7F;
        s.humidity_dot_set = b[8] & 0x0F;
        s.ionSetSwitch = (b[9] >> 6) & 0x01;
        s.isDisplay = (b[10] & 0x07) == 0;
        s.pumbMode = (b[10] >> 3) & 0x01;
        s.pumb_flag = (b[10] >> 4) & 0x01;
        s.filterDirty = (b[13] & 0x80) != 0;
        s.humidity = b[16] & 0x7F;
        return s;
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public void setDataBodyStatus(BaseDevice status) {
    }
}
