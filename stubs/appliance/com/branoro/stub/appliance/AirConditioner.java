/*
 * Stand-in for an air conditioner (type 0xAC) on the cloud. It keeps its state and answers the
 * project's frames: 0x40 control (DataBodyDevOld) changes the state and is answered with the
 * status; 0x41 status query (DataBodyDevOld) gets the 0xC0 status DataResponseOld reads; 0x41 21
 * energy query (DataBodyDevQueryEnergy) gets the 0xC1 reply DataResponseOldEnergy reads; B5
 * gets the capability records CmdB5 reads; B1 queries and B0 commands (DataBodyDevNew,
 * DataBodyControlB0, DataBodyQueryB1) get the feature records B1Status reads.
 */
package com.branoro.stub.appliance;

import com.example.mideaoem.data.DataResponseOld;

import java.util.LinkedHashMap;
import java.util.Map;

public class AirConditioner extends Appliance {
    public static final int SMART_EYE = 0x30, BLOWING = 0x32, AVOID = 0x33, SELF_CLEAN = 0x39,
            NO_WIND_ON_ME = 0x42, NO_WIND_FEEL = 0x18, SOUND = 0x1A, INDOOR_HUMIDITY = 0x15;

    // What the app sets.
    public volatile boolean power;
    /** 1 auto, 2 cool, 3 dry, 4 heat, 5 fan, 6 custom dry. */
    public volatile int mode = 2;
    /** Setpoint in °C, in half degrees. */
    public volatile double setTemperature = 24;
    /** The unit the app shows; the setpoint stays in °C. */
    public volatile boolean fahrenheit;
    /** 102 auto (101 in dry), 40 low, 60 mid, 80 high. */
    public volatile int fanSpeed = 102;
    public volatile boolean swingUpDown, swingLeftRight;
    public volatile boolean eco, turbo, sleep, eightHeat, ptcAssist;
    /** Humidity setpoint of the custom dry mode, %. */
    public volatile int humiditySetpoint = 50;

    // What the unit measures and reports.
    public volatile double indoorTemperature = 27.5;
    public volatile double outdoorTemperature = 32;
    public volatile int indoorHumidity = 55;
    /** Filter needs cleaning; the app's clean command (cleanFanTime) resets it. */
    public volatile boolean filterFull;
    /** Error code of the status reply (0x26 water full). */
    public volatile int errorCode;
    /** Reply header byte 8. */
    public volatile int protocolVersion = 2;
    /** Energy used, kWh. */
    public volatile double totalEnergy = 12.34;
    public volatile double runEnergy;

    /** B0/B1 features the unit has, by id, with their values (0x42 on is 2). */
    public final Map<Integer, Integer> features = new LinkedHashMap<>();
    /** B5 capability records by id (high byte << 8 | low byte), as CmdB5 reads them. */
    public final Map<Integer, byte[]> capabilities = new LinkedHashMap<>();

    /** Bits of the last control body the unit keeps without acting on them (timers, sleep modes). */
    protected final byte[] kept = new byte[25];
    private long lastAnswer = System.currentTimeMillis();

    public AirConditioner(String id, String sn, String name) {
        this(id, sn, "0xAC", name);
        capabilities.put(0x0214, new byte[]{1});      // cool and heat
        capabilities.put(0x0212, new byte[]{1});      // eco
        capabilities.put(0x0215, new byte[]{1});      // swing both ways
        capabilities.put(0x0222, new byte[]{0});      // °C/°F changeable
        capabilities.put(0x0213, new byte[]{1});      // 8 °C heat
        capabilities.put(0x021A, new byte[]{1});      // strong cool and heat
        capabilities.put(0x0219, new byte[]{1});      // electric auxiliary heat
        capabilities.put(0x0216, new byte[]{2});      // power calculation, BCD
        capabilities.put(0x0217, new byte[]{1});      // filter check
        capabilities.put(0x0225, new byte[]{34, 60, 34, 60, 34, 60, 1}); // 17-30 °C, half degrees
        for (int feature : new int[]{SMART_EYE, BLOWING, AVOID, SELF_CLEAN, NO_WIND_ON_ME, NO_WIND_FEEL,
                INDOOR_HUMIDITY}) {
            capabilities.put(feature, new byte[]{1});
            if (feature != INDOOR_HUMIDITY) {
                features.put(feature, 0);
            }
        }
    }

