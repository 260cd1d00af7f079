/*
 * Packs an appliance status into the command bodies this device family expects. setDataBodyStatus
 * copies fields from a DeviceStatus into per-bit fields; toBytes (standard layout) and toAtwBytes
 * (ATW layout) then pack them into numbered byte fields and an array, either a 25-byte control
 * body or a 22-byte query body, chosen by the command type fixed at construction. Encoding mutates
 * the fields (setpoints are offset, flags cleared), so setDataBodyStatus must run again before
 * each encode. toAtwBytes also reads the stored DeviceStatus, so setDataBodyStatus must have
 * received one first. A static sequence counter shared by all instances is stamped into control
 * frames and standard query frames.
 */
package com.example.mideaoem.data;

import android.util.Log;

import com.example.mideaoem.utils.TemperatureUtil;
import com.example.mideaoem.utils.TemperatureUtil_atw;

public class DataBodyDevOld extends FactoryDataBody {
    /**
     * Each constant serves both as the selector compared against commandType and as the value
     * written to byte 0 of the body.
     */
    public static final byte  CTRL_CMD = (byte) 0x40;
    public static final byte  QUERY_CMD = (byte) 0x41;
    /**
     * Static, so every instance shares it. In the standard query path it is incremented before
     * use, and once the byte wraps past 127 through the negatives and reaches 3, it is set back to
     * 4. setBytes writes the current value and then increments it with no such check.
     */
    private static byte number = 4;
    /**
     * Held so toAtwBytes can read and clear the ATW flags; it stays null until setDataBodyStatus
     * receives a DeviceStatus.
     */
    private DeviceStatus status;
    private byte commandType;
    /**
     * Each field mirrors the array position of the same number, and setBytes copies them back into
     * the array in that order.
     */
    byte Zerobyte, FirstByte, Secondbyte, Thirdbyte, Fourthbyte, Fifthbyte, Sixthbyte, Seventhbyte, Eighthbyte, Ninethbyte,
            Tenthbyte, Eleventhbyte,Twelfthbyte, Thirteenthbyte;
    byte controlSrc = 1, keyStatus = 1;
    //    电量
    private byte powerUsage = 0x04;
    /**
     * OR'd with powerUsage into byte 3 of the standard query, giving 0x44.
     */
    private byte readCmd = 0x40;
    private byte writeCmd = (byte) 0x80;
    private byte setCmd, clearCmd, resetCmd, addupCmd;
    /**
     * Copied unchanged from DeviceStatus and written as-is into standard query bytes 4 to 15.
     */
    private byte runmodeCmd, setallusageCmd, powerValue1, powerValue2, powerValue3,
            time1, timeLimit, time3;
    byte Fourteenthbyte,Fifteenthbyte,Sixteenthbyte,Seventeenthbyte,Eighteenthbyte,Nineteenthbyte, Twentieth,Twenty_first,
            TwentyTwoByte;
    //    第一个字节
    byte powerStatus,imodeResume, childSleepMode, timerMode, test2;
    byte setTemperature_dot, tempUnit, mode;
    //    第三个字节
    byte timerEffe;
    byte timer_on_hour, timer_off,timer_off_hour,timer_on_minH;
    byte timer_on_minL, timer_off_minL,timer_off_minH,timer_on;
    byte fanSpeed, updownFan, leftRightFan;
    //    第八个字节
    byte feelOwn, powerSaver, tubro,lowFerqFan, save, alarmSleep,cosySleep;
    //  第九个字节
    byte eco,changeCosySleep, cleanUp, ptcButton, ptcAssis, dryClean,exchangeAir,wiseEye;
    //  第十个字节
    byte cleanFanTime, dusFull,peakElec,nightLight,catchCold,sleepFunc;
    byte naturalFan,superFan;
    //  第十九个字节
    int humidity;
    byte setExpand, setExpand_dot, double_temp, Eight_Hot, pmvFunc_H, pmvFunc_L;
    //    设定好的温度
    int setTemperature,ateDewSetTemperature;
    /**
     * Half-degree flag for the hot-water setpoint; toAtwBytes resets it and sets it again only
     * when a Fahrenheit value converts to a .5 result.
     */
    byte ateDewSetTemperature_dot;

