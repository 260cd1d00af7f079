/*
 * Encodes old-protocol device frames from a snapshot of settings. setDataBodyStatus copies a
 * DeviceStatus into the fields. toBytes then packs them into either a 25-byte 0x40 control body or
 * a 22-byte 0x41 body of power-usage values, adds a sequence byte and a CRC, and wraps the result
 * with addHead. The 0x40 path rewrites fields in place and replaces setTemperature with its
 * encoded offset, so setDataBodyStatus must run before each toBytes. A static sequence counter is
 * shared by every instance.
 */
package com.branoro.api.command;

import android.util.Log;

import com.branoro.bean.base.DeviceBean;
import com.branoro.util.TemperatureUtil;
import com.branoro.util.Utils;

import java.util.Arrays;

/**
 * 老协议数据段封装
 */
public class DataBodyDevOld extends FactoryDataBody {
    byte controlSrc = 1;
    byte keyStatus = 1;
    /**
     * Byte slots of the outgoing frame, indexes 0 to 21. setBytes copies them in order, and the
     * 0x41 path mirrors its values into them.
     */
    byte FirstByte, Secondbyte, Thirdbyte, Fourthbyte, Fifthbyte, Sixthbyte, Seventhbyte, Eighthbyte, Ninethbyte, Tenthbyte, Eleventhbyte, Twelfthbyte, Thirteenthbyte, Fourteenthbyte, Fifteenthbyte, Sixteenthbyte, Seventeenthbyte, Eighteenthbyte, Nineteenthbyte, Twentieth, Twenty_first, Zerobyte;
    byte powerStatus;                    //开关
    byte humidity;    //湿度
    byte imodeResume; //自动
    byte childSleepMode; //儿童睡眠
    byte timerMode; //定时类型
    byte test2; //占位
    byte mode; //模式
    float setTemperature; //设置温度
    byte setTemperature_dot; //设置温度
    int setNewTemperature; //设置温度
    byte fanSpeed; //风速
    /**
     * Timer minutes are held as quarter hours (minH) plus the remaining minutes (minL).
     */
    byte timer_off, timer_off_hour, timer_off_minH, timer_off_minL; //定时关
    byte timer_on, timer_on_hour, timer_on_minH, timer_on_minL; //定时开
    byte feelOwn; //人感
    byte powerSaver; //节能
    byte tubro; //强劲
    byte lowFerqFan;//低频风
    byte save; //防直吹
    byte alarmSleep;
    byte cosySleep; //舒眠功能
    byte changeCosySleep;
    byte eco; //eco节能
    byte cleanUp; //一键清洁
    byte ptcButton; //Ptc强劲
    byte ptcAssis; //ptc辅热
    byte dryClean; //干燥
    byte exchangeAir; //新风切换
    byte wiseEye; //智慧眼
    byte sleepFunc; //睡眠功能
    byte catchCold; //防冷风
    byte nightLight; //夜灯
    byte peakElec; //峰谷用电
    byte naturalFan; //自定义风
    byte pmvFunc_H; //舒适度
    byte pmvFunc_L; //舒适度
    byte leftRightFan;//左右扫风
    byte updownFan; //上下扫风
    byte superFan; //轮询风
    byte cleanFanTime; //除烟气时间设置
    byte tempUnit;
    byte Eight_Hot;
    byte setExpand; //升级版舒眠功能
    byte setExpand_dot;
    byte double_temp;
    byte dusFull;
    byte timerEffe;

    /**
     * Power-usage values copied from DeviceStatus. Only the 0x41 path sends them.
     */
    private byte commandType,setCmd, clearCmd, resetCmd, addupCmd, runmodeCmd, setallusageCmd;
    private byte powerValue1, powerValue2, powerValue3, time1, timeLimit, time3;
    /**
     * The 0x40 path sends this counter and then increments it. The 0x41 path increments it first
     * and then sends it.
     */
    private static byte number = 0x04;

