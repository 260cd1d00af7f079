/*
 * Holds the state of an air-conditioning unit as plain fields that other code reads and writes
 * directly, along with energy readings and air-to-water hot-water fields. Because it is a
 * BaseDevice, it can be handed to data bodies through setDataBodyStatus. The copy constructor and
 * setDeviceStatus copy only a core set of operating fields: power, set temperature, mode, fan,
 * timers, swing, eco, unit, turbo, sensor temperatures and sleep. Both log the copied sleepFunc.
 * toString dumps the fields declared here for debugging.
 */
package com.example.mideaoem.data;

import android.util.Log;

public class DeviceStatus extends BaseDevice {
    public byte powerStatus;
    public int setTemperature;
    /**
     * Neither copy path transfers this field. Within this class only toString reads it.
     */
    public int setNewTemperature;
    /**
     * Kept separate from setTemperature. Neither copy path transfers it, so a copy starts with 0
     * here.
     */
    public byte setTemperature_dot;
    public byte mode;
    public byte fanSpeed;
    public byte timer_on_hour;
    public byte timer_on;
    public byte timer_off_hour;
    public byte timer_off;
    public byte timer_off_min;
    public byte timer_on_min;
    public byte updownFan;
    public byte leftRightFan;
    public byte eco;
    public byte tempUnit;
    public byte turbo;
    public byte cleanFanTime;
    public byte dusFull;
    public byte Eight_Hot;
    /**
     * Sensor temperatures are doubles, unlike the integer setTemperature, so fractional readings
     * survive a copy.
     */
    public double indoor_temp;
    public double outdoor_temp;
    public byte sleepFunc;
    public byte humidity, ptcAssis;
    /**
     * The protected fields below are reachable only from this package and from subclasses. Within
     * this class only toString reads them, and catchCold is the only one the copy constructor
     * transfers.
     */
    protected byte catchCold, keyStatus, feelOwn, selfFeelOwn, setExpand_dot, double_temp, errMark, coolFan, pwmMode, light;
    protected byte T1_dot, T4_dot, time1, imodeResume, dryClean, timerMode, controlSrc, wiseEye, timerEffe, timeLimit, nightLight, superFan, setCmd, clearCmd, keyBtn, setExpand, exchangeAir;
    protected byte time3, naturalFan, cosySleep, powerSaver, pmvFunc_H, pmvFunc_L;
    protected byte addupCmd, runmodeCmd, setallusageCmd, powerValue1, powerValue2, powerValue3, test2;
    protected byte lowFerqFan, alarmSleep, peakElec;
    public byte save, cleanUp;
    protected byte ptcButton, childSleepMode;
    public byte protocol, errInfo;
    protected byte resetCmd, changeCosySleep;
    protected int expand_temp;


    /**
     * The copy paths never transfer the energy fields, so a copied object starts with zero
     * readings and the flag defaults below.
     */
    public float totalPowerConsume; // 总用电量
    public float totalRunPower; // 总耗电量
    public float curRunPower; //当前总功率
    public float curRealTimePower;//实时功率
    public int powerOriginValue = 0;
    public boolean powerCal = false;
    /**
     * powerCalBCD is the only flag that defaults to true, so a copy holds true here whatever the
     * source held.
     */
    public boolean powerCalBCD = true;
    public boolean powerCalSetting = false;

    private static final String LOG_TAG = "sleepFunc";
    /////////////////air2water/////////////////////
    public int atwDhwSetTemperature;
    /**
     * Neither copy path touches these air-to-water fields, and within this class only toString
     * reads them.
     */
    public boolean atwDhwSetTemperature_dot;
    public double atwDhwIndoor_temp;
    public boolean atwDhwTurbo;
    public boolean atwSterilize;
    public boolean atwSilent;

    /**
     * Every field keeps its Java default, which is zero for numbers and false for flags, except
     * powerCalBCD, which starts true.
     */
    public DeviceStatus() {

    }

