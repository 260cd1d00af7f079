/*
 * Builds outgoing command frames for a device from byte fields that setDataBodyStatus copies out
 * of a DeviceStatus. Every toBytes overload ends in toBytes(boolean, boolean), which picks a frame
 * by commandType. With 0x40 it packs the operating-state fields bit by bit into a 25-byte body
 * through setBytes and addHead. With 0x41 it copies the energy command fields into a 21-byte
 * buffer, puts a CRC at its end and passes it to addPowerHead. Encoding rewrites several fields in
 * place, so their values carry over between calls until status is loaded again.
 */
package com.example.mideaoem.data;

import android.util.Log;

import com.example.mideaoem.utils.TemperatureUtil;

/**
 * [Description] This class is designed as a data structure .
 */
public class DataBodyDevQueryEnergy extends FactoryDataBody {

    /**
     * Static, so one counter is shared by every instance; setBytes writes it into byte 23, while
     * the 0x41 branch only advances it.
     */
    private static byte number = 0x04;
    private byte powerUsage = 0x04; //用电量查询
    /**
     * 0x04*16 is 0x40, so OR-ing it with powerUsage gives 0x44 as byte 3 of the 0x41 frame.
     */
    private byte readCmd = 0x04*16;//查询用电量
    private byte setCmd = 0x00;//设置用电量
    private byte clearCmd = 0x00;//清除指定时间用电量
    private byte resetCmd = 0x00;//清除所有用电量
    private byte writeCmd = (byte) 0x80;
    private byte addupCmd = 0x00;//增加用电量
    private byte runmodeCmd = 0x00;//设置运行模式
    private byte setallusageCmd = 0x00;//设置所有用电量并配置对应时间
    private byte powerValue1 = 0x00;//用电量低位
    private byte powerValue2 = 0x00;//用电量
    private byte powerValue3 = 0x00;//用电量高位
    private byte time1 = 0x00;//时间
    private byte timeLimit = 0x00;//定时限量
    private byte time3 = 0x00;//时间
    /**
     * Selects the frame in toBytes(boolean, boolean): 0x40 gives the 25-byte body, 0x41 the
     * 21-byte one, and any other value returns null.
     */
    private byte commandType = (byte) 0x41;//设置用电量命令
    byte powerStatus;//0-关 1-开 2-停止
    byte imodeResume;//恢复i-mode
    byte test2;//test2
    byte timerMode;//定时模式（0 相对 1 绝对）
    /**
     * setTemperature：USA 5~86F , others U 0~32C D 0~60C ，default temp:25C/77F
     */
    int setTemperature;
    byte mode;//0-->自动模式 1 -->制冷2 -->除湿3 -->通风4-->制热
    byte fanSpeed;//风速0-->自动 0x66-->低风速 0x64-->中风速 0x62-->高风速
    byte timerEffe;//定时有效性(0:不生效 1:生效)
    byte timer_on;//开机定时
    byte timer_on_hour;//开机定时的小时
    byte timer_on_minH;//开机定时的分钟高位
    byte timer_on_minL;//开机定时的分钟低位
    byte timer_off;//关机定时
    byte timer_off_hour;//关机定时的小时
    byte timer_off_minH;//关机定时的分钟高位
    byte timer_off_minL;//关机定时的分钟低位
    int humidity;//Humidity value at some point.(单位百分比，1~100，直接传数值，也可用于传温度值)
    byte feelOwn;//FEEL-OWN (1:打开 0:关闭)
    byte leftRightFan;//左右摆风功能(1:打开 0:关闭)
    byte updownFan;//上下摆风功能(1:打开 0:关闭)
    byte superFan;//超级微风
    byte eco;//智能节能
    byte naturalFan;//自然风(1:打开 0:关闭)
    byte tubro;//强力功能
    byte catchCold;//防冷风
    byte cosySleep;//舒睡模式
    byte sleepFunc;//睡眠功能
    byte nightLight;//夜灯  明e
    byte ptcButton;//ptc8号键
    byte ptcAssis;//ptc辅热
    byte powerSaver;//省电
    byte wiseEye;//智慧眼
    byte lowFerqFan;//低频风(1:打开 0:关闭)
    byte save;//节能(1:打开 0:关闭)
    byte alarmSleep;//定时睡眠(1:打开 0:关闭)
    byte exchangeAir;//换气
    byte dryClean;//干燥清洁(1:打开 0:关闭)
    byte cleanUp;//一键除菌(1:打开 0:关闭)
    byte changeCosySleep;//变频与定频舒睡模式(0：舒睡，1：变频似舒睡，2：定频似舒睡)
    byte dusFull;//纤尘全效集合功能(1:打开 0:关闭)
    byte peakElec;//削峰填谷
    byte cleanFanTime;//清洁风时间(0：不执行，1：执行)
    byte childSleepMode;//儿童防寒(1:打开 0:关闭)
    byte pmvFunc_H;//pmv相关功能的高位
    byte pmvFunc_L;//pmv相关功能的低位
    byte tempUnit;//console摄氏度 or 华氏度, 0摄氏度 1华氏度
    byte setTemperature_dot;//设置温度0.5
    byte setExpand;//扩展度
    byte setExpand_dot;//扩展点
    byte double_temp;//双温区
    byte Eight_Hot;//8度电暖
    byte keyBtn;
    byte controlSrc = 0x01;//控制源
    byte Zerobyte;
    byte FirstByte;
    byte Secondbyte;
    byte Thirdbyte;
    byte Fourthbyte;
    byte Fifthbyte;
    byte Sixthbyte;
    byte Seventhbyte;
    byte Eighthbyte;
    byte Ninethbyte;
    byte Tenthbyte;
    byte Eleventhbyte;
    byte Twelfthbyte;
    byte Thirteenthbyte;
    byte Fourteenthbyte;
    byte Fifteenthbyte;
    byte Sixteenthbyte;
    byte Seventeenthbyte;
    byte Eighteenthbyte;
    byte Nineteenthbyte;
    byte Twentieth;
    byte Twenty_first;
    byte keyStatus = 0x01;