    /**
     * Creates a new instance of DataBodyDevOld.
     * @param commandType
     *            已知操作
     */
    public DataBodyDevOld(int commandType)
    {
        // Only 0x40 and 0x41 produce a frame; any other value makes toBytes return null.
        this.commandType = (byte) commandType;
    }

    /**
     * Creates a new instance of DataBodyDevOld.
     */
    public DataBodyDevOld()
    {
        commandType = (byte) 0x40;
    }

    /**
     * powerUsage | readCmd gives 0x44, which is byte 3 of the 0x41 body.
     */
    private byte powerUsage = 0x04;
    private byte readCmd = (byte) 0x40;

    private byte writeCmd = (byte) 0x80;

    @Override
    public byte[] toBytes() {
        return toBytes(false);
    }

    /**
     *
     * @param off
     *         关机模式
     */
    public byte[] toBytes(boolean off) {
        return toBytes(off, false);
    }

    /**
     * When off is set, turbo, swing, sleep, natural fan and similar flags are cleared before
     * encoding. Eco is cleared only when closeEco is also set. The cleared values stay in the
     * fields after the call.
     */
    public byte[] toBytes(boolean off, boolean closeEco) {
        Log.d("rawData", "217  eco = " + eco);
        if (off) {
            if (closeEco) {
                eco = 0;
            }
            tubro = 0;
            leftRightFan = 0;
            updownFan = 0;
            Eight_Hot = 0;
            feelOwn = 0;
            naturalFan = 0;
            catchCold = 0;
            cosySleep = 0;
            sleepFunc = 0;
        }
        if (commandType == 0x40) {

            // Power off clears eco and turbo, and so does mode 0x05.
            if (powerStatus == 0) {  //ECO关机，ECO键灭
                eco = 0;
                tubro = 0;
            }
            Log.d("rawData", "245  eco = " + eco);

            if(mode == 0x05){
                eco = 0;
                tubro = 0;
            }

            // Mode 0x03 sends fan speed 0x65 in place of 0x66. Every other mode sends 0x66 in
            // place of 0x65.
            if(mode == 0x03 && fanSpeed == 0x66){
                // 设置干燥时但风速选中强劲风转弱风
                fanSpeed = 0x65;
            }

            if(mode != 0x03 && fanSpeed == 0x65){
                fanSpeed = 0x66;
            }

            if (powerStatus == 0) { //ECO关机，左右摇头,上下摇头灭
                eco = 0;
                tubro = 0;
                leftRightFan = 0;
                updownFan = 0;
            }
            byte[] bytes25 = new byte[25];

            Zerobyte = 0x40;
            // Bits 1 and 6 are always set. powerStatus is ORed unmasked, so it must be 0 or 1 to
            // stay in bit 0. Example: powerStatus 1 with the other flags at 0 gives 0x43.
            FirstByte = (byte) (2 | powerStatus | (imodeResume & 0x04) | (childSleepMode & 0x08) | (timerMode & 0x10) | (test2 & 0x20) | 0x40);


            Log.d("rawData", "275  eco = " + eco);
            // Values of 50 or more are treated as Fahrenheit and converted. A decimal result keeps
            // only its first two characters, so '23.9' becomes 23; this assumes a two-digit
            // integer part.
            if (setTemperature >= 50) {
                String intemp = String.valueOf(setTemperature);

                String newtemperature = TemperatureUtil.fahrenheit2Centigrade(intemp);

                if (newtemperature.contains(".")) {
                    setTemperature = Integer.valueOf(newtemperature.substring(0, 2));
                } else {
                    setTemperature = Integer.valueOf(newtemperature);
                }

            }

            Log.d("rawData", "288  eco = " + eco);


            // Both unit branches send the temperature as an offset from 16, limited to 1..14, and
            // replace anything outside that range with 1. Example: 24 becomes 8, while 16 or 31
            // becomes 1.
            if (tempUnit == 0x00) //摄氏度
            {
                setTemperature = setTemperature - 16;
                if (setTemperature < 1 || setTemperature > 14) {
                    setTemperature = 1;
                }
            } else //华氏度
            {
                setTemperature = setTemperature - 16;
                if (setTemperature < 1 || setTemperature > 14) {
                    setTemperature = 1;
                }
            }



            Log.d("rawData", "310  eco = " + eco);
            // Mode goes in bits 5-7, the temperature offset in bits 0-3 and the half-degree flag
            // in bit 4. Example: mode 2, offset 8 and dot 0 give 0x48.
            Secondbyte = (byte) ((0xE0 & (mode << 5)) | (byte) setTemperature & 0x0F | 0x10 & (setTemperature_dot << 4));
            // fanSpeed is ORed unmasked, so its own bit 7 merges with the timerEffe bit.
            Thirdbyte = (byte) (fanSpeed | 0x00 | 0x80 & (timerEffe << 7));

            // Each timer byte holds the enable flag in bit 7, the hour in bits 2-6 and the quarter
            // hours in bits 0-1. Sixthbyte holds the on-timer leftover minutes in its high nibble
            // and the off-timer ones in its low nibble. Example: on-timer 2 h 40 min gives
            // Fourthbyte 0x8A and high nibble 0xA.
            Fourthbyte = (byte) (0x80 & (timer_on << 7) | 0x7C & (timer_on_hour << 2) | 0x03 & timer_on_minH);
            Fifthbyte = (byte) (0x80 & (timer_off << 7) | 0x7C & (timer_off_hour << 2) | 0x03 & timer_off_minH);
            Sixthbyte = (byte) (0xF0 & (timer_on_minL << 4) | 0x0F & timer_off_minL);

            // Only bit 0 of the timer flag counts. An unset timer sends 0x7F and zeroes its half
            // of Sixthbyte.
            if ((0x80 & (timer_on << 7)) == 0)
            { //不定时开
                Fourthbyte = 0x7F;
                Sixthbyte = (byte) (0x0F & Sixthbyte);
            }

            if ((0x80 & (timer_off << 7)) == 0)
            { //不定时关
                Fifthbyte = 0x7F;
                Sixthbyte = (byte) (0xF0 & Sixthbyte);
            }

            Log.d("rawData", "317  eco = " + eco);
            // 0x30 is always set, and any nonzero swing value sets both bits of its pair.
            Seventhbyte = (byte) (0X30 | (leftRightFan != 0 ? 0x03 : 0) | (updownFan != 0 ? 0x0c : 0));
            // Turbo is sent here in bit 5 and again in bit 1 of Tenthbyte.
            Eighthbyte = (byte) ((cosySleep & 0x03) | 0x04 & (alarmSleep << 2) | 0x08 & (save << 3) | 0x10 & (lowFerqFan << 4) | 0x20 & (tubro << 5) | 0x40 & (powerSaver << 6) | 0x80 & (feelOwn << 7));
            Ninethbyte = (byte) ((wiseEye & 0x01) | 0x02 & (exchangeAir << 1) | 0x04 & (dryClean << 2) | 0x08 & (ptcAssis << 3) | 0x10 & (ptcButton << 4) | 0x20 & (cleanUp << 5) | 0x40 & (changeCosySleep << 6) | 0x80 & (eco << 7));       //eco
            Tenthbyte = (byte) ((sleepFunc & 0x01) | 0x02 & (tubro << 1) | 0x04 & (tempUnit << 2) | 0x08 & (catchCold << 3) | 0x10 & (nightLight << 4) | 0x20 & (peakElec << 5) | 0x40 & (dusFull << 6) | 0x80 & (cleanFanTime << 7));

            Log.d("catchCold", "发送  " + catchCold);
            Log.d("ApplianceStatus", "Tenthbyte " + Tenthbyte + "   " + cleanFanTime);
            Eleventhbyte = 0;
            Twelfthbyte = 0;
            Thirteenthbyte = 0;
            Fourteenthbyte = 0;
            Fifteenthbyte = (byte) (0x40 & (naturalFan << 6));
            Sixteenthbyte = 0;
            Seventeenthbyte = 0;
            // Sends setNewTemperature minus 12 in five bits: 30 gives 0x12, and values under 12
            // wrap, so 11 gives 0x1F.
            Eighteenthbyte = (byte) (0x1F & (byte) (setNewTemperature - 12) | 0x00);
            Nineteenthbyte = (byte) (humidity | 0x00);
            Twentieth = 0;
            // Bit 0 holds setExpand_dot, bits 1-5 setExpand, bit 6 double_temp and bit 7
            // Eight_Hot.
            Twenty_first = (byte) (0x01 & setExpand_dot | 0x3e &  (setExpand << 1)| 0x40 & (double_temp << 6) | 0x80 & (Eight_Hot << 7));

            updateProtocol(getProtocol());

            // Every byte slot must be filled before this call, because setBytes copies them and
            // appends the sequence and CRC.
            setBytes(bytes25);

            byte[] mes_byte = addHead(bytes25);
            Log.i("yun", "send : " + Arrays.toString(Utils.parseBytes2HexStr(mes_byte)));
            return mes_byte;
        } else if (commandType == 0x41) {
            // Body layout: 0x41, 0xC0, 0x00, 0x44, six command bytes, three power values and three
            // time values. Bytes 16-19 are zero, the sequence goes at 20 and a CRC over the first
            // 21 bytes at 21.
            byte[] bytes = new byte[22];
            Zerobyte = 0x41;
            bytes[0] = 0x41;
            FirstByte = (byte) 0xC0;
            bytes[1] = (byte) 0xC0;
            Secondbyte =  0x00;
            bytes[2] = 0x00;
            bytes[3] = Thirdbyte = (byte) (readCmd | powerUsage);
            bytes[4] = (byte) (Fourthbyte = setCmd);
            bytes[5] = (byte) (Fifthbyte = clearCmd);
            bytes[6] = (byte) (Sixthbyte = resetCmd);
            bytes[7] = (byte) (Seventhbyte = addupCmd);
            bytes[8] = (byte) (Eighthbyte = runmodeCmd);
            bytes[9] = (byte) (Ninethbyte = setallusageCmd);

            bytes[10] = (byte) (Tenthbyte = powerValue1);
            bytes[11] = (byte) (Eleventhbyte = powerValue2);
            bytes[12] = (byte) (Twelfthbyte = powerValue3);

            bytes[13] = (byte) (Thirteenthbyte = time1);
            bytes[14] = (byte) (Fourteenthbyte = timeLimit);
            bytes[15] = (byte) (Fifteenthbyte = time3);
            // The counter wraps through byte overflow, and 3 is replaced by 4, so this path never
            // sends 3.
            if(++number == 3){
                number = 0x04;
            }
            bytes[20] = number;
            bytes[21] = (byte)getCRC(bytes, bytes.length
                    - 1);
            byte[] bytes1 = addHead(bytes);
            return bytes1;
        }

        return null;
    }

