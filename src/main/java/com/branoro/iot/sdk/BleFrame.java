package com.branoro.iot.sdk;

/**
 * A frame of the BLE link, as BleGattDevice reads it: AA 55 | len | msgId | type | content |
 * checksum, len = content length + 4, checksum = -(sum of the bytes from len to the content's end).
 */
public class BleFrame extends BasePacket {
    public final int msgId;
    public final byte type;
    public final byte[] content;

    public BleFrame(int msgId, byte type, byte[] content) {
        this.msgId = msgId;
        this.type = type;
        this.content = content == null ? new byte[0] : content;
    }

    @Override
    public byte[] toBytes() {
        int len = content.length + 4;
        byte[] frame = new byte[len + 2];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) len;
        frame[3] = (byte) msgId;
        frame[4] = type;
        System.arraycopy(content, 0, frame, 5, content.length);
        byte sum = 0;
        for (int i = 2; i <= len; i++) {
            sum += frame[i];
        }
        frame[len + 1] = (byte) -sum;
        return frame;
    }
}
