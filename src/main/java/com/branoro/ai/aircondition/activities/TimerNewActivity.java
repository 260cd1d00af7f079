/*
 * mAppoint is the single object the page edits. loadData fills it, or keeps one a subclass set
 * first, and works out the wheel positions and local weekdays; initBar and initView show them, and
 * the wheel and box listeners update the fields. save() writes the fields back as UTC time and
 * days and posts the object through RequestUtils with this activity as the listener. onSucceed
 * closes the page, while onFailure and onError show the error and leave it open. loadData has to
 * run before initBar, which reads the switcher for the title.
 */
package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.branoro.ac.oversea.beans.Appoint;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * One appointment (timer) of the unit: the "Appoint" extra (a new one has a negative id) is shown
 * in local time and days; the wheels set hour, minute and on/off, the day boxes the weekdays it
 * repeats on (none: once). Confirm saves it to the cloud (add or update) and closes the page.
 */
public class TimerNewActivity extends JBaseActivity implements OnWheelChangedListener {
    /**
     * Box i stands for weekday TimerUtil.INDEX_MON + i, both when the page is shown and when it is
     * saved.
     */
    private static final int[] DAY_IDS = {R.id.timer_day_1, R.id.timer_day_2, R.id.timer_day_3,
            R.id.timer_day_4, R.id.timer_day_5, R.id.timer_day_6, R.id.timer_day_7};