    /**
     * A null argument gives the same state as the no-argument constructor instead of throwing.
     * Otherwise this copies the core fields plus catchCold. Everything else, such as humidity,
     * protocol, setNewTemperature and the energy readings, keeps its default.
     */
    public DeviceStatus(DeviceStatus deviceStatus) {
        if (deviceStatus != null) {
            powerStatus = deviceStatus.powerStatus;
            setTemperature = deviceStatus.setTemperature;
            mode = deviceStatus.mode;
            fanSpeed = deviceStatus.fanSpeed;
            timer_on_hour = deviceStatus.timer_on_hour;
            timer_on = deviceStatus.timer_on;
            timer_off_hour = deviceStatus.timer_off_hour;
            timer_off = deviceStatus.timer_off;
            timer_off_min = deviceStatus.timer_off_min;
            timer_on_min = deviceStatus.timer_on_min;
            updownFan = deviceStatus.updownFan;
            leftRightFan = deviceStatus.leftRightFan;
            eco = deviceStatus.eco;
            tempUnit = deviceStatus.tempUnit;
            turbo = deviceStatus.turbo;
            cleanFanTime = deviceStatus.cleanFanTime;
            dusFull = deviceStatus.dusFull;
            Eight_Hot = deviceStatus.Eight_Hot;
            indoor_temp = deviceStatus.indoor_temp;
            outdoor_temp = deviceStatus.outdoor_temp;
            sleepFunc = deviceStatus.sleepFunc;
            catchCold = deviceStatus.catchCold;
            Log.d(LOG_TAG, "设置 sleepFunc = " + sleepFunc);
        }

    }

    /**
     * Overwrites the same core fields as the copy constructor in place, but not catchCold. Fields
     * outside that set keep whatever this object already held; for example, humidity stays as it
     * was. The argument is dereferenced at once, so null throws NullPointerException.
     */
    public void setDeviceStatus(DeviceStatus deviceStatus){
        powerStatus = deviceStatus.powerStatus;
        setTemperature = deviceStatus.setTemperature;
        mode = deviceStatus.mode;
        fanSpeed = deviceStatus.fanSpeed;
        timer_on_hour = deviceStatus.timer_on_hour;
        timer_on = deviceStatus.timer_on;
        timer_off_hour = deviceStatus.timer_off_hour;
        timer_off = deviceStatus.timer_off;
        timer_off_min = deviceStatus.timer_off_min;
        timer_on_min = deviceStatus.timer_on_min;
        updownFan = deviceStatus.updownFan;
        leftRightFan = deviceStatus.leftRightFan;
        eco = deviceStatus.eco;
        tempUnit = deviceStatus.tempUnit;
        turbo = deviceStatus.turbo;
        cleanFanTime = deviceStatus.cleanFanTime;
        dusFull = deviceStatus.dusFull;
        Eight_Hot = deviceStatus.Eight_Hot;
        indoor_temp = deviceStatus.indoor_temp;
        outdoor_temp = deviceStatus.outdoor_temp;
        sleepFunc = deviceStatus.sleepFunc;
        Log.d(LOG_TAG, "设置 sleepFunc = " + sleepFunc);
    }

