package com.branoro.ai.aircondition.activities;

import android.content.Intent;
import android.view.View;

import com.branoro.ac.oversea.beans.Appoint;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;
import com.branoro.api.model.DeviceAppoint;
import com.example.mideatest.network.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer that turns the unit on: the page of TimerNewActivity for Content.on_appoint (the on
 * appointment FunctionActivity read last; none: a new one). FunctionActivity closes itself when it
 * opens this page, so saving or leaving goes back to it.
 */
public class TimerActivity extends TimerNewActivity {

    @Override
    public void loadData() {
        if (mAppoint == null) {
            mAppoint = toAppoint(Content.on_appoint, 2);
        }
        super.loadData();
    }

    /** The appointment in the cloud's form: UTC time and days, 2/1 flags. */
    protected static Appoint toAppoint(DeviceAppoint device, int switcher) {
        Appoint appoint = new Appoint(Long.valueOf(Content.currDevice.getApplianceId()));
        appoint.setSwitcher(switcher);
        if (device != null) {
            appoint.setId(Long.parseLong(device.getApplianceAppointId()));
            appoint.setTime(TimerUtil.toUTCTime(device.getTime()));
            List<Integer> week = new ArrayList<>();
            for (char c : device.getWeek().toCharArray()) {
                if (c >= '1' && c <= '7') {
                    week.add(c - '0');
                }
            }
            appoint.setWeek(week);
            appoint.setRepeat(device.isRepeat() ? 2 : 1);
            appoint.setStatus(device.isStatus() ? 2 : 1);
        }
        return appoint;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_top_left) {
            close();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void close() {
        startActivity(new Intent(this, FunctionActivity.class));
        finish();
    }
}
