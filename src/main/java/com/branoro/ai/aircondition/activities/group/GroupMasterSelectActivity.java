/*
 * Lets the user pick the master device of a group and hands its appliance id back to the calling
 * screen. The group arrives as a GroupInfo parcel, its existing devices fill the list, and the
 * current master is preselected. Confirming returns the choice as master_id with RESULT_OK.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.mideaoem.model.ApplianceInfo;
import com.branoro.ai.aircondition.activities.BaseActivity;
import com.branoro.aircondition.R;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMasterSelectActivity extends BaseActivity {

    private ListView lvDevices;
    private Button mBtnConfirm;
    GroupMasterSelectAdapter mAdapter;
    private GroupInfo mGroupInfo;
    private List<GroupMasterSelectAdapter.DeviceItemData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_master_select);

        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.master);
        initTopRight(false, 0, 0);

        Intent intent = getIntent();
        mGroupInfo = intent.getParcelableExtra("GroupInfo");

        initView();
        initData();
    }


    private void initView() {
        lvDevices = (ListView) findViewById(R.id.lv_devices);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
    }

    private void initData() {
        // -1 means nothing is selected, which stays the case when the group is missing or its
        // master is not among the listed devices. If several devices match, the last one wins.
        int index = -1;
        if (mGroupInfo != null && mGroupInfo.getApplianceIds() != null) {

            // Only the devices GroupUtil returns for the group's appliance ids are listed, so
            // indexes into list match the adapter's rows.
            List<ApplianceInfo> groupDevice = GroupUtil.getGroupExistDevices(mGroupInfo.getApplianceIds());
            for (ApplianceInfo device : groupDevice) {
                list.add(new GroupMasterSelectAdapter.DeviceItemData(device));
                if (TextUtils.equals(mGroupInfo.getMasterApplianceId(), device.getApplianceId())) {
                    index = list.size() - 1;
                }
            }
        }

        mAdapter = new GroupMasterSelectAdapter(this, list);
        mAdapter.setSelectIndex(index);
        lvDevices.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                int index = mAdapter.getSelectIndex();
                // Without a selection, the screen stays open and asks the user to pick a device.
                if (index != -1) {
                    GroupMasterSelectAdapter.DeviceItemData itemData = list.get(index);
                    Intent intent = new Intent();
                    intent.putExtra("master_id", itemData.getApplianceInfo().getApplianceId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast(R.string.please_select_one_device);
                }
                break;
            case R.id.layout_top_left:
                // Back leaves without calling setResult, so the caller gets no master_id.
                finish();
                break;
        }
    }

}