    @Override
    public String toString() {
        // Byte fields print as signed decimals, so a raw 0xFF shows as -1. Fields inherited from
        // BaseDevice are not included.
        return "DeviceStatus{" +
                "protocol=" + protocol +
                ", powerStatus=" + powerStatus +
                ", controlSrc=" + controlSrc +
                ", imodeResume=" + imodeResume +
                ", childSleepMode=" + childSleepMode +
                ", timerMode=" + timerMode +
                ", test2=" + test2 +
                ", keyStatus=" + keyStatus +
                ", setTemperature=" + setTemperature +
                ", setNewTemperature=" + setNewTemperature +
                ", setTemperature_dot=" + setTemperature_dot +
                ", mode=" + mode +
                ", fanSpeed=" + fanSpeed +
                ", timerEffe=" + timerEffe +
                ", timer_on_hour=" + timer_on_hour +
                ", timer_on=" + timer_on +
                ", timer_off_hour=" + timer_off_hour +
                ", timer_off=" + timer_off +
                ", timer_off_min=" + timer_off_min +
                ", timer_on_min=" + timer_on_min +
                ", keyBtn=" + keyBtn +
                ", updownFan=" + updownFan +
                ", leftRightFan=" + leftRightFan +
                ", cosySleep=" + cosySleep +
                ", alarmSleep=" + alarmSleep +
                ", save=" + save +
                ", lowFerqFan=" + lowFerqFan +
                ", superFan=" + superFan +
                ", powerSaver=" + powerSaver +
                ", feelOwn=" + feelOwn +
                ", wiseEye=" + wiseEye +
                ", exchangeAir=" + exchangeAir +
                ", dryClean=" + dryClean +
                ", ptcAssis=" + ptcAssis +
                ", ptcButton=" + ptcButton +
                ", cleanUp=" + cleanUp +
                ", changeCosySleep=" + changeCosySleep +
                ", eco=" + eco +
                ", sleepFunc=" + sleepFunc +
                ", turbo=" + turbo +
                ", tempUnit=" + tempUnit +
                ", catchCold=" + catchCold +
                ", nightLight=" + nightLight +
                ", peakElec=" + peakElec +
                ", dusFull=" + dusFull +
                ", errInfo=" + errInfo +
                ", cleanFanTime=" + cleanFanTime +
                ", naturalFan=" + naturalFan +
                ", pmvFunc_H=" + pmvFunc_H +
                ", pmvFunc_L=" + pmvFunc_L +
                ", setExpand_dot=" + setExpand_dot +
                ", setExpand=" + setExpand +
                ", double_temp=" + double_temp +
                ", Eight_Hot=" + Eight_Hot +
                ", humidity=" + humidity +
                ", errMark=" + errMark +
                ", selfFeelOwn=" + selfFeelOwn +
                ", coolFan=" + coolFan +
                ", indoor_temp=" + indoor_temp +
                ", outdoor_temp=" + outdoor_temp +
                ", expand_temp=" + expand_temp +
                ", pwmMode=" + pwmMode +
                ", light=" + light +
                ", T1_dot=" + T1_dot +
                ", T4_dot=" + T4_dot +
                ", setCmd=" + setCmd +
                ", clearCmd=" + clearCmd +
                ", resetCmd=" + resetCmd +
                ", addupCmd=" + addupCmd +
                ", runmodeCmd=" + runmodeCmd +
                ", setallusageCmd=" + setallusageCmd +
                ", powerValue1=" + powerValue1 +
                ", powerValue2=" + powerValue2 +
                ", powerValue3=" + powerValue3 +
                ", time1=" + time1 +
                ", timeLimit=" + timeLimit +
                ", time3=" + time3 +
                ", totalPowerConsume=" + totalPowerConsume +
                ", totalRunPower=" + totalRunPower +
                ", curRunPower=" + curRunPower +
                ", curRealTimePower=" + curRealTimePower +
                ", powerOriginValue=" + powerOriginValue +
                ", powerCal=" + powerCal +
                ", powerCalBCD=" + powerCalBCD +
                ", powerCalSetting=" + powerCalSetting +
                ", atwDhwSetTemperature=" + atwDhwSetTemperature +
                ", atwDhwSetTemperature_dot=" + atwDhwSetTemperature_dot +
                ", atwDhwIndoor_temp=" + atwDhwIndoor_temp +
                ", atwDhwTurbo=" + atwDhwTurbo +
                ", atwSterilize=" + atwSterilize +
                ", atwSilent=" + atwSilent +
                '}';
    }
}