    /**
     * The int is narrowed to a byte; any value other than CTRL_CMD or QUERY_CMD makes both
     * encoders return null.
     */
    public DataBodyDevOld(int commandType){
        this.commandType = (byte) commandType;
    }

    public DataBodyDevOld(){
        this.commandType = CTRL_CMD;
    }
    /**
     * Keeps eco, because needClear is false.
     */
    public byte[] toBytes(boolean eraseEco){
        return toBytes(eraseEco, false);
    }

    public byte[] toBytes(boolean eraseEco, boolean needClear){
        Log.d("rawData", "217  eco = " + eco);
        // Runs before the command-type check, so the cleared flags stay cleared in the fields for
        // later encodes even on a query.
        if (eraseEco){
            if (needClear){
                eco = 0x00;
            }
            tubro = 0x00;
            Eight_Hot = 0x00;
            feelOwn = 0x00;
            naturalFan = 0x00;
            catchCold = 0x00;
            cosySleep = 0x00;
            sleepFunc = 0x00;
        }
        if (commandType == CTRL_CMD) {
            // Power off forces eco and turbo off in both the fields and the packed bits.
            if (powerStatus == 0){   //关机
                eco = 0x00;
                tubro = 0x00;
            }
            Log.d("rawData", "245  eco = " + eco);
            if (mode == 5){
                eco = 0x00;
                tubro = (byte)0x00;
            }
            // Moves fan speed between 0x66 and 0x65 by mode: with mode 3, 0x66 becomes 0x65; with
            // any other mode, 0x65 becomes 0x66.
            if(mode == 0x03 && fanSpeed == 0x66){
                fanSpeed = 0x65;
            }
            if(mode != 0x03 && fanSpeed == 0x65){
                fanSpeed = 0x66;
            }
            // Keeps humidity within 30 to 90, so 20 is sent as 30 and 95 as 90.
            if(humidity < 30){
                humidity = 30;
            }else if(humidity > 90){
                humidity = 90;
            }
            byte[] bytes = new byte[25];
            bytes[0] = Zerobyte = CTRL_CMD;
            // powerStatus is OR'd unmasked, while each other flag is masked at its own bit. Those
            // flags must therefore already sit at their bit position: imodeResume set to 1 adds
            // nothing, and it must hold 0x04 to set that bit.
            bytes[1] = FirstByte = (byte) (powerStatus | 0x02 | (imodeResume & 0x04) |
                    (childSleepMode & 0x08) | (timerMode & 0x10) | (test2 & 0x20) | 0x40);
            Log.d("rawData", "275  eco = " + eco);
            setTemperature_dot = 0x00;
            int celsiusTemperature = setTemperature;
            // A setpoint of 50 or more is taken as Fahrenheit and converted through a string. A
            // result containing .5 sets the half-degree flag, and a result with a decimal point
            // keeps only its first two characters, so it must have a two-digit integer part;
            // "24.5" gives 24 with the flag set.
            if (celsiusTemperature >= 50 ){   //华氏转摄氏
                String tempure = TemperatureUtil.Fahrenheit2centigrade(setTemperature + ".0");
                if (tempure.contains(".5")){
                    setTemperature_dot = 0x01;
                }
                setTemperature = Integer.valueOf(tempure.contains(".") ?
                        tempure.substring(0, 2) : tempure);
                celsiusTemperature = setTemperature;
            }
            Log.d("rawData", "288  eco = " + eco);
            // Both branches send the setpoint as an offset from 16 and fall back to 1 outside 1 to
            // 14, so 24 becomes 8 and 31 becomes 1. Only when tempUnit is 0 is the half-degree
            // flag also cleared.
            if (tempUnit == 0x00){
                setTemperature = setTemperature - 16;
                if (setTemperature < 1 || setTemperature > 14){
                    setTemperature = 1;
                }
                setTemperature_dot = 0x00;
            }else {
                setTemperature = setTemperature - 16;
                if (setTemperature < 1 || setTemperature > 14){
                    setTemperature = 1;
                }
            }
            Log.d("rawData", "310  eco = " + eco);
            // Mode sits in bits 7 to 5, the half-degree flag in bit 4 and the offset in the low
            // nibble; mode 2 with offset 8 and no half degree gives 0x48.
            bytes[2] = Secondbyte = (byte) ((mode << 5 & 0xe0) | (setTemperature & 0x0f) | (setTemperature_dot << 4 & 0x10));

            // fanSpeed is OR'd unmasked, so a value with bit 7 set overlaps timerEffe.
            bytes[3] = Thirdbyte = (byte) (fanSpeed | (timerEffe << 7 & 0x80));

            // The enable flag goes in bit 7, the hour in bits 6 to 2 and the quarter-hour count in
            // bits 1 and 0; the leftover minutes go into a nibble of byte 6.
            bytes[4] = Fourthbyte = (byte) ((timer_on << 7 & 0x80) | (timer_on_hour << 2 & 0x7c) | (timer_on_minH & 0x03));
            bytes[5] = Fifthbyte = (byte) ((timer_off << 7 & 0x80) | (timer_off_hour << 2 & 0x7c) | (timer_off_minH & 0x03));

            bytes[6] = Sixthbyte = (byte) ((timer_on_minL & 0x0f) << 4 | (timer_off_minL & 0x0f));
            // A disabled timer replaces its byte with 0x7F and clears its own nibble of byte 6
            // (high for the on-timer, low for the off-timer), leaving the other timer's nibble
            // intact.
            if ((timer_on << 7 & 0x80) == 0){
                bytes[4] = Fourthbyte = (byte) 0x7F;
                bytes[6] = Sixthbyte = (byte) (bytes[6] & 0x0F);
            }
            if ((timer_off << 7 & 0x80) == 0){
                bytes[5] = Fifthbyte = (byte) 0x7F;
                bytes[6] = Sixthbyte = (byte) (bytes[6] & 0xF0);
            }
            Log.d("rawData", "317  eco = " + eco);

            // Any nonzero swing value sets both of its bits, and bits 4 and 5 are always set, so
            // both swings on give 0x3F.
            bytes[7] = Seventhbyte = (byte) (((leftRightFan == 0) ? 0 : 0x03) | 0x30 |
                    ((updownFan == 0) ? 0 : 0x0c));

            bytes[8] = Eighthbyte = (byte) ((cosySleep & 0x03) | (alarmSleep << 2 & 0x04) | (save << 3 & 0x08) | (lowFerqFan << 4 & 0x10) | (tubro << 5 & 0x20)
                    | (powerSaver << 6 & 0x40) | (feelOwn << 7 & 0x80));

            bytes[9] = Ninethbyte = (byte) ((wiseEye & 0x01) | (exchangeAir<<1 & 0x02) | (dryClean<<2 & 0x04) | (ptcAssis << 3 & 0x08) |
                    (ptcButton << 4 & 0x10) | (cleanUp << 5 & 0x20) | (changeCosySleep << 6 & 0x40) |
                    (eco << 7 & 0x80));
            // Turbo is packed twice, in bit 5 of byte 8 and in bit 1 here, and tempUnit occupies
            // bit 2.
            bytes[10] = Tenthbyte = (byte) ((sleepFunc&0x01) | (tubro<<1 & 0x02) | (tempUnit << 2 & 0x04) | (catchCold<<3 & 0x08) | (nightLight << 4 & 0x10) |
                                            (peakElec << 5 & 0x20) | (dusFull << 6 & 0x40) | (cleanFanTime << 7 & 0x80));
            Log.d("catchCold", "发送  " + catchCold);
            Log.d("ApplianceStatus", "Tenthbyte " + Tenthbyte + "   " + cleanFanTime);

            bytes[11] = Eleventhbyte = 0x00;
            bytes[12] = Twelfthbyte = 0x00;
            bytes[13] = Thirteenthbyte = 0x00;
            bytes[14] = Fourteenthbyte = 0x00;
            bytes[15] = Fifteenthbyte = (byte) (naturalFan << 6 & 0x40);
            bytes[16] = Sixteenthbyte = 0x00;
            bytes[17] = Seventeenthbyte = 0x00;
            // 使用减去16之前的摄氏温度
            if ((celsiusTemperature >= 13) && (celsiusTemperature <= 16)){
                // 13 to 16 map to 1 to 4 here, so 14 gives 2. Since those setpoints lie below 17,
                // byte 2 then carries the fallback offset 1.
                bytes[18] = Eighteenthbyte = (byte) ((celsiusTemperature - 12));
            }else {
                bytes[18] = Eighteenthbyte = 0x00;
            }

            bytes[19] = Nineteenthbyte = (byte) (humidity & 0x7f);
            bytes[20] = Twentieth = 0x00;
            // setExpand takes five bits above the setExpand_dot bit, with double_temp in bit 6 and
            // Eight_Hot in bit 7.
            bytes[21] = Twenty_first = (byte) (setExpand_dot & 0x01 | (setExpand << 1 & 0x3e) |(double_temp << 6 & 0x40) | (Eight_Hot<<7 & 0x80));

            updateProtocol(getProtocol());
            // Rewrites bytes 0 to 21 from the fields with the values just written, then adds
            // TwentyTwoByte at 22, the sequence number at 23 and the checksum at 24. TwentyTwoByte
            // is set only by toAtwBytes, so here it holds zero or the value left by an earlier ATW
            // encode.
            setBytes(bytes);
            return addHead(bytes);
        } else if (commandType == QUERY_CMD) {
            // Bytes 16 to 19 stay zero; byte 20 takes the shared counter and byte 21 a checksum
            // over bytes 0 to 20, before the body goes to addPowerHead rather than addHead.
            byte[] bytes = new byte[22];
            bytes[0] = Zerobyte = QUERY_CMD;
            bytes[1] = FirstByte = (byte) 0xc0;
            bytes[2] = Secondbyte = 0x00;
            bytes[3] = Thirdbyte = (byte) (powerUsage | readCmd);
            bytes[4] = Fourthbyte = setCmd;
            bytes[5] = Fifthbyte = clearCmd;
            bytes[6] = Sixthbyte = resetCmd;
            bytes[7] = Seventhbyte = addupCmd;
            bytes[8] = Eighthbyte = runmodeCmd;
            bytes[9] = Ninethbyte = setallusageCmd;
            bytes[10] = Tenthbyte = powerValue1;
            bytes[11] = Eleventhbyte = powerValue2;
            bytes[12] = Twelfthbyte = powerValue3;
            bytes[13] = Thirteenthbyte = time1;
            bytes[14] = Fourteenthbyte = timeLimit;
            bytes[15] = Fifteenthbyte = time3;
            number++;
            if (number == 0x03){
                number = 4;
            }
            bytes[20] = number;
            bytes[21] = (byte) getCRC(bytes, 21);
            return addPowerHead(bytes, (byte) 0xac, (byte) 0x01, (byte) 0x03);
        }
        return null;
    }

