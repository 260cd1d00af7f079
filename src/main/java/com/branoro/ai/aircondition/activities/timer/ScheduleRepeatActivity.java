/*
 * loadData takes the schedule from the intent, and initView reads it, so the "Schedule" extra must
 * be present. Rows run from TimerUtil.INDEX_MON to INDEX_SUN, so row i stands for day INDEX_MON +
 * i in both directions. Every click goes to super.onClick first; only the right bar item
 * (right_part) builds the result.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the weekdays a schedule repeats on. It takes the "Schedule" extra with local weekdays
 * (1 Monday .. 7 Sunday) and, on Confirm, returns it as RESULT_OK "Schedule": repeat 2 with the
 * checked days, or repeat 1 (once) with no days when none is checked.
 */
public class ScheduleRepeatActivity extends JBaseActivity {

    private Schedule mSchedule;
    private ListView mDayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule_repeat);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        mSchedule = (Schedule) getIntent().getSerializableExtra("Schedule");
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.schedule_repeat);
        // The right bar item shows Confirm and is the one onClick answers.
        initTopRight(true, 1, R.string.Confirm);
    }

    @Override
    public void initView() {
        super.initView();
        List<String> days = new ArrayList<>();
        for (int day = TimerUtil.INDEX_MON; day <= TimerUtil.INDEX_SUN; day++) {
            // Labels are trimmed before they fill the rows.
            days.add(TimerUtil.getDayOfWeek(this, day).trim());
        }
        mDayList = (ListView) findViewById(R.id.repeat_day_list);
        mDayList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, days));
        // Days are pre-checked only for a weekly schedule (repeat 2) that has a week.
        if (2 == mSchedule.getRepeat() && mSchedule.getWeek() != null) {
            for (Integer day : mSchedule.getWeek()) {
                // Example: Wednesday (3, with Monday as 1) checks row 2.
                mDayList.setItemChecked(day - TimerUtil.INDEX_MON, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right_part) {
            List<Integer> week = new ArrayList<>();
            SparseBooleanArray checked = mDayList.getCheckedItemPositions();
            for (int i = 0; i < mDayList.getCount(); i++) {
                // A position that was never checked reads as false.
                if (checked.get(i)) {
                    week.add(TimerUtil.INDEX_MON + i);
                }
            }
            // Example: rows 0 and 4 checked give week [1, 5] and repeat 2. No rows checked give
            // repeat 1 and an empty week.
            mSchedule.setRepeat(week.isEmpty() ? 1 : 2);
            mSchedule.setWeek(week);
            // The same schedule object that came in is changed and sent back.
            setResult(RESULT_OK, new Intent().putExtra("Schedule", mSchedule));
            finish();
        }
    }
}