    /**
     * Fills the 25-byte body: slots 0-21, a zero at 22, the sequence at 23 and a CRC over the
     * first 24 bytes at 24.
     */
    private void setBytes(byte[] bytes25) {
        bytes25[0] = Zerobyte;
        bytes25[1] = FirstByte;
        bytes25[2] = Secondbyte;
        bytes25[3] = Thirdbyte;
        bytes25[4] = Fourthbyte;
        bytes25[5] = Fifthbyte;
        bytes25[6] = Sixthbyte;
        bytes25[7] = Seventhbyte;
        bytes25[8] = Eighthbyte;
        bytes25[9] = Ninethbyte;
        bytes25[10] = Tenthbyte;
        bytes25[11] = Eleventhbyte;
        bytes25[12] = Twelfthbyte;
        bytes25[13] = Thirteenthbyte;
        bytes25[14] = Fourteenthbyte;
        bytes25[15] = Fifteenthbyte;
        bytes25[16] = Sixteenthbyte;
        bytes25[17] = Seventeenthbyte;
        bytes25[18] = Eighteenthbyte;
        bytes25[19] = Nineteenthbyte;
        bytes25[20] = Twentieth;
        bytes25[21] = Twenty_first;
        //发送数据时
        bytes25[22] = 0;

        // Post-increment sends the value from before the increment, with no skipping of 3.
        bytes25[23] = number++;
        bytes25[24] = (byte) getCRC(bytes25.clone(), bytes25.length - 1);


        // for debug
        String debug = "25 个bytes " + printHexString(bytes25);
        debug += "CRC8 = " + printHexString(bytes25[24]);
        Log.d("CRC8", debug);
    }