    /**
     * 以下为ATW空气能独有的协议格式
     */
    @Override
    public byte[] toAtwBytes(){
        // status must be set before this runs, because both branches below read or write it.
        if (commandType == CTRL_CMD) {
            if (powerStatus == (byte) 0x00){   //关机
                eco = 0x00;
                tubro = 0x00;
                // Writes to the shared DeviceStatus itself, so whoever holds that object sees the
                // hot-water turbo cleared; the packed bit 1 of byte 10 then comes out 0.
                status.atwDhwTurbo = false;
            }
            byte[] bytes = new byte[25];
            bytes[0] = Zerobyte = CTRL_CMD;
            bytes[1] = FirstByte = (byte) (powerStatus | 0x02 | (imodeResume & 0x04) |
                    (childSleepMode & 0x08) | (timerMode & 0x10) | (test2 & 0x20) | 0x40);
            // The half-degree flags are reset on every call and set again only by the Fahrenheit
            // conversion. "48.5" becomes 48 with the flag set. A setpoint is Fahrenheit when it is
            // above what the body carries in Celsius (water 72, hot water 60), whatever tempUnit
            // says: the command that switches the unit still holds the setpoints of the old one.
            setTemperature_dot = (byte) 0x00;
            if (setTemperature > 72){   //华氏转摄氏
                String tempure = TemperatureUtil_atw.atwF2C(setTemperature + ".0");
                if (tempure.contains(".5")){
                    setTemperature_dot = (byte) 0x01;
                }
                String[] split = tempure.split("\\.");
                setTemperature = Integer.parseInt(split[0]);
            }

            ateDewSetTemperature_dot = (byte) 0x00;
            // The hot-water setpoint follows the same Fahrenheit rule with a threshold of 60 and
            // its own half-degree flag.
            if (ateDewSetTemperature > 60){   //华氏转摄氏
                String tempure = TemperatureUtil_atw.atwF2C(ateDewSetTemperature + ".0");
                if (tempure.contains(".5")){
                    ateDewSetTemperature_dot = (byte) 0x01;
                }
                String[] split = tempure.split("\\.");
                ateDewSetTemperature = Integer.parseInt(split[0]);
            }
            // Offsets fit the fields exactly: hot water 29 to 60 becomes 0 to 31 in five bits of
            // byte 2, and water 9 to 72 becomes 0 to 63 in six bits of byte 18. Water 35 becomes
            // 26, shifted to 0x34; with both half-degree flags set byte 18 is 0xB5, and hot water
            // 50 with mode 1 gives byte 2 = 0x35.
            ateDewSetTemperature = (ateDewSetTemperature - 29);

            setTemperature = (setTemperature - 9);
            bytes[18] = Eighteenthbyte = (byte) ((ateDewSetTemperature_dot << 7 & 0x80) | ((setTemperature << 1) & 0x7e) | (setTemperature_dot & 0x01));
            byte hourMode =  (byte) ((mode<<5&0xe0) | (ateDewSetTemperature & 0x1f));
            bytes[2] = Secondbyte = hourMode;
            // The log adds the offsets back, so it shows the setpoints in their converted but
            // un-offset form.
            Log.d("AtwSetTemp","2Byte = " +printHexString(Secondbyte)+" 18Byte = "+printHexString(Eighteenthbyte)+" Temp ="+(setTemperature+9) +" dhwTemp ="+(ateDewSetTemperature+29));
            bytes[3] = Thirdbyte = (byte) (fanSpeed | (timerEffe << 7 & 0x80));

            bytes[4] = Fourthbyte = (byte) ((timer_on << 7 & 0x80) | (timer_on_hour << 2 & 0x7c) | (timer_on_minH & 0x03));
            bytes[5] = Fifthbyte = (byte) ((timer_off << 7 & 0x80) | (timer_off_hour << 2 & 0x7c) | (timer_off_minH & 0x03));

            bytes[6] = Sixthbyte = (byte) ((timer_on_minL & 0x0f) << 4 | (timer_off_minL & 0x0f));
            if ((timer_on << 7 & 0x80) == 0){
                bytes[4] = Fourthbyte = (byte) 0x7F;
                bytes[6] = Sixthbyte = (byte) (bytes[6] & 0x0F);
            }
            if ((timer_off << 7 & 0x80) == 0){
                bytes[5] = Fifthbyte = (byte) 0x7F;
                bytes[6] = Sixthbyte = (byte) (bytes[6] & 0xF0);
            }
            Log.d("rawData", "317  eco = " + eco);

            bytes[7] = Seventhbyte = (byte) (((leftRightFan == 0) ? 0 : 0x03) | 0x30 |
                    ((updownFan == 0) ? 0 : 0x0c));

            bytes[8] = Eighthbyte = (byte) ((cosySleep & 0x03) | (alarmSleep << 2 & 0x04) | (save << 3 & 0x08) | (lowFerqFan << 4 & 0x10) | (tubro << 5 & 0x20)
                    | (powerSaver << 6 & 0x40) | (feelOwn << 7 & 0x80));

            bytes[9] = Ninethbyte = (byte) ((wiseEye & 0x01) | (exchangeAir<<1 & 0x02) | (dryClean<<2 & 0x04) | (ptcAssis << 3 & 0x08) |
                    (ptcButton << 4 & 0x10) | (cleanUp << 5 & 0x20) | (changeCosySleep << 6 & 0x40) |
                    (eco << 7 & 0x80));
            // Bit 1 takes the hot-water turbo flag from status rather than the tubro field used by
            // the standard layout.
            int TenByte = (byte) ((sleepFunc&0x01) | ((status.atwDhwTurbo ? 1 :0)<<1 & 0x02) | (tempUnit << 2 & 0x04) | (catchCold<<3 & 0x08) | (nightLight << 4 & 0x10) |
                    (peakElec << 5 & 0x20) | (dusFull << 6 & 0x40) | (cleanFanTime << 7 & 0x80));
            bytes[10] = Tenthbyte = ((byte)TenByte);
            Log.d("catchCold", "发送  " + catchCold);
            Log.d("ApplianceStatus", "Tenthbyte " + Tenthbyte + "   " + cleanFanTime);

            bytes[11] = Eleventhbyte = 0x00;
            bytes[12] = Twelfthbyte = 0x00;
            bytes[13] = Thirteenthbyte = 0x00;
            bytes[14] = Fourteenthbyte = 0x00;
            bytes[15] = Fifteenthbyte = (byte) (naturalFan << 6 & 0x40);
            bytes[16] = Sixteenthbyte = 0x00;
            bytes[17] = Seventeenthbyte = 0x00;

            bytes[19] = Nineteenthbyte = (byte) (humidity & 0x7f);
            bytes[20] = Twentieth = 0x00;
            bytes[21] = Twenty_first = (byte) (setExpand_dot & 0x01 | (setExpand << 1 & 0x3e) |(double_temp << 6 & 0x40) | (Eight_Hot<<7 & 0x80));
            // Silent mode goes in bit 1 and sterilize in bit 2, so both on give 0x06. The value is
            // not placed into bytes here; setBytes writes it at position 22.
            int twoByte = (byte) ((status.atwSilent ? 1 :0)<<1 & 0x02) | ((status.atwSterilize ? 1 :0)<<2 & 0x04);
            TwentyTwoByte = (byte) twoByte;
            Log.d("TwentyTwoByte","TwentyTwoByte "+printHexString(TwentyTwoByte) +" "+status.atwSilent+" "+status.atwSterilize);
            updateProtocol(getProtocol());
            setBytes(bytes);
            return addHead(bytes, (byte) 0xc3);
        }else if (commandType == QUERY_CMD){
            // The ATW query uses fixed bytes throughout; byte 20 is a constant 3 rather than the
            // shared counter, and the framing bytes passed to addPowerHead differ from the
            // standard query.
            byte[] bytes = new byte[22];
            bytes[0] = Zerobyte = QUERY_CMD;
            bytes[1] = FirstByte = (byte) 0x81;
            bytes[2] = Secondbyte = 0x00;
            bytes[3] = Thirdbyte = (byte) (0xff);
            bytes[4] = Fourthbyte = (byte) 0x03;
            bytes[5] = Fifthbyte = (byte) 0xff;
            bytes[6] = Sixthbyte = 0x00;
            bytes[7] = Seventhbyte = 0x02;
            bytes[8] = Eighthbyte = 0x00;
            bytes[9] = Ninethbyte = 0x00;
            bytes[10] = Tenthbyte = 0x00;
            bytes[11] = Eleventhbyte = 0x00;
            bytes[12] = Twelfthbyte = 0x00;
            bytes[13] = Thirteenthbyte = 0x00;
            bytes[14] = Fourteenthbyte = 0x00;
            bytes[15] = Fifteenthbyte = 0x00;
            bytes[20] = 0x03;
            bytes[21] = (byte) getCRC(bytes, 21);
            return addPowerHead(bytes, (byte) 0xc3, (byte) 0x00, (byte) 0x03);
        }
        return null;
    }

