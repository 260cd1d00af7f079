/*
 * Stand-in helper for the appliances' side of the frames: takes the body out of a frame the app
 * sent and wraps a reply body in the project's own header and checksum (FactoryDataBody).
 */
package com.branoro.stub.appliance;

import com.example.mideaoem.data.FactoryDataBody;

import java.util.Arrays;
import java.util.Map;

final class Frames {
    private Frames() {
    }

    /** The body of an app frame, or null when it is no frame or its CRC is wrong. */
    static byte[] body(byte[] frame) {
        if (frame == null || frame.length < 13 || frame[0] != (byte) 0xAA) {
            return null;
        }
        byte[] body = Arrays.copyOfRange(frame, 10, frame.length - 1);
        if ((byte) FactoryDataBody.getCRC(body, body.length - 1) != body[body.length - 1]) {
            return null;
        }
        return body;
    }

    /** Reply frame: fills the body's last byte with its CRC and puts header and checksum around it. */
    static byte[] reply(byte type, int protocol, byte msgType, byte[] body) {
        body[body.length - 1] = (byte) FactoryDataBody.getCRC(body, body.length - 1);
        return FactoryDataBody.addPowerHead(body, type, (byte) protocol, msgType);
    }

    static byte typeByte(String type) {
        return (byte) Integer.parseInt(type.substring(2), 16);
    }

    /** B5 capability reply: B5, record count, records (id low, id high, length, data), CRC. */
    static byte[] capabilityBody(Map<Integer, byte[]> capabilities) {
        int len = 3;
        for (byte[] data : capabilities.values()) {
            len += 3 + data.length;
        }
        byte[] body = new byte[len];
        body[0] = (byte) 0xB5;
        body[1] = (byte) capabilities.size();
        int i = 2;
        for (Map.Entry<Integer, byte[]> e : capabilities.entrySet()) {
            body[i++] = (byte) e.getKey().intValue();
            body[i++] = (byte) (e.getKey() >> 8);
            body[i++] = (byte) e.getValue().length;
            for (byte d : e.getValue()) {
                body[i++] = d;
            }
        }
        return body;
    }

    static int bit(boolean on, int shift) {
        return on ? 1 << shift : 0;
    }

    static boolean on(byte b, int shift) {
        return ((b >> shift) & 0x01) != 0;
    }

    /** Value as count big-endian BCD bytes (two decimal digits a byte) or binary bytes. */
    static void number(byte[] body, int from, int count, long value, boolean bcd) {
        for (int i = from + count - 1; i >= from; i--) {
            if (bcd) {
                int two = (int) (value % 100);
                body[i] = (byte) ((two / 10) << 4 | two % 10);
                value /= 100;
            } else {
                body[i] = (byte) value;
                value >>= 8;
            }
        }
    }
}
