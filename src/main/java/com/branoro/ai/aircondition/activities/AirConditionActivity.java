/*
 * Drives the control screen for one air conditioner: taps, swipes and slider moves edit
 * set_DeviceStatus, createCommand or a variant turns it into the byte array order through
 * FactoryDataBody, and sendCommend or createNewCommand hands the bytes to the MSmart device
 * manager with this activity as callback. Replies come back through onComplete, which picks a
 * parser by byte 10 of the reply and posts the result to UIHandler. handleMsg then stores a status
 * in Content.currstatus, points set_DeviceStatus at the same object and redraws the screen through
 * updateStatus. mReplyType is set by sendCommend and reset after each full status reply, and it
 * decides which message type that reply is posted under. onResume builds the query orders and
 * starts a self-rescheduling 10-second poll on mTimerHandler, which onPause and onDestroy cancel;
 * when group control is on, clickMode checks GroupControl for mode conflicts before sending a mode
 * change.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.config.OemConfig;
import com.example.mideaoem.data.DataBodyDevOld;
import com.example.mideaoem.data.DataResponseOld;
import com.example.mideaoem.data.DataResponseOldEnergy;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.utils.DataUtils;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.group.GroupControl;
import com.branoro.ai.aircondition.activities.group.GroupUtil;
import com.branoro.ai.aircondition.activities.group.ModeConflictInfo;
import com.branoro.ai.aircondition.activities.group.ModeConflictType;
import com.branoro.ai.aircondition.adapter.BaseFragmentAdapter;
import com.branoro.ai.aircondition.fragment.AirMenuFragment;
import com.branoro.ai.aircondition.model.MenuBean;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.MineDialog;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.ToastUtil;
import com.branoro.ai.aircondition.view.ac.CircularSeekBar;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.command.B1Status;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.GroupInfo;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.util.TemperatureUtil;
import com.branoro.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the touch listener for the fan image, the setpoint text and the mode text, so a
 * vertical swipe on any of them steps the setpoint in onTouch.
 */
public class AirConditionActivity extends JBaseActivity implements View.OnTouchListener {

    /**
     * Boolean intent extra read in onCreate into mIsFromGroup; when it is true, back only finishes
     * this screen instead of opening HomeActivity.
     */
    public static final String FROM_GROUP_KEY = "from_group_key";

    protected ViewPager mViewPager;
    protected BaseFragmentAdapter mFragmentAdapter;

    public static final byte AVOID_REQUEST = 0x21;
    public static final byte BLOWING_REQUEST = 0x20;
    public static final byte NULL = 0x00;
    /**
     * Default reply type: mReplyType falls back to this after every full status reply, so polled
     * status replies are handled under it.
     */
    public static final int GET_DEVICE_STATE = 0x01;//获取当前状态

    /**
     * Values of mCleanFilterIsShow. It starts at ISSHOW and the code in this class only ever sets
     * it to NOTSHOW, so the clean-filter prompt is offered at most once per activity instance.
     */
    public static final int FILTER_REMIND_NOTSHOW = 0x00;
    public static final int FILTER_REMIND_ISSHOW = 0x01;
    /**
     * Message types for handleMsg. A type passed to sendCommend becomes mReplyType, so the
     * device's status reply to that command is handled under the same type; CLOSE_DEVICE is used
     * by the power-on tap and OPEN_DEVICE by the power-off menu button.
     */
    public static final int CLOSE_DEVICE = 0x02;
    public static final int OPEN_DEVICE = 0x03;
    public static final int DEVICE_MODE = 0x04;
    public static final int DEVICE_FAN = 0x05;
    public static final int DEVICE_POWER = 0x06;
    public static final int DEVICE_FAN_UP_AND_DOWN = 0x07;
    public static final int DEVICE_FAN_LEFT_AND_RIGHT = 0x08;
    public static final int DEVICE_ECO = 0x09;
    public static final int DEVICE_FAHRENHEIT = 0x0a;
    public static final int DEVICE_CHANGE_TEMP = 0x0b;
    public static final int DEVICE_CHANGE_BLOWING_AVOID = 0x0c;
    public static final int DEVICE_QUERY_B1_RESPONSE = 0x0d;
    public static final int DEVICE_ENERGY_STATE = 0x0e;
    /**
     * Shares the value 0 with FILTER_REMIND_NOTSHOW, but the two are used in different places; as
     * a message type, msg.obj must be the String to show.
     */
    public static final int TOAST_MESSAGE = 0x00;
    /**
     * The DELAY_ types are posted 500 ms late after removing any pending copy, so rapid repeated
     * taps on an unsupported button yield a single toast.
     */
    protected static final int DELAY_NOTIFY_ECO = 100;
    protected static final int DELAY_NOTIFY_LEFTRIGHT = 102;
    protected static final int DELAY_NOTIFY_UPDOWN = 103;
    protected static final int DELAY_NOTIFY_TURBO = 104;
    protected static final int NOT_SUPPORT_TURBO = 105;
    protected static final int NOT_SUPPORT_ECO = 106;
    /**
     * 0 or 1 flags for the blowing-on-people and avoid-people states. When a blowing/avoid command
     * reply turns one on, the other is cleared; power-off, mode changes and the swing toggles
     * reset them to 0 and redraw the menu.
     */
    public byte blowingPeople = 0x00;
    public byte avoidPeople = 0x00;
    /**
     * Static so the static circularSeekBarToSetTempUnit can reach it; it holds the unit label
     * assigned by the latest initView.
     */
    protected static TextView temp_du;//Temperature unit  摄氏度和华氏度
    /**
     * Static like temp_du; deviceMode and fanSpeed write the mode and fan labels here.
     */
    protected static TextView tv_mode;
    protected static TextView tv_wind;
    protected TextView mPowerTitle, mPowerTxt;
    protected TextView tv_outdoor_temp;
    protected TextView tv_indoor_temp;
    protected TextView tv_humidity;
    protected TextView tv_water_full;
    protected TextView tv_layout_top_title, mode_text;
    /**
     * Last full command built by createCommand, setMode, the humidity dialog or the power-off
     * button; sendCommend always sends this array. onResume seeds it with a status query, so an
     * early sendCommend sends a query.
     */
    public byte[] order;//发送命令
    /**
     * Query requests rebuilt in onResume; queryOrder and queryB1Order are reused by the 10-second
     * poll, and queryEnergyOrder is built there on demand if it is still null.
     */
    public byte[] queryOrder;
    public byte[] queryB1Order;
    public byte[] queryEnergyOrder;
    protected ImageView iv_fan;
    protected RelativeLayout close_layout;
    protected RelativeLayout open_layout;
    protected TextView temp_text;
    protected ImageView close_device, bg_mode, temp_bg;
    protected ImageView mFanImageView;
    protected CircularSeekBar mSeekBar;
    /**
     * Copied from the third-to-last byte of each full command in createCommand and passed into
     * every createNewCommand body, so new-style commands carry the same byte as the last full one.
     */
    public byte mSoundByte = 0x00;

    /**
     * Passed to updateProtocol on every command body built here.
     */
    public byte protocol = 3;

    /**
     * Setpoint in the current unit as shown during a swipe; onTouch steps it and sends it on
     * release, and status updates overwrite it with the reported setTemperature.
     */
    public int temp_set = 26; //Set temperature,
    /**
     * Working copy that UI actions edit before a command is built. Status messages assign it the
     * same object as Content.currstatus, so edits made here also change Content.currstatus until
     * the next reply replaces both.
     */
    DeviceStatus set_DeviceStatus = new DeviceStatus();
    /**
     * 0 auto, 1 low, 2 mid, 3 high, matching setFan and the fan popup.
     */
    protected int fan_setting_index = 0;   //风速设置下标
    /**
     * 0 auto, 1 cool, 2 dry, 3 heat, 4 fan as used by setMode; status updates copy mode_index into
     * it, which can also be 5.
     */
    protected int mode_setting_index = 0;  //模式设置下标
    protected int mCleanFilterIsShow = FILTER_REMIND_ISSHOW;

    /**
     * Clean-filter prompt, kept so onPause can dismiss it.
     */
    AlertDialog dialog;
    /**
     * One or two AirMenuFragment pages built by updateButtons(); every cast to AirMenuFragment in
     * this class relies on that.
     */
    Fragment[] mFragments;

    /**
     * Menu entries in display order, filled by initMenuData from the capability flags in
     * Content.acCmdB5.
     */
    List<MenuBean> mMenuBeans;

    /**
     * Master-mode conflict dialog, kept so a new one replaces the old and onDestroy can dismiss
     * it.
     */
    protected CustomDialog mModeConflictDialog;

    /**
     * 弹出清洁提示
     */
    protected void showAlertDialog() {
        // Skips while the activity is finishing and once the prompt has been offered.
        if (!AirConditionActivity.this.isFinishing() && mCleanFilterIsShow == FILTER_REMIND_ISSHOW) {
            // Cleared before showing, so the status updates that keep arriving while the dialog is
            // open do not stack more dialogs.
            mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
            String message = getResources().getString(R.string.pleasecleanthefilter);
            String positive = getResources().getString(R.string.Clean);
            String nagative = getResources().getString(R.string.Cancel);

            // Both buttons share mOnClickListener, which branches on the button id.
            dialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(positive, mOnClickListener)
                    .setNegativeButton(nagative, mOnClickListener)
                    .create();
            dialog.show();
        }
    }

