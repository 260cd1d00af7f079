/*
 * Shows the user's single-zone and multi-zone groups in one swipeable list and lets the user open,
 * create or delete them. onResume reloads the groups from BusinessApi each time the screen
 * returns, splits them by group type and caches both lists in App. It then rebuilds mGroupInfoList
 * through setGroupInfoData. Section rows lead to group creation and group rows to editing, and a
 * delete reloads the list once the server accepts it. If a load fails, the lists cached in App are
 * shown instead.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.BaseActivity;
import com.branoro.ai.aircondition.common.ResponseArrayData;
import com.branoro.ai.aircondition.common.ResponseData;
import com.branoro.ai.aircondition.tools.DensityUtil;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {

    private SwipeMenuListView lvAllGroup;
    /**
     * Flat backing list shared with mAdapter, in this order: section header, single-zone groups,
     * section header, multi-zone groups.
     */
    private List<GroupInfoAdapter.DeviceItemData> mGroupInfoList = new ArrayList<>();
    private GroupInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.group_information);
        initTopRight(false, 0, 0);

        initView();
        initData();
    }

    private void initView() {
        lvAllGroup = (SwipeMenuListView) findViewById(R.id.lv_all_group);
        // Adds one delete item, 50dp wide, to each swipe menu. The adapter enables swiping only on
        // group rows, so headers never show this menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Swipe-to-delete menu item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(R.drawable.bg_delete_item_shape);
                deleteItem.setWidth(DensityUtil.dip2px(GroupInfoActivity.this, 50));
                deleteItem.setIcon(R.drawable.btn_group_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        lvAllGroup.setMenuCreator(creator);
    }
    private void initData() {
        lvAllGroup.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button added in initView.
                if (index == 0) {
                    GroupInfoAdapter.DeviceItemData data = mGroupInfoList.get(position);
                    deleteGroup(data.getGroupInfo().getGroupId());
                }
                return false;
            }
        });

        lvAllGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GroupInfoAdapter.DeviceItemData data = (GroupInfoAdapter.DeviceItemData) adapterView.getItemAtPosition(i);
                // Section rows carry the group type (1 or 2) they were built with, and the create
                // screen receives it as groupType.
                if (data.getType() == GroupInfoAdapter.TYPE_SECTION) {
                    Intent intent = new Intent(GroupInfoActivity.this, CreateGroupActivity.class);
                    intent.putExtra("groupType", data.getGroupType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GroupInfoActivity.this, EditGroupActivity.class);
                    intent.putExtra("GroupInfo", data.getGroupInfo());
                    startActivity(intent);
                }
            }
        });

        mAdapter = new GroupInfoAdapter(this, mGroupInfoList);
        lvAllGroup.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, picks up groups that were created, edited or
        // deleted on other screens.
        getGroupInfo();
    }

    public void getGroupInfo() {

        showLoad();

        BusinessApi.getInstance().getGroupInfo(MSmartSDKHelper.getUserManager().getUserID(), new ResponseHandler() {
            @Override
            public void DataReceive(String result) {
                // The loader is hidden before parsing so it goes away whatever the result.
                hideLoad();
                Gson gson = new Gson();
                ResponseArrayData<GroupInfo> data = gson.fromJson(result,
                        new TypeToken<ResponseArrayData<GroupInfo>>() {
                        }.getType());
                // A null body or a non-zero errCode falls back to the lists cached by an earlier
                // successful load.
                if (data != null && data.errCode == 0) {
                    List<GroupInfo> singleGroupInfos = new ArrayList<>();
                    List<GroupInfo> multiGroupInfos = new ArrayList<>();
                    if (data.result != null) {
                        for (GroupInfo groupInfo :
                                data.result) {
                            // Group type 1 is single-zone; every other value, not only 2, goes to
                            // the multi-zone list.
                            if (groupInfo.getGroupType() == 1) {
                                singleGroupInfos.add(groupInfo);
                            }else {
                                multiGroupInfos.add(groupInfo);
                            }
                        }
                    }
                    // Caching here lets later failed loads reuse the last good lists.
                    App.getInstance().setSingleGroupInfos(singleGroupInfos);
                    App.getInstance().setMultiGroupInfos(multiGroupInfos);
                    setGroupInfoData(singleGroupInfos, multiGroupInfos);
                } else {
                    setGroupInfoData(App.getInstance().getSingleGroupInfos(), App.getInstance().getMultiGroupInfos());
                }
            }
        });

    }

    /**
     * Rebuilds the whole list in place, so the adapter keeps its reference. For one single-zone
     * and two multi-zone groups, the list holds five rows: header, one group, header, two groups.
     */
    private void setGroupInfoData(List<GroupInfo> singleGroupInfos, List<GroupInfo> multiGroupInfos) {

        mGroupInfoList.clear();
        mGroupInfoList.add(new GroupInfoAdapter.DeviceItemData(GroupInfoAdapter.TYPE_SECTION, getString(R.string
                .create_single_zone_group), 1));

        for (GroupInfo groupInfo :
                singleGroupInfos) {
            mGroupInfoList.add(new GroupInfoAdapter.DeviceItemData(GroupInfoAdapter.TYPE_ITEM_DATA, groupInfo.getGroupName(), groupInfo));
        }

        mGroupInfoList.add(new GroupInfoAdapter.DeviceItemData(GroupInfoAdapter.TYPE_SECTION, getString(R.string.create_multi_zone_group),2));

        for (GroupInfo groupInfo :
                multiGroupInfos) {
            mGroupInfoList.add(new GroupInfoAdapter.DeviceItemData(GroupInfoAdapter.TYPE_ITEM_DATA, groupInfo.getGroupName(), groupInfo));
        }

        // Needed because mGroupInfoList was changed in place without the adapter being told.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
        }
    }

    public void deleteGroup(final String groupID) {
        showLoad();
        BusinessApi.getInstance().deleteGroup(groupID, new ResponseHandler() {
            @Override
            public void DataReceive(String result) {
                hideLoad();
                Gson gson = new Gson();
                ResponseData<String> data = gson.fromJson(result,
                        new TypeToken<ResponseData<String>>() {
                        }.getType());
                // Only a successful delete triggers a reload; otherwise the list is left as it
                // was.
                if (data != null && data.errCode == 0) {
                    getGroupInfo();
                }
            }
        });
    }
}