    @Override
    public Object toObject(byte[] rspData) {
        // Responses are not parsed by this body; callers always get null.
        return null;
    }

    @Override
    public byte[] toBytes() {
        // Same as toBytes(false, false): nothing is cleared for power-down and eco is kept as
        // loaded.
        return toBytes(false);
    }

    @Override
    public byte[] toBytesSecond() {
        return new byte[0];
    }

    /**
     * @return byte array of current data
     */
    public byte[] toBytes(boolean isVolatile) {
        return toBytes(isVolatile, false);
    }

    /**
     * The result depends on earlier calls, because eco, tubro, fanSpeed, setTemperature,
     * setTemperature_dot and Eighteenthbyte are overwritten here and are not restored afterwards.
     */
    public byte[] toBytes(boolean isVolatile, boolean eco_off) {

        Log.d("rawData", "217  eco = " + eco);

        // Power-down clears the listed comfort and swing flags before either frame is built; eco
        // is cleared only when eco_off is also true.
        if (isVolatile) {//如果是下电，则用两个字节至全0
            if (eco_off) eco = 0x00;
            tubro = 0x00;
            leftRightFan = 0x00;
            updownFan = 0x00;
            Eight_Hot = 0x00;
            feelOwn = 0x00;
            naturalFan = 0x00;
            catchCold = 0x00;
            cosySleep = 0x00;
            sleepFunc = 0x00;
        }
        if (commandType == 0x40) {
            if (powerStatus == 0) { //判断设备是否开启，关闭则强制关闭Eco和强力功能
                eco = 0x00;
                tubro = 0x00;
            }
            Log.d("rawData", "245  eco = " + eco);

            // Mode 5 forces eco and turbo off the same way a powered-off state does.
            if (mode == 5) {
                eco = 0x00;
                tubro = 0x00;
            }

            // 0x66 and 0x65 are swapped by mode: mode 3 sends 0x65 in place of 0x66, and any other
            // mode maps 0x65 back to 0x66, so the stored fanSpeed can change on each call.
            if (mode == 3 && fanSpeed == 0x66) {
                fanSpeed = 0x65;
            }
            if (mode != 3 && fanSpeed == 0x65) {
                fanSpeed = 0x66;
            }

            if (powerStatus == 0) {// Power is closed
                eco = 0x00;
                tubro = 0x00;
                leftRightFan = 0x00;
                updownFan = 0x00;
            }

            // Sized to match the 25 positions that setBytes fills, including the counter and the
            // CRC.
            byte[] rawData = new byte[25];
            Zerobyte = 0x40;
            // Bit 0 comes from powerStatus unmasked and bits 1 and 6 are always set. The other
            // flags are masked at their own positions without shifting, so imodeResume must
            // already hold its value in bit 2, childSleepMode in bit 3, and so on. Example:
            // powerStatus 1 with the rest 0 gives 0x43.
            FirstByte = (byte) (powerStatus | 0x02 | (imodeResume & 0x04) | (childSleepMode & 0x08) | (timerMode & 0x10) | (test2 & 0x20) | (0x40));

            Log.d("rawData", "275  eco = " + eco);

            // A value of 50 or more is converted; a ".5" in the result sets the half-degree flag,
            // and the first two characters give the whole degrees, so a result of "25.5" yields
            // dot 1 and setTemperature 25.
            if (setTemperature >= 50) {//判断是否是华氏度，华氏度需要转换为摄氏度来发送到模组板
                String celsius = TemperatureUtil.Fahrenheit2centigrade(setTemperature + ".0"); //转成摄氏度的小数点为0.5的温度字符串
                if (celsius.contains(".5")) { //判断小数点是否为.5
                    setTemperature_dot = 1;//大于.5度的小数点为1
                }
                if (celsius.contains(".")) celsius = celsius.substring(0, 2);//取出前两位
                setTemperature = Integer.valueOf(celsius);
                // For 13 to 16 the value minus 12 goes into byte 18, so 14 gives 2. Eighteenthbyte
                // is not cleared in any other case, so it keeps a value from an earlier call.
                if (setTemperature <= 16 && setTemperature >= 13) {
                    Eighteenthbyte = (byte) (setTemperature - 12);    //低于17度按电暖的温度之间传
                }
            }

            Log.d("rawData", "288  eco = " + eco);

            // Values 17 to 30 are offset into 1 to 14, so 24 becomes 8. Values 13 to 16 stay
            // unchanged. Anything below 13 or above 30 becomes 1. The half-degree flag is always
            // dropped on this path.
            if (tempUnit == 0) {//摄氏
                if (setTemperature <= 16 && setTemperature >= 13) {
                    Eighteenthbyte = (byte) (setTemperature - 12);    //低于17度按电暖的温度之间传
                } else {
                    setTemperature -= 16;
                    if (setTemperature < 1 || setTemperature > 14)
                        setTemperature = 1;        //1-14-->17-30
                }
                setTemperature_dot = 0;
            } else {
                if (setTemperature <= 16 && setTemperature >= 13) {
                    Eighteenthbyte = (byte) (setTemperature - 12);    //低于17度按电暖的温度之间传
                }
            }
            //制冷有0.5度
            Log.d("rawData", "310  eco = " + eco);

            // Mode goes in bits 5 to 7, the temperature's low 4 bits in bits 0 to 3 and the
            // half-degree flag in bit 4. Mode 1, temperature 8 and dot 0 give 0x28. A temperature
            // above 15 loses its upper bits.
            Secondbyte = (byte) ((mode << 5 & 0xE0) | ((byte) setTemperature & 0x0F) | ((setTemperature_dot << 4) & 0x10));


            // fanSpeed is OR-ed unmasked and timerEffe sets bit 7, so 0x66 with timerEffe 1 gives
            // 0xE6.
            Thirdbyte = (byte) (fanSpeed | (timerEffe << 7 & 0x80));

            // Each timer byte holds enable in bit 7, the hour in bits 2 to 6 and minH in bits 0 to
            // 1. An on-timer at hour 7 with minH 2 gives 0x9E. Sixthbyte puts the on-timer minL in
            // its high nibble and the off-timer minL in its low nibble.
            Fourthbyte = (byte) ((timer_on << 7 & 0x80) | (timer_on_hour << 2 & 0x7C) | (timer_on_minH & 0x03));
            Fifthbyte = (byte) ((timer_off << 7 & 0x80) | (timer_off_hour << 2 & 0x7C) | (timer_off_minH & 0x03));
            Sixthbyte = (byte) ((timer_on_minL << 4 & 0xF0) | (timer_off_minL & 0x0F));

            // A disabled timer sends 0x7F, and its nibble in Sixthbyte is cleared, so its stored
            // hour and minutes are not sent.
            if ((timer_on << 7 & 0x80) == 0) {//关闭开机定时的回显
                Fourthbyte = 0x7F;
                Sixthbyte = (byte) (Sixthbyte & 0x0F);
            }

            if ((timer_off << 7 & 0x80) == 0) {//关闭内侧定时的回显
                Fifthbyte = 0x7F;
                Sixthbyte = (byte) (Sixthbyte & 0xF0);
            }
            Log.d("rawData", "317  eco = " + eco);
            // Swing flags count as booleans, and any non-zero value sets two bits. Both on gives
            // 0x3F, both off gives 0x30.
            Seventhbyte = (byte) (0x30 | (leftRightFan == 0 ? 0 : 0x3) | (updownFan == 0 ? 0 : 0xC));
            // Each flag is masked to one bit after shifting, so only bit 0 of the field counts;
            // cosySleep keeps two bits.
            Eighthbyte = (byte) ((cosySleep & 0x03) | ((alarmSleep << 2) & 0x04) | ((save << 3) & 0x08)
                    | ((lowFerqFan << 4) & 0x10) | ((tubro << 5) & 0x20) | ((powerSaver << 6) & 0x40)
                    | ((feelOwn << 7) & 0x80));

            Ninethbyte = (byte) ((wiseEye & 0x01)
                    | ((exchangeAir << 1) & 0x02)
                    | ((dryClean << 2) & 0x04)
                    | ((ptcAssis << 3) & 0x08)
                    | ((ptcButton << 4) & 0x10)
                    | ((cleanUp << 5) & 0x20)
                    | ((changeCosySleep << 6) & 0x40)
                    | ((eco << 7) & 0x80));

            // tubro is sent twice, in Eighthbyte bit 5 and in Tenthbyte bit 1.
            Tenthbyte = (byte) ((sleepFunc & 0x01)
                    | ((tubro << 1) & 0x02)
                    | ((tempUnit << 2) & 0x04)// 0：摄氏度，1：华氏度
                    | ((catchCold << 3) & 0x08)//防冷风
                    | ((nightLight << 4) & 0x10)//夜灯
                    | ((peakElec << 5) & 0x20)//削峰填谷
                    | ((dusFull << 6) & 0x40)//尘全效清洁
                    | ((cleanFanTime << 7) & 0x80));//清洁风
            Log.d("catchCold", "发送  " + catchCold);
            Log.d("ApplianceStatus", "Tenthbyte " + Tenthbyte + "   " + cleanFanTime);
            Eleventhbyte = 0x00;    //保留
            Twelfthbyte = 0x00;    //保留
            Thirteenthbyte = 0x00;
            Fourteenthbyte = 0x00;
            // Byte 15 carries only naturalFan, at bit 6.
            Fifteenthbyte = (byte) (((naturalFan << 6) & 0x40));
            Sixteenthbyte = 0x00;
            Seventeenthbyte = 0x00;
            // Only the low 7 bits of humidity are sent, so values above 127 wrap.
            Nineteenthbyte = (byte) (humidity & 0x7F);
            Twentieth = 0x00;
            // setExpand fills five bits, bits 1 to 5; higher bits of the field are dropped.
            Twenty_first = (byte) ((setExpand_dot & 0x01)//扩展点
                    | ((setExpand << 1) & 0x3E)//扩展度多2度
                    | ((double_temp << 6) & 0x40)//双温区
                    | ((Eight_Hot << 7) & 0x80));//8度电暖

            // The protocol update runs before setBytes fills rawData, and the caller gets what
            // addHead returns.
            updateProtocol(getProtocol());
            setBytes(rawData);
            return addHead(rawData);


        } else if (commandType == 0x41) {// 设置用电量
            // Indices 16 to 19 are never assigned and stay zero; index 20 receives the CRC.
            byte[] result = new byte[21];
            Zerobyte = 0x41;
            result[0] = 0x41;
            FirstByte = 0x21;
            result[1] = 0x21;
            Secondbyte = 0x01;
            result[2] =0x01;
            Thirdbyte = (byte) (powerUsage | readCmd);
            result[3] = Thirdbyte;
            Fourthbyte = (byte) (setCmd);
            result[4] = Fourthbyte;
            Fifthbyte = (byte) (clearCmd);
            result[5] = Fifthbyte;
            Sixthbyte = (byte) (resetCmd);
            result[6] = Sixthbyte;
            Seventhbyte = (byte) (addupCmd);
            result[7] = Seventhbyte;
            Eighthbyte = (byte) (runmodeCmd);
            result[8] = Eighthbyte;
            Ninethbyte = (byte) (setallusageCmd);
            result[9] = Ninethbyte;

            Tenthbyte = (byte) (powerValue1);
            result[10] = Tenthbyte;
            Eleventhbyte = (byte) (powerValue2);
            result[11] = Eleventhbyte;
            Twelfthbyte = (byte) (powerValue3);
            result[12] = Twelfthbyte;

            Thirteenthbyte = (byte) (time1);
            result[13] = Thirteenthbyte;
            Fourteenthbyte = (byte) (timeLimit);
            result[14] = Fourteenthbyte;
            Fifteenthbyte = (byte) (time3);
            result[15] = Fifteenthbyte;

            // The counter moves on even though this frame does not carry it. After the byte wraps
            // from 127 through -128 back up, a value of 3 is replaced by 4.
            number++;
            if(number == 0x03){
                number = 0x04;
            }

            // The CRC covers bytes 0 to 19.
            int crc = getCRC(result, 20);
            result[20] = (byte)crc;
            return addPowerHead(result, (byte) 0xAC, (byte) 0x01, (byte) 0x03);
        } else return null;
    }