    /**
     * Positive button: sets cleanFanTime to 1 in the working copy and sends a full command under
     * reply type 300, which handleMsg treats like a plain status reply. Negative only dismisses;
     * both leave the flag at NOTSHOW.
     */
    protected DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    //清洁筛网
                    set_DeviceStatus.cleanFanTime = 1;
                    createCommand();
                    sendCommend(300, true);
                    mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
                    dialog.cancel();
                    break;
                }
                case DialogInterface.BUTTON_NEGATIVE: {
                    mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
                    dialog.cancel();
                    break;
                }
            }
        }
    };


    /*设备状态刷新*/
    @Override
    public void handleMsg(Message msg) {
        // Every branch that receives a status stores it in Content.currstatus and points
        // set_DeviceStatus at it before redrawing, so later edits start from the device's reported
        // values; hideLoad runs after every message type, known or not.
        super.handleMsg(msg);
        switch (msg.what) {
            // 300 is the reply type of the clean-filter command and is handled exactly like
            // GET_DEVICE_STATE.
            case 300:
            case GET_DEVICE_STATE: {
                // msg.obj must be a DeviceStatus for all status types; anything else makes the
                // cast throw.
                Content.currstatus = (DeviceStatus) msg.obj;
                set_DeviceStatus = Content.currstatus;
                // The clean prompt is considered only when the nestCheck flag is set and the
                // report has dusFull equal to 1; showAlertDialog itself limits it to one showing.
                if (Content.acCmdB5.nestCheck && Content.currstatus.dusFull == 1) {
                    //弹出清洁提示
                    showAlertDialog();
                }
                updateStatus(Content.currstatus);
                break;
            }
            // Reply to the power-on tap. The layouts are set first and updateStatus then sets them
            // again from the reported powerStatus, so the report decides the final view.
            case CLOSE_DEVICE: {
                Content.currstatus = (DeviceStatus) msg.obj;
                set_DeviceStatus = Content.currstatus;
                close_layout.setVisibility(View.GONE);
                open_layout.setVisibility(View.VISIBLE);
                updateStatus(Content.currstatus);
                break;
            }
            // Reply to the power-off button. Here updateStatus runs first and the forced
            // visibility afterwards, so close_layout shows and open_layout hides whatever
            // powerStatus the reply carries.
            case OPEN_DEVICE: {
                Content.currstatus = (DeviceStatus) msg.obj;
                set_DeviceStatus = Content.currstatus;
                updateStatus(Content.currstatus);
                close_layout.setVisibility(View.VISIBLE);
                open_layout.setVisibility(View.GONE);
                break;
            }
            // Mode and fan replies log the fan speed and then redraw like any status reply.
            case DEVICE_MODE: {
                Content.currstatus = (DeviceStatus) msg.obj;
                Log.d("tag", "mode_fan=" + Content.currstatus.fanSpeed);
                set_DeviceStatus = Content.currstatus;
                updateStatus(Content.currstatus);
                break;
            }
            case DEVICE_FAN: {
                Content.currstatus = (DeviceStatus) msg.obj;
                Log.d("tag", "fan=" + Content.currstatus.fanSpeed);
                set_DeviceStatus = Content.currstatus;
                updateStatus(Content.currstatus);
                break;
            }
            // These reply types need nothing beyond storing the status and a full redraw.
            case DEVICE_FAN_UP_AND_DOWN:
            case DEVICE_FAN_LEFT_AND_RIGHT:
            case DEVICE_ECO:
            case DEVICE_FAHRENHEIT:
            case DEVICE_POWER:
            case DEVICE_CHANGE_TEMP: {
                Content.currstatus = (DeviceStatus) msg.obj;
                set_DeviceStatus = Content.currstatus;
                updateStatus(Content.currstatus);
                break;
            }
            // msg.obj is the three bytes lifted from an 0xb0 reply: a command id, a result code
            // and a value. Ids 0x32 and 0x33 are the ones createNewCommand sends from the blowing
            // and avoid buttons; only result codes 0x00 and 0x10 are applied, any other code
            // leaves the flags alone.
            case DEVICE_CHANGE_BLOWING_AVOID: {
                byte[] response = (byte[]) msg.obj;

                // The poster always supplies three bytes, so after this check indexes 1 and 2 are
                // present.
                if (response != null && response.length > 0) {
                    byte cmdType = response[0];
                    switch (cmdType) {
                        // Blowing reply, e.g. {0x32, 0x00, 0x01}: blowingPeople becomes 1 and
                        // avoidPeople 0; with value 0 only blowingPeople is cleared. Page 0 then
                        // shows the blowing state with avoid off.
                        case (byte) 0x32: {
                            if (response[1] == 0x00) {
                                if (response[2] == 0x01) {
                                    this.blowingPeople = 0x01;
                                    this.avoidPeople = 0x00;
                                } else {
                                    this.blowingPeople = 0x00;
                                }
                                updateButtons(set_DeviceStatus);
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(this.blowingPeople, (byte) 0);
                            } else if (response[1] == (byte) 0x10) {
                                // Result code 0x10 is applied exactly like 0x00.
                                if (response[2] == 0x01) {
                                    this.blowingPeople = 0x01;
                                    this.avoidPeople = 0x00;
                                } else {
                                    this.blowingPeople = 0x00;
                                }
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(this.blowingPeople, (byte) 0);
                                updateButtons(set_DeviceStatus);
                            }
                            break;
                        }
                        // Avoid reply, the mirror case: value 1 sets avoidPeople and clears
                        // blowingPeople, any other value clears avoidPeople only.
                        case (byte) 0x33: {
                            if (response[1] == 0x00) {
                                if (response[2] == 0x01) {
                                    this.avoidPeople = 0x01;
                                    this.blowingPeople = 0x00;
                                } else {
                                    this.avoidPeople = 0x00;
                                }
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, this.avoidPeople);
                                updateButtons(set_DeviceStatus);
                            } else if (response[1] == (byte) 0x10) {
                                if (response[2] == 0x01) {
                                    this.avoidPeople = 0x01;
                                    this.blowingPeople = 0x00;
                                } else {
                                    this.avoidPeople = 0x00;
                                }
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, this.avoidPeople);
                                updateButtons(set_DeviceStatus);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                break;
            }
            case DEVICE_QUERY_B1_RESPONSE: {
                // A B1 report sets the blowing and avoid flags to the reported values. Self-clean,
                // no-wind-on-me and smart-eye go to both pages
                // when a second page exists.
                B1Status mB1S = (B1Status) msg.obj;
                // Blowing and avoid only go to page 0 because initMenuData places them after at
                // most five earlier entries (index 6 at the latest), so they always fall among the
                // first eight.
                if (mB1S != null) {
                    blowingPeople = mB1S.isBlowingPeople ? (byte) 0x01 : (byte) 0x00;
                    avoidPeople = mB1S.isAvoidPeople ? (byte) 0x01 : (byte) 0x00;
                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, avoidPeople);
                    ((AirMenuFragment) mFragments[0]).updateSelfClean(mB1S.isSelfCleanOn);
                    ((AirMenuFragment) mFragments[0]).updateNoWindOnMe(mB1S.isOneKeyNoWindOnMeOn);
                    ((AirMenuFragment) mFragments[0]).updateSmartEye(mB1S.isSmartEyeOn);
                    if (mFragments.length > 1) {
                        ((AirMenuFragment) mFragments[1]).updateSelfClean(mB1S.isSelfCleanOn);
                        ((AirMenuFragment) mFragments[1]).updateNoWindOnMe(mB1S.isOneKeyNoWindOnMeOn);
                        ((AirMenuFragment) mFragments[1]).updateSmartEye(mB1S.isSmartEyeOn);
                    }
                    if (mB1S.isSelfCleanOn) {
                        //如果自清洁开启，立即查询是否关闭
                        sendQueryCommend(queryOrder);
                    }
                    updateButtons(set_DeviceStatus);
                    // B1 reports also carry indoor humidity; humidity() shows it only between 30
                    // and 90 percent.
                    humidity(mB1S.indoorHumidity);
                }
                break;
            }
            // Energy reply: curRealTimePower is multiplied by 1000 and rounded, e.g. 0.35 becomes
            // 350 and shows as 350W; showPower hides the row for 0 or less.
            case DEVICE_ENERGY_STATE: {
                DeviceStatus devST = (DeviceStatus) msg.obj;
                int powerValue = Math.round(devST.curRealTimePower * 1000);
                showPower(powerValue);
                break;
            }
            // Both ECO message types show the same cool-mode-only toast.
            case DELAY_NOTIFY_ECO:
            case NOT_SUPPORT_ECO: {
                showToast(R.string.ECOcanbeusedonlyundercoolmode);
                break;
            }
            // Restores the displayed setpoint and unit from the status in msg.obj, then syncs
            // temp_set, fan_setting_index, mode_setting_index and Content.DEVICE_MODE_VALUE to the
            // fan_index and mode_index left by the last updateStatus; no other redraw happens.
            case 0x65: {
                Content.currstatus = (DeviceStatus) msg.obj;
                if (Content.currstatus != null) {
                    temp_text.setText(String.valueOf(Content.currstatus.setTemperature));
                    if (Content.currstatus.tempUnit == 0x00) {
                        temp_du.setText("℃");
                    } else {
                        temp_du.setText("℉");
                    }
                }
                set_DeviceStatus = Content.currstatus;
                temp_set = set_DeviceStatus.setTemperature;
                fan_setting_index = fan_index;
                Content.DEVICE_MODE_VALUE = mode_setting_index = mode_index;
                break;
            }
            case DELAY_NOTIFY_LEFTRIGHT: {
                showToast(R.string.LeftorRightoffanisnotsupportedatthisdevice);
                break;
            }
            case DELAY_NOTIFY_UPDOWN: {
                showToast(R.string.UpDownfanisnotsupportedatthisdevice);
                break;
            }
            case NOT_SUPPORT_TURBO: {
                showToast(R.string.Strongisnotsupportedatthisdevice);
                break;
            }
            case DELAY_NOTIFY_TURBO: {
                showToast(R.string.Strongisnotsupportedatthismode);
                break;
            }
            case TOAST_MESSAGE: {
                Toast.makeText(getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Runs for every message, so any reply or toast ends a loading indicator started by a
        // send.
        hideLoad();
    }

    /**
     * Redraws the whole screen from one status. Order matters: deviceMode must set mode_index
     * before the sleep-curve check, the mode sync and the animation read it, and settingValue may
     * correct Content.currstatus.setTemperature before updateSeekBar positions the slider from it.
     */
    protected void updateStatus(DeviceStatus deviceStatus) {
        printLog(deviceStatus.toString());

        // Copies the three power-calculation flags from the report into Content.acCmdB5, so
        // showPower and the energy parser in onComplete follow the device's latest values.
        if (Content.acCmdB5 != null) {
            if (deviceStatus.powerCal != Content.acCmdB5.powerCal) {
                Content.acCmdB5.powerCal = deviceStatus.powerCal;
            }
            if (deviceStatus.powerCalBCD != Content.acCmdB5.powerCalBCD) {
                Content.acCmdB5.powerCalBCD = deviceStatus.powerCalBCD;
            }
            if (deviceStatus.powerCalSetting != Content.acCmdB5.powerCalSetting) {
                Content.acCmdB5.powerCalSetting = deviceStatus.powerCalSetting;
            }
        }

        // Reads Content.currstatus rather than the parameter; every caller here passes
        // Content.currstatus, so both are the same object.
        indoorTemp(Content.currstatus.indoor_temp);
        outdoorTemp(Content.currstatus.outdoor_temp);
        settingValue();
        setInFahrenheit();
        fanSpeed(Content.currstatus.fanSpeed);
        deviceMode(deviceStatus.mode);

        updateSeekBar();

        // Indexes 1 and 3 are cool and heat. In every other mode the sleep curve is stopped on
        // each status update, which includes every 10-second poll reply; the response is ignored.
        if (mode_index != 1 && mode_index != 3) {//非制冷和制热模式下停止睡眠曲线
            //停止当前睡眠曲线
            BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {
                @Override
                public void DataReceive(String json) {
                }
            });
        }

        // Keeps the mode index and the shared Content.DEVICE_MODE_VALUE in step with the report,
        // so clickMode can ignore a pick of the mode already running.
        Content.DEVICE_MODE_VALUE = mode_setting_index = mode_index;

        if (deviceStatus.errInfo == 0x26) {//显示水满故障
            tv_water_full.setVisibility(View.VISIBLE);
        } else {
            tv_water_full.setVisibility(View.GONE);
        }
        Log.d("tag", "mode=" + mode_setting_index);


        // Buckets the reported speed: 0x65 and 0x66 are checked first because they lie above the
        // high range and give 0 (auto); up to 0x28 gives 1, below 0x50 gives 2, up to 0x64 gives
        // 3. For example 0x3c (60) gives 2; any value above 0x66 leaves fan_index unchanged.
        if (deviceStatus.fanSpeed == 0x66 || deviceStatus.fanSpeed == 0x65) {
            fan_index = 0;
        } else if (deviceStatus.fanSpeed <= 0x28) {
            fan_index = 1;
        } else if (deviceStatus.fanSpeed < 0x50) {
            fan_index = 2;
        } else if (deviceStatus.fanSpeed <= 0x64) {
            fan_index = 3;
        }

        // fan_index picks the fan icon and, outside the first package branch below, the animation
        // in fan_settings.
        iv_fan.setImageResource(iv_fan_id[fan_index]);
        fan_setting_index = fan_index;
        // Under this package name the animation follows mode_setting_index (0 to 5, one frame set
        // per mode in mode_settings_anim) and is set as the image; otherwise it follows fan_index
        // and is set as the background. The cast requires the resource to be an animation list.
        if (getPackageName().contains("com.aristonthermo.aristonclima")) {//Ariston
            mFanImageView.setImageResource(mode_settings_anim[mode_setting_index]);
            ((AnimationDrawable) mFanImageView.getDrawable()).start();
        } else {
            mFanImageView.setBackgroundResource(fan_settings[fan_index]);
            ((AnimationDrawable) mFanImageView.getBackground()).start();
        }
        // With Eight_Hot set in the report and the eightHot flag on, the setpoint shows as FP with
        // no unit; eightHot itself is set in onComplete from reply byte 8.
        if (deviceStatus.Eight_Hot == 0x01 && Content.acCmdB5 != null && Content.acCmdB5.eightHot) {
            temp_du.setText("");
            temp_set = deviceStatus.setTemperature;
            temp_text.setText("FP");
            mTextSettingValue.setText("FP");
        } else {
            temp_set = deviceStatus.setTemperature;
            temp_text.setText(String.valueOf(temp_set));
            if (deviceStatus.tempUnit == 0x00) {
                temp_du.setText("℃");
            } else {
                temp_du.setText("℉");
            }
        }

        // powerStatus 0 is off: the off layout replaces the controls, the fan animation and the
        // menu pager. The top bar colour is swapped per package name, and one package name then
        // forces its own colours in both states.
        if (deviceStatus.powerStatus == 0x00) {
            close_layout.setVisibility(View.VISIBLE);
            if (getPackageName().contains("com.ciat.ac")) {
                close_layout.setBackgroundColor(Color.WHITE);
                initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
            } else if (getPackageName().contains("com.mirage.ac")) {
                initTopBgColor(Color.TRANSPARENT);
            }
            open_layout.setVisibility(View.GONE);
            mFanImageView.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        } else {
            if (getPackageName().contains("com.ciat.ac")) {
                close_layout.setBackgroundColor(Color.WHITE);
                initTopBgColor(Color.TRANSPARENT);
            } else if (getPackageName().contains("com.mirage.ac")) {
                initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
            }
            close_layout.setVisibility(View.GONE);
            open_layout.setVisibility(View.VISIBLE);
            mFanImageView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }

        if (getPackageName().contains("com.aristonthermo.aristonclima")) {
            close_layout.setBackgroundColor(Color.WHITE);
            initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
        }

        // Last, so the menu pages show the same status the rest of the screen now displays.
        updateButtons(deviceStatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup the base class makes during
        // its onCreate already finds these views.
        setContentView(R.layout.activity_device_control);
        super.onCreate(savedInstanceState);
        // Builds the humidity dialog used by the dehumidification button; its confirm callback
        // sends the mode command.
        initDialog();
        mIsFromGroup = getIntent().getBooleanExtra(FROM_GROUP_KEY, false);

        // When group control is on and this appliance belongs to a group, a GroupControl is kept
        // for clickMode's conflict checks and all members are queried once, with loading shown
        // until the callback returns, whatever its result.
        if (OemConfig.isGroupControlEnable) {
            GroupInfo mGroupInfo = GroupUtil.getMultiGroupInfoForId(Content.currDevice.getApplianceId());
            if (mGroupInfo != null) {
                mGroupControl = new GroupControl(mGroupInfo);
                showLoad();
                mGroupControl.queryAllStatus(new GroupControl.ControlCallback() {
                    @Override
                    public void onControlResult(boolean resultOK, int requestCode, int responseCode) {
                        hideLoad();
                    }
                });
            }
        }
    }

    /**
     * Fahrenheit limits per mode, defaulting to 62..86; loadData replaces them by converting the
     * Celsius limits from Content.acCmdB5. The slider clamps to them and indoorTemp passes
     * cool_down to the seek bar.
     */
    int cool_down = 62;//cool min temperature,  // 制冷 Low temperatur
    int cool_up = 86;//cool max temperature,   // 制冷 high temperature
    int auto_down = 62;//auto Low temperatur ,//自动 Low temperatur
    int auto_up = 86;//auto max temperature, //自动 high temperature
    int hot_down = 62;//hot Low temperatur,//暖风 Low temperatur
    int hot_up = 86;//hot max temperature,//暖风 high temperature
    /**
     * Text of the setpoint label as last written by settingValue.
     */
    public String temp = "";
    /**
     * Only seeds change_temp in initSeekBar.
     */
    protected int indoor_temp = 17; // 房间内温度 indoor temperature
    /**
     * Finger positions for the swipe in onTouch; downY moves with each step, so a long drag steps
     * repeatedly.
     */
    int downY = 0, upY = 0;

    @Override
    public void loadData() {
        super.loadData();
        // An English-locale formatter with pattern 0.0 always yields a dot and one decimal, e.g.
        // 17 gives 17.0, whatever the device locale, before the string goes to the conversion
        // helper.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
        df.applyPattern("0.0");
        if (Content.acCmdB5 != null) {
            // Integer.valueOf needs the converted string to be a plain integer; one with a decimal
            // point would throw NumberFormatException out of loadData.
            cool_down = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.cool_adjust_down_temp) + ""));
            cool_up = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.cool_adjust_up_temp) + ""));
            auto_down = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.auto_adjust_down_temp) + ""));
            auto_up = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.auto_adjust_up_temp) + ""));
            hot_down = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.hot_adjust_down_temp) + ""));
            hot_up = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(df.format(Content.acCmdB5.hot_adjust_up_temp) + ""));
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.cassette);
        initTopRight(true, 0, R.drawable.icon_more);
        // The bar starts transparent; updateStatus recolours it per package name and power state.
        initTopBgColor(Color.TRANSPARENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoad();
        if (dialog != null)
            dialog.dismiss();
        stopRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here and set in onDestroy; the reply callbacks use it instead of isDestroyed on
        // API levels below 17.
        isDestroy = false;

        // Without a user or device this returns before any query and before startRefresh, so no
        // polling runs.
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
            return;
        }
        tv_layout_top_title.setText(Content.currDevice.getName());
        showLoad();
        // order starts as a status query, so a sendCommend before any createCommand sends a query.
        order = FactoryDataBody.createQueryRequest().toBytes();
        queryOrder = FactoryDataBody.createQueryRequest().toBytes();
        queryB1Order = FactoryDataBody.createB1QueryRequest().toBytes();
        // The queries are independent; onComplete tells their replies apart by byte 10, not by
        // arrival order.
        sendQueryCommend(queryOrder);

        // The energy query is sent only for devices with power calculation.
        if (Content.acCmdB5 != null && Content.acCmdB5.powerCal) {
            queryEnergyOrder = FactoryDataBody.createQueryEnergyRequest().toBytes();
            sendQueryCommend(queryEnergyOrder);
        }

        // The B1 query is sent only when at least one feature it reports is supported.
        if (Content.acCmdB5 != null && (Content.acCmdB5.hasBlowingPeople || Content.acCmdB5.hasAvoidPeople || Content.acCmdB5.hasSelfClean || Content.acCmdB5.hasOneKeyNoWindOnMe || Content.acCmdB5.hasSmartEye)) {
            sendQueryCommend(queryB1Order);
        }
        startRefresh();
    }

    /**
     * 定时刷新数据，每10秒查询一次
     */
    protected void startRefresh() {
        // Posts one run 10 s ahead, and each run calls startRefresh again, so one chain repeats
        // every 10 s until stopRefresh clears the handler. Every extra call would add a second
        // chain; onPause clears it and onResume starts one again.
        if (mTimerHandler != null) {
            mTimerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendQueryCommend(queryOrder);
                    if (Content.acCmdB5 != null) {
                        if (Content.acCmdB5.powerCal) {
                            // Built on first need, e.g. when powerCal turned true after onResume.
                            if (queryEnergyOrder == null) {
                                queryEnergyOrder = FactoryDataBody.createQueryEnergyRequest().toBytes();
                            }
                            sendQueryCommend(queryEnergyOrder);
                        }
                        if (Content.acCmdB5 != null && (Content.acCmdB5.hasBlowingPeople || Content.acCmdB5.hasAvoidPeople || Content.acCmdB5.hasSelfClean || Content.acCmdB5.hasOneKeyNoWindOnMe)) {
                            sendQueryCommend(queryB1Order);
                        }
                    }
                    startRefresh();
                }
            }, 10 * 1000);
        }
    }

    /**
     * 停止刷新
     */
    protected void stopRefresh() {
        // A null token removes every pending Runnable and message on mTimerHandler, ending all
        // poll chains at once.
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Always sends the last built order, so callers must set order first (createCommand or a
     * toBytes call). Without a user or device it shows a toast and sends nothing. The status reply
     * that answers it goes to handleMsg under type.
     */
    protected void sendCommend(int type, boolean showLoading) {
        if (Content.currUser == null || Content.currDevice == null) {
            showToast("Device is'not connected.");
            return;
        }
        // Set before sending so onComplete posts the next full status reply under this type and
        // then resets it to GET_DEVICE_STATE.
        mReplyType = type;
        sendCmd(order);
    }

    /**
     * Message type for the next 0xc0 status reply, shared by sendCommend and onComplete.
     */
    protected int mReplyType = GET_DEVICE_STATE;

    /**
     * Queries leave mReplyType as it is.
     */
    protected void sendQueryCommend(byte[] cmd) {
        sendCmd(cmd);
    }

    protected void sendCmd(byte[] cmd) {
        // Drops the command without notice when there is no user or device; sendCommend shows a
        // toast for the same case before getting here.
        if (Content.currUser == null || Content.currDevice == null) {
            return;
        }
        // The device manager answers through this activity's onComplete or onError.
        Log.i("JUNE", "Order=：" + DataUtils.getByteArrayToHexString(cmd));
        ((MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager")).sendDeviceData(Content.currDevice.getApplianceId(), cmd, this);
    }

    @Override
    public void initView() {
        tv_layout_top_title = (TextView) findViewById(R.id.layout_top_title);
        close_device = (ImageView) findViewById(R.id.close_device);
        close_layout = (RelativeLayout) findViewById(R.id.close_layout);
        open_layout = (RelativeLayout) findViewById(R.id.device_open);
        iv_fan = (ImageView) findViewById(R.id.iv_fan);
        // Tap on the off screen's power button: sets powerStatus 1 in the working copy, applies
        // dianfure to ptcAssis when the current mode is 0x04 (heat, per deviceMode), and sends a
        // full command under reply type CLOSE_DEVICE. Nothing happens before the first status
        // arrives.
        close_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Content.currstatus == null) {
                    return;
                }
                set_DeviceStatus.powerStatus = 0x01;
                if (Content.currstatus.mode == 0x04) {//暖风模式下开电辅热
                    dianfure();
                }
                createCommand();
                sendCommend(CLOSE_DEVICE, true);
            }
        });
        mode_text = (TextView) findViewById(R.id.tx1);
        temp_text = (TextView) findViewById(R.id.number);
        temp_du = (TextView) findViewById(R.id.degree);
        tv_mode = (TextView) findViewById(R.id.tv_mode);
        tv_wind = (TextView) findViewById(R.id.tv_wind);
        temp_bg = (ImageView) findViewById(R.id.tmp_bg);
        tv_water_full = (TextView) findViewById(R.id.tv_water_full);
        mFanImageView = (ImageView) findViewById(R.id.fan_mode);
        bg_mode = (ImageView) findViewById(R.id.bg_mode);

        mPowerTxt = (TextView) findViewById(R.id.power_value);
        mPowerTitle = (TextView) findViewById(R.id.power_title);
        // These three views report touches to onTouch, which implements the swipe.
        mFanImageView.setOnTouchListener(this);
        temp_text.setOnTouchListener(this);
        mode_text.setOnTouchListener(this);
        // Pivot type 1 is relative to the view itself, so each view grows from 0 to full size
        // around its centre over 800 ms and keeps the final state; one animation object drives all
        // four views.
        ScaleAnimation sampleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        sampleAnim.setDuration(800);
        sampleAnim.setFillAfter(true);
        sampleAnim.setRepeatCount(0);
        temp_text.startAnimation(sampleAnim);
        temp_du.startAnimation(sampleAnim);
        temp_bg.startAnimation(sampleAnim);
        mode_text.startAnimation(sampleAnim);

        // Must run before the adapter is created, because initMenuData fills mFragments through
        // updateButtons().
        initMenuData();
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the dots for page 0 at start; with a single page both dots are hidden.
        updateDot(0);
        tv_outdoor_temp = (TextView) findViewById(R.id.text_outdoor_temp);
        tv_indoor_temp = (TextView) findViewById(R.id.text_Indoor_temp);
        tv_humidity = (TextView) findViewById(R.id.text_humidity);

        // The humidity line is shown only for devices with hasHandClearHumidity.
        if (Content.acCmdB5 != null) {
            tv_humidity.setVisibility(Content.acCmdB5.hasHandClearHumidity ? View.VISIBLE : View.GONE);
        }

        // Setpoint label written by the slider listener and by settingValue.
        mTextSettingValue = (TextView) findViewById(R.id.change_temp);

        initSeekBar();

        // Package-name checks that hide or recolour the bottom hint and, for one package, replace
        // the fan area with the text fan label.
        if (getPackageName().contains("com.branoro.comfortStar") || getPackageName().contains("com.branoro.iris") || getPackageName().contains("com.riello")) {
            //隐藏底部提示文字
            findViewById(R.id.touch_to_turn_on_txt).setVisibility(View.GONE);
        } else if (getPackageName().contains("com.aircontioner.senville")) {
            //修改底部提示文字颜色
            TextView touch_to_turn_on_txt = (TextView) findViewById(R.id.touch_to_turn_on_txt);
            touch_to_turn_on_txt.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
        if (getPackageName().contains("com.actron")) {
            findViewById(R.id.fan_parent).setVisibility(View.GONE);
            tv_wind.setVisibility(View.VISIBLE);
            findViewById(R.id.close_bg).setVisibility(View.VISIBLE);
        }
    }

    /**
     * change_temp_int holds the setpoint picked on the slider; the slider sets change_temp to 0,
     * so setTemp takes its branch for a nonzero set_temp.
     */
    protected float change_temp, change_temp_int;

    protected void initSeekBar() {
        change_temp = indoor_temp;
        mSeekBar = (CircularSeekBar) findViewById(R.id.circular_seek_bar);
        // Progress runs from 0 to 100; the listener maps it to degrees.
        mSeekBar.setMaxProgress(100);

        // Decides whether a touch may start: with no status yet it passes and the listener then
        // posts a not-connected toast; when off it is refused; in fan mode (5) it is refused with
        // a dialog; otherwise the unit label is refreshed and the touch is allowed.
        mSeekBar.setDataSourceInterface(new CircularSeekBar.DataSourceInterface() {
            @Override
            public boolean isCanTouch() {
                if (Content.currstatus == null) {
                    return true;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return false;
                }
                if (Content.currstatus.mode == 5) {
                    showOKDialog(AirConditionActivity.this, R.string.TemperaturecanntbechangedunderFanmode);
                    return false;
                }
                if (Content.currstatus.tempUnit == 1) {
                    circularSeekBarToSetTempUnit("℉");
                } else {
                    circularSeekBarToSetTempUnit("℃");
                }

                return true;
            }

            @Override
            public boolean isFahrenheitDegree() {
                // Unit the seek bar should draw in; false until a status exists.
                return Content.currstatus != null && Content.currstatus.tempUnit == 1;
            }
        });

        mSeekBar.setSeekBarChangeListener(new CircularSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChange(CircularSeekBar cs, int acput, int acprogress, boolean isRefresh) {
                if (Content.currstatus == null) {
                    String message = getResources().getString(R.string.Deviceisnotconnected);
                    UIHandler.obtainMessage(TOAST_MESSAGE, message).sendToTarget();
                } else {
                    // Fahrenheit mapping: progress divided by 2.5 plus 58, floored. Progress 50
                    // gives 20 + 58 = 78 F; the full range is 58 to 98 before clamping.
                    if (Content.currstatus.tempUnit == 1) {
                        double acprogress_temp = acprogress;
                        acprogress_temp /= 2.5;
                        change_temp = 0;
                        change_temp_int = (float) (Math.floor((float) acprogress_temp + 58));
                        // Modes 2, 3 and 6 use the cool limits, 1 the auto limits, 4 the heat
                        // limits and any other mode 62..86. A value at or below the lower limit,
                        // or above the upper one, is replaced by that limit and the slider is
                        // snapped to it.
                        if (Content.currstatus.mode == 2 || Content.currstatus.mode == 3 || Content.currstatus.mode == 6) {
                            if (change_temp_int <= cool_down) {
                                mSeekBar.setFahrenheit(cool_down);
                                change_temp_int = cool_down;
                            } else {
                                if (change_temp_int > cool_up) {
                                    mSeekBar.setFahrenheit(cool_up);
                                    change_temp_int = cool_up;
                                }
                            }
                        } else if (Content.currstatus.mode == 1) {
                            if (change_temp_int <= auto_down) {
                                mSeekBar.setFahrenheit(auto_down);
                                change_temp_int = auto_down;
                            } else {
                                if (change_temp_int > auto_up) {
                                    mSeekBar.setFahrenheit(auto_up);
                                    change_temp_int = auto_up;
                                }
                            }
                        } else if (Content.currstatus.mode == 4) {
                            if (change_temp_int <= hot_down) {
                                mSeekBar.setFahrenheit(hot_down);
                                change_temp_int = hot_down;
                            } else {
                                if (change_temp_int > hot_up) {
                                    mSeekBar.setFahrenheit(hot_up);
                                    change_temp_int = hot_up;
                                }
                            }
                        } else {
                            if (change_temp_int <= 62) {
                                mSeekBar.setFahrenheit(62);
                                change_temp_int = 62;
                            } else {
                                if (change_temp_int > 86) {
                                    mSeekBar.setFahrenheit(86);
                                    change_temp_int = 86;
                                }
                            }
                        }

                        mTextSettingValue.setText((int) change_temp_int + "");
                    } else {
                        // Celsius mapping. acprogress / 5 is integer division, so the slider
                        // yields whole degrees: progress 57 gives 11, plus 15 is 26 C; the range
                        // is 15 to 35 before clamping.
                        float progressTemp = acprogress / 5;
                        // The clamp needs the Celsius limits from Content.acCmdB5; without them
                        // the label is not updated.
                        if (Content.acCmdB5 != null) {
                            change_temp_int = progressTemp + 15;
                            change_temp = 0;
                            if (Content.currstatus.mode == 2 || Content.currstatus.mode == 3 || Content.currstatus.mode == 6) {
                                if (change_temp_int <= Content.acCmdB5.cool_adjust_down_temp) {
                                    mSeekBar.setCelsius(Content.acCmdB5.cool_adjust_down_temp);
                                    change_temp_int = Content.acCmdB5.cool_adjust_down_temp;
                                } else {
                                    if (change_temp_int > Content.acCmdB5.cool_adjust_up_temp) {
                                        mSeekBar.setCelsius(Content.acCmdB5.cool_adjust_up_temp);
                                        change_temp_int = Content.acCmdB5.cool_adjust_up_temp;
                                    }
                                }
                            } else if (Content.currstatus.mode == 1) {
                                if (change_temp_int <= Content.acCmdB5.auto_adjust_down_temp) {
                                    mSeekBar.setCelsius(Content.acCmdB5.auto_adjust_down_temp);
                                    change_temp_int = Content.acCmdB5.auto_adjust_down_temp;
                                } else {
                                    if (change_temp_int > Content.acCmdB5.auto_adjust_up_temp) {
                                        mSeekBar.setCelsius(Content.acCmdB5.auto_adjust_up_temp);
                                        change_temp_int = Content.acCmdB5.auto_adjust_up_temp;
                                    }
                                }
                            } else if (Content.currstatus.mode == 4) {
                                if (change_temp_int <= Content.acCmdB5.hot_adjust_down_temp) {
                                    mSeekBar.setCelsius(Content.acCmdB5.hot_adjust_down_temp);
                                    change_temp_int = Content.acCmdB5.hot_adjust_down_temp;
                                } else {
                                    if (change_temp_int > Content.acCmdB5.hot_adjust_up_temp) {
                                        mSeekBar.setCelsius(Content.acCmdB5.hot_adjust_up_temp);
                                        change_temp_int = Content.acCmdB5.hot_adjust_up_temp;
                                    }
                                }
                            } else {
                                // Fallback limits of 17..30 for modes without their own range.
                                if (change_temp_int <= 17) {
                                    mSeekBar.setCelsius(17);
                                    change_temp_int = 17;
                                } else {
                                    if (change_temp_int > 30) {
                                        mSeekBar.setCelsius(30);
                                        change_temp_int = 30;
                                    }
                                }
                            }

                            mTextSettingValue.setText((int) change_temp_int + "");
                        }
                    }
                    // Only when isRefresh is true is the setpoint sent; otherwise just the label
                    // changes.
                    if (isRefresh) {
                        setTemp(change_temp, change_temp_int);
                    }
                }
            }
        });
    }

    public void setTemp(float change_temp, float set_temp) {
        // Sends a new setpoint. The slider calls it with a whole value in set_temp and 0 in
        // change_temp; the other branch handles a value given in change_temp with set_temp 0.
        if (Content.currstatus == null) {
            String message = getResources().getString(R.string.Deviceisnotconnected);
            UIHandler.obtainMessage(TOAST_MESSAGE, message).sendToTarget();
        } else {
            // change_temp branch: below 24 C or 75 F, and unless special_eco is set, eco is turned
            // off; setTemperature_dot is set when the value or its Celsius conversion contains .5.
            if (set_temp == 0) {
                if (Content.currstatus.tempUnit == 0x01) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco && (change_temp < 75)) {
                        set_DeviceStatus.eco = 0x00;
                    }
                } else {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco && (change_temp < 24)) {
                        set_DeviceStatus.eco = 0x00;
                    }
                }

                if ((change_temp != 0 && String.valueOf(change_temp).contains(".5")) || TemperatureUtil.fahrenheit2Centigrade(String.valueOf(change_temp)).contains(".5")) {
                    set_DeviceStatus.setTemperature_dot = 0x01;
                }

                if (Content.currstatus.tempUnit == 1) {

                    String temp = TemperatureUtil.fahrenheit2Centigrade(change_temp + ".0");
                    if (temp.contains(".5")) {
                        set_DeviceStatus.setTemperature_dot = 0x01;
                    }
                    if (temp.contains(".")) {
                        temp = temp.substring(0, 2);
                    }
                }
            } else {

                // set_temp branch in Fahrenheit: below 75 and without special_eco, the half-degree
                // flag follows the Celsius conversion and eco is cleared.
                if (Content.currstatus.tempUnit == 0x01) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco && (set_temp < 75)) {
                        if ((TemperatureUtil.fahrenheit2Centigrade(String.valueOf(set_temp)).contains(".5"))) {
                            set_DeviceStatus.setTemperature_dot = 0x01;
                        } else {
                            set_DeviceStatus.setTemperature_dot = 0x00;
                        }
                        set_DeviceStatus.eco = 0x00;
                    }
                } else {
                    // Celsius: the half-degree flag is cleared, and eco is cleared below 24 unless
                    // special_eco is set; e.g. 22 C turns eco off while 26 C keeps it.
                    set_DeviceStatus.setTemperature_dot = 0x00;
                    if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco && (set_temp < 24)) {
                        set_DeviceStatus.eco = 0x00;
                    }
                }
                // In Fahrenheit the flag is set again whenever the Celsius conversion contains .5.
                if (Content.currstatus.tempUnit == 1) {
                    String temp = TemperatureUtil.fahrenheit2Centigrade(String.valueOf(set_temp));
                    if (temp.contains(".5")) {
                        set_DeviceStatus.setTemperature_dot = 0x01;
                    }
                    if (temp.contains(".")) {
                        temp = temp.substring(0, 2);
                    }
                }
            }
            // Eight_Hot is cleared and the byte cast drops any fraction, e.g. 26.0 becomes 26.
            set_DeviceStatus.Eight_Hot = 0;
            set_DeviceStatus.setTemperature = (byte) set_temp;
            createCommand();
            // createCommand must run first, since sendCommend only sends the stored order.
            sendCommend(DEVICE_CHANGE_TEMP, true);
        }
    }

    protected void updateSeekBar() {
        setCircularSeekBarValue();
    }

    /**
     * 设置圆形滑竿状态
     */
    protected void setCircularSeekBarValue() {
        // Positions the slider from the reported setpoint. In Celsius 0.5 is added when the
        // half-degree flag is set, e.g. 25 with the flag becomes 25.5.
        if (Content.currstatus.tempUnit == 1) {
            mSeekBar.setFahrenheit(Content.currstatus.setTemperature, false);
        } else {
            if (Content.currstatus.setTemperature_dot != 0) {//小数点精确到半度
                mSeekBar.setCelsius(Content.currstatus.setTemperature + 0.5f, false);
            } else {
                mSeekBar.setCelsius(Content.currstatus.setTemperature, false);
            }
        }

    }

    /**
     * Same water-full rule as in updateStatus, driven by Content.currstatus.
     */
    protected void updateErrorInfo() {
        if (Content.currstatus.errInfo == 0x26) {//显示水满故障
            tv_water_full.setVisibility(View.VISIBLE);
        } else {
            tv_water_full.setVisibility(View.GONE);
        }
    }


    protected void initMenuData() {
        // The list is created once and only appended to, so each call adds another full set of
        // entries.
        if (mMenuBeans == null) {
            mMenuBeans = new ArrayList<MenuBean>();
        }
        Log.i("JUNE", "Content.acCmdB5=" + Content.acCmdB5);
        // Without capabilities the list stays empty and updateButtons() builds one empty page.
        if (Content.acCmdB5 != null) {
            // Power, mode and fan always come first and the optional entries follow in a fixed
            // order; the last argument is a view id matching a case in onClick.
            mMenuBeans.add(new MenuBean("开关机", R.drawable.selector_home_start, R.drawable.selector_home_start, false, R.id.home_start));
            mMenuBeans.add(new MenuBean("模式", R.drawable.selector_home_mode, R.drawable.selector_home_mode, false, R.id.home_mode));
            mMenuBeans.add(new MenuBean("风速", R.drawable.selector_home_fan, R.drawable.selector_home_fan, false, R.id.home_fan));
            if (Content.acCmdB5.strongCool || Content.acCmdB5.strongHot)
                mMenuBeans.add(new MenuBean("强劲", R.drawable.button_power_select, R.drawable.button_power, false, R.id.home_turbo));

            if (Content.acCmdB5.eco || Content.acCmdB5.special_eco)
                mMenuBeans.add(new MenuBean("ECO", R.drawable.button_eco_select, R.drawable.button_eco, false, R.id.home_eco));

            if (Content.acCmdB5.hasBlowingPeople)
                mMenuBeans.add(new MenuBean("风吹人", R.drawable.button_wind_blowing_select, R.drawable.button_wind_blowing, false, R.id.home_wind_blowing));

            if (Content.acCmdB5.hasAvoidPeople)
                mMenuBeans.add(new MenuBean("风避人", R.drawable.button_wind_avoid_select, R.drawable.button_wind_avoid, false, R.id.home_wind_avoid));

            if (Content.acCmdB5.hasHandClearHumidity)
                mMenuBeans.add(new MenuBean("个性除湿", R.drawable.button_dehumidification_select, R.drawable.button_dehumidification, false, R.id.home_dehumidification));

            if (Content.acCmdB5.leftrightFan)
                mMenuBeans.add(new MenuBean("左右风", R.drawable.button_shake_leftright_select, R.drawable.button_shake_leftright, false, R.id.home_leftright));

            if (Content.acCmdB5.updownFan)
                mMenuBeans.add(new MenuBean("上下风", R.drawable.button_shake_updown_select, R.drawable.button_shake_updown, false, R.id.home_updown));

            if (Content.acCmdB5.hasSelfClean)
                mMenuBeans.add(new MenuBean("自清洁", R.drawable.ac_control_self_clean_on, R.drawable.button_self_clean, false, R.id.home_self_clean));

            if (Content.acCmdB5.hasOneKeyNoWindOnMe)
                mMenuBeans.add(new MenuBean("一键防直吹", R.drawable.ac_control_bleezeaway_onekey_on, R.drawable.button_no_wind_on_me, false, R.id.home_no_wind_on_me));

            if (Content.acCmdB5.hasSmartEye)
                mMenuBeans.add(new MenuBean("智慧眼", R.drawable.button_smart_eye_select, R.drawable.button_smart_eye, false, R.id.button_smart_eye));

            // At most 14 entries can be added: the 3 fixed ones and 11 optional ones.
            if (Content.acCmdB5.unitChangeable)
                mMenuBeans.add(new MenuBean("华氏", R.drawable.selector_home_f, R.drawable.selector_home_f, false, R.id.home_fahrenheit));
        }

        updateButtons();
    }

    /**
     * Splits the menu into pages of 8. Fewer than 9 entries give one page; 9 to 16 give page 0
     * with the first 8 and page 1 with the rest, e.g. 11 entries split 8 + 3. With 17 or more
     * mFragments would stay unchanged, but initMenuData adds at most 14.
     */
    protected void updateButtons() {
        if (mMenuBeans != null) {
            printLog("mMenuBeans.size()=" + mMenuBeans.size());
            if (mMenuBeans.size() < 9) {
                mFragments = new Fragment[1];
                // Copies the entries, so each fragment gets its own list.
                ArrayList<MenuBean> mCurrentMenuBeans = new ArrayList<MenuBean>(mMenuBeans);
                mFragments[0] = AirMenuFragment.newInstance(mCurrentMenuBeans);
            } else {
                if (mMenuBeans.size() < 17) {
                    mFragments = new Fragment[2];
                    ArrayList<MenuBean> mCurrentMenuBeans = new ArrayList<MenuBean>();
                    ArrayList<MenuBean> mCurrentMenuBeans1 = new ArrayList<MenuBean>();
                    int index = 0;
                    for (index = 0; index < 8; index++) {
                        mCurrentMenuBeans.add(mMenuBeans.get(index));
                    }
                    for (index = 8; index < mMenuBeans.size(); index++) {
                        mCurrentMenuBeans1.add(mMenuBeans.get(index));
                    }
                    mFragments[0] = AirMenuFragment.newInstance(mCurrentMenuBeans);
                    mFragments[1] = AirMenuFragment.newInstance(mCurrentMenuBeans1);
                }
            }
        }
    }

    /**
     * Pushes a status into every page; mFragments must already be built.
     */
    protected void updateButtons(DeviceStatus deviceStatus) {
        if (deviceStatus == null) return;
        for (int i = 0; i < mFragments.length; i++) {
            (((AirMenuFragment) mFragments[i])).update(deviceStatus);
        }
    }

    /**
     * Dots show only with two pages; the selected page uses page_point and the other
     * page_point_21.
     */
    protected void updateDot(int index) {
        if (mFragments == null || mFragments.length < 2) {
            findViewById(R.id.v_dot0).setVisibility(View.GONE);
            findViewById(R.id.v_dot1).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
        findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.v_dot0)).setImageResource((index == 0 ? R.drawable.page_point : R.drawable.page_point_21));
        ((ImageView) findViewById(R.id.v_dot1)).setImageResource((index == 1 ? R.drawable.page_point : R.drawable.page_point_21));
    }

    protected MineDialog mMineDialog = null;
    /**
     * Mode remembered while applying the humidity dialog; it starts at 1.
     */
    protected byte mOldMode = 1;

    /**
     * Confirm key 0x01 switches mode, sets humidity and sends a full command; key 0x02 only stores
     * the humidity in the working copy, to go out with the next full command.
     */
    public void initDialog() {
        mMineDialog = new MineDialog(this);
        mMineDialog.setOnclickConfirm(new MineDialog.OnclickConfirm() {
            @Override
            public void onConfirm(int confirmKey, boolean isHot, int value) {
                // Captured before any change, so the non-hot branch can put back the current mode.
                mOldMode = set_DeviceStatus.mode;
                switch (confirmKey) {
                    case 0x01: {
                        try {
                            if (set_DeviceStatus != null) {
                                // isHot selects mode 6; otherwise the current mode is kept, except
                                // that 6 falls back to 3. E.g. in mode 6, confirming with isHot
                                // false sends mode 3.
                                if (isHot) {
                                    set_DeviceStatus.mode = 6;
                                } else {
                                    if (mOldMode == 6) {
                                        mOldMode = 3;
                                    }
                                    set_DeviceStatus.mode = mOldMode;
                                }
                                // The byte cast keeps only the low 8 bits of the dialog value.
                                set_DeviceStatus.humidity = (byte) value;
                                // Any active blowing or avoid state is cleared, and the pages are
                                // redrawn only when the device has both features.
                                if (blowingPeople == 1) {
                                    blowingPeople = 0;
                                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                        for (int i = 0; i < mFragments.length; i++) {
                                            ((AirMenuFragment) mFragments[i]).updateBlowingAvoid(blowingPeople, (byte) 0);
                                        }
                                    }
                                }
                                if (avoidPeople == 1) {
                                    avoidPeople = 0;
                                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                        for (int i = 0; i < mFragments.length; i++) {
                                            ((AirMenuFragment) mFragments[i]).updateBlowingAvoid((byte) 0, avoidPeople);
                                        }
                                    }
                                }

                                set_DeviceStatus.Eight_Hot = 0;

                                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                                body.updateProtocol(protocol);
                                body.setDataBodyStatus(set_DeviceStatus);
                                Log.d("rawData", "点击模式按钮  " + set_DeviceStatus.toString());
                                // With special_eco the body goes through the two-flag toBytes
                                // overload; setMode makes the same choice.
                                if (Content.acCmdB5.special_eco) {
                                    order = ((DataBodyDevOld) body).toBytes(true, false);
                                } else {
                                    order = ((DataBodyDevOld) body).toBytes(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even if building threw, in which case the previous order is sent
                        // again.
                        sendCommend(DEVICE_MODE, true);
                        break;
                    }
                    case 0x02: {
                        set_DeviceStatus.humidity = (byte) value;
                        break;
                    }
                }
            }
        });
    }

    /**
     * 根据设备能力设置电辅热
     */
    protected void dianfure() {
        // Copies the dianfure flag into ptcAssis: 1 when set, 0 otherwise.
        if (Content.acCmdB5.dianfure) {
            set_DeviceStatus.ptcAssis = 0x01;
        } else {
            set_DeviceStatus.ptcAssis = 0x00;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, covering the back button, the function entry and the menu entries
        // built in initMenuData.
        int clickKey = v.getId();
        int confirmKey = 0x00;
        switch (clickKey) {
            case R.id.layout_top_left: {
                onBackPressed();
                break;
            }
            case R.id.button_smart_eye: {
                // Smart eye is refused in modes 6, 3 and 5.
                if (set_DeviceStatus.mode == 6 || set_DeviceStatus.mode == 3 || set_DeviceStatus.mode == 5) {
                    showToast(R.string.eco_eye_not_support_in_this_mode);
                    return;
                }

                if (Content.acCmdB5.hasSmartEye) {
                    MenuBean menuBean = (MenuBean) v.getTag();
                    // The entry is toggled and both pages redrawn before the device answers; the
                    // next B1 report sets the reported state.
                    menuBean.setOn(!menuBean.isOn());
                    ((AirMenuFragment) mFragments[0]).updateSmartEye(menuBean.isOn());
                    if (mFragments.length > 1) {
                        ((AirMenuFragment) mFragments[1]).updateSmartEye(menuBean.isOn());
                    }
                    // New-style command 0x30 with 1 for on and 0 for off, built without
                    // set_DeviceStatus.
                    createNewCommand(0x30, menuBean.isOn() ? (byte) 0x01 : (byte) 0x00, true);
                }
                break;
            }
            // Up-down swing toggle, only when on and supported. Turning swing on clears the avoid
            // flag and turning it off clears the blowing flag, matching the swing values the avoid
            // and blowing buttons set; only page 0 is redrawn.
            case R.id.home_updown: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    if (Content.acCmdB5 != null && !Content.acCmdB5.updownFan) {//not supported
                        // Removing any pending copy before posting a delayed one keeps repeated
                        // taps to a single toast.
                        UIHandler.removeMessages(DELAY_NOTIFY_UPDOWN);
                        UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_UPDOWN, 500);
                        return;
                    }

                    if (set_DeviceStatus.updownFan == 0) {
                        set_DeviceStatus.updownFan = 1;
                        if (avoidPeople == 1) {
                            avoidPeople = 0;
                            if (Content.acCmdB5 != null && Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                if (mFragments[0] instanceof AirMenuFragment) {
                                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                                }
                            }
                        }
                    } else {
                        set_DeviceStatus.updownFan = 0;
                        if (blowingPeople == 1) {
                            blowingPeople = 0;
                            if (Content.acCmdB5 != null && Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                if (mFragments[0] instanceof AirMenuFragment) {
                                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                                }
                            }
                        }
                    }
                    createCommand();
                    sendCommend(DEVICE_FAN_UP_AND_DOWN, true);
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_self_clean: {
                // Sends the opposite of the entry's current state, e.g. 1 when it shows off; the
                // entry is not toggled here and changes only when a B1 report arrives.
                if (Content.acCmdB5.hasSelfClean) {
                    createNewCommand(0x39, !((MenuBean) v.getTag()).isOn() ? (byte) 0x01 : (byte) 0x00, true);
                }
                break;
            }
            // Left-right swing toggle, following the same rules as the up-down case.
            case R.id.home_leftright: {
                Log.i("testLog", "ffffff");
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    if (Content.acCmdB5 != null && !Content.acCmdB5.leftrightFan) {//not supported
                        UIHandler.removeMessages(DELAY_NOTIFY_LEFTRIGHT);
                        UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_LEFTRIGHT, 500);
                        return;
                    }
                    if (set_DeviceStatus.leftRightFan == 0) {
                        set_DeviceStatus.leftRightFan = 1;
                        if (avoidPeople == 1) {
                            avoidPeople = 0;
                            if (Content.acCmdB5 != null && Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                if (mFragments[0] instanceof AirMenuFragment) {
                                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                                }
                            }
                        }
                    } else {
                        set_DeviceStatus.leftRightFan = 0;
                        if (blowingPeople == 1) {
                            blowingPeople = 0;
                            if (Content.acCmdB5 != null && Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                if (mFragments[0] instanceof AirMenuFragment) {
                                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                                }
                            }
                        }
                    }
                    createCommand();
                    sendCommend(DEVICE_FAN_LEFT_AND_RIGHT, true);
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_wind_avoid: {
                if (Content.acCmdB5.hasAvoidPeople) {
                    // Avoid works only in modes 1, 2 and 4. Turning it on clears both swing flags
                    // in the working copy; those reach the device only with the next full command,
                    // since the 0x33 command is built from the id, the state and mSoundByte alone.
                    if (set_DeviceStatus.mode == 1 || set_DeviceStatus.mode == 2 || set_DeviceStatus.mode == 4) {
                        if (avoidPeople == 0) {
                            avoidPeople = 0x01;
                            set_DeviceStatus.updownFan = 0;
                            set_DeviceStatus.leftRightFan = 0;
                        } else {
                            avoidPeople = 0x00;
                        }
                        set_DeviceStatus.Eight_Hot = 0;
                        // An 0xb0 reply carrying id 0x33 then updates the flags in handleMsg.
                        createNewCommand(0x33, avoidPeople, true);
                    } else {
                        Toast.makeText(this, R.string.AvoidPeopisnotsupportedatthismode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, R.string.AvoidPeoplecanntbechangedunderFanmode, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Blowing mirrors avoid: turning it on sets both swing flags to 1 in the working copy,
            // which again reach the device only with the next full command.
            case R.id.home_wind_blowing: {
                if (Content.acCmdB5.hasBlowingPeople) {
                    if (set_DeviceStatus.mode == 1 || set_DeviceStatus.mode == 2 || set_DeviceStatus.mode == 4) {
                        if (blowingPeople == 0) {
                            blowingPeople = 0x01;
                            set_DeviceStatus.updownFan = 1;
                            set_DeviceStatus.leftRightFan = 1;
                        } else {
                            blowingPeople = 0x00;
                        }
                        set_DeviceStatus.Eight_Hot = 0;
                        createNewCommand(0x32, blowingPeople, true);
                    } else {
                        Toast.makeText(this, R.string.BlowingPeopleisnotsupportedatthismode, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, R.string.BlowingPeoplecanntbechangedunderFanmode, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_eco: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    if (Content.acCmdB5 != null) {
                        Log.e("testLog", "eco:" + Content.acCmdB5.eco + " sp:" + Content.acCmdB5.special_eco);
                        // With special_eco, eco toggles in modes 2, 3 and 1; turning it on clears
                        // turbo, just as turning turbo on clears eco, so these buttons never set
                        // both.
                        if (Content.acCmdB5.special_eco) {
                            if (Content.currstatus != null && (Content.currstatus.mode == 2 || Content.currstatus.mode == 3 || Content.currstatus.mode == 1)) {
                                if (set_DeviceStatus.eco == 0) {
                                    set_DeviceStatus.eco = 1;
                                    set_DeviceStatus.turbo = 0;
                                } else {
                                    set_DeviceStatus.eco = 0;
                                }
                                createCommand();
                                sendCommend(DEVICE_ECO, true);
                            } else {
                                UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                                UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                            }

                            Log.d("rawData", set_DeviceStatus.toString());
                        } else {
                            // Plain eco works only in mode 2. Turning it on raises a low setpoint,
                            // below 24 C to 24 and below 75 F to 75, e.g. 22 C goes to 24, and
                            // clears turbo.
                            if (Content.acCmdB5.eco) {
                                if (Content.currstatus != null && Content.currstatus.mode == 2) {
                                    if (set_DeviceStatus.eco == 0) {
                                        set_DeviceStatus.eco = 1;

                                        if (set_DeviceStatus.tempUnit == 0) {
                                            if (set_DeviceStatus.setTemperature < 24) {
                                                set_DeviceStatus.setTemperature = 24;
                                            }
                                        } else {
                                            if (set_DeviceStatus.setTemperature < 75) {
                                                set_DeviceStatus.setTemperature = 75;
                                            }
                                        }
                                        set_DeviceStatus.turbo = 0;
                                    } else {

                                        set_DeviceStatus.eco = 0;
                                    }
                                    createCommand();
                                    sendCommend(DEVICE_ECO, true);
                                } else {
                                    UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                                    UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                                }
                            } else {
                                UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                                UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Opens FunctionActivity once a status has arrived.
            case R.id.right_part: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    startActivity(new Intent(AirConditionActivity.this, FunctionActivity.class));
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_fahrenheit: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    if (Content.acCmdB5 != null && !Content.acCmdB5.unitChangeable) {//无华摄氏度切换
                        Toast.makeText(this, R.string.TempUnitisnotsupportatthisdevice, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Toggles the unit; the reply's tempUnit then drives every unit label.
                    if (set_DeviceStatus.tempUnit == 0) {
                        set_DeviceStatus.tempUnit = 1;
                    } else {
                        set_DeviceStatus.tempUnit = 0;
                    }
                    createCommand();
                    sendCommend(DEVICE_FAHRENHEIT, true);
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_dehumidification: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    confirmKey = 0x01;
                    // Opens the humidity dialog with the current humidity and mode; its confirm
                    // runs the 0x01 case set up in initDialog.
                    mMineDialog.builderProgress(confirmKey, set_DeviceStatus.humidity, set_DeviceStatus.mode);
                }
                break;
            }
            case R.id.home_mode: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    // Advances the index, wrapping 4 to 0, before the popup opens; picking a mode
                    // in the popup sets it again through clickMode.
                    mode_setting_index++;
                    if (mode_setting_index == 5) {
                        mode_setting_index = 0;
                    }
                    showPopupWindow4Mode();
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.home_fan: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    // Mode 6 is treated like auto and dry here: the popup is not offered and the
                    // index is not advanced.
                    if (Content.currstatus.mode == 1 || Content.currstatus.mode == 3 || Content.currstatus.mode == 6) {//auto drY 除湿为固定风速
                        Toast.makeText(this, R.string.WindSpeedcannotbechangedunderAutoDrymode, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Advances and wraps 3 to 0; a pick in the popup overrides it through
                    // clickFan.
                    fan_setting_index++;
                    if (fan_setting_index == 4) {
                        fan_setting_index = 0;
                    }

                    showPopupWindow4Fan();
                    return;
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Power-off from the menu. It clears eco, turbo, cleanUp and both people flags, stops
            // the sleep curve in cool and heat (updateStatus stops it in the other modes), and
            // uses the single-flag toBytes even with special_eco. Reply type OPEN_DEVICE brings
            // back the off layout.
            case R.id.home_start: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    set_DeviceStatus.powerStatus = 0;
                    set_DeviceStatus.eco = 0;
                    set_DeviceStatus.turbo = 0;
                    set_DeviceStatus.cleanUp = 0;

                    if (blowingPeople == 1) {
                        blowingPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                            }
                        }
                    }
                    if (avoidPeople == 1) {
                        avoidPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                            }
                        }
                    }
                    if (Content.currstatus.mode == 2 || Content.currstatus.mode == 4) {//制冷或者制热
                        //停止当前睡眠曲线
                        BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {
                            @Override
                            public void DataReceive(String json) {
                            }
                        });
                    }

                    try {
                        if (set_DeviceStatus != null) {
                            set_DeviceStatus.Eight_Hot = 0;
                            FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                            body.updateProtocol(protocol);
                            body.setDataBodyStatus(set_DeviceStatus);
                            order = ((DataBodyDevOld) body).toBytes(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent even if building threw, then with the previous order.
                    sendCommend(OPEN_DEVICE, true);
                } else {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Refused in modes 1 and 4. The entry is toggled first, and the state byte is 0x02
            // when it is now on and 0x01 when it is now off.
            case R.id.home_no_wind_on_me: {
                if (set_DeviceStatus.mode == 1 || set_DeviceStatus.mode == 4) {
                    showToast(R.string.breeze_away_can_not_used_under_current_mode);
                    return;
                }

                if (Content.acCmdB5.hasOneKeyNoWindOnMe) {
                    MenuBean menuBean = (MenuBean) v.getTag();
                    menuBean.setOn(!menuBean.isOn());
                    ((AirMenuFragment) mFragments[0]).updateNoWindOnMe(menuBean.isOn());
                    if (mFragments.length > 1) {
                        ((AirMenuFragment) mFragments[1]).updateNoWindOnMe(menuBean.isOn());
                    }
                    createNewCommand(0x42, !menuBean.isOn() ? (byte) 0x01 : (byte) 0x02, true);
                }

                break;
            }
            case R.id.home_turbo: {
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus != null) {
                    if (Content.currstatus.powerStatus == 0) {
                        return;
                    }
                    // Turbo needs cool mode with strongCool or heat mode with strongHot; turning
                    // it on clears eco. Other modes get the delayed toast.
                    if ((Content.currstatus.mode == 2 && Content.acCmdB5.strongCool) || (Content.currstatus.mode == 4 && Content.acCmdB5.strongHot)) {//turbo
                        if (set_DeviceStatus.turbo == 0) {
                            set_DeviceStatus.turbo = 1;
                            set_DeviceStatus.eco = 0;
                        } else {
                            set_DeviceStatus.turbo = 0;
                        }
                        set_DeviceStatus.Eight_Hot = 0;
                    } else {
                        UIHandler.removeMessages(DELAY_NOTIFY_TURBO);
                        UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_TURBO, 500);
                        return;
                    }
                } else {
                    // With no status yet nothing is sent and no toast is shown, unlike the other
                    // buttons.
                    return;
                }
                createCommand();

                // Reply type DEVICE_POWER, handled as a plain redraw.
                sendCommend(DEVICE_POWER, true);
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swipe on the setpoint: refused without a status, while off, and in fan mode (5), where
        // an alert explains why. Every path returns false.
        if (set_DeviceStatus == null) {
            return false;
        }
        if (Content.currstatus == null || Content.currstatus.powerStatus == 0) {
            return false;
        }
        if (set_DeviceStatus.mode == 5) {
            showAlertDialog(this, R.string.TemperaturecanntbechangedunderFanmode);
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("tag", "down.temp=" + set_DeviceStatus.setTemperature);
            Log.d("tag", "down.temp_set=" + temp_set);
            // Start of a swipe: remember the finger position and show the reported setpoint and
            // unit.
            downY = (int) event.getY();
            if (Content.currstatus != null) {
                if (Content.currstatus.tempUnit == 0x00) {//默认摄氏度
                    temp_du.setText("℃");
                    temp_text.setText("" + Content.currstatus.setTemperature);
                } else {
                    temp_du.setText("℉");
                    temp_text.setText("" + Content.currstatus.setTemperature);
                }
            } else {
                temp_du.setText("℉");
                temp_text.setText("" + Content.currstatus.setTemperature);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            upY = (int) event.getY();
            // Each move more than 30 px upward steps the setpoint by 1 and restarts measuring from
            // the current position, so a 95 px drag read in small moves gives at most 3 steps. The
            // caps are 30 C and 86 F.
            if (downY - upY > 30) {
                downY = upY;
                if (set_DeviceStatus.tempUnit == 0x00) {
                    if (temp_set < 30) {
                        temp_set++;
                        if (temp_set > 30) {
                            temp_set = 30;
                        }
                        temp_text.setText(String.valueOf(temp_set));
                    }
                } else {
                    if (temp_set < 86) {
                        temp_set++;
                        if (temp_set > 86) {
                            temp_set = 86;
                        }
                        temp_text.setText(String.valueOf(temp_set));
                    }
                }
            } else if (downY - upY < -30) {
                // Downward steps stop at 17 C or 62 F, lowered to 16 C or 60 F when the current
                // mode's lower limit is 16 or less; mode 3 checks the auto limit. E.g. heat with
                // hot_adjust_down_temp 16 allows 16 C.
                downY = upY;
                if (set_DeviceStatus.tempUnit == 0x00) {
                    int temp_min = 17;
                    if (set_DeviceStatus.mode == 0x04 && Content.acCmdB5.hot_adjust_down_temp <= 16) {//暖风最低调节温度
                        temp_min = 16;
                    }
                    if (set_DeviceStatus.mode == 0x02 && Content.acCmdB5.cool_adjust_down_temp <= 16) {//制冷最低调节温度
                        temp_min = 16;
                    }
                    if (set_DeviceStatus.mode == 0x01 && Content.acCmdB5.auto_adjust_down_temp <= 16) {//自动最低调节温度
                        temp_min = 16;
                    }
                    if (set_DeviceStatus.mode == 0x03 && Content.acCmdB5.auto_adjust_down_temp <= 16) {//自动最低调节温度
                        temp_min = 16;
                    }
                    if (temp_set > temp_min) {
                        temp_set--;
                        if (temp_set <= temp_min) {
                            temp_set = temp_min;
                            // Reaching the floor also writes it into Content.currstatus, which is
                            // normally the same object as set_DeviceStatus.
                            Content.currstatus.setTemperature = temp_min;
                        }
                        temp_text.setText(String.valueOf(temp_set));

                    }
                } else {
                    int temp_min = 62;
                    if (set_DeviceStatus.mode == 0x04 && Content.acCmdB5.hot_adjust_down_temp <= 16) {//暖风最低调节温度
                        temp_min = 60;
                    }
                    if (set_DeviceStatus.mode == 0x02 && Content.acCmdB5.cool_adjust_down_temp <= 16) {//制冷最低调节温度
                        temp_min = 60;
                    }
                    if (set_DeviceStatus.mode == 0x01 && Content.acCmdB5.auto_adjust_down_temp <= 16) {//自动最低调节温度
                        temp_min = 60;
                    }
                    if (set_DeviceStatus.mode == 0x03 && Content.acCmdB5.auto_adjust_down_temp <= 16) {//自动最低调节温度
                        temp_min = 60;
                    }
                    if (temp_set > temp_min) {
                        temp_set--;
                        if (temp_set <= temp_min) {
                            temp_set = temp_min;
                        }
                        temp_text.setText(String.valueOf(temp_set));
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Finger lifted: the shown value becomes the setpoint and is sent, so a tap with no
            // movement resends the unchanged setpoint.
            set_DeviceStatus.setTemperature = (byte) temp_set;
            if (set_DeviceStatus.tempUnit == 0x00) {// temperature less than 24   ecO turn off
                if (!Content.acCmdB5.special_eco && (temp_set < 24)) {
                    set_DeviceStatus.eco = 0x00;
                }
            } else {
                if (!Content.acCmdB5.special_eco && (temp_set < 75)) {
                    set_DeviceStatus.eco = 0x00;
                }
            }
            createCommand();
            sendCommend(DEVICE_CHANGE_TEMP, true);
        }
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    /**
     * Builds the full command from set_DeviceStatus into order. Eight_Hot is cleared on every
     * build, so any full command ends that state; if building throws, order keeps its previous
     * bytes.
     */
    public void createCommand() {
        try {
            if (set_DeviceStatus != null) {
                set_DeviceStatus.Eight_Hot = 0;
                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                body.updateProtocol(protocol);
                body.setDataBodyStatus(set_DeviceStatus);
                order = body.toBytes();
                // Third-to-last byte of the new order, reused by createNewCommand.
                mSoundByte = order[order.length - 3];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createNewCommand(int cmdType, byte state, boolean toast) {
        // New-style command built only from the id, one state byte and mSoundByte; it leaves order
        // and mReplyType alone, so its reply is routed in onComplete by its own byte 10.
        FactoryDataBody body = FactoryDataBody.createNewDataBodyDev(cmdType, state, mSoundByte);
        body.updateProtocol(protocol);
        final byte[] sendCmd = body.toBytes();
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag only decides whether the loading indicator is shown.
        if (toast) {
            showLoad();
        }
        Log.i("JUNE", "新查询：" + DataUtils.getByteArrayToHexString(sendCmd));
        ((MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager")).sendDeviceData(Content.currDevice.getApplianceId(), sendCmd, this);
    }

    @Override
    public void onBackPressed() {
        // From a group the screen simply closes; otherwise HomeActivity is opened and this screen
        // finishes.
        if (mIsFromGroup) {
            finish();
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 更新设置温度
     */
    protected TextView mTextSettingValue;

    protected void settingValue() {
        // With isHavePoint, a Celsius setpoint with the half-degree flag is shown with .5, e.g. 25
        // becomes 25.5, and change_temp is set to it; otherwise the whole value is shown.
        if (Content.acCmdB5 != null && Content.acCmdB5.isHavePoint) {
            if (Content.currstatus.tempUnit == 1) {
                mTextSettingValue.setText(Content.currstatus.setTemperature + "");
            } else if (Content.currstatus.setTemperature_dot != 0) {
                change_temp = (float) (Content.currstatus.setTemperature + 0.5);
                mTextSettingValue.setText(change_temp + "");
            } else {
                mTextSettingValue.setText(Content.currstatus.setTemperature + "");
            }
        } else {
            mTextSettingValue.setText(Content.currstatus.setTemperature + "");
        }

        // Range repair on Content.currstatus after the label is written: Fahrenheit outside 60..88
        // becomes 62, Celsius outside 16..31 becomes 17. E.g. a reported 0 C shows 0 but leaves 17
        // in the status, which updateSeekBar then uses.
        if (Content.currstatus.tempUnit == 1) {
            if (Content.currstatus.setTemperature >= 60 && Content.currstatus.setTemperature <= 88) {

            } else {
                Content.currstatus.setTemperature = 62;
            }
            temp_du.setText("℉");
        } else {
            if (Content.currstatus.setTemperature >= 16 && Content.currstatus.setTemperature <= 31) {
            } else {
                Content.currstatus.setTemperature = 17;
            }
            temp_du.setText("℃");
        }
        temp = mTextSettingValue.getText().toString();
    }


    /**
     * 设置成摄氏度或者华氏度
     */
    public void setInFahrenheit() {
        // Tells the seek bar which unit to draw.
        if (Content.currstatus.tempUnit == 1) {
            mSeekBar.setIsInFahrenheit(true);
        } else {
            mSeekBar.setIsInFahrenheit(false);
        }
    }

    /**
     * 更新当前室内温度
     *
     * @param state
     */
    protected void indoorTemp(double state) {
        // Fahrenheit readings between 16 and 122 show as whole degrees, Celsius readings between
        // -9 and 50 with one decimal; outside these ranges the line is hidden. In both branches
        // the seek bar gets the cooling lower limit, not the reading.
        if (Content.currstatus.tempUnit == 1) {
            if (state >= 16 && state <= 122) {
                tv_indoor_temp.setText(getResources().getString(R.string.Indoor) + " " + (int) state + "℉");
                mSeekBar.setIndoorTempF(cool_down);
                tv_indoor_temp.setVisibility(View.VISIBLE);
            } else {
                tv_indoor_temp.setText(getResources().getString(R.string.Indoor) + " " + "--℉");
                mSeekBar.setIndoorTempF(cool_down);
                tv_indoor_temp.setVisibility(View.GONE);
            }
        } else {
            if (state >= -9.0 && state <= 50.0) {
                tv_indoor_temp.setText(getResources().getString(R.string.Indoor) + " " + com.branoro.ai.aircondition.tools.NumberFormat.format((float) state, 1) + "℃");
                mSeekBar.setIndoorTempC(Content.acCmdB5.cool_adjust_down_temp);
                tv_indoor_temp.setVisibility(View.VISIBLE);
            } else {
                tv_indoor_temp.setText(getResources().getString(R.string.Indoor) + " " + "--℃");
                mSeekBar.setIndoorTempC(Content.acCmdB5.cool_adjust_down_temp);
                tv_indoor_temp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 外部环境温度
     *
     * @param state
     */
    public void outdoorTemp(double state) {
        // Same ranges and formatting as indoorTemp, without touching the seek bar.
        if (Content.currstatus.tempUnit == 1) {
            if (state >= 16 && state <= 122) {
                tv_outdoor_temp.setText(getResources().getString(R.string.outdoor) + " " + (int) state + "℉ ");
                tv_outdoor_temp.setVisibility(View.VISIBLE);
            } else {
                tv_outdoor_temp.setText(getResources().getString(R.string.outdoor) + " " + "--℉");
                tv_outdoor_temp.setVisibility(View.GONE);
            }
        } else {
            if (state >= -9.0 && state <= 50.0) {
                tv_outdoor_temp.setText(getResources().getString(R.string.outdoor) + " " + com.branoro.ai.aircondition.tools.NumberFormat.format((float) state, 1) + "℃ ");
                tv_outdoor_temp.setVisibility(View.VISIBLE);
            } else {
                tv_outdoor_temp.setText(getResources().getString(R.string.outdoor) + " " + "--℃");
                tv_outdoor_temp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取室内湿度
     */
    public void humidity(byte humidity) {
        // Shown only for 0x1e..0x5a, that is 30 to 90 percent, e.g. 55 shows as 55%. The byte is
        // signed, so raw values above 127 are negative and hidden as well.
        if (humidity >= 0x1e && humidity <= 0x5a) {
            tv_humidity.setText(getResources().getString(R.string.humidity) + ":" + " " + (int) humidity + "%");
            tv_humidity.setVisibility(View.VISIBLE);
        } else {
            tv_humidity.setVisibility(View.GONE);
        }
    }


    /**
     * 更新风速
     *
     * @param fanSpeedValue
     */
    protected void fanSpeed(byte fanSpeedValue) {
        // A negative byte, meaning a raw value of 128 or more, shows --.
        if (fanSpeedValue >= 0) {
            // With hasNoWindSpeed the raw value is shown as a percentage, except 0x66 which reads
            // Auto; e.g. 45 shows 45%.
            if (Content.acCmdB5 != null && Content.acCmdB5.hasNoWindSpeed) {
                tv_wind.setText(new StringBuilder().append(getResources().getString(R.string.wind_value)).append("\t").append(fanSpeedValue == 0x66 ? getString(R.string.Auto) : (int) fanSpeedValue + "%").toString());
            } else {
                String temp;
                // Otherwise the buckets match updateStatus: up to 0x28 Low, below 0x50 Mid, up to
                // 0x64 High, above that Auto; e.g. 60 is Mid.
                if (fanSpeedValue <= 0x28) {
                    temp = getString(R.string.Low);
                } else if (fanSpeedValue < 0x50) {
                    temp = getString(R.string.Mid);
                } else if (fanSpeedValue <= 0x64) {
                    temp = getString(R.string.High);
                } else {
                    temp = getString(R.string.Auto);
                }
                tv_wind.setText(temp + "\t" + getResources().getString(R.string.wind_value));
            }
        } else {
            tv_wind.setText(getResources().getString(R.string.wind_value) + "\t" + "--");
        }
    }


    /**
     * Last mode byte passed to deviceMode.
     */
    public byte modeStatus;
    protected String modeName;
    protected byte versionNum = 3;

    /**
     * Maps mode bytes 1..6 to mode_index 0..5 and sets both mode labels; an unknown byte leaves
     * mode_index as it was. The seek bar may move only when the device is on and not in fan mode.
     */
    protected void deviceMode(byte state) {
        modeStatus = state;
        if (Content.currstatus.powerStatus == 1) {
            mSeekBar.setIsMove(true);
        } else {
            mSeekBar.setIsMove(false);
        }
        if (state == 0x01) {//auto
            mode_index = 0;
            mode_text.setText(R.string.AUTO);
            tv_mode.setText(R.string.AUTO);
        } else if (state == 0x02) {//cool
            mode_index = 1;
            mode_text.setText(R.string.COOL);
            tv_mode.setText(R.string.COOL);

        } else if (state == 0x03) {//dry
            mode_index = 2;
            mode_text.setText(R.string.DRY);
            tv_mode.setText(R.string.DRY);

        } else if (state == 0x04) {//heat
            mode_index = 3;
            mode_text.setText(R.string.HEAT);
            tv_mode.setText(R.string.HEAT);
        } else if (state == 0x05) {//fan
            mode_index = 4;
            mode_text.setText(R.string.FAN);
            tv_mode.setText(R.string.FAN);
            mSeekBar.setIsMove(false);
        } else if (state == 0x06) {//custom dry
            mode_index = 5;
            mode_text.setText(R.string.CUSTOM_DRY);
            tv_mode.setText(R.string.CUSTOM_DRY);
        }

        // last_mode_index starts at -1, so the first call always loads the background; after that
        // it reloads only when the mode changes.
        if (last_mode_index != mode_index) {
            Glide.with(this).load(drawable_id[mode_index]).apply(App.getInstance().mGlideOptions).into(bg_mode);
            last_mode_index = mode_index;
        }

    }

    protected void showPower(int power) {
        // Power shows only for a positive value on devices with powerCal whose powerCalSetting and
        // powerCalBCD are both off. INVISIBLE, unlike GONE, keeps the row's space.
        if (power > 0 && Content.acCmdB5 != null && Content.acCmdB5.powerCal && !Content.acCmdB5.powerCalSetting && !Content.acCmdB5.powerCalBCD) {
            String temp = getString(R.string.power);
            temp += ":";
            mPowerTitle.setText(temp);
            mPowerTxt.setText(power + "W");
            findViewById(R.id.power_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.power_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bottom-sheet dialogs created on first use and then reused.
     */
    protected Dialog popupWindow4Mode;
    protected Dialog popupWindow4Fan;

    protected void showPopupWindow4Mode() {
        // Built once, so the greyed entries reflect the capabilities at the first opening.
        if (popupWindow4Mode == null) {
            View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_window_mode, null);
            popupWindow4Mode = new Dialog(this, R.style.ActionSheetDialogStyle);
            popupWindow4Mode.setContentView(layout);
            Window dialogWindow = popupWindow4Mode.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            popupWindow4Mode.setCancelable(true);
            popupWindow4Mode.setCanceledOnTouchOutside(true);
            TextView mode_auto = (TextView) layout.findViewById(R.id.mode_auto);
            TextView mode_cool = (TextView) layout.findViewById(R.id.mode_cool);
            TextView mode_dry = (TextView) layout.findViewById(R.id.mode_dry);
            TextView mode_heat = (TextView) layout.findViewById(R.id.mode_heat);
            TextView mode_fan = (TextView) layout.findViewById(R.id.mode_fan);

            // Unsupported modes are greyed, and tapping one shows a toast instead of switching.
            if (Content.acCmdB5 != null && !Content.acCmdB5.auto) {
                mode_auto.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.cool) {
                mode_cool.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                mode_dry.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                mode_heat.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.wind) {
                mode_fan.setBackgroundColor(Color.parseColor("#eeeeee"));
            }

            // The indexes 0..4 passed to clickMode are auto, cool, dry, heat and fan, the order
            // setMode expects.
            mode_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.auto) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.auto_mode_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        clickMode(0);
                    }
                }
            });
            mode_cool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.cool) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.cool_mode_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        clickMode(1);
                    }
                }
            });
            mode_dry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.dry_mode_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        clickMode(2);
                    }
                }
            });
            mode_heat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.heat_mode_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        clickMode(3);
                    }
                }
            });
            mode_fan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.wind) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.fan_mode_not_supported), Toast.LENGTH_SHORT).show();
                    } else {
                        clickMode(4);
                    }
                }
            });
        }
        popupWindow4Mode.show();
    }

    protected void showPopupWindow4Fan() {
        if (popupWindow4Fan == null) {
            View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_window_fan, null);
            popupWindow4Fan = new Dialog(this, R.style.ActionSheetDialogStyle);
            popupWindow4Fan.setContentView(layout);
            Window dialogWindow = popupWindow4Fan.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            popupWindow4Fan.setCancelable(true);
            popupWindow4Fan.setCanceledOnTouchOutside(true);
            TextView tv_fan_auto = (TextView) layout.findViewById(R.id.tv_fan_auto);
            TextView tv_fan_high = (TextView) layout.findViewById(R.id.tv_fan_high);
            TextView tv_fan_mid = (TextView) layout.findViewById(R.id.tv_fan_mid);
            TextView tv_fan_low = (TextView) layout.findViewById(R.id.tv_fan_low);

            // Entries pass 0 for auto, 3 high, 2 mid and 1 low, the indexes setFan maps to speeds.
            tv_fan_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(0);
                }
            });
            tv_fan_high.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(3);
                }
            });
            tv_fan_mid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(2);
                }
            });
            tv_fan_low.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(1);
                }
            });
        }
        popupWindow4Fan.show();
    }

    /**
     * Closes the popup and applies the picked speed at once.
     */
    protected void clickFan(int index) {
        if (popupWindow4Fan != null && popupWindow4Fan.isShowing()) {
            popupWindow4Fan.dismiss();
        }
        fan_setting_index = index;
        setFan();
    }

    /**
     * fan_settings is indexed by fan_index 0..3 and mode_settings_anim by mode_setting_index 0..5;
     * index 5 reuses the dry animation.
     */
    int[] fan_settings = {R.anim.mode_fan, R.anim.min_fan, R.anim.mid_fan, R.anim.max_fan};
    int[] mode_settings_anim = {R.anim.ariston_mode_auto, R.anim.ariston_mode_cold, R.anim.ariston_mode_dry, R.anim.ariston_mode_heat, R.anim.ariston_mode_fan, R.anim.ariston_mode_dry};
    /**
     * Fan icons in fan_index order: auto, low, mid, high.
     */
    protected int[] iv_fan_id = {R.drawable.fan_auto, R.drawable.fan_low, R.drawable.fan_mid, R.drawable.fan_high};
    /**
     * Created while the activity is constructed, so it runs its Runnables on that thread; it
     * carries the poll chain.
     */
    protected Handler mTimerHandler = new Handler();


    /**
     * Set by deviceMode and read by updateStatus and the 0x65 message.
     */
    protected int mode_index;
    protected int last_mode_index = -1;
    /**
     * Set by updateStatus from the reported fan speed.
     */
    protected int fan_index;

    /**
     * Backgrounds by mode_index; index 5 reuses the dry image.
     */
    protected int[] drawable_id = {R.drawable.bg_auto, R.drawable.bg_cold, R.drawable.bg_dry, R.drawable.bg_heat, R.drawable.bg_fan, R.drawable.bg_dry};

    protected void clickMode(final int index) {
        // Picking the mode already running, per Content.DEVICE_MODE_VALUE, only closes the popup.
        if (popupWindow4Mode != null && popupWindow4Mode.isShowing()) {
            popupWindow4Mode.dismiss();
        }
        if (Content.DEVICE_MODE_VALUE == index) {
            return;
        }

        // The group check covers cool, dry, heat and fan; auto goes straight to setMode.
        if (OemConfig.isGroupControlEnable && mGroupControl != null && (index == 1 || index == 2 || index == 3 || index == 4)) {
            // Index to mode byte: 1 to 2, 2 to 3, 3 to 4, 4 to 5.
            byte mMode = 4;//heat
            switch (index) {
                case 1: {
                    mMode = 2;//cool
                    break;
                }
                case 2: {
                    mMode = 3;//dry
                    break;
                }
                case 3: {
                    mMode = 4;//heat
                    break;
                }
                case 4: {
                    mMode = 5;//fan
                    break;
                }
            }
            ModeConflictInfo mInfo = mGroupControl.checkModeConflict(Content.currDevice.getApplianceId(), mMode);
            // Slave and priority conflicts only show a toast and keep the mode; a fixed master
            // mode asks through a dialog; any other conflict is resolved and the mode is then set,
            // whatever resultOK the callback receives.
            if (mInfo.getConflictType() != ModeConflictType.NONE) {
                if (mInfo.getConflictType() == ModeConflictType.SLAVE_COOL_MODE_CONFLICT || mInfo.getConflictType() == ModeConflictType.SLAVE_HEAT_MODE_CONFLICT) {
                    //从机与模式冲突
                    ToastUtil.show(this, getString(R.string.slave_mode_is_inconsistent_tips));
                } else if (mInfo.getConflictType() == ModeConflictType.MASTER_COOL_MODE_FIX || mInfo.getConflictType() == ModeConflictType.MASTER_HEAT_MODE_FIX) {
                    //主机模式固定
                    showMasterModeConflictDialog(index, mInfo);
                } else if (mInfo.getConflictType() == ModeConflictType.COOL_PRIORITY_HEAT_MODE_CONFLICT || mInfo.getConflictType() == ModeConflictType.HEAT_PRIORITY_COOL_MODE_CONFLICT) {
                    //制冷为最高级或者制热为最高级
                    ToastUtil.show(this, getString(R.string.pattern_conflict_switch_mode_tips));
                } else {
                    //其他冲突先解决再切换模式
                    mGroupControl.resolveConflict(mInfo, new GroupControl.ControlCallback() {
                        @Override
                        public void onControlResult(boolean resultOK, int requestCode, int responseCode) {
                            mode_setting_index = index;
                            Content.DEVICE_MODE_VALUE = index;
                            setMode();
                        }
                    });
                }
            } else {
                mode_setting_index = index;
                Content.DEVICE_MODE_VALUE = index;
                setMode();
            }
        } else {
            mode_setting_index = index;
            Content.DEVICE_MODE_VALUE = index;
            setMode();
        }
    }

    /**
     * 模式切换
     */
    protected void setMode() {
        Log.d("JUNE", "mode-set=" + mode_setting_index);
        // Any active avoid or blowing state is dropped on a mode change, with page 0 redrawn when
        // the device has both features.
        if (avoidPeople == 1) {
            avoidPeople = 0;
            if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                if (mFragments[0] instanceof AirMenuFragment) {
                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                }
            }
        }
        if (blowingPeople == 1) {
            blowingPeople = 0;
            if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                if (mFragments[0] instanceof AirMenuFragment) {
                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                }
            }
        }
        // The sleep curve is kept only for index 1 (cool) and 3 (heat).
        if (mode_setting_index != 1 && mode_setting_index != 3) {//非制冷和制热模式下停止睡眠曲线
            //停止当前睡眠曲线
            BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {
                @Override
                public void DataReceive(String json) {
                }
            });
        }

        // Falls back along the list when the requested mode is unsupported: auto tries cool, dry,
        // heat, then fan, and each later index starts further down. E.g. index 1 on a device
        // without cool but with dry sends mode 3. Every path to heat also applies dianfure.
        switch (mode_setting_index) {
            case 0: {
                if (Content.acCmdB5 == null || Content.acCmdB5.auto) {
                    set_DeviceStatus.mode = 1;
                } else {
                    if (Content.acCmdB5.cool) {
                        set_DeviceStatus.mode = 2;
                    } else if (Content.acCmdB5.dry) {
                        set_DeviceStatus.mode = 3;
                    } else if (Content.acCmdB5.hot) {
                        set_DeviceStatus.mode = 4;
                        dianfure();
                    } else {
                        set_DeviceStatus.mode = 5;
                    }
                }
                break;
            }
            case 1: {
                if (Content.acCmdB5 == null || Content.acCmdB5.cool) {
                    set_DeviceStatus.mode = 2;
                } else {
                    if (Content.acCmdB5 == null || Content.acCmdB5.dry) {
                        set_DeviceStatus.mode = 3;
                    } else if (Content.acCmdB5 == null || Content.acCmdB5.hot) {
                        set_DeviceStatus.mode = 4;
                        dianfure();
                    } else {
                        set_DeviceStatus.mode = 5;
                    }
                }
                break;
            }
            case 2: {
                if (Content.acCmdB5 == null || Content.acCmdB5.dry) {
                    set_DeviceStatus.mode = 3;
                } else {
                    if (Content.acCmdB5 == null || Content.acCmdB5.hot) {
                        set_DeviceStatus.mode = 4;
                        dianfure();
                    } else {
                        set_DeviceStatus.mode = 5;
                    }
                }
                break;
            }
            case 3: {
                if (Content.acCmdB5 == null || Content.acCmdB5.hot) {
                    set_DeviceStatus.mode = 4;
                    dianfure();
                } else {
                    set_DeviceStatus.mode = 5;
                }
                break;
            }
            case 4: {
                set_DeviceStatus.mode = 5;
                break;
            }
            default:
                break;
        }


        try {
            if (set_DeviceStatus != null) {
                set_DeviceStatus.Eight_Hot = 0;
                // Turbo and Eight_Hot are cleared with every mode change.
                set_DeviceStatus.turbo = 0;
                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                body.updateProtocol(protocol);
                body.setDataBodyStatus(set_DeviceStatus);
                Log.d("rawData", "点击模式按钮  " + set_DeviceStatus.toString());
                if (Content.acCmdB5.special_eco) {
                    order = ((DataBodyDevOld) body).toBytes(true, false);
                } else {
                    order = ((DataBodyDevOld) body).toBytes(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if building threw, then with the previous order.
        sendCommend(DEVICE_MODE, true);
    }

    /**
     * 风速切换
     */
    protected void setFan() {
        // Index to speed: 0 gives 0x66 (auto), 1 gives 0x28, 2 gives 0x3c, 3 gives 0x50. Traced
        // through the buckets in updateStatus they read back as 0, 1, 2 and 3; 0x50 is not below
        // 0x50, so it lands in the high bucket.
        switch (fan_setting_index) {
            case 0: {
                set_DeviceStatus.fanSpeed = 0x66;
                break;
            }
            case 1: {
                set_DeviceStatus.fanSpeed = 0x28;
                break;
            }
            case 2: {
                set_DeviceStatus.fanSpeed = 0x3c;
                break;
            }
            case 3: {
                set_DeviceStatus.fanSpeed = 0x50;
                break;
            }
            default:
                break;
        }
        // A manual fan change clears sleepFunc and turbo.
        set_DeviceStatus.sleepFunc = 0;
        set_DeviceStatus.turbo = 0;
        createCommand();
        sendCommend(DEVICE_FAN, true);
    }

    /**
     * Tracks destruction on API levels below 17; set in onDestroy and cleared in onResume.
     */
    boolean isDestroy = false;

    /**
     * Callback for every send. It ignores replies after destruction, hides loading, and routes on
     * byte 10: 0xc1 and 0xbf go to the energy parser, 0xc0 to the status parser, 0xb1 to B1Status
     * and 0xb0 to the blowing/avoid handler; any other value is ignored.
     */
    @Override
    public void onComplete(Object result) {
        /*isDestroyed() 需要 API 17*/
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        } else {
            if (isDestroy) {
                return;
            }
        }
        hideLoad();
        if (result instanceof byte[]) {
            byte[] Data = (byte[]) result;
            Log.i("yun", "receive :" + Arrays.toString(Utils.parseBytes2HexStr(Data)));
            // When the stored preference for this appliance is empty or "0", byte 8 sets two
            // flags: 0 turns eightHot and updownFan off, 2 turns eightHot off and updownFan on, 3
            // turns updownFan off and eightHot on only when hotcold is 1 or 2; any other value
            // clears eightHot and keeps updownFan.
            String cook = SharedPreferencesTool.get(this, Content.currDevice.getApplianceId());
            if ("".equals(cook) || "0".equals(cook)) {
                switch (Data[8]) {
                    case 0:
                        Content.acCmdB5.eightHot = false;
                        Content.acCmdB5.updownFan = false;
                        break;
                    case 2:
                        Content.acCmdB5.eightHot = false;
                        Content.acCmdB5.updownFan = true;
                        break;
                    case 3:
                        if (Content.acCmdB5.hotcold == 2 || Content.acCmdB5.hotcold == 1) {
                            Content.acCmdB5.eightHot = true;
                        } else {
                            Content.acCmdB5.eightHot = false;
                        }
                        Content.acCmdB5.updownFan = false;
                        break;

                    default:
                        Content.acCmdB5.eightHot = false;
                        break;
                }
            }

            if (Data[10] == (byte) 0xc1 || Data[10] == (byte) 0xbf) {//能耗信息回复
                DataResponseOldEnergy resp = (DataResponseOldEnergy) FactoryDataBody.cmdResponse(3);
                // The first argument is true when powerCalBCD is set or there is no capability
                // object.
                Object focatoryResonse = resp.toObject(Content.acCmdB5 == null || Content.acCmdB5.powerCalBCD, Data);
                try {
                    // A result that is not a DeviceStatus makes the cast throw; it is logged and
                    // nothing is posted.
                    DeviceStatus status = (DeviceStatus) focatoryResonse;
                    UIHandler.obtainMessage(DEVICE_ENERGY_STATE, status).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Data[10] == (byte) 0xc0) {
                Object focatoryResonse = new DataResponseOld().toObject(Data);
                try {
                    DeviceStatus status = (DeviceStatus) focatoryResonse;
                    // Posted under the type stored by the last sendCommend and then reset, so only
                    // the first full status reply after a command is handled as its answer.
                    UIHandler.obtainMessage(mReplyType, status).sendToTarget();
                    mReplyType = GET_DEVICE_STATE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Data[10] == (byte) 0xb1) {//B1状态查询上报
                B1Status status = new B1Status().getB1Status(Data);
                UIHandler.obtainMessage(DEVICE_QUERY_B1_RESPONSE, status).sendToTarget();
            } else if (Data[10] == (byte) 0xb0) {
                // For 0xb0 replies the displayed setpoint and unit are restored from
                // set_DeviceStatus, and the first record's id, result and value go to the
                // blowing/avoid handler.
                temp_set = set_DeviceStatus.setTemperature;
                temp_text.setText(String.valueOf(temp_set));
                if (set_DeviceStatus.tempUnit == 0x00) {
                    temp_du.setText("℃");
                } else {
                    temp_du.setText("℉");
                }
                // Bytes 12, 14 and 16 exist only when the reply is longer than 16; shorter replies
                // post nothing.
                if (Data.length > 16) {
                    byte plValue = Data[12];
                    byte bSPlValue = Data[14];
                    byte bTimePlValue = Data[16];
                    UIHandler.obtainMessage(DEVICE_CHANGE_BLOWING_AVOID, new byte[]{plValue, bSPlValue, bTimePlValue}).sendToTarget();
                }
            }
        }
    }

    @Override
    public void onError(MSmartErrorMessage error) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        } else {
            if (isDestroy) {
                return;
            }
        }
        // Four sub-error codes send the user to LoginActivity and close this screen; all others
        // only hide loading.
        int errorCode = error.getSubErrorCode();
        printLog("errorCode=" + errorCode);

        switch (errorCode) {
            case 3106: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 4353: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 3204: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 3205: {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            default:
                break;
        }
        hideLoad();
    }


    @Override
    public void onDestroy() {
        // Dismisses the conflict dialog, drops pending UIHandler messages such as delayed toasts
        // and posted replies, and cancels the poll before the base class tears down.
        if (mModeConflictDialog != null) {
            mModeConflictDialog.dismiss();
        }
        if (UIHandler != null) {
            UIHandler.removeCallbacksAndMessages(null);
        }
        stopRefresh();
        super.onDestroy();
        // Set after super.onDestroy; onComplete and onError check it on API levels below 17.
        isDestroy = true;
    }

    /**
     * Read from FROM_GROUP_KEY in onCreate; it changes what back does.
     */
    protected boolean mIsFromGroup = false;//是否来自群组模式

    /**
     * 设置摄氏度或者华氏度
     *
     * @param unit
     */
    public static void circularSeekBarToSetTempUnit(String unit) {
        // Static because it works on the static temp_du; the slider's isCanTouch calls it.
        temp_du.setText(unit);
    }


    //==========================Group mode control=======================

    /**
     * 群组控制
     */
    protected GroupControl mGroupControl;

    protected void showMasterModeConflictDialog(final int index, final ModeConflictInfo mConflict) {
        // Any open conflict dialog is replaced by the new one.
        if (mModeConflictDialog != null) {
            mModeConflictDialog.dismiss();
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTextGravity(Gravity.LEFT).setMessage(getString(R.string.slave_mode_conflicts_with_master_mode_tips));
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // OK resolves the conflict through GroupControl and then switches mode with setMode,
        // whatever the result; Cancel only closes.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (mGroupControl != null) {
                    mGroupControl.resolveConflict(mConflict, new GroupControl.ControlCallback() {
                        @Override
                        public void onControlResult(boolean resultOK, int requestCode, int responseCode) {
                            mode_setting_index = index;
                            Content.DEVICE_MODE_VALUE = index;
                            setMode();
                        }
                    });
                }
            }
        });

        // Stored so a later dialog or onDestroy can dismiss it; outside taps do not close it.
        mModeConflictDialog = builder.create();
        mModeConflictDialog.setCanceledOnTouchOutside(false);
        mModeConflictDialog.show();
    }

}
