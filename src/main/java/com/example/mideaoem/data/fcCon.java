package com.example.mideaoem.data;

/**
 * Fills the body of a dehumidifier (0xA1) or humidifier (0xFD) frame from its fields.
 *
 * Query body (22 bytes): 41 81 00 FF 03 FF 00 02, zeros, [20] optCommand, [21] CRC.
 * Control body (25 bytes): [0] 0x48, [1] runStatus | controlSource << 1 | btnSound << 6,
 * [2] mode (mode_F1_return for 0xA1, mode_FD_return for 0xFD), [3] windSpeed,
 * [4]/[5] on/off timer: switch << 7 | hour << 2 | quarter hours, [6] leftover on/off minutes,
 * [7] humidity, [8] humidity_set_dot, [9] ionSetSwitch << 6 | upanddownSwing << 5,
 * [10] displayClass | pumpSwitch << 3 | pumpSwitch_flag << 4, [11] timingIsValid | timingType << 1,
 * [23] order, [24] CRC.
 */
public class fcCon {
    public static final byte DEHUMI = (byte) 0xA1;
    /** Value of the kind argument of stdAirConEx_pro2byte for a status query. */
    public static final int KIND_QUERY = 1;

    public int sound;
    public int optCommand;
    public int order;
    public int btnSound;
    public int controlSource;
    public int runStatus;
    public int windSpeed;
    public int humidity;
    public int humidity_set_dot;
    public int mode_F1_return;
    public int mode_FD_return;
    public int ionSetSwitch;
    public int displayClass;
    public int timingOnHour, timingOnMinute, timingOnSwitch;
    public int timingOffHour, timingOffMinute, timingOffSwitch;
    public int timingIsValid;
    public int timingType;
    public int upanddownSwing;
    public int pumpSwitch;
    public int pumpSwitch_flag;

    /**
     * Writes the body for the device type into out and gives its length (0 if out is too short).
     * kind KIND_QUERY builds the status query, any other kind the control body. opt is not used.
     */
    public int stdAirConEx_pro2byte(int deviceType, int kind, int[] out, int outLen, int[] opt, int optLen) {
        int len = kind == KIND_QUERY ? 22 : 25;
        if (out == null || outLen < len || out.length < len) {
            return 0;
        }
        for (int i = 0; i < len; i++) {
            out[i] = 0;
        }
        if (kind == KIND_QUERY) {
            out[0] = 0x41;
            out[1] = 0x81;
            out[3] = 0xFF;
            out[4] = 0x03;
            out[5] = 0xFF;
            out[7] = 0x02;
            out[20] = optCommand & 0xFF;
        } else {
            out[0] = 0x48;
            out[1] = (runStatus & 0x01) | (controlSource & 0x01) << 1 | (btnSound & 0x01) << 6;
            out[2] = ((deviceType & 0xFF) == 0xFD ? mode_FD_return : mode_F1_return) & 0x0F;
            out[3] = windSpeed & 0x7F;
            out[4] = (timingOnSwitch & 0x01) << 7 | (timingOnHour & 0x1F) << 2 | (timingOnMinute / 15 & 0x03);
            out[5] = (timingOffSwitch & 0x01) << 7 | (timingOffHour & 0x1F) << 2 | (timingOffMinute / 15 & 0x03);
            out[6] = (timingOnMinute % 15) << 4 | (timingOffMinute % 15);
            out[7] = humidity & 0x7F;
            out[8] = humidity_set_dot & 0x0F;
            out[9] = (ionSetSwitch & 0x01) << 6 | (upanddownSwing & 0x01) << 5;
            out[10] = (displayClass & 0x07) | (pumpSwitch & 0x01) << 3 | (pumpSwitch_flag & 0x01) << 4;
            out[11] = (timingIsValid & 0x01) | (timingType & 0x01) << 1;
            out[23] = order & 0xFF;
        }
        byte[] crc = new byte[len - 1];
        for (int i = 0; i < crc.length; i++) {
            crc[i] = (byte) out[i];
        }
        out[len - 1] = FactoryDataBody.getCRC(crc, crc.length);
        return len;
    }
}