    /**
     * This is protected so a subclass can set it before loadData, which then keeps it instead of
     * reading the extra.
     */
    protected Appoint mAppoint;
    /**
     * For the wheels, hour 0–23 and minute 0–59 positions equal their values; the on/off index 0
     * means on and 1 means off.
     */
    private int mHours, mMinutes, mOnOffIndex;
    /** The local weekdays the appointment repeats on. */
    private final List<Integer> mWeeks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_timer_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        // Switcher 2 is the on timer; any other value is the off timer.
        initTitle(mAppoint.getSwitcher() == 2 ? R.string.timer_on : R.string.timer_off);
        initTopRight(true, 1, R.string.Confirm);
    }

    @Override
    public void loadData() {
        super.loadData();
        if (mAppoint == null) {
            mAppoint = (Appoint) getIntent().getSerializableExtra("Appoint");
        }
        // A new appointment, or one without a time, starts at the current local hour and minute
        // with no days ticked.
        if (mAppoint.getId() < 0 || mAppoint.getTime() == null) {
            Calendar now = Calendar.getInstance();
            mHours = now.get(Calendar.HOUR_OF_DAY);
            mMinutes = now.get(Calendar.MINUTE);
        } else {
            // The stored UTC time is turned into local "HH:mm", so "07:05" gives hours 7 and
            // minutes 5.
            String local = TimerUtil.toLOCALTime(mAppoint.getTime());
            String[] hm = local.split(":");
            mHours = Integer.parseInt(hm[0]);
            mMinutes = Integer.parseInt(hm[1]);
            // Days are read only for repeating appointments (repeat 2), and each stored day goes
            // through TimerUtil.toLocalWeek with the local time.
            if (mAppoint.getRepeat() == 2 && mAppoint.getWeek() != null) {
                for (Integer day : mAppoint.getWeek()) {
                    mWeeks.add(TimerUtil.toLocalWeek(local, day));
                }
            }
        }
        // A switcher of 2 puts the wheel on index 0 (on); any other value puts it on index 1
        // (off).
        mOnOffIndex = mAppoint.getSwitcher() == 2 ? 0 : 1;
    }

    @Override
    public void initView() {
        super.initView();
        WheelView hour = (WheelView) findViewById(R.id.hour);
        WheelView minute = (WheelView) findViewById(R.id.minus);
        WheelView onOff = (WheelView) findViewById(R.id.onoff);
        hour.setViewAdapter(new NumericWheelAdapter(this, 0, 23, "%02d"));
        hour.setCyclic(true);
        minute.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        minute.setCyclic(true);
        onOff.setViewAdapter(new ArrayWheelAdapter<>(this, new String[]{getString(R.string.group_on), getString(R.string.group_off)}));
        hour.setCurrentItem(mHours);
        minute.setCurrentItem(mMinutes);
        onOff.setCurrentItem(mOnOffIndex);
        // The tags let onChanged tell the three wheels apart. Because the wheels are cyclic, hour
        // wraps from 23 to 0 and minute from 59 to 0.
        hour.setTag(TimerUtil.lable_hour);
        minute.setTag(TimerUtil.lable_min);
        onOff.setTag(TimerUtil.lable_onoff);
        hour.addChangingListener(this);
        minute.addChangingListener(this);
        onOff.addChangingListener(this);
        // Each box gets its day's trimmed name and is ticked when mWeeks holds that day.
        for (int i = 0; i < DAY_IDS.length; i++) {
            ((CheckBox) findViewById(DAY_IDS[i])).setText(TimerUtil.getDayOfWeek(this, TimerUtil.INDEX_MON + i).trim());
            ((CheckBox) findViewById(DAY_IDS[i])).setChecked(mWeeks.contains(TimerUtil.INDEX_MON + i));
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Object tag = wheel.getTag();
        // newValue is the wheel index; for hour and minute it equals the value itself, because
        // both adapters start at 0.
        if (TimerUtil.lable_hour.equals(tag)) {
            mHours = newValue;
        } else if (TimerUtil.lable_min.equals(tag)) {
            mMinutes = newValue;
        } else if (TimerUtil.lable_onoff.equals(tag)) {
            mOnOffIndex = newValue;
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, and only the confirm button saves.
        super.onClick(v);
        if (v.getId() == R.id.right_part) {
            save();
        }
    }

    /** Writes the page into the appointment (UTC time and days) and sends it to the cloud. */
    private void save() {
        // Converting the days needs the local time, so it is formatted first, so 7 and 5 become
        // "07:05".
        String local = String.format("%02d:%02d", mHours, mMinutes);
        List<Integer> week = new ArrayList<>();
        for (int i = 0; i < DAY_IDS.length; i++) {
            if (((CheckBox) findViewById(DAY_IDS[i])).isChecked()) {
                week.add(TimerUtil.toUTCWeek(local, TimerUtil.INDEX_MON + i));
            }
        }
        // With no box ticked, the appointment is a one-off: repeat 1 with only the UTC day of the
        // chosen time. Otherwise it is repeat 2 with the ticked UTC days in ascending order.
        if (week.isEmpty()) {
            mAppoint.setRepeat(1);
            week.add(TimerUtil.getUTCWeek(local));
        } else {
            mAppoint.setRepeat(2);
            Collections.sort(week);
        }
        mAppoint.setWeek(week);
        mAppoint.setTime(TimerUtil.toUTCTime(local));
        // Wheel index 0 is stored as switcher 2 (on) and index 1 as 1 (off); every save also sets
        // status 2.
        mAppoint.setSwitcher(mOnOffIndex == 0 ? 2 : 1);
        mAppoint.setStatus(2);
        showLoad();
        // A negative id marks an appointment the cloud does not have yet, so it is added; any
        // other id updates the existing one.
        setUrl(mAppoint.getId() < 0 ? "/applianceappoint/addApplianceAppoint" : "/applianceappoint/updateApplianceAppoint");
        RequestUtils.request(getUrl(), mAppoint, this);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) {
        super.onSucceed(url, resultModel);
        hideLoad();
        // This calls close(), so a subclass's close decides where the page goes after saving.
        close();
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        hideLoad();
        // With no result model, the code shown is 0.
        int code = resultModel == null ? 0 : Integer.parseInt(resultModel.getErrCode());
        Toast.makeText(this, StringUtils.errorCodeToString(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(MSmartErrorMessage error) {
        // Unlike onFailure, this path also passes the code to api.sessionInvalid.
        super.onError(error);
        Toast.makeText(this, StringUtils.errorCodeToString(error.getSubErrorCode()), Toast.LENGTH_LONG).show();
        api.sessionInvalid(error.getSubErrorCode(), this, LoginActivity.class);
    }

    /** Back to the page the appointment came from. */
    protected void close() {
        // Subclasses such as TimerActivity override this to go somewhere else; here the page only
        // finishes.
        finish();
    }
}