    protected AirConditioner(String id, String sn, String type, String name) {
        super(id, sn, type, name);
        kept[4] = 0x7F;
        kept[5] = 0x7F;
    }

    @Override
    public synchronized byte[] answer(byte[] frame) {
        byte[] body = Frames.body(frame);
        if (body == null) {
            return null;
        }
        accrueEnergy();
        byte msgType = frame[9];
        switch (body[0]) {
            case 0x40:
                control(body);
                return reply(msgType, status());
            case 0x41:
                return reply(msgType, body[1] == 0x21 ? energy() : status());
            case (byte) 0xB5:
                return reply(msgType, Frames.capabilityBody(capabilities));
            case (byte) 0xB1:
                return reply(msgType, features(body, false));
            case (byte) 0xB0:
                return reply(msgType, features(body, true));
            default:
                return null;
        }
    }

    private byte[] reply(byte msgType, byte[] body) {
        return Frames.reply(Frames.typeByte(type), protocolVersion, msgType, body);
    }

    /** Applies a 0x40 control body. */
    protected void control(byte[] b) {
        System.arraycopy(b, 0, kept, 0, Math.min(b.length, kept.length));
        power = Frames.on(b[1], 0);
        mode = (b[2] >> 5) & 0x07;
        fanSpeed = b[3] & 0x7F;
        swingLeftRight = (b[7] & 0x03) != 0;
        swingUpDown = (b[7] & 0x0C) != 0;
        turbo = Frames.on(b[8], 5);
        ptcAssist = Frames.on(b[9], 3);
        eco = Frames.on(b[9], 7);
        sleep = Frames.on(b[10], 0);
        fahrenheit = Frames.on(b[10], 2);
        if (Frames.on(b[10], 7)) {
            filterFull = false;
        }
        humiditySetpoint = b[19] & 0x7F;
        eightHeat = Frames.on(b[21], 7);
        setTemperatures(b);
        if (!power) {
            eco = false;
            turbo = false;
        }
    }

    /** Setpoint of a 0x40 body: (°C - 16) in byte 2 with its half degree, 13..16 °C in byte 18. */
    protected void setTemperatures(byte[] b) {
        int whole = b[18] >= 1 && b[18] <= 4 ? b[18] + 12 : (b[2] & 0x0F) + 16;
        setTemperature = whole + (Frames.on(b[2], 4) ? 0.5 : 0);
    }

    /** The 0xC0 status body. */
    protected byte[] status() {
        byte[] b = new byte[25];
        b[0] = DataResponseOld.STATUS;
        b[1] = (byte) (Frames.bit(power, 0) | kept[1] & 0x3C | Frames.bit(errorCode != 0, 7));
        b[3] = (byte) (fanSpeed & 0x7F | kept[3] & 0x80);
        b[4] = kept[4];
        b[5] = kept[5];
        b[6] = kept[6];
        b[7] = (byte) (0x30 | (swingLeftRight ? 0x03 : 0) | (swingUpDown ? 0x0C : 0));
        b[8] = (byte) (kept[8] & ~0x20 | Frames.bit(turbo, 5));
        b[9] = (byte) (kept[9] & 0x77 | Frames.bit(ptcAssist, 3) | Frames.bit(eco, 7));
        b[10] = (byte) (kept[10] & 0x38 | Frames.bit(sleep, 0) | Frames.bit(turbo, 1)
                | Frames.bit(fahrenheit, 2) | Frames.bit(filterFull, 6));
        b[11] = (byte) Math.round(indoorTemperature * 2 + 50);
        b[12] = (byte) Math.round(outdoorTemperature * 2 + 50);
        b[15] = (byte) (kept[15] & 0x40);
        b[16] = (byte) errorCode;
        byte[] powerCal = capabilities.get(0x0216);
        b[17] = powerCal == null ? 0 : powerCal[0];
        b[19] = (byte) humiditySetpoint;
        b[21] = (byte) (kept[21] & 0x7F | Frames.bit(eightHeat, 7));
        b[23] = kept[23];
        putTemperatures(b);
        return b;
    }

