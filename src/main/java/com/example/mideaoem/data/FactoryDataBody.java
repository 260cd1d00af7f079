package com.example.mideaoem.data;

/**
 * Base of the frame bodies sent to an appliance and of the parsers of its replies.
 *
 * A frame is a 10-byte header, the body, and one checksum byte:
 * [0] 0xAA, [1] frame length without the 0xAA, [2] appliance type (0xAC, 0xC3, 0xA1 ...),
 * [3..7] 0, [8] protocol, [9] message type (0x02 control, 0x03 query), [10..] body (body[0] is
 * the body type, its last byte the CRC-8 of the bytes before it), last byte: two's complement of
 * the sum of bytes 1 up to the one before it.
 */
public abstract class FactoryDataBody {
    public static final byte MSG_CONTROL = 0x02;
    public static final byte MSG_QUERY = 0x03;

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private byte protocol = 0;
    /** Frame order counter of the bodies that count their frames. */
    protected int mOrder = 0;

    public abstract byte[] toBytes();

    public abstract void setDataBodyStatus(BaseDevice status);

    public abstract Object toObject(byte[] data);

    public byte[] toBytesSecond() {
        return new byte[0];
    }

    /** The heat-pump (0xC3) form of the body; bodies without one give their toBytes frame. */
    public byte[] toAtwBytes() {
        return toBytes();
    }

    public void updateProtocol(byte protocol) {
        this.protocol = protocol;
    }

    public byte getProtocol() {
        return protocol;
    }

    public static FactoryDataBody createQueryRequest() {
        return new DataBodyDevOld(DataBodyDevOld.QUERY_CMD);
    }

    public static FactoryDataBody createB1QueryRequest() {
        return new DataBodyDevNew(DataBodyDevNew.REQUEST_B1, (byte) 0, (byte) 0);
    }

    public static FactoryDataBody createQueryEnergyRequest() {
        return new DataBodyDevQueryEnergy();
    }

    /** 0x40 control or 0x41 query body of an air conditioner or heat pump; null for other types. */
    public static FactoryDataBody createFactoryDataBody(int type) {
        if (type == DataBodyDevOld.CTRL_CMD || type == DataBodyDevOld.QUERY_CMD) {
            return new DataBodyDevOld(type);
        }
        return null;
    }

    public static FactoryDataBody createNewDataBodyDev(int type, byte value, byte sound) {
        return new DataBodyDevNew(type, value, sound);
    }

    /** 0: status reply (0xC0) parser, 3: energy reply (0xC1) parser, else null. */
    public static FactoryDataBody cmdResponse(int type) {
        switch (type) {
            case 0:
                return new DataResponseOld();
            case 3:
                return new DataResponseOldEnergy();
            default:
                return null;
        }
    }

    /** Copies the first len values of an int array into bytes. */
    public byte[] toBytes(int[] values, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /** Control frame of an air conditioner. */
    public byte[] addHead(byte[] body) {
        return addHead(body, (byte) 0xAC);
    }

    /** Control frame of the given appliance type. */
    public byte[] addHead(byte[] body, byte type) {
        return addHead(body, type, false);
    }

    public byte[] addHead(byte[] body, byte type, boolean query) {
        return addPowerHead(body, type, protocol, query ? MSG_QUERY : MSG_CONTROL);
    }

    public byte[] addQueryB5Header(byte[] body, byte type) {
        return addPowerHead(body, type, protocol, MSG_QUERY);
    }

    public byte[] addQueryB0Header(byte[] body, byte type) {
        return addPowerHead(body, type, protocol, MSG_CONTROL);
    }

    /** Puts the 10-byte header before the body and the checksum after it. */
    public static byte[] addPowerHead(byte[] body, byte type, byte protocol, byte msgType) {
        byte[] frame = new byte[10 + body.length + 1];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) (frame.length - 1);
        frame[2] = type;
        frame[8] = protocol;
        frame[9] = msgType;
        System.arraycopy(body, 0, frame, 10, body.length);
        frame[frame.length - 1] = checkSum(frame);
        return frame;
    }

    /** Two's complement of the sum of bytes 1 .. length-2 of a whole frame. */
    public static byte checkSum(byte[] frame) {
        int sum = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        return (byte) -sum;
    }

    /** CRC-8/MAXIM (reflected polynomial 0x8C, initial 0) of bytes 0 .. len-1. */
    public static int getCRC(byte[] data, int len) {
        int crc = 0;
        for (int i = 0; i < len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x01) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc;
    }

    public static String printHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]).append(' ');
        }
        return sb.toString().trim();
    }

    public static String printHexString(byte b) {
        return "" + HEX[(b >> 4) & 0x0F] + HEX[b & 0x0F];
    }
}
