package com.example.mideaoem.data;

import com.example.mideaoem.utils.TemperatureUtil;

/**
 * Parses a status reply (body type 0xC0) into a DeviceStatus.
 *
 * The status body has the 25-byte layout of the 0x40 control body (see DataBodyDevOld) for the
 * settings the app sends, plus the readings: [11] indoor (heat pump: water) temperature and [12]
 * outdoor temperature, each as 50 + 2 x °C; [14] heat pump hot-water tank temperature, same
 * scale; [16] error code; [17] power calculation kind as in the B5 record 0x0216. A heat pump
 * (type 0xC3 in the header) sends its setpoints as toAtwBytes does: [2] mode and hot-water
 * setpoint - 29, [18] hot-water half degree, setpoint - 9 and its half degree, [22] silent and
 * sterilize. The unit sends Celsius; when its unit flag says Fahrenheit, setpoints and readings
 * are given in Fahrenheit, as the pages show and send them.
 */
public class DataResponseOld extends FactoryDataBody {
    public static final byte STATUS = (byte) 0xC0;

    @Override
    public Object toObject(byte[] data) {
        if (data == null || data.length < 12 || data[10] != STATUS) {
            return null;
        }
        byte[] b = new byte[25];
        System.arraycopy(data, 10, b, 0, Math.min(b.length, data.length - 11));
        boolean atw = data[2] == (byte) 0xC3;

        DeviceStatus s = new DeviceStatus();
        s.protocol = data[8];
        s.powerStatus = (byte) (b[1] & 0x01);
        s.imodeResume = (byte) (b[1] & 0x04);
        s.childSleepMode = (byte) (b[1] & 0x08);
        s.timerMode = (byte) (b[1] & 0x10);
        s.test2 = (byte) (b[1] & 0x20);
        s.errMark = (byte) ((b[1] >> 7) & 0x01);
        s.mode = (byte) ((b[2] >> 5) & 0x07);
        s.fanSpeed = (byte) (b[3] & 0x7F);
        s.timerEffe = (byte) ((b[3] >> 7) & 0x01);
        s.timer_on = (byte) ((b[4] >> 7) & 0x01);
        if (s.timer_on == 1) {
            s.timer_on_hour = (byte) ((b[4] >> 2) & 0x1F);
            s.timer_on_min = (byte) ((b[4] & 0x03) * 15 + ((b[6] >> 4) & 0x0F));
        }
        s.timer_off = (byte) ((b[5] >> 7) & 0x01);
        if (s.timer_off == 1) {
            s.timer_off_hour = (byte) ((b[5] >> 2) & 0x1F);
            s.timer_off_min = (byte) ((b[5] & 0x03) * 15 + (b[6] & 0x0F));
        }
        s.leftRightFan = (byte) ((b[7] & 0x03) != 0 ? 1 : 0);
        s.updownFan = (byte) ((b[7] & 0x0C) != 0 ? 1 : 0);
        s.cosySleep = (byte) (b[8] & 0x03);
        s.alarmSleep = (byte) ((b[8] >> 2) & 0x01);
        s.save = (byte) ((b[8] >> 3) & 0x01);
        s.lowFerqFan = (byte) ((b[8] >> 4) & 0x01);
        s.turbo = (byte) ((b[8] >> 5) & 0x01);
        s.powerSaver = (byte) ((b[8] >> 6) & 0x01);
        s.feelOwn = (byte) ((b[8] >> 7) & 0x01);
        s.wiseEye = (byte) (b[9] & 0x01);
        s.exchangeAir = (byte) ((b[9] >> 1) & 0x01);
        s.dryClean = (byte) ((b[9] >> 2) & 0x01);
        s.ptcAssis = (byte) ((b[9] >> 3) & 0x01);
        s.ptcButton = (byte) ((b[9] >> 4) & 0x01);
        s.cleanUp = (byte) ((b[9] >> 5) & 0x01);
        s.changeCosySleep = (byte) ((b[9] >> 6) & 0x01);
        s.eco = (byte) ((b[9] >> 7) & 0x01);
        s.sleepFunc = (byte) (b[10] & 0x01);
        s.tempUnit = (byte) ((b[10] >> 2) & 0x01);
        s.catchCold = (byte) ((b[10] >> 3) & 0x01);
        s.nightLight = (byte) ((b[10] >> 4) & 0x01);
        s.peakElec = (byte) ((b[10] >> 5) & 0x01);
        s.dusFull = (byte) ((b[10] >> 6) & 0x01);
        s.cleanFanTime = (byte) ((b[10] >> 7) & 0x01);
        s.naturalFan = (byte) ((b[15] >> 6) & 0x01);
        s.errInfo = b[16];
        s.humidity = (byte) (b[19] & 0x7F);
        s.setExpand_dot = (byte) (b[21] & 0x01);
        s.setExpand = (byte) ((b[21] >> 1) & 0x1F);
        s.double_temp = (byte) ((b[21] >> 6) & 0x01);
        s.Eight_Hot = (byte) ((b[21] >> 7) & 0x01);
        setPowerCal(s, b[17]);

        double indoor = ((b[11] & 0xFF) - 50) / 2.0;
        double outdoor = ((b[12] & 0xFF) - 50) / 2.0;
        double dhwIndoor = ((b[14] & 0xFF) - 50) / 2.0;
        if (atw) {
            s.atwDhwTurbo = (b[10] & 0x02) != 0;
            s.setTemperature = ((b[18] >> 1) & 0x3F) + 9;
            s.setTemperature_dot = (byte) (b[18] & 0x01);
            s.atwDhwSetTemperature = (b[2] & 0x1F) + 29;
            s.atwDhwSetTemperature_dot = (b[18] & 0x80) != 0;
            s.atwSilent = (b[22] & 0x02) != 0;
            s.atwSterilize = (b[22] & 0x04) != 0;
        } else {
            s.turbo |= (byte) ((b[10] >> 1) & 0x01);
            s.setTemperature_dot = (byte) ((b[2] >> 4) & 0x01);
            // 13..16 °C come in byte 18, like the control body sends them.
            if (b[18] >= 1 && b[18] <= 4) {
                s.setTemperature = b[18] + 12;
            } else {
                s.setTemperature = (b[2] & 0x0F) + 16;
            }
        }
        s.setNewTemperature = s.setTemperature;

        if (s.tempUnit == 1) {
            s.setTemperature = toFahrenheit(s.setTemperature + s.setTemperature_dot * 0.5);
            s.atwDhwSetTemperature = toFahrenheit(s.atwDhwSetTemperature
                    + (s.atwDhwSetTemperature_dot ? 0.5 : 0));
            indoor = indoor * 1.8 + 32;
            outdoor = outdoor * 1.8 + 32;
            dhwIndoor = dhwIndoor * 1.8 + 32;
        }
        s.indoor_temp = indoor;
        s.outdoor_temp = outdoor;
        if (atw) {
            s.atwDhwIndoor_temp = dhwIndoor;
        }
        return s;
    }

    private static int toFahrenheit(double celsius) {
        return Integer.parseInt(TemperatureUtil.centigrade2Fahrenheit(String.valueOf(celsius)));
    }

    /** The power calculation kinds of the B5 record 0x0216. */
    private static void setPowerCal(DeviceStatus s, byte kind) {
        s.powerCal = kind >= 2 && kind <= 5;
        s.powerCalSetting = kind == 3 || kind == 5;
        s.powerCalBCD = kind < 4 || kind > 5;
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public void setDataBodyStatus(BaseDevice status) {
    }
}