    protected void putTemperatures(byte[] b) {
        int whole = (int) Math.floor(setTemperature);
        b[2] = (byte) ((mode & 0x07) << 5 | Frames.bit(setTemperature - whole >= 0.5, 4)
                | (whole >= 17 ? whole - 16 : 0) & 0x0F);
        b[18] = (byte) (whole >= 13 && whole <= 16 ? whole - 12 : 0);
    }

    /** Power drawn now, W: the compressor works harder the further the room is from the setpoint. */
    public double watts() {
        if (!power) {
            return 0;
        }
        double fan = fanSpeed >= 100 ? 40 : 10 + fanSpeed / 2.0;
        if (mode == 5) {
            return fan;
        }
        double w = 350 + 120 * Math.min(Math.abs(indoorTemperature - setTemperature), 5) + fan;
        if (turbo) {
            w *= 1.3;
        }
        if (eco) {
            w *= 0.8;
        }
        if (ptcAssist && mode == 4) {
            w += 800;
        }
        return w;
    }

    private void accrueEnergy() {
        long now = System.currentTimeMillis();
        double kwh = watts() * (now - lastAnswer) / 3.6e9;
        totalEnergy += kwh;
        runEnergy = power ? runEnergy + kwh : 0;
        lastAnswer = now;
    }

    /** The 0xC1 energy body: totals in 0.01 kWh, real-time power in 0.1 W (BCD unless B5 0x0216 is 4 or 5). */
    private byte[] energy() {
        byte[] powerCal = capabilities.get(0x0216);
        boolean bcd = powerCal == null || powerCal[0] < 4;
        byte[] b = new byte[21];
        b[0] = (byte) 0xC1;
        b[1] = 0x21;
        b[2] = 0x01;
        b[3] = 0x44;
        Frames.number(b, 4, 4, Math.round(totalEnergy * 100), bcd);
        Frames.number(b, 8, 4, Math.round(totalEnergy * 100), bcd);
        Frames.number(b, 12, 4, Math.round(runEnergy * 100), bcd);
        Frames.number(b, 16, 3, Math.round(watts() * 10), bcd);
        return b;
    }

    /**
     * B1 query (ids as pairs after the count) or B0 command (records id low, id high, length,
     * value). Both are answered with records id low, id high, result, length, value.
     */
    private byte[] features(byte[] b, boolean command) {
        int count = b[1] & 0xFF;
        byte[] out = new byte[3 + count * 5];
        out[0] = b[0];
        out[1] = (byte) count;
        int in = 2, o = 2;
        for (int n = 0; n < count && in + 1 < b.length; n++) {
            int id = (b[in] & 0xFF) | (b[in + 1] & 0xFF) << 8;
            if (command) {
                int len = b[in + 2] & 0xFF;
                if (len > 0 && features.containsKey(id)) {
                    setFeature(id, b[in + 3]);
                }
                in += 3 + len;
            } else {
                in += 2;
            }
            out[o++] = (byte) id;
            out[o++] = (byte) (id >> 8);
            Integer value = id == INDOOR_HUMIDITY && capabilities.containsKey(INDOOR_HUMIDITY)
                    ? Integer.valueOf(indoorHumidity) : features.get(id);
            out[o++] = (byte) (value == null ? 0x01 : 0x00);
            out[o++] = 1;
            out[o++] = (byte) (value == null ? 0 : value);
        }
        return out;
    }

    private void setFeature(int id, int value) {
        features.put(id, value);
        // Blowing at people and avoiding them exclude each other.
        if (value != 0 && id == BLOWING && features.containsKey(AVOID)) {
            features.put(AVOID, 0);
        } else if (value != 0 && id == AVOID && features.containsKey(BLOWING)) {
            features.put(BLOWING, 0);
        }
    }
}
