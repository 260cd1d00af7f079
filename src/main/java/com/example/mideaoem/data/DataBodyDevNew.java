/*
 * Builds one outgoing command body from a type code and two value bytes given at construction.
 * toBytes chooses a fixed byte layout by the type, writes a checksum from the inherited getCRC
 * over all earlier bytes into the last slot, and passes the array to the inherited addHead for
 * framing. A type with no layout yields null. The other overrides ignore their input and return
 * nothing useful: setDataBodyStatus does nothing, and the rest return null or an empty array.
 */
package com.example.mideaoem.data;

public class DataBodyDevNew extends FactoryDataBody{

    /**
     * Selects the layout in toBytes; typeValue and soundByte are read only by the five eight-byte
     * layouts, at positions 5 and 6.
     */
    private int type;
    private byte typeValue;
    private byte soundByte;
    public static final int SMART_WIND_ON = 0x63;
    public static final int SMART_WIND_OFF = 0x64;
    public static final int DIANLIANG_ON = 101;
    public static final int DIANLIANG_OFF = 102;
    public static final int REQUEST_B1 = 0xb1;
    public static final int YULENGYURE_ON = 103;
    public static final int YULENGYURE_OFF = 104;
    public static final int CONTROL_BLOWING = 0x32;
    public static final int CONTROL_SMART_EYE = 0x30;
    public static final int CONTROL_AVOID = 0x33;
    public static final int SELF_CLEAN = 0x39;
    public static final int NO_WIND_ON_ME = 0x42;
    public DataBodyDevNew(int type, byte typeValue, byte soundByte) {
        this.type = type;
        this.typeValue = typeValue;
        this.soundByte = soundByte;
    }


    @Override
    public void setDataBodyStatus(BaseDevice status) {
    }

    @Override
    public byte[] toBytes() {
        // Both smart-wind types share one seven-byte layout and differ only in byte 5, which is 1
        // for on and 0 for off.
        if (type == SMART_WIND_ON || type == SMART_WIND_OFF) {
            byte[] bytes = new byte[7];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            bytes[2] = (byte) 0x02;
            bytes[3] = (byte) 0x02;
            bytes[4] = (byte) 0x01;
            if (this.type == SMART_WIND_ON) {
                bytes[5] = (byte) 0x01;
            } else {
                bytes[5] = (byte) 0x00;
            }
            // The checksum must be computed after every payload byte is in place, since it covers
            // bytes 0 to 5.
            bytes [6] = (byte) getCRC(bytes, 6);
            return addHead(bytes);

        }else if (type == CONTROL_BLOWING){
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            // The decimal value here equals the type constant, 50 being 0x32; the other eight-byte
            // branches follow the same pattern, with 51, 57, 66 and 48 matching CONTROL_AVOID,
            // SELF_CLEAN, NO_WIND_ON_ME and CONTROL_SMART_EYE.
            bytes[2] = (byte) 50;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x01;
            bytes[5] = typeValue;
            bytes[6] = soundByte;
            bytes [7] = (byte) getCRC(bytes, 7);
            return addHead(bytes);
        }else if (type == CONTROL_AVOID){
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            bytes[2] = (byte) 51;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x01;
            bytes[5] = typeValue;
            bytes[6] = soundByte;
            bytes [7] = (byte) getCRC(bytes, 7);
            return addHead(bytes);
        }else if (type == SELF_CLEAN) {
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            bytes[2] = (byte) 57;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x01;
            bytes[5] = typeValue;
            bytes[6] = soundByte;
            bytes[7] = (byte) getCRC(bytes, 7);
            return addHead(bytes);
        }else if (type == NO_WIND_ON_ME){
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            bytes[2] = (byte) 66;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x01;
            bytes[5] = typeValue;
            bytes[6] = soundByte;
            bytes [7] = (byte) getCRC(bytes, 7);
            return addHead(bytes);
        }else if(type == CONTROL_SMART_EYE){
            byte[] bytes = new byte[8];
            bytes[0] = (byte) 0xb0;
            bytes[1] = (byte) 0x01;
            bytes[2] = (byte) 48;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x01;
            bytes[5] = typeValue;
            bytes[6] = soundByte;
            bytes [7] = (byte) getCRC(bytes, 7);
            return addHead(bytes);
        }
        else if (type == REQUEST_B1) {
            // Starts with 0xb1 rather than 0xb0 and carries six code-and-zero pairs after byte 1,
            // whose value 6 equals that pair count; five of the six codes equal the control
            // constants above.
            byte[] bytes = new byte[15];
            bytes[0] = (byte) 0xb1;
            bytes[1] = (byte) 0x06;
            bytes[2] = (byte) 0x32;
            bytes[3] = (byte) 0x00;
            bytes[4] = (byte) 0x33;
            bytes[5] = (byte) 0x00;
            bytes[6] = (byte) 0x39;
            bytes[7] = (byte) 0x00;
            bytes[8] = (byte) 0x42;
            bytes[9] = (byte) 0x00;
            bytes[10] = (byte) 0x15;
            bytes[11] = (byte) 0x00;
            bytes[12] = (byte) 0x30;
            bytes[13] = (byte) 0x00;
            bytes[14] = (byte) getCRC(bytes, 14);
            // Framed through the three-argument addHead overload, unlike every other branch here.
            return addHead(bytes, (byte) 0xac, true);
        }
        // Reached by DIANLIANG_*, YULENGYURE_* and any other code, so callers must handle a null
        // result.
        return null;

    }

    @Override
    public byte[] toBytesSecond() {
        return new byte[0];
    }

    @Override
    public Object toObject(byte[] data) {
        return null;
    }
}
