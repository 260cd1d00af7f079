/*
 * Stand-in for an air-to-water heat pump (type 0xC3) on the cloud. It answers the frames of an air
 * conditioner (see AirConditioner), with the setpoints in the heat-pump layout of
 * DataBodyDevOld.toAtwBytes: water setpoint and hot-water (DHW) setpoint, DHW turbo, silent and
 * sterilize. Its status queries may come as DataBodyDevOld's or DataBodyDevATWQuery's.
 */
package com.branoro.stub.appliance;

public class HeatPump extends AirConditioner {
    /** Hot-water setpoint in °C, in half degrees. setTemperature is the water setpoint. */
    public volatile double dhwSetTemperature = 50;
    /** Temperature of the hot-water tank, °C; indoorTemperature is the water temperature. */
    public volatile double dhwTemperature = 44;
    public volatile boolean dhwTurbo, silent, sterilize;

    public HeatPump(String id, String sn, String name) {
        super(id, sn, "0xC3", name);
        mode = 4;
        setTemperature = 45;
        indoorTemperature = 38;
        outdoorTemperature = 8;
        capabilities.put(0x0214, new byte[]{1});      // heating and hot water
        capabilities.put(0x0212, new byte[]{1});      // eco
        capabilities.put(0x0222, new byte[]{0});      // °C/°F changeable
        capabilities.put(0x021A, new byte[]{1});      // strong
        capabilities.put(0x0216, new byte[]{2});      // power calculation, BCD
        capabilities.put(0x0225, new byte[]{50, 120, 50, 120, 50, 120, 1}); // 25-60 °C water
    }

    /** Byte 2: mode and DHW - 29; byte 18: DHW half degree, water - 9, water half degree. */
    @Override
    protected void setTemperatures(byte[] b) {
        setTemperature = ((b[18] >> 1) & 0x3F) + 9 + (Frames.on(b[18], 0) ? 0.5 : 0);
        dhwSetTemperature = (b[2] & 0x1F) + 29 + (Frames.on(b[18], 7) ? 0.5 : 0);
        dhwTurbo = Frames.on(b[10], 1);
        silent = Frames.on(b[22], 1);
        sterilize = Frames.on(b[22], 2);
    }

    @Override
    protected void putTemperatures(byte[] b) {
        int water = (int) Math.floor(setTemperature);
        int dhw = (int) Math.floor(dhwSetTemperature);
        b[2] = (byte) ((mode & 0x07) << 5 | (dhw - 29) & 0x1F);
        b[18] = (byte) (Frames.bit(dhwSetTemperature - dhw >= 0.5, 7) | ((water - 9) << 1) & 0x7E
                | Frames.bit(setTemperature - water >= 0.5, 0));
        b[10] = (byte) (b[10] & ~0x02 | Frames.bit(dhwTurbo, 1));
        b[14] = (byte) Math.round(dhwTemperature * 2 + 50);
        b[22] = (byte) (Frames.bit(silent, 1) | Frames.bit(sterilize, 2));
    }
}
