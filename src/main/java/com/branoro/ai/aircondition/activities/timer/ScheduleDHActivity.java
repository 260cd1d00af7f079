/*
 * Lets the user edit one schedule for a device (time, on/off state, repeat days, label, and the
 * mode/temperature/fan setting) and sends it to the server. loadData takes the schedule from the
 * launching intent or builds a new one, converts its stored time and weekdays through TimerUtil
 * into local values, and snapshots them in the o* fields. initView then builds the wheels and text
 * rows. Changes from the wheels, the 12/24-hour radio group, the dialogs and the repeat page
 * update the local fields, updateData writes them back into the schedule, and updateView redraws
 * the summary texts. Back asks isChanged and offers to save; saving posts to an add or update
 * endpoint and closes the page on success.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.mideatest.network.Content;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.NameDialog;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class ScheduleDHActivity extends JBaseActivity implements RadioGroup.OnCheckedChangeListener, OnWheelChangedListener, ResponseHandler {
    /**
     * The schedule being edited and later sent. When it comes from the intent, it is the same
     * object as mOriginSchedule, so edits show through both fields.
     */
    private Schedule mSchedule;
    /**
     * original schedule
     */
    private Schedule mOriginSchedule;
    /**
     * Supplies the mode, dehumidify and fan label arrays that updateView indexes, so it must exist
     * before updateView first runs.
     */
    private ScheduleDHDialog mScheduleDialog;
    private RadioGroup mRadioGroup;
    private TextView mLabelTxt;
    private TextView mRepeatDayTxt;
    private TextView mSettingTxt;
    private String mCurLabel;
    private int mCurHours;
    private int mCurMinutes;
    /**
     * Repeat-day text currently shown; isChanged compares it with oWeekStr.
     */
    private String mCurWeekStr;

    /**
     * Weekdays in the form TimerUtil.toLocalWeek returns, sorted. The schedule's own week list
     * holds them converted back by toUTCWeek in updateData, so the two lists can differ.
     */
    private List<Integer> mWeeks = new ArrayList<Integer>();
    // values at load time, used to detect changes --------------------------
    private int oMode;
    private int oTemp;
    private int oFan;
    private int oHours;
    private int oMinutes;

    private int oOnOFF;

    private String oWeekStr;
    // wheel positions ------------------------------------------------------
    private int mHourIndex = 0;
    private int mMinsIndex = 0;
    private int mAMPMIndex = 0;
    /**
     * 0 selects the first on/off entry, which maps to switcher 4; 1 maps to switcher 3.
     */
    private int mOnOFfIndex = 0;
    private WheelView mHourWheel;
    private WheelView mMinWheel;
    private WheelView mAMPMWheel;
    private WheelView mONOFFWheel;
    private String[] mONOFFContent;


    /**
     * The stored flag is saved as !is24Hours, so true means the 12-hour format.
     */
    public static final String IS_12H_KEY = "IS_USER_SELECT24";
    /**
     * Request code for the repeat-day page; onActivityResult only reacts to this code.
     */
    public static final int REQUEST_CODE = 200;
    private boolean is24Hours = true;
    private boolean oIs24Hours = true;
    private String oLabel = "";
    private String[] mAMPMContent = {"AM", "PM"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.Schedule);
        initTopRight(true, 1, R.string.Confirm);
    }

    @Override
    public void initView() {
        // loadData has finished the page when there is no schedule: nothing to show then.
        if (null == getSchedule()) {
            return;
        }
        mONOFFContent = new String[]{getResources().getString(R.string.group_on), getResources().getString(R.string.group_off)};
        // init schedule setting dialog.
        setScheduleDialog(new ScheduleDHDialog(this));
        getScheduleDialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the settings dialog redraws the summary so the new mode, temperature and
                // fan show.
                refresh();
                getScheduleDialog().getDialog().dismiss();
            }
        });

        // Message section ----------------------------------------------
        findViewById(R.id.week_layout).setOnClickListener(this);
        findViewById(R.id.label_layout).setOnClickListener(this);
        findViewById(R.id.settings_layout).setOnClickListener(this);

        mLabelTxt = (TextView) findViewById(R.id.label_repeat_day);
        mRepeatDayTxt = (TextView) findViewById(R.id.time_repeat_day);
        mSettingTxt = (TextView) findViewById(R.id.settings_repeat_day);
        mRepeatDayTxt.setText("");

        mRadioGroup = (RadioGroup) findViewById(R.id.group);
        // The initial check is made before the listener is attached, so it does not call
        // onCheckedChanged and rebuild the wheels before initWheelViews has found them.
        mRadioGroup.check(is24Hours ? com.branoro.R.id.left : com.branoro.R.id.right);
        mRadioGroup.setOnCheckedChangeListener(this);

        // 初始化wheelview
        initWheelViews();
        updateView();
    }

    @Override
    public void loadData() {
        super.loadData();

        // edit the passed schedule, or create a new one for the current device
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras() && intent.getExtras().containsKey("Schedule")) {
            setOriginSchedule((Schedule) intent.getExtras().get("Schedule"));
            setSchedule(getOriginSchedule());
        } else {
            if (null != Content.currDevice) {
                // A new schedule starts with type 1 and temperature 35, the lowest value
                // updateView allows.
                setSchedule(new Schedule(Long.valueOf(Content.currDevice.getApplianceId())));
                getSchedule().setType(1);
                getSchedule().setTemperature(35);
            }
        }

        // schedule 为空返回上一级
        if (null == getSchedule()) {
            finish();
            return;
        }

        // initial data --------------------------------------------------------
        Calendar cal = Calendar.getInstance();
        // A non-negative id marks a schedule that already exists; updateScheduleToServer uses the
        // same test to choose add or update.
        if (getSchedule() != null && getSchedule().getScheduleId() >= 0) {
            // The converted time is expected as "HH:mm"; hours and minutes are parsed from the
            // first two parts.
            String[] times = TimerUtil.toLOCALTime(getSchedule().getTime()).split(":");
            mCurHours = Integer.parseInt(times[0]);
            mCurMinutes = Integer.parseInt(times[1]);

            if (null != getSchedule().getWeek()) {
                mWeeks.addAll(getSchedule().getWeek());
                // Each stored weekday is converted using the converted time of day, because a time
                // near midnight can fall on a different day.
                String mCurTimeStr = TimerUtil.toLOCALTime(getSchedule().getTime());
                for (int i = 0; i < mWeeks.size(); i++) {
                    mWeeks.set(i, TimerUtil.toLocalWeek(mCurTimeStr, mWeeks.get(i)));
                }
                Collections.sort(mWeeks);
            }
        } else {
            mCurHours = cal.get(Calendar.HOUR_OF_DAY);
            mCurMinutes = cal.get(Calendar.MINUTE);
            // A new schedule gets the current clock time written in at once, along with its week
            // list and switcher, before the snapshot below is taken.
            updateData();
        }

        // Snapshot taken after any updateData call, so an untouched page reports no change in
        // isChanged.
        oMode = getSchedule().getMode();
        oTemp = getSchedule().getTemperature();
        oFan = getSchedule().getWind();
        oHours = mCurHours;
        oMinutes = mCurMinutes;
        oOnOFF = getSchedule().getSwitcher();
        // Repeat value 2 means repeat on the days in mWeeks; any other value is shown as Once.
        if (getSchedule() != null && 2 == getSchedule().getRepeat()) {
            mCurWeekStr = TimerUtil.getWeekStr(this, mWeeks);
        } else {
            mCurWeekStr = getResources().getString(R.string.Once);
        }
        oWeekStr = mCurWeekStr;
        oLabel = getSchedule().getLabel();
        is24Hours = !SharedPreferencesTool.getBooleanBySharedPreferences(this, IS_12H_KEY, "0");
        oIs24Hours = is24Hours;
    }

    /**
     * Tags let onChanged tell the four wheels apart, since all of them share this activity as
     * listener.
     */
    private void initWheelViews() {
        mAMPMWheel = (WheelView) findViewById(R.id.ampm);
        mHourWheel = (WheelView) findViewById(R.id.hour);
        mMinWheel = (WheelView) findViewById(R.id.minus);
        mONOFFWheel = (WheelView) findViewById(R.id.onoff);

        mMinWheel.setTag("mins");
        mHourWheel.setTag("hour");
        mAMPMWheel.setTag("ampm");
        mONOFFWheel.setTag("onoff");

        mMinWheel.addChangingListener(this);
        mAMPMWheel.addChangingListener(this);
        mHourWheel.addChangingListener(this);
        mONOFFWheel.addChangingListener(this);

        updateWheelView();

    }

    /**
     * Runs again on each format switch: the hour wheel then covers 0–23 or 0–11, and the AM/PM
     * wheel is hidden in 24-hour mode.
     */
    private void updateWheelView() {
        mONOFFWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, mONOFFContent));
        mONOFFWheel.setVisibleItems(7);
        mONOFFWheel.setCyclic(false);
        mONOFFWheel.setVisibility(View.VISIBLE);

        mAMPMWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, mAMPMContent));
        mAMPMWheel.setVisibleItems(7);
        mAMPMWheel.setCyclic(false);
        mAMPMWheel.setVisibility(is24Hours ? View.GONE : View.VISIBLE);

        mHourWheel.setViewAdapter(new NumericWheelAdapter(this, 0, is24Hours ? 23 : 11, "%02d"));
        mHourWheel.setCyclic(true);

        mMinWheel.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        mMinWheel.setCyclic(true);

        // The indices are set before setCurrentItem below, so any change callback that the wheels
        // fire reads current values for mAMPMIndex and is24Hours.
        mHourIndex = TimerUtil.getHourIndex(mCurHours, is24Hours);
        mMinsIndex = mCurMinutes;
        mAMPMIndex = TimerUtil.get12HourAMPMIndex(mCurHours);
        mOnOFfIndex = 1;
        // Only switcher 4 selects the first on/off entry; every other value selects the second.
        if (getSchedule().getSwitcher() == 4) {
            mOnOFfIndex = 0;
        }
        mAMPMWheel.setCurrentItem(mAMPMIndex);
        mMinWheel.setCurrentItem(mMinsIndex);
        mHourWheel.setCurrentItem(mHourIndex);
        mONOFFWheel.setCurrentItem(mOnOFfIndex);
    }

    @Override
    public void refresh() {
        super.refresh();
        updateView();
    }

    private void updateView() {
        // Message update ----------------------------
        if (getSchedule() != null && 2 == getSchedule().getRepeat()) {
            mCurWeekStr = TimerUtil.getWeekStr(this, mWeeks);
        } else {
            mCurWeekStr = getResources().getString(R.string.Once);
        }
        mRepeatDayTxt.setText(mCurWeekStr);
        if (StringUtils.isNotEmpty(getSchedule().getLabel())) {
            mLabelTxt.setText(getSchedule().getLabel());
        } else {
            mLabelTxt.setText(getResources().getString(R.string.unnamed));
        }
        int localModeVal = getSchedule().getMode();
        String mCurModeStr = mScheduleDialog.getModeContent()[getScheduleDialog().toLocalModeValue(localModeVal)];

        // Temperature is clamped to 35–85 and written back into the schedule, which keeps the
        // index below inside the array.
        if (getSchedule().getTemperature() < 35) {
            getSchedule().setTemperature(35);
        } else if (getSchedule().getTemperature() > 85) {
            getSchedule().setTemperature(85);
        }
        // Index is temperature/5 − 7: 35 gives 0, 50 gives 3, 85 gives 10. Integer division maps
        // 52 to 3 as well.
        String mCurTempStr = mScheduleDialog.getDehumidify()[(getSchedule().getTemperature() / 5) - 7];
        String mCurFanStr = mScheduleDialog.getFanContent()[getScheduleDialog().toLocalWindValue(getSchedule().getWind())];
        String mCurSettingStr = mCurModeStr + " " + mCurTempStr + " " + mCurFanStr;
        // some modes show fewer parts of the setting
        if (localModeVal == 2 || localModeVal == 3) {
            mCurSettingStr = mCurModeStr + " " + mCurFanStr;
        } else if (localModeVal == 4 || localModeVal == 6 || localModeVal == 7) {
            mCurSettingStr = mCurModeStr;
        }
        mSettingTxt.setText(mCurSettingStr);
    }


    /**
     * Writes the local time, days and on/off index back into the schedule in converted form. It
     * runs after every wheel change and repeat-page result, so the schedule always matches the
     * wheels.
     */
    private void updateData() {
        if (getSchedule() != null) {
            // Zero-pads both parts: hours 7 and minutes 5 give "07:05".
            String modifyTime = (mCurHours < 10 ? "0" + mCurHours : String.valueOf(mCurHours)) + ":" + (mCurMinutes < 10 ? "0" + mCurMinutes : String.valueOf(mCurMinutes));
            getSchedule().setTime(TimerUtil.toUTCTime(modifyTime));
            // setting week list
            if (2 == getSchedule().getRepeat()) {
                // With an empty mWeeks the schedule's week list is left as it was.
                if (null != mWeeks && !mWeeks.isEmpty()) { // 为多周
                    if (null == getSchedule().getWeek()) {
                        getSchedule().setWeek(new ArrayList<Integer>());
                    } else if (!getSchedule().getWeek().isEmpty()) {
                        getSchedule().getWeek().clear();
                    }
                    getSchedule().getWeek().addAll(mWeeks);
                    // Each day is converted with the local time string, then sorted, mirroring the
                    // conversion in loadData.
                    for (int i = 0; i < getSchedule().getWeek().size(); i++) {
                        getSchedule().getWeek().set(i, TimerUtil.toUTCWeek(modifyTime, getSchedule().getWeek().get(i)));
                    }
                    Collections.sort(getSchedule().getWeek());
                }
            } else { // if 一次性
                // A one-time schedule stores a single weekday, derived from the time alone.
                List<Integer> item = new ArrayList<>();
                item.add(TimerUtil.getUTCWeek(modifyTime));
                getSchedule().setWeek(item);
            }
            //设置开关状态
            getSchedule().setSwitcher(mOnOFfIndex == 0 ? 4 : 3);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String tag = String.valueOf(wheel.getTag());
        if ("hour".equals(tag)) {//时针
            mHourIndex = newValue;
            // Hours are rebuilt from the hour index, the format and the current AM/PM index.
            // Changing AM/PM below recomputes them with the stored hour index.
            mCurHours = TimerUtil.get24Hour(newValue, is24Hours, mAMPMIndex);
        } else if ("mins".equals(tag)) {//分针
            mCurMinutes = newValue;
        } else if ("ampm".equals(tag)) {//AM
            mAMPMIndex = newValue;
            mCurHours = TimerUtil.get24Hour(mHourIndex, is24Hours, newValue);
        } else if ("onoff".equals(tag)) {//ON OFF
            mOnOFfIndex = newValue;
        }
        // Every wheel change is pushed into the schedule straight away.
        updateData();
    }

    private void jumpToFunction() {
        jumpToFunction(false);
    }

    /**
     * With checkChange false, or when nothing changed, the page closes at once; otherwise the user
     * is asked whether to save.
     */
    private void jumpToFunction(boolean checkChange) {
        if (checkChange && isChanged()) {
            showDialog();
        } else {
            finish();
        }
    }

    private void jumpToWeekListPage() {
        Intent intent = new Intent(this, ScheduleRepeatActivity.class);
        // The repeat page gets a copy carrying the local weekdays from mWeeks instead of the
        // schedule's converted list.
        Schedule temp = new Schedule(getSchedule());
        temp.setWeek(this.mWeeks);
        intent.putExtra("Schedule", temp);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.week_layout:
                jumpToWeekListPage();
                break;
            case R.id.label_layout:
                showNameDialog();
                break;
            case R.id.settings_layout:
                showSettingsDialog();
                break;
            case R.id.layout_top_left:
                // The top-left back button checks for unsaved edits like the system back key does.
                jumpToFunction(true);
                break;
            case R.id.right_part:
                // The Confirm button in the top bar saves without a change check.
                saveData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            // The result is expected to carry a Schedule extra whenever RESULT_OK is returned.
            Schedule temp = (Schedule) data.getExtras().get("Schedule");
            getSchedule().setRepeat(temp.getRepeat());
            // mWeeks is cleared for any repeat value and refilled only for repeat 2, so switching
            // to Once drops the earlier days.
            mWeeks.clear();
            if (2 == temp.getRepeat()) {
                mWeeks.addAll(temp.getWeek());
            }
            // updateData converts the new days into the schedule, and updateView refreshes the
            // repeat text compared in isChanged.
            updateData();
            updateView();
        }
    }

    @Override
    public void onBackPressed() {
        jumpToFunction(true);
    }

    /**
     * check if any setting is changed
     *
     * @return if setting is changed
     */
    private boolean isChanged() {
        // The format choice counts as a change too, since saving stores it in preferences.
        return oIs24Hours != is24Hours ||
                oOnOFF != getSchedule().getSwitcher() ||
                oHours != mCurHours ||
                oMinutes != mCurMinutes ||
                oMode != getSchedule().getMode() ||
                oTemp != getSchedule().getTemperature() ||
                oFan != getSchedule().getWind() ||
                (!oWeekStr.equals(mCurWeekStr)) ||
                getSchedule().getLabel() == null || !getSchedule().getLabel().equals(oLabel);
    }


    /**
     * show settings dialog which is used to set equipment mode, temp and fan speed
     */
    private void showSettingsDialog() {
        // Normally already created by initView; the check only guards against a missing instance.
        if (mScheduleDialog == null) {
            mScheduleDialog = new ScheduleDHDialog(this);
        }
        // The dialog gets the live schedule, so its choices apply to the schedule directly.
        mScheduleDialog.setSchedule(getSchedule());
        mScheduleDialog.builderDialog();
    }

    /**
     * show name of label dialog
     */
    public void showNameDialog() {
        final NameDialog.Builder builder = new NameDialog.Builder(this);
        builder.setTitle(R.string.Label);
        String msg = getSchedule().getLabel();
        // A null or empty label opens the editor with an empty field.
        if (StringUtils.isNullorEmpty(msg)) {
            msg = "";
        }
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The label is written straight into the schedule and the summary is redrawn;
                // Cancel leaves it untouched.
                getSchedule().setLabel(builder.getMessage());
                ScheduleDHActivity.this.refresh();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 修改了信息，但是没有save，退出修改进行确认
     */
    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.change_dialog_content_1);
        // "Yes" saves, and the page closes from onSucceed. "No" closes the page without saving.
        builder.setPositiveButton(R.string.yes_but, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                saveData();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.no_but, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes the page without saving; jumpToFunction() skips the change check, so the
                // dialog is not shown again.
                jumpToFunction();
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    // ******************* Communication ********************************//

    private void saveData() {
        showLoad();
        // The format preference is stored before the request, so it stays saved even if the server
        // call fails.
        SharedPreferencesTool.saveBooleanBySharedPreferences(ScheduleDHActivity.this, IS_12H_KEY, !is24Hours);
        updateScheduleToServer(getSchedule());
    }

    private void updateScheduleToServer(final Schedule schedule) {
        if (null == schedule) {
            return;
        }
        // a negative schedule id means the schedule is new
        RequestUtils.request(schedule.getScheduleId() < 0 ? "/schedule/add" : "/schedule/update", schedule, this);
    }

    /**
     * 修改计时模式（12时制或24时制）
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == com.branoro.R.id.left) {// 24 hours format
            is24Hours = true;
        } else if (checkedId == com.branoro.R.id.right) {// 12 hours format
            is24Hours = false;
        }
        updateWheelView();
    }

    @Override
    public void DataReceive(String result) {
        // Responses without an errCode key are ignored.
        JSONObject jsonObject = (JSONObject) JSONObject.parse(result);
        if (jsonObject.containsKey("errCode")) {
            int errCode = jsonObject.getInteger("errCode");
            if (errCode == 0) {
                // Code 0 sends message 99 to the base class handler; any other code sends message
                // 0 with its text.
                UIHandler.sendEmptyMessage(99);
            } else {
                UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errCode)).sendToTarget();
                //前往登录
                if (errCode == 3106 || errCode == 3204 || errCode == 3205) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    public void onSucceed(String operation, ResultModel t) {
        super.onSucceed(operation, t);
        hideLoad();
        printLog("onComplete");
        // The page closes on success; on error it stays open with the edits.
        jumpToFunction();
    }

    @Override
    public void onError(MSmartErrorMessage result) {
        hideLoad();
        printLog("onError");
        // Only the loading view is hidden, so the edits stay on screen and can be saved again.
        showToast(StringUtils.handleErrorMessage(result));
    }


    public Schedule getSchedule() {
        return mSchedule;
    }

    public void setSchedule(Schedule schedule) {
        this.mSchedule = schedule;
    }

    public Schedule getOriginSchedule() {
        return mOriginSchedule;
    }

    public void setOriginSchedule(Schedule originSchedule) {
        this.mOriginSchedule = originSchedule;
    }

    public ScheduleDHDialog getScheduleDialog() {
        return mScheduleDialog;
    }

    public void setScheduleDialog(ScheduleDHDialog scheduleDialog) {
        this.mScheduleDialog = scheduleDialog;
    }

}
