package com.branoro.iot.sdk;

import java.util.Arrays;

/**
 * A frame of the local-network link to an appliance: 5A 5A | body length (2 bytes, big endian) |
 * command | body | checksum, checksum = -(sum of the bytes from the length to the body's end).
 * Commands: 0x7A discovery (the reply's body is the appliance's JSON), 0x68 router info (body a
 * ConfigPacket, the reply's body [0] == 0 when taken).
 */
public class LanFrame extends BasePacket {
    public static final byte CMD_DISCOVER = 0x7A;
    public static final byte CMD_CONFIG = 0x68;

    public final byte command;
    public final byte[] body;

    public LanFrame(byte command, byte[] body) {
        this.command = command;
        this.body = body == null ? new byte[0] : body;
    }

    @Override
    public byte[] toBytes() {
        byte[] frame = new byte[body.length + 6];
        frame[0] = 0x5A;
        frame[1] = 0x5A;
        frame[2] = (byte) (body.length >> 8);
        frame[3] = (byte) body.length;
        frame[4] = command;
        System.arraycopy(body, 0, frame, 5, body.length);
        frame[frame.length - 1] = checksum(frame, frame.length - 1);
        return frame;
    }

    /** The frame at the head of data[0..length), or null when it is not a whole, valid frame. */
    public static LanFrame parse(byte[] data, int length) {
        if (length < 6 || data[0] != 0x5A || data[1] != 0x5A) {
            return null;
        }
        int bodyLen = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        if (length < bodyLen + 6 || checksum(data, bodyLen + 5) != data[bodyLen + 5]) {
            return null;
        }
        return new LanFrame(data[4], Arrays.copyOfRange(data, 5, 5 + bodyLen));
    }

    private static byte checksum(byte[] frame, int end) {
        byte sum = 0;
        for (int i = 2; i < end; i++) {
            sum += frame[i];
        }
        return (byte) -sum;
    }
}
