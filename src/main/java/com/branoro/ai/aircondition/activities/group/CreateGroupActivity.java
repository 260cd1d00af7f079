/*
 * initData gathers every appliance id already in a group of the requested type and keeps the
 * "0xAC" appliances not among them as the candidate list. Row taps toggle ids in selectedIds, and
 * the adapter redraws each checkbox from that set. confirm rebuilds the choice in list order. It
 * then either returns the ids to the caller or builds a GroupInfo and posts it through
 * BusinessApi.createGroup. The screen closes only when the reply's errCode is 0.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mideaoem.model.ApplianceInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.BaseActivity;
import com.branoro.ai.aircondition.common.ResponseData;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks air conditioners for a group of the type in "groupType". Offered are the user's air
 * conditioners that are in no group of that type yet. With "is_add_member" the picked ids go back
 * to the caller as "add_member_list" (RESULT_OK); otherwise a named group is created in the cloud
 * with them, switched off, in auto mode at 24 °C.
 */
public class CreateGroupActivity extends BaseActivity {

    private EditText etGroupName;
    private ListView lvDevices;
    private int mGroupType;
    private boolean mIsAddMember;
    /**
     * The candidates, filled once by initData; DeviceAdapter and the click listener index into it
     * by row position.
     */
    private final List<ApplianceInfo> list = new ArrayList<>();
    /**
     * Ids in the order they were tapped, which can differ from list order.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private DeviceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        // Without the extra the group type defaults to single.
        mGroupType = getIntent().getIntExtra(GroupUtil.GROUP_TYPE_KEY, GroupUtil.GROUP_TYPE_SINGLE);
        mIsAddMember = getIntent().getBooleanExtra(GroupUtil.IS_ADD_MEMBER_KEY, false);
        initTopLeft(true, R.drawable.icon_back);
        if (mIsAddMember) {
            initTitle(R.string.add_members);
        } else {
            initTitle(mGroupType == GroupUtil.GROUP_TYPE_SINGLE ? R.string.create_single_zone_group : R.string.create_multi_zone_group);
        }
        initTopRight(false, 0, 0);

        etGroupName = (EditText) findViewById(R.id.et_group_name);
        // The name is asked only when a new group is created.
        etGroupName.setVisibility(mIsAddMember ? View.GONE : View.VISIBLE);
        lvDevices = (ListView) findViewById(R.id.lv_devices);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        initData();
    }

    private void initData() {
        // An id found in any group of this type is left out, whichever group holds it.
        List<String> grouped = new ArrayList<>();
        List<GroupInfo> groups = mGroupType == GroupUtil.GROUP_TYPE_SINGLE
                ? App.getInstance().getSingleGroupInfos() : App.getInstance().getMultiGroupInfos();
        for (GroupInfo groupInfo : groups) {
            grouped.addAll(groupInfo.getApplianceIds());
        }
        for (ApplianceInfo info : App.getInstance().getApplianceInfoList()) {
            // Only appliances whose type equals "0xAC" exactly (case-sensitive) are offered.
            if ("0xAC".equals(info.getApplianceType()) && !grouped.contains(info.getApplianceId())) {
                list.add(info);
            }
        }
        // The list is still attached when empty; the toast is the only notice.
        if (list.isEmpty()) {
            toast(R.string.no_device_to_add);
        }
        mAdapter = new DeviceAdapter(this);
        lvDevices.setAdapter(mAdapter);
        lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String applianceId = list.get(position).getApplianceId();
                // remove returns false when the id was not selected, so the tap adds it instead.
                // Taps A, B, A leave [B].
                if (!selectedIds.remove(applianceId)) {
                    selectedIds.add(applianceId);
                }
                // Redraws the rows so their checkboxes follow selectedIds.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        if (selectedIds.isEmpty()) {
            toast(R.string.please_select_one_device);
            return;
        }
        // The ids in the order the list shows them.
        ArrayList<String> ids = new ArrayList<>();
        // Example: list [A, B, C] and taps C then A give selectedIds [C, A] but ids [A, C].
        for (ApplianceInfo info : list) {
            if (selectedIds.contains(info.getApplianceId())) ids.add(info.getApplianceId());
        }
        // This path returns before the name check; the name field is hidden here anyway.
        if (mIsAddMember) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(GroupUtil.ADD_MEMBER_LIST_KEY, ids);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Trimmed, so a name of only spaces counts as empty.
        String name = etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.please_input_the_name);
            return;
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupType(mGroupType);
        groupInfo.setGroupName(name);
        groupInfo.setApplianceIds(ids);
        // Starting values sent with every new group, whatever the picked units are set to now.
        groupInfo.setGroupStatus(1);
        groupInfo.setMode(1);
        groupInfo.setWind(102);
        groupInfo.setTs(24);
        groupInfo.setTsDisplay(2);
        createGroup(groupInfo);
    }

    private void createGroup(GroupInfo groupInfo) {
        showLoad();
        BusinessApi.getInstance().createGroup(groupInfo, new ResponseHandler() {
            @Override
            public void DataReceive(String result) {
                // The loader is hidden first, whatever the reply holds.
                hideLoad();
                ResponseData<String> data = new Gson().fromJson(result,
                        new TypeToken<ResponseData<String>>() {
                        }.getType());
                // A reply that parses to null, or a failure with no errMsg, keeps the screen open
                // with no message.
                if (data != null && data.errCode == 0) {
                    finish();
                } else if (data != null && data.errMsg != null) {
                    toast(data.errMsg);
                }
            }
        });
    }

    /**
     * Reads the outer list and selectedIds directly, so it needs no data of its own.
     */
    private class DeviceAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        DeviceAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_create_group_device_item, null);
                // The row takes the tap; the box only shows the choice.
                convertView.findViewById(R.id.cbx_device_select).setClickable(false);
            }
            ApplianceInfo info = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(info.getName());
            ((CheckBox) convertView.findViewById(R.id.cbx_device_select)).setChecked(selectedIds.contains(info.getApplianceId()));
            ((ImageView) convertView.findViewById(R.id.iv_device_icon)).setImageResource(R.drawable.applince_device_2);
            return convertView;
        }
    }
}
