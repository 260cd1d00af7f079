package com.example.mideaoem.data;

/**
 * Parses an energy reply (body type 0xC1, or 0xBF) into the power fields of a DeviceStatus.
 *
 * Body: [0] 0xC1, [1..3] the query's 21 01 44, [4..7] total consumption, [8..11] total run
 * consumption, [12..15] current run consumption, each in 0.01 kWh, [16..18] real-time power in
 * 0.1 W, then the CRC. Numbers are big-endian, as BCD digits (two a byte) when isBCD, else binary.
 */
public class DataResponseOldEnergy extends FactoryDataBody {

    public Object toObject(boolean isBCD, byte[] data) {
        if (data == null || data.length < 12 || (data[10] != (byte) 0xC1 && data[10] != (byte) 0xBF)) {
            return null;
        }
        byte[] b = new byte[21];
        System.arraycopy(data, 10, b, 0, Math.min(b.length, data.length - 11));
        DeviceStatus s = new DeviceStatus();
        s.totalPowerConsume = number(b, 4, 4, isBCD) / 100f;
        s.totalRunPower = number(b, 8, 4, isBCD) / 100f;
        s.curRunPower = number(b, 12, 4, isBCD) / 100f;
        s.powerOriginValue = (int) number(b, 16, 3, isBCD);
        // 0.1 W to kW.
        s.curRealTimePower = s.powerOriginValue / 10000f;
        return s;
    }

    private static long number(byte[] b, int from, int count, boolean bcd) {
        long value = 0;
        for (int i = from; i < from + count; i++) {
            int v = b[i] & 0xFF;
            value = bcd ? value * 100 + (v >> 4) * 10 + (v & 0x0F) : (value << 8) | v;
        }
        return value;
    }

    @Override
    public Object toObject(byte[] data) {
        return toObject(true, data);
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public void setDataBodyStatus(BaseDevice status) {
    }
}
