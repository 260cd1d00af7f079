/*
 * Lets the user create or edit one timer schedule for the current device: a time, an on/off
 * action, repeat days, a label and mode/temperature/fan settings. loadData fills a Schedule from
 * the launching intent, or a new one for the current device, and snapshots its values into the o*
 * fields. Wheel changes, the repeat-day page result and the two dialogs all edit the live Schedule
 * through updateData and refresh the summary through updateView. Saving stores the 12/24-hour
 * choice and sends the schedule to the server. Leaving with unsaved edits is caught by comparing
 * the live values with the snapshot.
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
import com.branoro.ai.aircondition.tools.ScheduleUtil;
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

public class ScheduleActivity extends JBaseActivity implements RadioGroup.OnCheckedChangeListener,
        OnWheelChangedListener, ResponseHandler {
    public static final String IS_12H_KEY = "IS_USER_SELECT24";

    /******** 参数定义 ********/
    private Schedule mSchedule;
    /**
     * Set only when the intent carries a schedule; setSchedule then receives this same object, so
     * later edits change it too.
     */
    private Schedule mOriginSchedule;

    /**
     * Repeat days in the form returned by TimerUtil.toLocalWeek, sorted; updateData converts
     * copies back with toUTCWeek before writing them to the schedule.
     */
    private List<Integer> mWeeks = new ArrayList<>();
    /**
     * Text shown for the repeat days, or the Once string; isChanged compares it with oWeekStr.
     */
    private String mCurWeekStr;
    private String mCurLabel;

    private ScheduleDialog mScheduleDialog;

    private RadioGroup mRadioGroup;
    private WheelView mHourWheel, mMinWheel, mAMPMWheel, mONOFFWheel;
    private TextView mRepeatDayTxt, mLabelTxt, mSettingTxt;
    private int mHourIndex = 0, mMinsIndex = 0, mAMPMIndex = 0, mOnOFfIndex = 0;
    /**
     * Snapshot taken at the end of loadData; isChanged compares the live values with it to decide
     * whether leaving needs a prompt.
     */
    private int oMode, oTemp, oFan, oHours, oMinutes, oOnOFF;
    private String[] mAMPMContent = {"AM", "PM"};
    private String[] mONOFFContent;
    private String oWeekStr, oLabel = "";
    /**
     * is24Hours is read from the stored preference in loadData, which stores true for the 12-hour
     * format, hence the negation there and in saveData.
     */
    private boolean is24Hours = true, oIs24Hours = true;

    private int mCurHours, mCurMinutes;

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
        mONOFFContent = new String[]{getResources().getString(R.string.group_on), getResources().getString(R.string.group_off)};

        setScheduleDialog(new ScheduleDialog(this));
        getScheduleDialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                getScheduleDialog().getDialog().dismiss();
            }
        });

        findViewById(R.id.week_layout).setOnClickListener(this);
        findViewById(R.id.label_layout).setOnClickListener(this);
        findViewById(R.id.settings_layout).setOnClickListener(this);

        mLabelTxt = (TextView) findViewById(R.id.label_repeat_day);
        mRepeatDayTxt = (TextView) findViewById(R.id.time_repeat_day);
        mSettingTxt = (TextView) findViewById(R.id.settings_repeat_day);
        mRepeatDayTxt.setText("");

        mRadioGroup = (RadioGroup) findViewById(R.id.group);
        mRadioGroup.check(is24Hours ? com.branoro.R.id.left : com.branoro.R.id.right);
        mRadioGroup.setOnCheckedChangeListener(this);

        initWheelViews();
        updateView();
    }

    @Override
    public void loadData() {
        super.loadData();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey("Schedule")) {
            setOriginSchedule((Schedule) intent.getExtras().get("Schedule"));
            setSchedule(getOriginSchedule());
        } else {
            // A new schedule carries only the current device's id; its id below zero later sends
            // it to /schedule/add.
            setSchedule(new Schedule(Long.valueOf(Content.currDevice.getApplianceId())));
        }

        // The stored temperature is brought into the unit of the settings dialog's list (the unit
        // the device currently reports, Celsius before it has reported), before the snapshot below
        // records it.
        getSchedule().setTemperature(transferTempValue(getSchedule().getTemperature()));

        Calendar scdule = Calendar.getInstance();
        // An id below zero marks a new schedule, which starts at the current local time;
        // updateData writes that time straight into it.
        if (getSchedule() == null || getSchedule().getScheduleId() < 0) {
            mCurHours = scdule.get(scdule.HOUR_OF_DAY);
            mCurMinutes = scdule.get(scdule.MINUTE);
            updateData();
        } else {
            // The stored time is passed through TimerUtil.toLOCALTime and split on ':' into hour
            // and minute, so it must hold at least two ':'-separated numeric parts.
            String[] times = TimerUtil.toLOCALTime(getSchedule().getTime()).split(":");
            mCurHours = Integer.parseInt(times[0]);
            mCurMinutes = Integer.parseInt(times[1]);

            if (getSchedule().getWeek() != null) {
                mWeeks.addAll(getSchedule().getWeek());
                String time = TimerUtil.toLOCALTime(getSchedule().getTime());
                for (int i = 0; i < mWeeks.size(); i++) {
                    // Each stored day is remapped using the same time, since the time conversion
                    // can move it to a neighbouring day.
                    mWeeks.set(i, TimerUtil.toLocalWeek(time, mWeeks.get(i)));
                }
                Collections.sort(mWeeks);
            }
        }
        oMode = getSchedule().getMode();
        oTemp = getSchedule().getTemperature();
        oFan = getSchedule().getWind();
        oHours = mCurHours;
        oMinutes = mCurMinutes;
        oOnOFF = getSchedule().getSwitcher();
        // A repeat value of 2 shows the chosen days; any other value shows Once.
        if (getSchedule() != null && 2 == getSchedule().getRepeat()) {
            mCurWeekStr = TimerUtil.getWeekStr(this, mWeeks);
        } else {
            mCurWeekStr = getResources().getString(R.string.Once);
        }
        oWeekStr = mCurWeekStr;

        oLabel = getSchedule().getLabel();

        is24Hours = !(SharedPreferencesTool.getBooleanBySharedPreferences(this, IS_12H_KEY, "0"));
        oIs24Hours = is24Hours;
    }

    /**
     * Values below 50 are taken as Celsius and values above 50 as Fahrenheit. They are converted
     * only when they disagree with tempUnit, where 1 selects Fahrenheit; with no status yet the
     * unit is Celsius, as in ScheduleDialog's list. Exactly 50 is returned unchanged.
     */
    private int transferTempValue(int Value) {
        //初始化状态未完成-硬件未给出参数: Celsius
        byte unit = null == Content.currstatus ? 0 : Content.currstatus.tempUnit;//摄氏度或华氏度
        if (Value < 50 && 1 == unit) {
            return Integer.valueOf(ScheduleUtil.c2f(String.valueOf(Value)));
        } else if (Value > 50 && 1 != unit) {
            return Integer.valueOf(ScheduleUtil.f2c(String.valueOf(Value)));
        } else {
            return Value;
        }
    }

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
     * Also runs on each 12/24-hour toggle: the hour wheel is rebuilt with 0 to 23 or 0 to 11, and
     * all positions are recomputed from mCurHours and mCurMinutes, so the chosen time survives the
     * toggle.
     */
    private void updateWheelView() {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this, mONOFFContent);
        mONOFFWheel.setViewAdapter(adapter);
        mONOFFWheel.setVisibleItems(7);
        mONOFFWheel.setCyclic(false);
        mONOFFWheel.setVisibility(View.VISIBLE);

        adapter = new ArrayWheelAdapter<>(this, mAMPMContent);
        mAMPMWheel.setViewAdapter(adapter);
        mAMPMWheel.setVisibleItems(7);
        mAMPMWheel.setCyclic(false);
        // The AM/PM wheel is only needed in 12-hour mode.
        mAMPMWheel.setVisibility(is24Hours ? View.GONE : View.VISIBLE);

        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, 0, is24Hours ? 23 : 11, "%02d");
        mHourWheel.setViewAdapter(numericWheelAdapter);
        mHourWheel.setCyclic(true);

        numericWheelAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        mMinWheel.setViewAdapter(numericWheelAdapter);
        mMinWheel.setCyclic(true);

        mHourIndex = TimerUtil.getHourIndex(mCurHours, is24Hours);
        mMinsIndex = mCurMinutes;
        mAMPMIndex = TimerUtil.get12HourAMPMIndex(mCurHours);
        // Wheel index 0 shows the ON text and matches switcher 2; index 1 shows OFF and matches
        // any other switcher value, mirroring updateData.
        mOnOFfIndex = 1;
        if (getSchedule().getSwitcher() == 2) {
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

    /**
     * Rebuilds the repeat, label and settings summary from the live schedule; called after every
     * edit through refresh.
     */
    private void updateView() {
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

        String setting = "", modeString, tempString, fanString;
        int mode = getSchedule().getMode();

        // The mode is mapped to an index of the dialog's mode list through toLocalModeValue.
        modeString = getScheduleDialog().getModeContent()[getScheduleDialog().toLocalModeValue(mode)];
        // Values above 50 are indexed from 62 and the rest from 17, so 62 and 17 both select entry
        // 0, and 25 selects entry 8.
        if (getSchedule().getTemperature() > 50) {
            tempString = getScheduleDialog().getTempContent()[getSchedule().getTemperature() - 62];
        } else {
            tempString = getScheduleDialog().getTempContent()[getSchedule().getTemperature() - 17];
        }
        fanString = getScheduleDialog().getFanContent()[getScheduleDialog().toLocalWindValue(getSchedule().getWind())];

        setting = modeString + " " + tempString + " " + fanString;
        // Mode 5 shows mode and fan only, modes 3 and 1 show mode and temperature only, and other
        // modes show all three.
        if (mode == 5) {
            setting = modeString + " " + fanString;
        } else if (mode == 3 || mode == 1) {
            setting = modeString + " " + tempString;
        }
        mSettingTxt.setText(setting);
    }

    /**
     * Writes the wheel time, repeat days and on/off choice back into the schedule; runs after
     * every wheel move and after the repeat page returns.
     */
    private void updateData() {
        if (getSchedule() != null) {
            String timestr = "";
            // Zero-pads both fields, e.g. 7 and 5 become "07:05", before the string goes to
            // TimerUtil.toUTCTime.
            timestr = mCurHours < 10 ? "0" + mCurHours : String.valueOf(mCurHours);
            timestr += ":";
            timestr += mCurMinutes < 10 ? "0" + mCurMinutes : String.valueOf(mCurMinutes);

            getSchedule().setTime(TimerUtil.toUTCTime(timestr));
            if (2 == getSchedule().getRepeat()) {
                // When the repeat list is empty the schedule's existing week is left as it was.
                if (mWeeks != null && !mWeeks.isEmpty()) {
                    if (getSchedule().getWeek() == null) {
                        getSchedule().setWeek(new ArrayList<Integer>());
                    } else {
                        getSchedule().getWeek().clear();
                    }

                    getSchedule().getWeek().addAll(mWeeks);

                    for (int i = 0; i < getSchedule().getWeek().size(); i++) {
                        getSchedule().getWeek().set(i, TimerUtil.toUTCWeek(timestr, getSchedule().getWeek().get(i)));
                    }
                    Collections.sort(getSchedule().getWeek());
                }
            } else {
                // A one-time schedule gets a single day, derived from the time string by
                // TimerUtil.getUTCWeek.
                List<Integer> list = new ArrayList<>();
                list.add(TimerUtil.getUTCWeek(timestr));
                getSchedule().setWeek(list);
            }

            // Wheel index 0 (ON) stores 2, any other index stores 1.
            getSchedule().setSwitcher(mOnOFfIndex != 0 ? 1 : 2);
        }
    }

    @Override
    public void
    onChanged(WheelView wheel, int oldValue, int newValue) {
        String tag = String.valueOf(wheel.getTag());
        if ("hour".equals(tag)) {
            mHourIndex = newValue;
            // In 12-hour mode the hour comes from both the hour and the AM/PM wheels, so a change
            // to either recomputes mCurHours through TimerUtil.get24Hour.
            mCurHours = TimerUtil.get24Hour(newValue, is24Hours, mAMPMIndex);
        } else if ("mins".equals(tag)) {
            mCurMinutes = newValue;
        } else if ("ampm".equals(tag)) {
            mAMPMIndex = newValue;
            mCurHours = TimerUtil.get24Hour(mHourIndex, is24Hours, newValue);
        } else if ("onoff".equals(tag)) {
            mOnOFfIndex = newValue;
        }
        updateData();
    }

    private void jumpToFunction() {
        jumpToFunction(false);
    }

    /**
     * With checkStatus false, or when nothing differs from the snapshot, the page closes;
     * otherwise the user is asked whether to save.
     */
    private void jumpToFunction(boolean checkStatus) {
        /******** 数值未改变 直接finish ********/
        if (!checkStatus || !isChanged()) {
            finish();
            return;
        }

        /******** 呼出Dialog ********/
        showDialog();
    }

    private void jumpToWeekListPage() {
        Intent intent = new Intent(ScheduleActivity.this, ScheduleRepeatActivity.class);
        // The repeat page gets a copy of the schedule whose week is mWeeks, so it sees the days in
        // their local form; its result returns through onActivityResult with REQUEST_CODE.
        Schedule bundle = new Schedule(getSchedule());
        bundle.setWeek(mWeeks);
        intent.putExtra("Schedule", bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.label_layout:
                showNameDialog();
                break;

            case R.id.layout_top_left:
                // The back path checks for unsaved edits; the confirm button below saves without
                // asking.
                jumpToFunction(true);
                break;

            case R.id.right_part:
                saveData();
                break;

            case R.id.settings_layout:
                showSettingsDialog();
                break;

            case R.id.week_layout:
                jumpToWeekListPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Schedule schedule = (Schedule) data.getExtras().get("Schedule");
            // The returned repeat mode replaces the current one, and mWeeks is cleared and
            // refilled only in the repeat-2 case; updateData then rebuilds the schedule's week
            // from it.
            getSchedule().setRepeat(schedule.getRepeat());
            mWeeks.clear();
            if (2 == schedule.getRepeat()) {
                mWeeks.addAll(schedule.getWeek());
            }
            updateData();
            updateView();
        }
    }

    @Override
    public void onBackPressed() {
        jumpToFunction(true);
        return;
    }

    /**
     * True if the time format, on/off, time, mode, temperature, fan or repeat text differs from
     * the snapshot; a null label always counts as a change.
     */
    private boolean isChanged() {
        return !(oIs24Hours == is24Hours) ||
                !(oOnOFF == getSchedule().getSwitcher() && oHours == mCurHours && oMinutes == mCurMinutes)
                || !(oMode == getSchedule().getMode() && oTemp == getSchedule().getTemperature()
                && oFan == getSchedule().getWind()) || !oWeekStr.equals(mCurWeekStr)
                || (getSchedule().getLabel() == null || !getSchedule().getLabel().equals(oLabel));
    }

    private void showSettingsDialog() {
        if (null == mScheduleDialog) {
            mScheduleDialog = new ScheduleDialog(this);
        }
        // Hands the live schedule to the settings dialog; its confirm listener, set in initView,
        // refreshes the summary and dismisses it.
        mScheduleDialog.setSchedule(getSchedule());
        mScheduleDialog.builderDialog();
    }

    public void showNameDialog() {
        final NameDialog.Builder builder = new NameDialog.Builder(this);
        builder.setTitle(R.string.Label);
        String labelStr = getSchedule().getLabel();
        // A null or empty label starts the text field empty; only OK writes the entered text back
        // to the schedule.
        labelStr = StringUtils.isNullorEmpty(labelStr) ? "" : labelStr;
        builder.setMessage(labelStr);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getSchedule().setLabel(builder.getMessage());
                refresh();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        NameDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.change_dialog_content_1);
        builder.setPositiveButton(R.string.yes_but, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.no_but, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the page through the unchecked path, so the edits are dropped.
                jumpToFunction();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void saveData() {
        showLoad();
        // The format choice is stored before the request, so it persists even when the server call
        // fails.
        SharedPreferencesTool.saveBooleanBySharedPreferences(this, IS_12H_KEY, !is24Hours);

        updateScheduleToServer(getSchedule());
    }

    private void updateScheduleToServer(Schedule schedule) {
        if (schedule == null) {
            return;
        }
        // A schedule id below zero is added; any other id updates an existing schedule.
        RequestUtils.request(schedule.getScheduleId() < 0 ?
                "/schedule/add" : "/schedule/update", schedule, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left button selects 24-hour and the right 12-hour; the wheels are rebuilt either
        // way.
        if (checkedId == com.branoro.R.id.left) {
            is24Hours = true;
        } else if (checkedId == com.branoro.R.id.right) {
            is24Hours = false;
        }
        updateWheelView();
    }

    @Override
    public void DataReceive(String in) {
        JSONObject jsonObject = (JSONObject) JSONObject.parse(in);
        // Replies without an errCode key are ignored; 0 sends message 99 to UIHandler, and other
        // codes send message 0 with their text.
        if (jsonObject.containsKey("errCode")) {
            int errCode = jsonObject.getInteger("errCode");

            if (errCode == 0) {
                UIHandler.sendEmptyMessage(99);
            } else {
                UIHandler.obtainMessage(0, StringUtils.errorCodeToString(errCode))
                        .sendToTarget();
                /******** 特定错误码 进入登录页面 ********/
                if (errCode == 3106 ||
                        errCode == 3204 ||
                        errCode == 3205) {
                    // These three codes open the login page and close this one.
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    public void onSucceed(String url, ResultModel result) {
        super.onSucceed(url, result);
        hideLoad();
        printLog("onComplete");
        // The activity closes on success; on error it stays open with the edits.
        jumpToFunction();
    }

    @Override
    public void onError(MSmartErrorMessage msg) {
        hideLoad();
        printLog("onError");
        showToast(StringUtils.handleErrorMessage(msg));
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

    /**
     * Request code for the repeat-day page, checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 200;

    public ScheduleDialog getScheduleDialog() {
        return mScheduleDialog;
    }

    public void setScheduleDialog(ScheduleDialog dialog) {
        this.mScheduleDialog = dialog;
    }
}
