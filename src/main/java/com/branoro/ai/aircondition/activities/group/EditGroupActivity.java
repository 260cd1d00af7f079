/*
 * Shows the devices of one group and, depending on the is_control extra, either edits the group or
 * opens single devices for control. In edit mode the list gets a swipe-left delete item, an
 * add-members button and a rename action. Each change is built on a fresh GroupInfo filled by
 * copyTo and sent through updateGroup. Only after the server answers errCode 0 are the values
 * written into mGroupInfo and the App singleton, and initData then rebuilds the title and list. In
 * control mode, tapping an online device whose type string is "0xAC" queries its B5 state and
 * opens AirConditionActivity, while the group button opens GroupControlActivity.
 */
package com.branoro.ai.aircondition.activities.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.mideaoem.api.shareperference.MSharePerference;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.bean.DeviceBean;
import com.example.mideaoem.interfaces.CommandC0Response;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideatest.network.Content;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branoro.ai.aircondition.activities.AirConditionActivity;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.BaseActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.common.ResponseData;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.DensityUtil;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.GroupInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditGroupActivity extends BaseActivity {
    /**
     * Ties the CreateGroupActivity launch in onClick to its answer in onActivityResult; other
     * request codes are ignored there.
     */
    private static final int REQUEST_CODE = 1101;
    private SwipeMenuListView mListView;
    private Button mBtnAddMembers;
    private Button mBtnGroupControl;
    private GroupInfo mGroupInfo;
    /**
     * Set once in onCreate; false means edit mode, true means control mode, and it decides
     * buttons, swipe menu, title action and tap handling.
     */
    private boolean mIsControl =false;
    /**
     * Backs the adapter, so a position passed to the swipe or click listener indexes this list
     * directly; initData clears and refills it.
     */
    private List<ApplianceInfo> list=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        initTopLeft(true, R.drawable.icon_back);
        // A missing extra falls back to edit mode.
        mIsControl = getIntent().getBooleanExtra("is_control", false);
        mGroupInfo = getIntent()
                .getParcelableExtra("GroupInfo");

        // Placeholder title; initData replaces it with name and device count whenever mGroupInfo
        // is non-null.
        initTitle(R.string.edit_group);
        if(!mIsControl) {
            // Only edit mode gets the rename action; onClick sends both top-right view IDs to
            // showDialog.
            initTopRight(true, 1, R.string.rename_group);
        }

        // initView must run first because initData sets the adapter on the mListView found there.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from CreateGroupActivity
        // or GroupControlActivity, and passes the current mGroupInfo to App.sysGroupInfoTo.
        App.getInstance().sysGroupInfoTo(mGroupInfo);
    }

    private void initView() {
        mListView = (SwipeMenuListView) findViewById(R.id.lv_devices);
        mBtnAddMembers = (Button) findViewById(R.id.btn_add_members);
        mBtnGroupControl = (Button) findViewById(R.id.btn_group_control);

        mBtnAddMembers.setOnClickListener(this);
        mBtnGroupControl.setOnClickListener(this);

        // 侧滑删除配置
        if (!mIsControl) {
            // Builds a menu with exactly one item, which is why the menu listener treats index 0
            // as delete.
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            getApplicationContext());
                    deleteItem
                            .setBackground(R.drawable.bg_delete_item_shape);
                    deleteItem.setWidth(DensityUtil.dip2px(EditGroupActivity.this,
                            50));
                    deleteItem.setIcon(R.drawable.btn_group_delete);
                    menu.addMenuItem(deleteItem);
                }
            };
            mListView.setMenuCreator(creator);

            mBtnAddMembers.setVisibility(View.VISIBLE);
            mBtnGroupControl.setVisibility(View.GONE);
        }else{
            mBtnAddMembers.setVisibility(View.GONE);
            mBtnGroupControl.setVisibility(View.VISIBLE);
        }

        // Registered in both modes, but without a menu creator in control mode no menu can be
        // swiped open.
        mListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        if (0 == index) {
                            // A group with no ID list has nothing to delete, so no request is
                            // sent.
                            if(mGroupInfo.getApplianceIds()!=null){
                                GroupInfo info=new GroupInfo();
                                mGroupInfo.copyTo(info);
                                ApplianceInfo applianceInfo=list.get(position);
                                // Works on the copy's ID list; mGroupInfo only takes the new list
                                // if the server accepts it.
                                Iterator<String> iterator=info.getApplianceIds().iterator();
                                while(iterator.hasNext()){
                                    String applianceId=iterator.next();
                                    if (TextUtils.equals(applianceInfo.getApplianceId(),applianceId)) {
                                        // Removes only the first matching ID because of the break,
                                        // so one swipe deletes one entry.
                                        iterator.remove();
                                        break;
                                    }
                                }
                                updateGroup(info);
                            }
                        }
                        // Returning false lets SwipeMenuListView close the menu after the click.
                        return false;
                    }
                });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode taps do nothing; there the row only serves the swipe menu.
                if (!mIsControl) {
                    return;
                }
                ApplianceInfo info = list.get(position);
                // Both conditions are needed; an online device of any other type string gets the
                // same offline toast as a device that is offline.
                if (info.isOnlineStatus() && "0xAC".equals(info.getApplianceType())) {
                    // queryB5ForAc reads the device from Content.currDevice, so it must be set
                    // before the call.
                    Content.currDevice = info;
                    queryB5ForAc();
                } else {
                    toast(R.string.Deviceisoffline);
                }
            }
        });


        mListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        mListView.setCloseInterpolator(new DecelerateInterpolator());
    }

    private void initData() {
        if (mGroupInfo != null) {
            // For example, a group named Home where GroupUtil.getDevicesCount returns 3 gets the
            // title "Home(3)".
            initTitle(mGroupInfo.getGroupName() + "("
                    + GroupUtil.getDevicesCount(mGroupInfo.getApplianceIds())
                    + ")");
            list.clear();
            if(mGroupInfo.getApplianceIds()!=null) {
                // Holds the devices GroupUtil.getGroupExistDevices returns for the IDs; a null ID
                // list leaves the list empty.
                list.addAll(GroupUtil.getGroupExistDevices(mGroupInfo.getApplianceIds()));
            }
        }
        // A new adapter is made on every call, including after each successful update.
        EditGroupDeviceAdapter adapter = new EditGroupDeviceAdapter(
                EditGroupActivity.this, list, mIsControl);
        mListView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_top_right_text:
            case R.id.right_part:
                showDialog();
                break;
            case R.id.layout_top_left:
                finish();
                break;
            case R.id.btn_add_members:
                intent = new Intent(EditGroupActivity.this,
                        CreateGroupActivity.class);
                // Passes the group type and the add flag so CreateGroupActivity works in
                // add-member mode; the chosen IDs come back under "add_member_list".
                intent.putExtra("groupType", mGroupInfo.getGroupType());
                intent.putExtra("is_add_member", true);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_group_control:
                intent = new Intent(EditGroupActivity.this, GroupControlActivity.class);
                intent.putExtra("GroupInfo", mGroupInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> addMemberList = data
                    .getStringArrayListExtra("add_member_list");
            GroupInfo info = new GroupInfo();
            mGroupInfo.copyTo(info);
            // New IDs are appended as returned; addAll does not drop IDs already in the group.
            if (info.getApplianceIds() != null) {
                info.getApplianceIds().addAll(addMemberList);
            } else {
                info.setApplianceIds(addMemberList);
            }
            updateGroup(info);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showDialog() {
        View mView = LayoutInflater.from(this).inflate(
                R.layout.layout_dialog_editview, null);

        final EditText editText = (EditText) mView
                .findViewById(R.id.et_input);
        // Prefills the field with the current name so the user edits rather than retypes it.
        editText.setText(mGroupInfo.getGroupName());

        CustomDialog.Builder builder = new CustomDialog.Builder(EditGroupActivity.this);
        builder.setTitle(R.string.please_name_the_group);
        builder.setContentView(mView);

        builder.setPositiveButton(R.string.ok,
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString().trim();
                        // A blank or whitespace-only name shows a toast and returns before cancel,
                        // so the dialog stays open for another try.
                        if (TextUtils.isEmpty(input)) {
                            toast(R.string.please_input_the_name);
                            return;
                        } else {
                            dialog.cancel();
                            GroupInfo groupInfo = new GroupInfo();
                            mGroupInfo.copyTo(groupInfo);
                            groupInfo.setGroupName(editText.getText().toString());
                            updateGroup(groupInfo);
                        }
                    }
                });
        builder.create().show();
    }

    public void updateGroup(final GroupInfo groupInfo) {
        // The loader shown here is hidden first thing in DataReceive.
        showLoad();
        BusinessApi.getInstance().updateGroup(groupInfo,
                new ResponseHandler() {

                    @Override
                    public void DataReceive(String data) {
                        hideLoad();

                        Gson gson = new Gson();
                        ResponseData<String> responseData = gson
                                .fromJson(
                                        data,
                                        new TypeToken<ResponseData<String>>() {
                                        }.getType());
                        // On a null response or a nonzero errCode nothing is changed and no
                        // message is shown, so the screen keeps the old data.
                        if (null != responseData
                                && responseData.errCode == 0) {
                            // The accepted copy is written back into mGroupInfo, then App is
                            // updated and the title and list are rebuilt from it.
                            groupInfo.copyTo(mGroupInfo);
                            App.getInstance().updateGroupInfo(mGroupInfo);
                            initData();
                        }
                    }
                });
    }

    // 获取B5
    private void queryB5ForAc() {
        // Returns without showing the loader when no user or device is set.
        if (Content.currUser == null || Content.currDevice == null) {
            return;
        }
        showLoad();

        // The device's applianceId with "ac" appended is the key passed to QueryB5ForAc.
        api.QueryB5ForAc(Content.currDevice.getApplianceId()
                        + "ac",
                MSharePerference.getInstance(getApplicationContext()), new CommandC0Response() {
                    @Override
                    public void notifyData(DeviceBean deviceBean) {
                        hideLoad();
                        // The flag stored under the applianceId is written only when none exists
                        // yet: "1" after a non-null result, "0" after a null one. Later queries
                        // leave it as it is.
                        String strEvent = SharedPreferencesTool.get(
                                getApplicationContext(),
                                Content.currDevice.getApplianceId());
                        if (deviceBean != null) {
                            if (StringUtils.isNullorEmpty(strEvent)) {
                                SharedPreferencesTool.put(
                                        getApplicationContext(),
                                        Content.currDevice.getApplianceId(),
                                        "1");
                            }
                            // The result is kept in Content.acCmdB5 before AirConditionActivity
                            // starts, and the from_group_key extra marks the launch as coming from
                            // a group.
                            Content.acCmdB5 = (CmdB5) deviceBean;
                            Intent intent = new Intent(getApplicationContext(), AirConditionActivity.class);
                            intent.putExtra("from_group_key",true);
                            startActivity(intent);
                        } else {
                            if (StringUtils.isNullorEmpty(strEvent)) {
                                SharedPreferencesTool.put(
                                        getApplicationContext(),
                                        Content.currDevice.getApplianceId(),
                                        "0");
                            }
                        }
                    }

                    @Override
                    public void notifyErrorData(BaseMessage message, DeviceBean deviceBean) {
                        // An error response only hides the loader; no message is shown.
                        hideLoad();
                    }

                    @Override
                    public void mSmartError(int code, String msg) {
                        // SDK errors go through showSLKErrorMsg, which also hides the loader.
                        showSLKErrorMsg(code);
                    }
                });
    }

    private void showSLKErrorMsg(int errorCode) {
        hideLoad();
        // The code becomes text for the toast, then api.sessionInvalid receives the same code with
        // LoginActivity as the login target.
        String error = StringUtils.errorCodeToString(errorCode);
        toast(error);
        // 判断是否有必要登录操作
        api.sessionInvalid(errorCode, getApplicationContext(), LoginActivity.class);
    }

}