    /**
     * rawData byte[25]
     * 0:Zerobyte;
     * 1:FirstByte;
     * 2:Secondbyte;
     * 3:Thirdbyte;
     * 4:Fourthbyte;
     * 5:Fifthbyte;
     * 6:Sixthbyte;
     * 7:Seventhbyte;
     * 8:Eighthbyte;
     * 9:Ninethbyte;
     * 10:Tenthbyte;
     * 11:Eleventhbyte;
     * 12:Twelfthbyte;
     * 13:Thirteenthbyte;
     * 14:Fourteenthbyte;
     * 15:Fifteenthbyte;
     * 16:Sixteenthbyte;
     * 17:Seventeenthbyte;
     * 18:Eighteenthbyte;
     * 19:Nineteenthbyte;
     * 20:Twentieth;
     * 21:Twenty_first;
     * 22:0x00;
     * 23:message number;
     * 24:updating CRC
     */
    private void setBytes(byte[] rawData) {
        rawData[0] = Zerobyte;
        rawData[1] = FirstByte;
        rawData[2] = Secondbyte;
        rawData[3] = Thirdbyte;
        rawData[4] = Fourthbyte;
        rawData[5] = Fifthbyte;
        rawData[6] = Sixthbyte;
        rawData[7] = Seventhbyte;
        rawData[8] = Eighthbyte;
        rawData[9] = Ninethbyte;
        rawData[10] = Tenthbyte;
        rawData[11] = Eleventhbyte;
        rawData[12] = Twelfthbyte;
        rawData[13] = Thirteenthbyte;
        rawData[14] = Fourteenthbyte;
        rawData[15] = Fifteenthbyte;
        rawData[16] = Sixteenthbyte;
        rawData[17] = Seventeenthbyte;
        rawData[18] = Eighteenthbyte;
        rawData[19] = Nineteenthbyte;
        rawData[20] = Twentieth;
        rawData[21] = Twenty_first;
        rawData[22] = (byte) 0x00;
        // Post-increment, so this frame carries the current value and the next frame gets one
        // more. It wraps at the byte range, and 3 is not skipped here.
        rawData[23] = number++;
        // The checksum is taken on a copy over indices 0 to 23 and stored at index 24, so the CRC
        // byte itself is excluded.
        byte[] temp = rawData.clone();
        rawData[24] = (byte) getCRC(temp, temp.length - 1);

        // print log
        Log.d("CRC8", "25 个bytes "+printHexString(rawData)+"CRC8 = "+printHexString(rawData[24]));
    }


    @Override
    public void setDataBodyStatus(BaseDevice device) {
        // Any other device type leaves every field as it was after the previous load.
        if (!(device instanceof DeviceStatus))
            return;
        DeviceStatus status = (DeviceStatus) device;
        powerStatus = status.powerStatus;
        mode = status.mode;
        setTemperature = status.setTemperature;
        fanSpeed = status.fanSpeed;
        humidity = status.humidity;
        timer_off = status.timer_off;
        timer_off_hour = status.timer_off_hour;
        // Minutes are split into quarter-hours and a remainder, so 40 gives minH 2 and minL 10.
        // toBytes keeps only 2 bits of minH, so minutes must stay within 0 to 59.
        timer_off_minH = (byte) (status.timer_off_min / 15);
        timer_off_minL = (byte) (status.timer_off_min % 15);
        timer_on = status.timer_on;
        timer_on_hour = status.timer_on_hour;
        timer_on_minH = (byte) (status.timer_on_min / 15);
        timer_on_minL = (byte) (status.timer_on_min % 15);

        feelOwn = status.feelOwn;
        powerSaver = status.powerSaver;
        tubro = status.turbo;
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


        // Energy command codes, the three power value bytes and the time bytes feed only the 0x41
        // frame.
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
    }
}
