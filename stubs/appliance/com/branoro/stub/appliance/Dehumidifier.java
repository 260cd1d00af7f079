/*
 * Stand-in for a dehumidifier (type 0xA1) on the cloud. It keeps its state and answers the
 * project's frames: the 0x48 control body of DataBodyDeHumiRequest changes the state, it and the
 * 0x41 query of DataBodyDeHumiQuery get the 0xC8 status DataResponseDeHumi reads, and B5 gets
 * capability records in CmdB5's layout (0x021F auto dehumidify, 0x0217 filter check).
 */
package com.branoro.stub.appliance;

import com.example.mideaoem.data.dehumidificator.DataResponseDeHumi;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dehumidifier extends Appliance {
    public volatile boolean power;
    public volatile int mode = 1;
    public volatile int fanSpeed = 60;
    /** Target humidity, % and its decimal. */
    public volatile int humiditySetpoint = 50;
    public volatile int humidityDot;
    /** Measured humidity, %. */
    public volatile int humidity = 68;
    public volatile boolean display = true;
    public volatile boolean ion, pump, swing;
    /** The filter needs cleaning (status [13] bit 7). */
    public volatile boolean filterDirty;

    /** B5 capability records by id (high byte << 8 | low byte). */
    public final Map<Integer, byte[]> capabilities = new LinkedHashMap<>();
    /** Timer and order bytes of the last control body, sent back as they came. */
    private final byte[] kept = new byte[25];

    public Dehumidifier(String id, String sn, String name) {
        this(id, sn, "0xA1", name);
        capabilities.put(0x021F, new byte[]{1});
        capabilities.put(0x0217, new byte[]{1});
    }

    protected Dehumidifier(String id, String sn, String type, String name) {
        super(id, sn, type, name);
    }

    @Override
    public synchronized byte[] answer(byte[] frame) {
        byte[] body = Frames.body(frame);
        if (body == null) {
            return null;
        }
        byte[] reply;
        switch (body[0]) {
            case 0x48:
                control(body);
                reply = status();
                break;
            case 0x41:
                reply = status();
                break;
            case (byte) 0xB5:
                reply = Frames.capabilityBody(capabilities);
                break;
            default:
                return null;
        }
        return Frames.reply(Frames.typeByte(type), 0, frame[9], reply);
    }

    private void control(byte[] b) {
        System.arraycopy(b, 0, kept, 0, Math.min(b.length, kept.length));
        power = Frames.on(b[1], 0);
        mode = b[2] & 0x0F;
        fanSpeed = b[3] & 0x7F;
        humiditySetpoint = b[7] & 0x7F;
        humidityDot = b[8] & 0x0F;
        ion = Frames.on(b[9], 6);
        swing = Frames.on(b[9], 5);
        display = (b[10] & 0x07) == 0;
        pump = Frames.on(b[10], 3);
    }

    private byte[] status() {
        byte[] b = new byte[25];
        b[0] = DataResponseDeHumi.STATUS;
        b[1] = (byte) Frames.bit(power, 0);
        b[2] = (byte) (mode & 0x0F);
        b[3] = (byte) (fanSpeed & 0x7F);
        b[4] = kept[4];
        b[5] = kept[5];
        b[6] = kept[6];
        b[7] = (byte) humiditySetpoint;
        b[8] = (byte) humidityDot;
        b[9] = (byte) (Frames.bit(ion, 6) | Frames.bit(swing, 5));
        b[10] = (byte) ((display ? 0 : 7) | Frames.bit(pump, 3) | kept[10] & 0x10);
        b[11] = kept[11];
        b[13] = (byte) Frames.bit(filterDirty, 7);
        b[16] = (byte) humidity;
        b[23] = kept[23];
        return b;
    }
}
