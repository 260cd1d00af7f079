/*
 * Binds a list of timer schedules to rows that show the local time, an optional label, the repeat
 * days and an on/off switch image. The 12/24-hour format is read from the preference written by
 * ScheduleActivity, both in the constructor and on every notifyDataSetChanged, so a format saved
 * elsewhere appears once the list is refreshed. All switch images share one click listener, and
 * each carries its row's Schedule as its tag so the listener can tell which schedule was tapped.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.aircondition.R;

import java.util.List;

public class ScheduleAdapter extends BaseAdapter {
    View.OnClickListener mOnClickListener;

    List<Schedule> mScheduleList;

    Context mContext;
    LayoutInflater mInflater;
    boolean is24Hours = false;

    public ScheduleAdapter(Context mContext, List<Schedule> mScheduleList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mScheduleList = mScheduleList;
        // The preference holds true for the 12-hour format, so it is negated.
        is24Hours = !(SharedPreferencesTool.getBooleanBySharedPreferences(mContext, ScheduleActivity.IS_12H_KEY, "0"));
    }

    public void setScheduleList(List<Schedule> list) {
        mScheduleList = list;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        is24Hours = !(SharedPreferencesTool.getBooleanBySharedPreferences(mContext, ScheduleActivity.IS_12H_KEY, "0"));
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mScheduleList.size();
    }

    @Override
    public Schedule getItem(int position) {
        return mScheduleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // New rows are inflated once and their views cached in a Holder tag; recycled rows reuse
        // it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_schedule_item, null);
            holder = new Holder();
            holder.mTimeTxt = (TextView) convertView.findViewById(com.branoro.R.id.time);
            holder.mRepeatTxt = (TextView) convertView.findViewById(R.id.repeat);
            holder.mLabelTxt = (TextView) convertView.findViewById(R.id.label);
            holder.mSwitchButton = (ImageView) convertView.findViewById(R.id.switch_button);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        Schedule schedule = getItem(position);
        String repeat;

        holder.mTimeTxt.setText(TimerUtil.getTimeStr(is24Hours, TimerUtil.toLOCALTime(schedule.getTime())));
        if (StringUtils.isNotEmpty(schedule.getLabel())) {
            // A non-empty label is prefixed with a comma so it reads as a suffix to the time.
            holder.mLabelTxt.setText("," + schedule.getLabel());
        } else {
            holder.mLabelTxt.setText("");
        }

        repeat = 2 == schedule.getRepeat() ? TimerUtil.getWeekStr(mInflater.getContext(), schedule.getWeek()) :
                mContext.getResources().getString(R.string.Once);
        holder.mRepeatTxt.setText(repeat);

        // Status 2 shows the on image; any other status shows off.
        holder.mSwitchButton.setImageResource(schedule.getStatus() == 2 ? R.drawable.switch_on : R.drawable.switch_off);
        // The Schedule stored as the tag lets the shared listener find the row's schedule.
        holder.mSwitchButton.setTag(schedule);
        holder.mSwitchButton.setOnClickListener(getOnClickListener());
        return convertView;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    private class Holder {
        TextView mLabelTxt, mTimeTxt, mRepeatTxt;
        ImageView mSwitchButton;
    }
}
