/*
 * Lists the current device's schedules whose switcher is 1 or 2, marks each one as type 0, and
 * lets the user open, toggle or delete them. Every request goes through RequestUtils with this
 * activity as the callback, and onSucceed handles all responses. A response that carries a list
 * replaces the shown items. A response without one triggers a new list request, so the screen
 * reloads after open, close or remove calls. The list is fetched again on every resume.
 */
package com.branoro.ai.aircondition.activities.timer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.example.mideatest.network.Content;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.beans.Schedule;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleListActivity extends JBaseActivity {

    ListView mListView;
    List<Schedule> mScheduleList;
    ScheduleAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schedule_list);
        super.onCreate(savedInstanceState);
    }

    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.Schedule);
        initTopRight(true, 0, R.drawable.icon_add);
    }

    public void initView() {
        super.initView();
        mListView = (ListView) findViewById(R.id.schedule_list);
        // The adapter holds the same list instance that getScheduleList returns, and onSucceed
        // updates that list in place. Replacing it through setScheduleList would leave the adapter
        // showing the old list.
        mAdapter = new ScheduleAdapter(this, getScheduleList());
        mAdapter.setOnClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the shared list directly, since that list is what the
                // adapter shows.
                Schedule schedule = getScheduleList().get(position);
                jumpToSchedulePage(schedule);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                Schedule schedule = getScheduleList().get(position);
                showDeleteDialog(schedule);
                return true;
            }
        });
    }

    public void loadData() {
        super.loadData();
    }

    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_part:
                navigate(ScheduleActivity.class);
                break;
            case R.id.switch_button:
                // The tag is expected to hold the row's Schedule. The icon is flipped before the
                // request returns: status 2 shows the off image and sends close, and any other
                // status shows on and sends open.
                Schedule schedule = (Schedule) v.getTag();
                if (v instanceof ImageView) {
                    ((ImageView) v).setImageResource(schedule.getStatus() == 2 ? R.drawable.switch_off : R.drawable.switch_on);
                }
                if (schedule.getStatus() == 2) {
                    closeScheduleFromServer(schedule);
                } else {
                    openScheduleFromServer(schedule);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the edit screen, so edits made there
        // appear here.
        getScheduleListFromServer();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void jumpToSchedulePage(Schedule schedule) {
        Intent intent = new Intent(this, ScheduleActivity.class);
        intent.putExtra("Schedule", schedule);
        navigate(intent);
    }

    private void closeScheduleFromServer(Schedule schedule) {
        showLoad();
        RequestUtils.request("/schedule/close", schedule, this);
    }

    private void openScheduleFromServer(Schedule schedule) {
        showLoad();
        RequestUtils.request("/schedule/open", schedule, this);
    }

    private void getScheduleListFromServer() {
        // With no current device, no request is made and the list keeps its current contents.
        if (Content.currDevice == null) {
            return;
        }

        showLoad();
        // The request body is JSON built by string concatenation, with the appliance id inserted
        // without quotes.
        RequestUtils.request("/schedule/getList", "{\"applianceId\":" + Content.currDevice.getApplianceId() + "}", this);
    }

    public void showDeleteDialog(final Schedule schedule) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.delete_schedule);
        builder.setMessage(R.string.ask_you);
        builder.setNegativeButton(R.string.Cancel, null);
        builder.setPositiveButton(R.string.yes_but, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                removeScheduleFromServer(schedule);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void removeScheduleFromServer(Schedule schedule) {
        showLoad();
        RequestUtils.request("/schedule/remove", schedule, this);
    }

    public void onSucceed(String url, ResultModel result) {
        super.onSucceed(url, result);
        String resultStr = result.getResult();

        // The loader is hidden only here. The other branch starts a new request, whose own
        // response hides it.
        if (StringUtils.isNotEmpty(resultStr)) {
            hideLoad();
            getScheduleList().clear();
            List<Schedule> scheduleList = JSON.parseArray(resultStr, Schedule.class);
            if (scheduleList != null && !scheduleList.isEmpty()) {
                Iterator<Schedule> iterator = scheduleList.iterator();
                while (iterator.hasNext()) {
                    Schedule schedule = iterator.next();
                    if (schedule != null) {
                        // Only schedules with switcher 2 or 1 belong on this screen, and type 0 is
                        // set on each one before it is shown.
                        if (schedule.getSwitcher() == 2 || schedule.getSwitcher() == 1) {
                            schedule.setType(0);
                            getScheduleList().add(schedule);
                        }
                    }
                }
            }
            refresh();
        } else {
            getScheduleListFromServer();
        }
    }

    public void setScheduleList(List<Schedule> scheduleList) {
        this.mScheduleList = scheduleList;
    }

    public List<Schedule> getScheduleList() {
        // Created lazily, so initView and onSucceed always receive a list even before the first
        // response.
        if (mScheduleList == null) {
            setScheduleList(new ArrayList<Schedule>());
        }
        return mScheduleList;
    }
}
