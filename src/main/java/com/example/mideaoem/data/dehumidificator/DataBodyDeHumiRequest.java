/*
 * Turns a DeHumidification state into a dehumidifier control frame. setDataBodyStatus copies
 * power, mode, fan speed, target humidity, display, ion and pump settings from the device. The
 * swing and timer fields are set only by direct assignment. toBytes then maps these fields onto an
 * fcCon and encodes them with code 0xfd. It wraps the result with addHead for DEHUMI, logs it as
 * hex and keeps the unwrapped bytes for getTestData.
 */
package com.example.mideaoem.data.dehumidificator;

import android.util.Log;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.data.fcCon;

public class DataBodyDeHumiRequest extends FactoryDataBody {
    private static final String LOG_TAG ="dehumidificator";
    public static byte sendingFrames = 1;
    public int upanddownSwing;//上下扫风
    public int windSpeed;//风扇转速
    public byte powerMode;
    public byte setMode;//主状态1
    public int humidity;//当前湿度
    public int humidity_dot;//当前湿度小数点
    public int humidity_set;//设置湿度
    public int humidity_dot_set;//设置湿度小数点
    public int pumbSwitch;//水泵开关
    public int pumbSwitch_flag;
    public int ionSetSwitch; //负离子灯
    public boolean isDisplay;//设置显示亮暗
    public int timingOpenMark; //定时开状态
    public int timingCloseMark; //定时关状态
    public int timingOpenHour; //定时开时
    public int timingOpenMinute; //定时开分
    public int timingCloseHour; //定时关时
    public int timingCloseMinute; //定时关分

    public byte timingMode;//定时模式
    private byte[] testData;

    @Override
    public void setDataBodyStatus(BaseDevice deviceStatus) {
        // Any other BaseDevice leaves every field unchanged. The byte casts narrow the source
        // values, so a fan speed of 200 would be stored as -56.
        if(deviceStatus instanceof DeHumidification){
            powerMode = (byte) ((DeHumidification) deviceStatus).powerMode;
            setMode = (byte) ((DeHumidification) deviceStatus).setMode;
            windSpeed = (byte) ((DeHumidification) deviceStatus).windSpeed;
            humidity_dot_set = (byte) ((DeHumidification) deviceStatus).humidity_dot_set;
            humidity_set = (byte) ((DeHumidification) deviceStatus).humidity_set;
            isDisplay = ((DeHumidification) deviceStatus).isDisplay;
            ionSetSwitch = ((DeHumidification) deviceStatus).ionSetSwitch;
            pumbSwitch = ((DeHumidification) deviceStatus).pumbMode;
            pumbSwitch_flag = ((DeHumidification) deviceStatus).pumb_flag;
        }

    }

    @Override
    public byte[] toBytes() {
        fcCon coa = new fcCon();
        int[] sArray = new int[128];
        int[] oArray = new int[10];

        coa.btnSound = 1;// 操作音效
        coa.controlSource = 1;// 控制来源
        coa.optCommand = 3;
        // The order number advances on every call, even when the same settings are sent again.
        mOrder += 1;
        coa.order = mOrder;

        coa.runStatus = powerMode;// 开关机
        coa.windSpeed = windSpeed;// 风扇速度
        // The frame carries the target humidity_set; the current humidity field is not used.
        coa.humidity = humidity_set;// 湿度
        coa.humidity_set_dot = humidity_dot_set;// 湿度小数点
        coa.mode_F1_return = setMode;// 主要模式
        coa.ionSetSwitch = ionSetSwitch;// 负离子开关
        // The mapping is inverted: isDisplay true sends display class 0, and false sends 7.
        coa.displayClass = isDisplay ? 0 : 7;// 显示亮度
        coa.timingOffHour = timingCloseHour;// 设置关机的时 0-23
        coa.timingOffMinute = timingCloseMinute;// 设置关机的分 0-59
        coa.timingOffSwitch = timingCloseMark;// 设置关机的定时器开关
        coa.timingOnHour = timingOpenHour;// 设置开机的时0-23
        coa.timingOnMinute = timingOpenMinute;// 设置开机的分0-59
        coa.timingOnSwitch = timingOpenMark;// 设置开机的定时器开关
        coa.timingIsValid = 1;// 两组定时是否有效
        coa.timingType = timingMode;// 定时类型
        coa.controlSource = 1;// 控制来源

        coa.upanddownSwing = upanddownSwing;//摆风
        // The same setMode feeds both the F1 and the FD mode slots.
        coa.mode_FD_return = setMode;//子状态1
        coa.pumpSwitch = pumbSwitch;
        coa.pumpSwitch_flag = pumbSwitch_flag;

        int CmdLen = coa.stdAirConEx_pro2byte(0xfd, 4, sArray, 128, oArray, 10);
        byte[] cmd = toBytes(sArray, CmdLen);
        // The copy is taken before addHead, so getTestData exposes the encoded body without the
        // header.
        testData  = cmd.clone();
        cmd = addHead(cmd, fcCon.DEHUMI);

        Log.d(LOG_TAG, "send --> " +printHexString(cmd));
        return cmd;
    }

    /**
     * Returns an empty array until toBytes has run once. After that it returns the stored body of
     * the most recent frame itself, not a copy.
     */
    public byte[] getTestData() {
        if(testData != null) return testData;
        else return new byte[0];
    }

    @Override
    public byte[] toBytesSecond() {
        return new byte[0];
    }

    @Override
    public Object toObject(byte[] body) {
        return null;
    }
}