    @Override
    public void setDataBodyStatus(DeviceBean mStatus) {
        // Any other DeviceBean type leaves every field unchanged.
        if(mStatus instanceof DeviceStatus){
            DeviceStatus status = (DeviceStatus)mStatus;
            powerStatus = status.powerStatus;
            mode = status.mode;
            setTemperature = status.setTemperature;
            setTemperature_dot = status.setTemperature_dot;
            fanSpeed = status.fanSpeed;
            timer_off = status.timer_off;
            timer_off_hour = status.timer_off_hour;
            // Minutes are split into quarter hours and leftover minutes, so 40 gives minH 2 and
            // minL 10.
            timer_off_minH = (byte) (status.timer_off_min / 15);
            timer_off_minL = (byte) (status.timer_off_min % 15);
            timer_on = status.timer_on;
            timer_on_hour = status.timer_on_hour;
            timer_on_minH = (byte) (status.timer_on_min / 15);
            timer_on_minL = (byte) (status.timer_on_min % 15);
            feelOwn = status.feelOwn;
            powerSaver = status.powerSaver;
            tubro = status.tubro;
            lowFerqFan = status.lowFerqFan;
            save = status.save;
            alarmSleep = status.alarmSleep;
            cosySleep = status.cosySleep;
            eco = status.eco;
            cleanUp = status.cleanUp;
            ptcButton = status.ptcButton;
            ptcAssis = status.ptcAssis;
            dryClean = status.dryClean;
            exchangeAir = status.exchangeAir;
            wiseEye = status.wiseEye;
            sleepFunc = status.sleepFunc;
            catchCold = status.catchCold;
            Log.d("catchCold", "设置  " + catchCold + "     " + status.catchCold);

            nightLight = status.nightLight;
            peakElec = status.peakElec;
            naturalFan = status.naturalFan;
            pmvFunc_H = status.pmvFunc_H;
            pmvFunc_L = status.pmvFunc_L;
            leftRightFan = status.leftRightFan;
            updownFan = status.updownFan;
            superFan = status.superFan;
            cleanFanTime = status.cleanFanTime;
            tempUnit = status.tempUnit;
            Eight_Hot = status.Eight_Hot;

            setCmd = status.setCmd;
            clearCmd = status.clearCmd;
            resetCmd = status.resetCmd;
            addupCmd = status.addupCmd;
            runmodeCmd = status.runmodeCmd;
            setallusageCmd = status.setallusageCmd;

            powerValue1 = status.powerValue1;
            powerValue2 = status.powerValue2;
            powerValue3 = status.powerValue3;

            time1 = status.time1;
            timeLimit = status.timeLimit;
            time3 = status.time3;


            humidity = status.humidity;
            setNewTemperature = status.setNewTemperature;
        }

    }

    @Override
    public Object toObject(byte[] b) {
        // Decoding is not done here; this always returns null.
        return null;
    }
}