    @Override
    public byte[] toBytes()
    {
        // Goes through toBytes(false, false), so no flag is erased.
        return toBytes(false);
    }

    /**
     * 设置协议数据内容
     * @param data 包含了协议的25字节
     */
    private void setBytes(byte[] data) {
        // The array must hold exactly 25 bytes: index reaches 24 for the checksum, which covers
        // the first 24 bytes. The counter is written and then incremented, so 9 is sent and the
        // counter becomes 10.
        int index = 0;
        data[index++] = Zerobyte;
        data[index++] = FirstByte;
        data[index++] = Secondbyte;
        data[index++] = Thirdbyte;
        data[index++] = Fourthbyte;
        data[index++] = Fifthbyte;
        data[index++] = Sixthbyte;
        data[index++] = Seventhbyte;
        data[index++] = Eighthbyte;
        data[index++] = Ninethbyte;
        data[index++] = Tenthbyte;
        data[index++] = Eleventhbyte;
        data[index++] = Twelfthbyte;
        data[index++] = Thirteenthbyte;
        data[index++] = Fourteenthbyte;
        data[index++] = Fifteenthbyte;
        data[index++] = Sixteenthbyte;
        data[index++] = Seventeenthbyte;
        data[index++] = Eighteenthbyte;
        data[index++] = Nineteenthbyte;
        data[index++] = Twentieth;
        data[index++] = Twenty_first;
        data[index++] = TwentyTwoByte;
        data[index++] = number++;
        data[index] = (byte)getCRC(data.clone(), data.length - 1);
        Log.d("CRC8", "25 个bytes " + printHexString(data) + "CRC8 = " + printHexString(data[index]));
    }

