/*
 * Holds app-wide state as public static fields that any class reads and writes directly. These
 * cover tokens and the current user, the selected device, family and status objects, Wi-Fi setup
 * values, on/off appointment and week settings, sleep curves, and defaults for a virtual device.
 * Nothing here guards concurrent access or resets values, so each field keeps its last assignment
 * for the life of the process.
 */
package com.example.mideatest.network;

import com.example.mideaoem.api.funcs.AirConditionerFuncs;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.dehumidificator.DeHumidification;
import com.example.mideaoem.data.humidification.Humidification;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideaoem.model.FamilyInfo;
import com.example.mideaoem.model.User;
import com.example.mideaoem.model.UserInfo;
import com.branoro.ai.aircondition.adapter.WifiScanResult;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.common.DeviceConfigBean;
import com.branoro.api.model.CurveSleep;
import com.branoro.api.model.DeviceAppoint;

public class Content {
    public static String AccessToken = null;
    public static String SessionID = null;
    public static User currUser;
    public static DeviceStatus currstatus;
    public static Humidification currHumi;
    public static DeHumidification currdeHumi;
    public static WifiScanResult currDeviceScanResult;
    /**
     * Runs when the class is first initialized, so the first use of any field that is not a
     * compile-time constant also calls DataBase.getInstance().
     */
    public static DeviceConfigBean mNetBean = DataBase.getInstance().getDeviceConfigBean();
    public static ApplianceInfo currDevice;
    public static boolean isB5Protol = false;
    public static FamilyInfo currFamily;
    public static AirConditionerFuncs currFuncs;

    public static String FAMiLY_SSID = "";
    public static boolean isFamilyId5G = false;
    public static String DEVICE_SSID = "";
    public static int DEVICE_MODE_VALUE = 0;

    public static int device_size = 0;
    public static String homeGroupID;
    public static UserInfo userInfo;
    public static boolean isfunctionback = false;

    public static CmdB5 acCmdB5;


    public static DeviceAppoint on_appoint;
    public static String on_week;
    public static String set_on_week;
    public static boolean set_on_week_is_repeat;

    public static DeviceAppoint off_appoint;
    public static String off_week;
    public static String set_off_week;
    public static boolean set_off_week_is_repeat;
    public static final String SET_OFF_WEEK = "set_off_week";
    public static final String SET_ON_WEEK = "set_on_week";

    public static final String HAS_B5 = "1";
    public static final String DONT_B5 = "0";


    public static CurveSleep currCurve;  //当前选中的曲线
    public static CurveSleep[] curves;//曲线数组

    /**
     * The virtual device starts powered on with isVirtual_mode 1 and isVirtual_fan 3, and every
     * feature flag from isVirtual_tubro to isVirtual_8heat starts false.
     */
    public static boolean isVirtual = false;
    public static boolean isVirtual_power = true;
    public static int isVirtual_mode = 1;
    public static int isVirtual_fan = 3;
    public static boolean isVirtual_tubro = false;
    public static boolean isVirtual_leftright = false;
    public static boolean isVirtual_updown = false;
    public static boolean isVirtual_eco = false;
    public static boolean isVirtual_fa = false;
    public static boolean isVirtual_8heat = false;

    /**
     * These curve slots, like currCurve and curves, stay null until other code assigns them.
     */
    public static CurveSleep isVirtual_olderCurve;
    public static CurveSleep isVirtual_childrenCurve;
    public static CurveSleep isVirtual_youngCurve;
    public static CurveSleep isVirtual_editCurve;

    public static CurveSleep set_currCurve;
}