    @Override
    public void setDataBodyStatus(BaseDevice status) {
        // Any other BaseDevice is ignored, leaving every field and the stored status as they were.
        if (status instanceof DeviceStatus) {
            DeviceStatus ds = (DeviceStatus)status;
            this.status = ds;
            this.powerStatus = ds.powerStatus;
            this.mode = ds.mode;
            this.setTemperature = ds.setTemperature;
            this.fanSpeed = ds.fanSpeed;
            this.timer_off = ds.timer_off;  //总开关
            this.timer_off_hour = ds.timer_off_hour;
            // Minutes are split into quarter hours and remainder, so 50 gives 3 and 5, and 3 × 15
            // + 5 rebuilds 50.
            this.timer_off_minH = (byte) (ds.timer_off_min / 15);
            this.timer_off_minL = (byte) (ds.timer_off_min % 15);
            this.timer_on = ds.timer_on;  // 总开关
            this.timer_on_hour = ds.timer_on_hour;
            this.timer_on_minH = (byte) (ds.timer_on_min / 15);
            this.timer_on_minL = (byte) (ds.timer_on_min % 15);
            this.feelOwn = ds.feelOwn;
            this.powerSaver = ds.powerSaver;
            this.tubro = ds.turbo;
            this.lowFerqFan = ds.lowFerqFan;
            this.save = ds.save;
            this.alarmSleep = ds.alarmSleep;
            this.cosySleep = ds.cosySleep;
            this.eco = ds.eco;
            this.cleanUp = ds.cleanUp;
            this.ptcButton = ds.ptcButton;
            this.ptcAssis = ds.ptcAssis;
            this.dryClean = ds.dryClean;
            this.exchangeAir = ds.exchangeAir;
            this.wiseEye = ds.wiseEye;
            this.sleepFunc = ds.sleepFunc;
            this.catchCold = ds.catchCold;
            Log.d("catchCold", "设置  " + catchCold + "     " + ds.catchCold);
            this.nightLight = ds.nightLight;
            this.peakElec = ds.peakElec;
            this.naturalFan = ds.naturalFan;
            this.pmvFunc_H = ds.pmvFunc_H;
            this.pmvFunc_L = ds.pmvFunc_L;

            this.leftRightFan = ds.leftRightFan;
            this.updownFan = ds.updownFan;
            this.superFan = ds.superFan;
            this.cleanFanTime = ds.cleanFanTime;
            this.tempUnit = ds.tempUnit;
            this.Eight_Hot = ds.Eight_Hot;
            this.humidity = ds.humidity;

            this.ateDewSetTemperature = ds.atwDhwSetTemperature;
            this.ateDewSetTemperature_dot = (byte) (ds.atwDhwSetTemperature_dot ? 1 : 0);

            this.setCmd = ds.setCmd;
            this.clearCmd = ds.clearCmd;
            this.resetCmd = ds.resetCmd;
            this.addupCmd = ds.addupCmd;
            this.runmodeCmd = ds.runmodeCmd;
            this.setallusageCmd = ds.setallusageCmd;
            this.powerValue1 = ds.powerValue1;
            this.powerValue2 = ds.powerValue2;
            this.powerValue3 = ds.powerValue3;
            this.time1 = ds.time1;
            this.timeLimit = ds.timeLimit;
            this.time3 = ds.time3;
        }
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
