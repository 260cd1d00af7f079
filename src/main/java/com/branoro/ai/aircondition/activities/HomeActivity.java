/*
 * Shows the signed-in user's bound devices and groups in a pull-to-refresh list and routes each
 * tap to the right control screen, the add-device flow, group editing or a delete dialog. The rows
 * live in mDeviceItemList, which the adapter shares. requestDeviceList, on resume, on pull, on a
 * ten-second timer and on SDK online events, fetches devices into App and, with group control on,
 * fetches groups before showDeviceList rebuilds the rows in place. A tapped device is stored in
 * Content.currDevice and queried by type. An air-conditioner or air-to-water device with no saved
 * state opens a mode dialog, and onClick builds its command. On create, a version check may post
 * message 101, which handleMsg turns into an update dialog.
 */
package com.branoro.ai.aircondition.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.config.OemConfig;
import com.example.mideaoem.api.XPGApplianceApi;
import com.example.mideaoem.api.handler.ResponseHandler;
import com.example.mideaoem.api.response.dehumidification.DeHumiB5ResponseHandler;
import com.example.mideaoem.api.response.humidification.HumiB5ResponseHandler;
import com.example.mideaoem.api.security.SecurityBuilder;
import com.example.mideaoem.api.shareperference.MSharePerference;
import com.example.mideaoem.bean.BaseMessage;
import com.example.mideaoem.bean.DeviceBean;
import com.example.mideaoem.interfaces.CommandC0Response;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.model.CmdB5;
import com.example.mideaoem.model.DeHumiFunctions;
import com.example.mideaoem.model.HumiFunctions;
import com.example.mideaoem.utils.DeviceConnectUtil;
import com.example.mideatest.network.Content;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branoro.aircondition.R;
import com.branoro.ac.oversea.beans.GDPR;
import com.branoro.ac.oversea.beans.ResultModel;
import com.branoro.ac.oversea.tools.PermissionPageUtils;
import com.branoro.ac.oversea.tools.PermissionRequest;
import com.branoro.ac.oversea.tools.RequestUtils;
import com.branoro.ai.aircondition.activities.gdpr.GdprActivity;
import com.branoro.ai.aircondition.activities.gdpr.GdprWebActivity;
import com.branoro.ai.aircondition.activities.group.EditGroupActivity;
import com.branoro.ai.aircondition.activities.net.ChooseMethodActivity;
import com.branoro.ai.aircondition.activities.net.ConfigNet1;
import com.branoro.ai.aircondition.activities.net.ConfigNet3_1;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.beans.UpdateInfo;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.common.ResponseArrayData;
import com.branoro.ai.aircondition.common.ResponseData;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.DateUtils;
import com.branoro.ai.aircondition.tools.JumpUtils;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PermissionUtils;
import com.branoro.ai.aircondition.tools.PollingUtils;
import com.branoro.ai.aircondition.tools.SDCardUtils;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.TimerUtil;
import com.branoro.ai.aircondition.tools.UpdateDialog;
import com.branoro.api.BusinessApi;
import com.branoro.api.model.GroupInfo;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;
import com.branoro.iot.sdk.openapi.event.MSmartEventListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面，显示用户已经绑定的智能家居设备列表
 */

public class HomeActivity extends JBaseActivity {
    /**
     * Set by checkUpdate before it posts message 101; handleMsg reads it back through
     * getUpdateInfo when that message arrives.
     */
    private UpdateInfo mUpdateInfo;
    /**
     * Mode-picker dialog built in initView. It is shown only when the air-conditioner or
     * air-to-water query returns no stored device, and its OK button, handled in onClick, builds
     * the command.
     */
    private Dialog mFunctionDialog;
    private ImageView mFunctionIvHeat;
    private ImageView mFunctionCool;
    private ImageView mFunctionIvCoolHeat;
    private ImageView mFunctionIvCoolFan;
    private TextView mUserName;

    /**
     * Mode choices from the picker. Each row click sets exactly one flag true and clears the other
     * three, so after any click at most one is true; OK reads them in the order cool, heat,
     * cool-heat, cool-fan.
     */
    boolean is_function_iv_cool = false;
    boolean is_function_iv_heat = false;
    boolean is_function_iv_cool_heat = false;
    boolean is_function_iv_cool_fan = false;

    /**
     * Shared with HomeDeviceAdapter as its data. showDeviceList clears and refills this same
     * object so the adapter keeps seeing it, and assigning a new list here would leave the adapter
     * on the old one.
     */
    private List<HomeDeviceAdapter.DeviceItemData> mDeviceItemList = new ArrayList<HomeDeviceAdapter.DeviceItemData>();
    /**
     * Created with the activity on the main thread, so the ten-second refresh runs on the UI
     * thread. stopRefresh clears everything queued on it.
     */
    private Handler mTimerHandler = new Handler();//定时处理
    private SmartRefreshLayout mRefreshView;
    private ListView mDeviceListView;
    private HomeDeviceAdapter mDeviceAdapter;
    /**
     * Static, so the back-press state belongs to the class rather than to one screen instance. It
     * is true for 3000 ms after the first back press.
     */
    private static boolean isFirstClick = false;

    /**
     * Used by requestPermission and requestMulti; requestPermission recreates it if it has become
     * null.
     */
    PermissionRequest mPermissionRequest = new PermissionRequest();

    /**
     * Callback given to requestMultiPermissions; a grant triggers no further work here.
     */
    private PermissionRequest.PermissionGrant mPermissionGrant = new PermissionRequest.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the base class can already find its
        // views.
        int mLayoutResID = com.branoro.R.layout.activity_main;
        setContentView(mLayoutResID);
        super.onCreate(savedInstanceState);
        // Starts the update session, then asks for every permission through PermissionUtils before
        // the version check and the narrower three-permission request below.
        PollingUtils.startUpdateSession(this);
        PermissionUtils.requestAllPermission(this);

        checkUpdate();
        requestPermission();
    }

    /**
     * Asks the server for the latest version of this package and decides whether to prompt. Force
     * code 2 always posts message 101. Force code 1 posts it only when the latest version code
     * exceeds the version the user last deferred, or the installed version code if none is stored.
     * Any other code, or a non-zero errCode, does nothing.
     */
    private void checkUpdate() {
        XPGApplianceApi xpgApplianceApi = XPGApplianceApi.getInstance(SecurityBuilder.getInstance());
        xpgApplianceApi.updateVersionInfo(this, OemConfig.APPID, getPackageName(), getVersionCode(), new ResponseHandler() {
            @Override
            public void DataReceive(String response) {
                printLog(response);
                ResultModel resultModel = JSON.parseObject(response, ResultModel.class);
                // errCode arrives as a string, so only the exact text "0" counts as success.
                if ("0".equals(resultModel.getErrCode())) {
                    UpdateInfo updateInfo = JSON.parseObject(resultModel.getResult(), UpdateInfo.class);
                    setUpdateInfo(updateInfo);
                    // Integer.valueOf and Double.valueOf on the server fields sit outside the try
                    // below, so only a bad stored version is caught there.
                    int forceUpdate = Integer.valueOf(updateInfo.getForceUpdate());
                    Message msg = UIHandler.obtainMessage();
                    msg.what = 101;
                    // Compared as a double against the deferred or installed version, so "12" and
                    // "12.0" are treated as equal.
                    double latestVersionCode = Double.valueOf(updateInfo.getVersionCode());
                    switch (forceUpdate) {
                        case 1:
                            // Holds the version code saved when the user pressed "later" in
                            // showDialog. The default "0" means that with nothing saved, any
                            // latest version above 0 posts the dialog.
                            String loginVersion = SharedPreferencesTool.getStringBySharedPreferences(App.getInstance().getApplicationContext(), "login_update_key", "0");
                            if (StringUtils.isNullorEmpty(loginVersion)) {
                                if (latestVersionCode > getVersionCode()) {
                                    UIHandler.sendMessage(msg);
                                }
                            } else {
                                // Example: saved "30" and latest 31 posts 101, while saved "31"
                                // and latest 31 posts nothing until a newer version appears.
                                try {
                                    double loginVersionDou = Double.valueOf(loginVersion);
                                    if (loginVersionDou < latestVersionCode) {
                                        UIHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // A forced update ignores the deferred version and always asks.
                        case 2:
                            UIHandler.sendMessage(msg);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The privacy-consent query runs only when the isGdprEnable resource is true; its answer
        // is handled in onSucceed.
        if (getResources().getBoolean(R.bool.isGdprEnable)) {
            queryPrivacyStatus();
        }
        super.loadData();

        // Schedules PollingService to repeat with an interval argument of 5, then also starts it
        // once right away.
        PollingUtils.startPolling(this, 5, PollingService.class, PollingService.ACTION);

        Intent intent = new Intent(this, PollingService.class);
        // From Android O, a background-capable service has to be started with
        // startForegroundService; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        // Reaching this screen resets the session-timeout toast counter and the auto-logout flag.
        SharedPreferencesTool.saveIntBySharedPreferences(this, "session_timeout_toast", 0);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("auto_logout_flag", false).apply();

        // Seeds the fixed top rows: a blank spacer and the add-device entry, plus the share
        // section when enabled. showDeviceList later clears them and rebuilds them in the same
        // order.
        mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_EMPTY, ""));
        mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_ADD_DEVICE, getString(R.string.addDevice)));
        if (OemConfig.isShareDeviceEnable) {
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_EMPTY, ""));
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_SHARE_DEVICE, getString(R.string.addSharedDevice)));
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(false);
        initTitle(R.string.home);
        initTopRight(true, 0, R.drawable.icon_set);
    }

    @Override
    public void initView() {
        super.initView();

        LayoutInflater inflater = LayoutInflater.from(this);
        View myfunctionDialog = inflater.inflate(R.layout.myfunctiondialog, null);
        // The picker is not cancelled by an outside touch but is by the back key; it has no close
        // path of its own apart from OK and back.
        mFunctionDialog = new Dialog(this, R.style.my_loading_dialog);
        mFunctionDialog.setCanceledOnTouchOutside(false);
        mFunctionDialog.setCancelable(true);
        mFunctionDialog.setContentView(myfunctionDialog);

        mFunctionCool = (ImageView) myfunctionDialog.findViewById(R.id.funtion_iv_cool);
        mFunctionIvHeat = (ImageView) myfunctionDialog
                .findViewById(R.id.funtion_iv_heat);
        mFunctionIvCoolHeat = (ImageView) myfunctionDialog
                .findViewById(R.id.funtion_iv_cool_heat);
        mFunctionIvCoolFan = (ImageView) myfunctionDialog
                .findViewById(R.id.funtion_iv_cool_fan);

        // Get Cool Only Models
        RelativeLayout mFunctionOnlyCool = (RelativeLayout) myfunctionDialog
                .findViewById(R.id.fuction_only_cool);
        // Get Heat Only Models
        RelativeLayout mFunctionOnlyHeat = (RelativeLayout) myfunctionDialog
                .findViewById(R.id.fuction_only_heat);
        // Get Cool and Heat Models
        RelativeLayout mFunctionCoolHeat = (RelativeLayout) myfunctionDialog
                .findViewById(R.id.fuction_cool_heat);
        // Get Cool and Fan
        RelativeLayout mFunctionCoolFan = (RelativeLayout) myfunctionDialog
                .findViewById(R.id.fuction_cool_fan);
        // All four mode rows and the OK button report to this activity's onClick, which tells them
        // apart by view id.
        mFunctionCoolFan.setOnClickListener(this);
        mFunctionOnlyCool.setOnClickListener(this);
        mFunctionOnlyHeat.setOnClickListener(this);
        mFunctionCoolHeat.setOnClickListener(this);

        // Get OK Button
        Button mFunctionBtOk = (Button) myfunctionDialog
                .findViewById(R.id.fuction_bt_ok);
        mFunctionBtOk.setOnClickListener(this);

        // Only pull-down refresh is used. Load-more is off because the whole list comes back in
        // one request.
        mRefreshView = findViewById(R.id.refresh_root_layout);
        mRefreshView.setEnableAutoLoadMore(false);
        mRefreshView.setEnableLoadMore(false);
        // A pull refresh skips the loading overlay because the pull indicator already shows
        // progress; showDeviceList ends it through onLoad.
        mRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestDeviceList(false);
            }
        });

        mDeviceListView = findViewById(R.id.device_list_view);
        // The adapter is given the list object itself, not a copy, which is why later updates only
        // mutate mDeviceItemList and call notifyDataSetChanged.
        mDeviceAdapter = new HomeDeviceAdapter(this, mDeviceItemList);
        mDeviceListView.setAdapter(mDeviceAdapter);

        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Spacer and group-header rows match none of the types below, so tapping them does
                // nothing.
                HomeDeviceAdapter.DeviceItemData device = (HomeDeviceAdapter.DeviceItemData) parent.getItemAtPosition(position);
                if (device.getType() == HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA) {
                    // The tapped device becomes the shared current device, which the query
                    // methods, onClick's OK branch and the control pages read.
                    Content.currDevice = device.getApplianceInfo();
                    // A device without a type is dropped silently, since the type picks the query
                    // below.
                    if (Content.currDevice == null || !StringUtils.isNotEmpty(Content.currDevice.getApplianceType())) {
                        return;
                    }
                    if (Content.currDevice.isOnlineStatus()) {
                        // Types are matched case-insensitively, so "0xa1" and "0xA1" both reach
                        // the dehumidifier query.
                        if (Content.currDevice.getApplianceType().toUpperCase().equals("0xA1".toUpperCase())) {
                            queryB5ForDehumi();
                        } else if (Content.currDevice.getApplianceType().toUpperCase().equals("0xFD".toUpperCase())) {
                            queryB5ForHumi();
                        } else if (Content.currDevice.getApplianceType().toUpperCase().equals("0xAC".toUpperCase())) {
                            queryB5ForAc();
                        }else if(Content.currDevice.getApplianceType().toUpperCase().equals("0xC3".toUpperCase())){
                            queryB5ForATW();
                        } else {
                            // Any type not listed above is treated as an air conditioner.
                            queryB5ForAc();
                        }
                    } else {
                        // An offline device is never queried, so the user stays on this screen.
                        showToast(R.string.Deviceisoffline);
                    }
                } else if (device.getType() == HomeDeviceAdapter.TYPE_ITEM_GROUP_DATA) {
                    // is_control true opens the group editor for controlling the group, with the
                    // GroupInfo passed as an extra.
                    Intent intent = new Intent(HomeActivity.this, EditGroupActivity.class);
                    intent.putExtra("GroupInfo", device.getGroupInfo());
                    intent.putExtra("is_control",true);
                    startActivity(intent);
                } else if (device.getType() == HomeDeviceAdapter.TYPE_SECTION_SHARE_DEVICE) {
                    // The share entry opens the network page with SCALE_TYPE 1 instead of the
                    // add-device flow.
                    Intent intent = new Intent(HomeActivity.this, ConfigNet3_1.class);
                    intent.putExtra("SCALE_TYPE", 1);
                    navigate(intent);
                } else if (device.getType() == HomeDeviceAdapter.TYPE_SECTION_ADD_DEVICE) {
                    // Goes through the same permission and Wi-Fi checks as the add-device button
                    // in onClick.
                    jumpToAddDevice();
                }
            }
        };

        AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long-press deletes a device or group; any other row type is ignored.
                HomeDeviceAdapter.DeviceItemData device = (HomeDeviceAdapter.DeviceItemData) parent.getItemAtPosition(position);
                if (device.getType() == HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA) {
                    ApplianceInfo info = device.getApplianceInfo();
                    showDeleteDialog(info.getApplianceId());
                } else if (device.getType() == HomeDeviceAdapter.TYPE_ITEM_GROUP_DATA) {
                    showDeleteGroupDialog(device);
                }
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        };

        mDeviceListView.setOnItemClickListener(listener);
        mDeviceListView.setOnItemLongClickListener(longClickListener);

        mImageViewHost = findViewById(R.id.user_head_icon);
        mImageViewHost.setOnClickListener(this);
        mUserName = findViewById(com.branoro.R.id.username);

        // When the package name contains the checked text, the label beside the user name is
        // hidden.
        if (getPackageName().contains("com.mirage.ac")) {
            findViewById(R.id.username_tag).setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (mDeviceAdapter != null) {
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    private ImageView mImageViewHost;

    private void refreshUserInfo() {
        // The shown name is the nickname, then the email, or without user info the stored login
        // name, whose default is "0".
        String userName = "";
        if (Content.userInfo != null) {
            userName = Content.userInfo.getNickName();
            if (StringUtils.isNullorEmpty(userName)) {
                userName = Content.userInfo.getEmail();
            }
        } else {
            userName = SharedPreferencesTool.getStringBySharedPreferences(this, "userLogin", "0");
        }

        // Only the part before the first "@" is shown, so "ab@cd" becomes "ab"; names without "@"
        // stay whole.
        if (!StringUtils.isNullorEmpty(userName) && userName.contains("@")) {
            userName = userName.substring(0, userName.indexOf("@"));
        }
        if(mUserName != null){
            mUserName.setText(userName);
        }

        // The avatar is loaded only from a non-empty profile URL on user info; otherwise the icon
        // keeps whatever it already shows.
        String headPortrait = "";
        if (Content.userInfo != null) {
            headPortrait = Content.userInfo.getProfilePicUrl();
            if (StringUtils.isNotEmpty(headPortrait)) {
                Glide.with(this).load(headPortrait).apply(App.getInstance().mGlideOptions).into(mImageViewHost);
            }
        }
    }

    @Override
    protected void onResume() {
        // Registers the SDK listener first, so online-state events during the first fetch also
        // trigger a refresh.
        super.onResume();
        registerSDKUpdate();
        // Only this first fetch on resume shows the loading overlay; timer and event refreshes
        // pass false.
        requestDeviceList();
        // Each resume starts one timer chain, and onPause cancels it, so chains do not pile up.
        startRefresh();
        refresh();
        refreshUserInfo();
    }

    @Override
    public void onPause() {
        // Stops the timer so no device requests run while the screen is in the background.
        super.onPause();
        stopRefresh();
    }

    private void startRefresh() {
        // Each run re-posts itself before fetching, so the list refreshes every 10000 ms until
        // stopRefresh removes the pending run.
        if (mTimerHandler != null) {
            mTimerHandler.postDelayed(new Runnable() {
                public void run() {
                    startRefresh();
                    requestDeviceList(false);
                }
            }, 10000);
        }
    }

    private void stopRefresh() {
        if (mTimerHandler != null) {
            // A null token removes every callback and message on this handler, including the
            // self-posting refresh.
            mTimerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Overload that shows the loading overlay.
     */
    private void requestDeviceList() {
        requestDeviceList(true);
    }

    private void requestDeviceList(boolean isShowLoad) {
        printLog("isShowLoad=" + isShowLoad);
        // Without a signed-in user the method returns before showing the overlay, so nothing needs
        // hiding.
        if (Content.currUser == null) {
            return;
        }
        if (isShowLoad) {
            showLoad();
        }

        // Fetches all devices from the device SDK's manager. Each result is a Bundle whose keys
        // are read below.
        MSmartUserDeviceManager manager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
        manager.getAllDeviceList(new MSmartDataCallback<List<Bundle>>() {
            @Override
            public void onComplete(List<Bundle> appliances) {
                List<ApplianceInfo> appliancesList = new ArrayList<>();
                for (Bundle bundle : appliances) {
                    if (bundle != null) {
                        // Only a bundle whose bindUserId is not the String "0" becomes an
                        // ApplianceInfo; null bundles are skipped.
                        if (!"0".equals(bundle.get("bindUserId"))) {
                            ApplianceInfo applianceInfo = new ApplianceInfo();
                            applianceInfo.setName(bundle.getString("deviceName"));
                            applianceInfo.setApplianceId(bundle.getString("deviceID"));
                            applianceInfo.setApplianceSN(bundle.getString("deviceSN"));
                            applianceInfo.setApplianceType(bundle.getString("deviceType"));
                            applianceInfo.setOnlineStatus(bundle.getBoolean("isOnline"));
                            applianceInfo.setActiveStatus(bundle.getBoolean("isActivated"));
                            applianceInfo.setDeviceOwner(bundle.getBoolean("isDeviceOwner"));
                            appliancesList.add(applianceInfo);

                            // Builds the text and a per-device, per-day file name for the optional
                            // offline log below.
                            String offlineContent = "id=" + applianceInfo.getApplianceId() + " -time=" + DateUtils.getCurrentTime()
                                    + " -" + applianceInfo.isOnlineStatus() + " -Name=" + applianceInfo.getName();
                            String offlineFileName = "" + applianceInfo.getApplianceId() + "_" + TimerUtil.getCurrentDate() + "offline_log.txt";
                            // An entry is written only when the appliance id contains one of
                            // these ids and isOfflineLogEnable is true.
                            if ((applianceInfo.getApplianceId().contains("14293651197807")
                                    || applianceInfo.getApplianceId().contains("15393162827045")
                                    || applianceInfo.getApplianceId().contains("10995116307754"))
                                    &&getResources().getBoolean(R.bool.isOfflineLogEnable))
                                SDCardUtils.getInstance().writeLog(offlineFileName, offlineContent);
                        }
                    }
                }

                // The full device list is stored in App before drawing, because getGroupInfo
                // redraws from App's copy rather than from this local list.
                App.getInstance().setApplianceInfoList(appliancesList);

                // With group control on, the rows are drawn only after the group request answers.
                if (OemConfig.isGroupControlEnable) {
                    getGroupInfo(false);
                } else {
                    showDeviceList(appliancesList);
                }
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                // On failure the list is rebuilt from an empty input, leaving only the fixed rows
                // and any stored groups. showSLKErrorMsg also hides the overlay and may end the
                // session.
                showSLKErrorMsg(error.getSubErrorCode());
                showDeviceList(new ArrayList<ApplianceInfo>());
            }
        });
    }

    private void showDeviceList(List<ApplianceInfo> appliances) {
        // Guards against a response arriving before initView has created the adapter.
        if (mDeviceAdapter != null && mDeviceItemList != null) {
            List<ApplianceInfo> ownerList = new ArrayList<>();
            List<ApplianceInfo> noOwnerList = new ArrayList<>();

            // Devices that already belong to a group are left out of the device rows, since the
            // group rows cover them.
            List<String> groupDeviceIdList = App.getInstance().getAllGroupDeviceIds();

            for (ApplianceInfo applianceInfo : appliances) {
                if (OemConfig.isGroupControlEnable) {
                    // This filter applies only with group control on; otherwise every device is
                    // listed.
                    if (groupDeviceIdList.contains(applianceInfo.getApplianceId())) {
                        continue;
                    }
                }
                if (applianceInfo.isDeviceOwner()) {
                    ownerList.add(applianceInfo);
                } else {
                    noOwnerList.add(applianceInfo);
                }
            }

            // Rows are rebuilt in a fixed order: spacer, add entry, owned devices, then spacer and
            // share entry when enabled, then shared devices, then groups. Example: owned A, shared
            // B, sharing on and no groups gives spacer, add, A, spacer, share, B.
            mDeviceItemList.clear();
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_EMPTY, ""));
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_ADD_DEVICE, getString(R.string.addDevice)));

            // Devices the user owns sit directly under the add entry.
            for (ApplianceInfo applianceInfo : ownerList) {
                mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA, applianceInfo));
            }

            if (OemConfig.isShareDeviceEnable) {
                mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_EMPTY, ""));
                mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_SHARE_DEVICE, getString(R.string.addSharedDevice)));
            }

            // Devices shared with the user follow the share entry, or follow the owned devices
            // when sharing is off.
            if (!noOwnerList.isEmpty()) {
                for (ApplianceInfo applianceInfo : noOwnerList) {
                    mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_ITEM_DEVICE_DATA, applianceInfo));
                }
            }

            if (OemConfig.isGroupControlEnable) {
                List<GroupInfo> singleGroupInfos = App.getInstance().getSingleGroupInfos();
                List<GroupInfo> MultiGroupInfos = App.getInstance().getMultiGroupInfos();
                setGroupInfoData(singleGroupInfos, MultiGroupInfos);
            }
            // One notify after the whole rebuild, so the adapter never draws a half-filled list.
            mDeviceAdapter.notifyDataSetChanged();

            // Ends any pull refresh and hides the overlay after every rebuild, including the empty
            // one from an error.
            onLoad();
            hideLoad();
        }
    }

    /**
     * Only a response with errCode 0 updates the stored groups; every response redraws the list
     * with the groups stored so far.
     */
    public void getGroupInfo(boolean isShowLoad) {
        // Queries groups for the SDK user id; the answer goes through showDeviceList, which hides
        // the overlay shown here.
        if (isShowLoad) {
            showLoad();
        }
        BusinessApi.getInstance().getGroupInfo(MSmartSDKHelper.getUserManager().getUserID(), new com.branoro.api.handler.ResponseHandler() {
            @Override
            public void DataReceive(String response) {
                Gson gson = new Gson();
                ResponseArrayData<GroupInfo> responseData = gson.fromJson(response, new TypeToken<ResponseArrayData<GroupInfo>>() {
                }.getType());
                // A null or failed response keeps App's previous groups, so a failed call does not
                // clear the group rows.
                if (responseData != null && responseData.errCode == 0) {
                    List<GroupInfo> singleGroupInfos = new ArrayList<>();
                    List<GroupInfo> multiGroupInfos = new ArrayList<>();
                    if (responseData.result != null) {
                        for (GroupInfo groupInfo : responseData.result) {
                            // Group type 1 is listed under the single-zone header; every other
                            // type goes under multi-zone.
                            if (groupInfo.getGroupType() == 1) {
                                singleGroupInfos.add(groupInfo);
                            } else {
                                multiGroupInfos.add(groupInfo);
                            }
                        }
                    }
                    App.getInstance().setSingleGroupInfos(singleGroupInfos);
                    App.getInstance().setMultiGroupInfos(multiGroupInfos);
                }
                // Redraws from App's stored devices, which requestDeviceList set just before
                // calling here.
                List<ApplianceInfo> applianceInfoList = App.getInstance().getApplianceInfoList();
                showDeviceList(applianceInfoList);
            }
        });
    }

    private void setGroupInfoData(List<GroupInfo> singleGroupInfos, List<GroupInfo> multiGroupInfos) {
        // A header row is added only for a non-empty group kind, so with no groups nothing is
        // appended after the devices.
        if (singleGroupInfos.size() > 0) {
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_GROUP, getString(R.string.single_zone_group)));
            for (GroupInfo groupInfo : singleGroupInfos) {
                mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_ITEM_GROUP_DATA, groupInfo));
            }
        }
        if (multiGroupInfos.size() > 0) {
            mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_SECTION_GROUP, getString(R.string.multi_zone_group)));
            for (GroupInfo groupInfo : multiGroupInfos) {
                mDeviceItemList.add(new HomeDeviceAdapter.DeviceItemData(HomeDeviceAdapter.TYPE_ITEM_GROUP_DATA, groupInfo));
            }
        }
    }

    PermissionPageUtils permissionPageUtils;

    public void showLocationPermissionDialog() {
        // Explains the location requirement and offers to open the system permission page.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.permission_request_title);
        // The message format receives the app name for both of its arguments.
        builder.setMessage(getString(R.string.permission_request_content, getString(com.branoro.R.string.app_name), getString(com.branoro.R.string.app_name)));
        builder.setNegativeButton(R.string.permission_request_btn_cancel, null);
        builder.setPositiveButton(R.string.permission_request_btn_go, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Created on first use and kept for later taps.
                if (permissionPageUtils == null) {
                    permissionPageUtils = new PermissionPageUtils(HomeActivity.this);
                }
                permissionPageUtils.jumpToPermissionPage();
                dialog.dismiss();
            }
        });
        CustomDialog dlg = builder.create();
        // Not cancelable, so only the two buttons close it.
        dlg.setCancelable(false);
        dlg.show();
    }

    public void showDeleteDialog(final String applianceId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.delete_device);
        builder.setMessage(R.string.ask_you);
        builder.setNegativeButton(R.string.Cancel, null);
        builder.setPositiveButton(R.string.yes_but, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //SDK中删除设备
                MSmartUserDeviceManager manager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
                // Deletes the device in the SDK. The dialog below closes right away rather than
                // waiting for this result.
                manager.deleteDevice(applianceId, new MSmartCallback() {
                    @Override
                    public void onError(MSmartErrorMessage error) {
                        showToast(StringUtils.errorCodeToString(error.getSubErrorCode()));
                    }

                    @Override
                    public void onComplete() {
                        // After a delete, the list refreshes without the overlay and the device is
                        // also removed from its groups when group control is on.
                        requestDeviceList(false);
                        if (OemConfig.isGroupControlEnable) {
                            deleteGroupAppliance(applianceId);
                        }
                    }
                });
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void deleteGroupAppliance(String applianceId) {
        // The server's answer is not read; the refresh already started in showDeleteDialog redraws
        // the groups it finds.
        BusinessApi.getInstance().deleteGroupAppliance(applianceId, new com.branoro.api.handler.ResponseHandler() {
            @Override
            public void DataReceive(String response) {
            }
        });
    }

    public void showDeleteGroupDialog(final HomeDeviceAdapter.DeviceItemData itemData) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.delete_group);
        builder.setMessage(R.string.ask_you);
        builder.setNegativeButton(R.string.Cancel, null);
        builder.setPositiveButton(R.string.yes_but, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before deleteGroup shows its loading overlay.
                dialog.dismiss();
                deleteGroup(itemData);
            }
        });
        builder.create().show();
    }


    public void deleteGroup(HomeDeviceAdapter.DeviceItemData itemData) {
        // On errCode 0 the groups are fetched again, which redraws the list and hides the overlay.
        // On any other answer the overlay is hidden and the rows stay as they were.
        showLoad();
        BusinessApi.getInstance().deleteGroup(itemData.getGroupInfo().getGroupId(), new com.branoro.api.handler.ResponseHandler() {
            @Override
            public void DataReceive(String response) {
                hideLoad();
                ResponseData<String> responseData = new Gson().fromJson(response, new TypeToken<ResponseData<String>>() {
                }.getType());
                if (responseData != null && responseData.errCode == 0) {
                    getGroupInfo(true);
                }
            }
        });
    }

    private void jumpToAddDevice() {
        // checkLocationPermission returns true when fine location is missing, and then only the
        // permission dialog is shown.
        if (checkLocationPermission()) {
            showLocationPermissionDialog();
            return;
        }
        String wifiSSID = DeviceConnectUtil.getCurrentSSID(this);
        // The current SSID becomes the saved router SSID only when it is not a device access point
        // and the connection is not 5 GHz; otherwise the earlier saved value stays.
        if (!DeviceConnectUtil.isMideaAP(wifiSSID) && !DeviceConnectUtil.isWifi5G(this)) {
            DataBase.getInstance().getDeviceConfigBean().setRouterSSID(DeviceConnectUtil.getCurrentSSID(this));
        }
        // Publishes the saved router SSID and the 5 GHz state for the network-configuration pages.
        Content.FAMiLY_SSID = DataBase.getInstance().getDeviceConfigBean().getRouterSSID();
        Content.isFamilyId5G = DeviceConnectUtil.isWifi5G(this);

        // When the package name contains the checked text, setup goes straight to the first
        // network page with a fixed air-conditioner type, subtype 1 and a device SSID pattern;
        // other builds choose a method first.
        if (getPackageName().contains("com.branoro.iris")) {
            Intent intent = new Intent(this, ConfigNet1.class);
            Content.mNetBean.setDeviceSubType(1);
            Content.mNetBean.setDeviceType("0xAC");
            Content.mNetBean.setDeviceSSID("net_ac_XXXX");
            navigate(intent);
        } else {
            Intent intent = new Intent(this, ChooseMethodActivity.class);
            navigate(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the head icon, the settings button, the add-device layout and the five controls
        // of the mode picker.
        switch (v.getId()) {
            case R.id.layout_add_device:
                jumpToAddDevice();
                break;
            case R.id.user_head_icon:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            case R.id.right_part:
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.fuction_only_cool:
                // Each mode row writes its code into any existing current command at once: cool
                // only 0, cool-heat 1, heat only 2, cool-fan 3. These match the codes used on OK.
                if (null != Content.acCmdB5) {
                    Content.acCmdB5.hotcold = 0;
                }
                is_function_iv_cool = true;
                is_function_iv_heat = false;
                is_function_iv_cool_heat = false;
                is_function_iv_cool_fan = false;
                updateFunctionDialog();
                break;
            case R.id.fuction_only_heat:
                if (null != Content.acCmdB5) {
                    Content.acCmdB5.hotcold = 2;
                }
                is_function_iv_heat = true;
                is_function_iv_cool = false;
                is_function_iv_cool_heat = false;
                is_function_iv_cool_fan = false;
                updateFunctionDialog();
                break;
            case R.id.fuction_cool_heat:
                if (null != Content.acCmdB5) {
                    Content.acCmdB5.hotcold = 1;
                }
                is_function_iv_cool_heat = true;
                is_function_iv_cool = false;
                is_function_iv_heat = false;
                is_function_iv_cool_fan = false;
                updateFunctionDialog();
                break;
            case R.id.fuction_cool_fan:
                if (null != Content.acCmdB5) {
                    Content.acCmdB5.hotcold = 3;
                }
                is_function_iv_cool_heat = false;
                is_function_iv_cool = false;
                is_function_iv_heat = false;
                is_function_iv_cool_fan = true;
                updateFunctionDialog();
                break;
            case R.id.fuction_bt_ok: {
                // OK does nothing but show a toast until a mode has been chosen.
                if (is_function_iv_cool || is_function_iv_heat || is_function_iv_cool_heat || is_function_iv_cool_fan) {
                    // The first true flag in this order wins, though the row handlers leave only
                    // one set.
                    int hat_cool_type = 0;
                    if (is_function_iv_cool) {
                        hat_cool_type = 0;
                    } else if (is_function_iv_heat) {
                        hat_cool_type = 2;
                    } else if (is_function_iv_cool_heat) {
                        hat_cool_type = 1;
                    } else if (is_function_iv_cool_fan) {
                        hat_cool_type = 3;
                    }

                    // The command is saved under the appliance id plus "ac", or "c3" for
                    // air-to-water devices, the same keys queryB5ForAc and queryB5ForATW pass to
                    // the API.
                    boolean isAtw = Content.currDevice.getApplianceType().toUpperCase().equals("0xC3".toUpperCase());
                    Content.acCmdB5 = api.setFunctions(Content.currDevice, hat_cool_type, MSharePerference.getInstance(this));
                    MSharePerference.getInstance(getApplicationContext()).updateObject(Content.currDevice.getApplianceId() + (isAtw ? "c3" : "ac"), Content.acCmdB5);
                    // The picker closes before navigating, and finish then removes this screen so
                    // the control page replaces it.
                    mFunctionDialog.dismiss();
                    if (isAtw) {
                        JumpUtils.goToC3ControlPage(HomeActivity.this);
                    } else {
                        JumpUtils.goToAcControlPage(HomeActivity.this);
                    }
                    finish();

                } else {
                    Toast.makeText(HomeActivity.this,
                            "Please choose the device type!",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                break;
        }
    }


    public void updateFunctionDialog() {
        // Shows the check image of the chosen mode only. If no flag is set, the images keep their
        // current visibility.
        if (is_function_iv_cool) {
            mFunctionCool.setVisibility(View.VISIBLE);
            mFunctionIvHeat.setVisibility(View.GONE);
            mFunctionIvCoolHeat.setVisibility(View.GONE);
            mFunctionIvCoolFan.setVisibility(View.GONE);
        } else if (is_function_iv_heat) {
            mFunctionCool.setVisibility(View.GONE);
            mFunctionIvHeat.setVisibility(View.VISIBLE);
            mFunctionIvCoolHeat.setVisibility(View.GONE);
            mFunctionIvCoolFan.setVisibility(View.GONE);

        } else if (is_function_iv_cool_heat) {
            mFunctionCool.setVisibility(View.GONE);
            mFunctionIvHeat.setVisibility(View.GONE);
            mFunctionIvCoolHeat.setVisibility(View.VISIBLE);
            mFunctionIvCoolFan.setVisibility(View.GONE);

        } else if (is_function_iv_cool_fan) {
            mFunctionCool.setVisibility(View.GONE);
            mFunctionIvHeat.setVisibility(View.GONE);
            mFunctionIvCoolHeat.setVisibility(View.GONE);
            mFunctionIvCoolFan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // First press arms a 3000 ms window; a second press inside it exits the whole app through
        // App.exit.
        if (!isFirstClick) {
            Toast.makeText(this, R.string.clicktwicetoexit, Toast.LENGTH_SHORT).show();
            isFirstClick = true;
            // Bound to the main looper, so the reset runs on the UI thread.
            Handler mDoubleClickHandle = new Handler(getMainLooper());
            mDoubleClickHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstClick = false;
                }
            }, 3000);
        } else {
            App.exit();
        }
    }

    private void onLoad() {
        // Ends the pull-refresh animation; called on every rebuild even when no pull is in
        // progress.
        mRefreshView.finishRefresh();
    }

    private void queryB5ForDehumi() {
        // Does nothing, leaving no overlay, when there is no user or current device.
        if (null != Content.currUser && null != Content.currDevice) {
            showLoad();
            // The stored-state key is the appliance id plus "dh", so each device type keeps its
            // own record.
            api.QueryB5ForDehumi(Content.currDevice.getApplianceId() + "dh",
                    MSharePerference.getInstance(getApplicationContext()),
                    new DeHumiB5ResponseHandler() {
                        @Override
                        public void getDeHumiFuncs(BaseMessage message, DeHumiFunctions funcs, String detail) {
                            hideLoad();
                            Intent page = new Intent(getApplicationContext(), DehumidifierActivity.class);
                            // The two feature flags go to the dehumidifier page only when
                            // functions came back. Either way the page opens and this screen
                            // finishes.
                            if (null != funcs) {
                                page.putExtra("AutoDehumi", funcs.AutoDehumi);
                                page.putExtra("DirtyFilter", funcs.DirtyFilter);
                            }
                            startActivity(page);
                            HomeActivity.this.finish();
                        }

                        @Override
                        public void mSmartError(int errorCode, String errorMsg) {
                            // On failure the user stays here; showSLKErrorMsg hides the overlay
                            // and shows the error.
                            showSLKErrorMsg(errorCode);
                        }
                    });
        }
    }

    private void queryB5ForHumi() {
        if (null != Content.currUser && null != Content.currDevice) {
            showLoad();
            // Same flow as the dehumidifier, with suffix "hu", and the page gets no extras.
            api.QueryB5ForHumi(Content.currDevice.getApplianceId() + "hu",
                    MSharePerference.getInstance(getApplicationContext()),
                    new HumiB5ResponseHandler() {
                        @Override
                        public void getHumiFuncs(BaseMessage message, HumiFunctions funcs, String detail) {
                            hideLoad();
                            Intent page = new Intent(getApplicationContext(), HumidifierActivity.class);
                            startActivity(page);
                            HomeActivity.this.finish();
                        }

                        @Override
                        public void mSmartError(int errorCode, String errorMsg) {
                            showSLKErrorMsg(errorCode);
                        }
                    });
        }
    }

    private void queryB5ForAc() {
        if (null != Content.currUser && null != Content.currDevice) {
            showLoad();

            // Looks up the saved command for the appliance id plus "ac". A null result means the
            // device has no stored state yet.
            api.QueryB5ForAc(Content.currDevice.getApplianceId() + "ac", MSharePerference.getInstance(getApplicationContext()), new CommandC0Response() {
                @Override
                public void notifyData(DeviceBean device) {
                    hideLoad();
                    // Per-device mode marker stored under the bare appliance id; it is written
                    // only when absent, so the first outcome sticks.
                    String getAcHotColdMode = SharedPreferencesTool.get(getApplicationContext(),Content.currDevice.getApplianceId());
                    if (device != null) {
                        if(StringUtils.isNullorEmpty(getAcHotColdMode)){
                            SharedPreferencesTool.put(getApplicationContext(),Content.currDevice.getApplianceId(),"1");
                        }
                        // The returned device is used as the current command and the
                        // air-conditioner page opens in place of this screen.
                        Content.acCmdB5 = (CmdB5) device;
                        JumpUtils.goToAcControlPage(HomeActivity.this);
                        finish();
                    } else {
                        // No stored state: the marker becomes "0" if unset, and the mode picker
                        // asks for the device kind before a command can be built.
                        if(StringUtils.isNullorEmpty(getAcHotColdMode)){
                            SharedPreferencesTool.put(getApplicationContext(),Content.currDevice.getApplianceId(),"0");
                        }
                        // Skipped while finishing, since showing a dialog on a finishing activity
                        // can fail.
                        if (!isFinishing() && mFunctionDialog != null){
                            mFunctionDialog.show();
                        }
                    }
                }

                @Override
                public void notifyErrorData(BaseMessage message, DeviceBean device) {
                    // The overlay is hidden and nothing else happens, so the user stays on the
                    // list.
                    hideLoad();
                }

                @Override
                public void mSmartError(int errorCode, String errorMsg) {
                    showSLKErrorMsg(errorCode);
                }
            });
        }
    }

    private void queryB5ForATW() {
        if (null != Content.currUser && null != Content.currDevice) {
            showLoad();

            // Air-to-water version of queryB5ForAc: key suffix "c3" and the C3 control page, with
            // the same per-device marker and picker fallback.
            api.QueryB5ForATW(Content.currDevice.getApplianceId() + "c3", MSharePerference.getInstance(getApplicationContext()), new CommandC0Response() {
                @Override
                public void notifyData(DeviceBean device) {
                    hideLoad();
                    String getAcHotColdMode = SharedPreferencesTool.get(getApplicationContext(),Content.currDevice.getApplianceId());
                    if (device != null) {
                        if(StringUtils.isNullorEmpty(getAcHotColdMode)){
                            SharedPreferencesTool.put(getApplicationContext(),Content.currDevice.getApplianceId(),"1");
                        }
                        Content.acCmdB5 = (CmdB5) device;
                        JumpUtils.goToC3ControlPage(HomeActivity.this);
                        finish();
                    } else {
                        if(StringUtils.isNullorEmpty(getAcHotColdMode)){
                            SharedPreferencesTool.put(getApplicationContext(),Content.currDevice.getApplianceId(),"0");
                        }
                        if (!isFinishing() && mFunctionDialog != null){
                            mFunctionDialog.show();
                        }
                    }
                }

                @Override
                public void notifyErrorData(BaseMessage message, DeviceBean device) {
                    hideLoad();
                }

                @Override
                public void mSmartError(int errorCode, String errorMsg) {
                    showSLKErrorMsg(errorCode);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the SDK listener and any pending refresh so neither reaches a destroyed screen.
        super.onDestroy();
        unregisterSDKUpdate();
        stopRefresh();
    }

    @Override
    public void handleMsg(Message msg) {
        // -2 and the three listed -1 codes send the user back to login; 0 toasts the string in
        // obj; 101 opens the update dialog.
        switch (msg.what) {
            case -2:
                Toast.makeText(getApplicationContext(), R.string.The_request_is_over_time_Please_Login, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                // CLEAR_TOP brings up an existing login screen and drops those above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case -1:
                BaseMessage b = (BaseMessage) msg.obj;
                Toast.makeText(this, b.toString(), Toast.LENGTH_LONG).show();
                // Only these three error codes force a new login; other -1 messages are just
                // shown.
                if (b.getCode() == 3106 || b.getCode() == 3204 || b.getCode() == 3205) {
                    Intent intentLoginAgain = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intentLoginAgain);
                    finish();
                    break;
                }
                break;
            case 0:
                this.showToast((String) msg.obj);
                break;
            case 101:
                showDialog(this, getUpdateInfo());
                break;
            default:
                break;
        }
        // Every message, handled or not, ends by hiding the loading overlay.
        hideLoad();
    }

    private void showDialog(Context context, final UpdateInfo updateInfo) {
        // Returns quietly if no update info was stored before message 101 arrived.
        if (updateInfo == null) return;
        String left = getString(R.string.update_later);
        String right = getString(R.string.update_now);
        String des = updateInfo.getDescription();

        // Force code 2 turns the left button into exit; code 1 keeps "later", the same as the
        // defaults.
        if ("1".equals(updateInfo.getForceUpdate())) {
            left = getString(R.string.update_later);
            right = getString(R.string.update_now);
        } else if ("2".equals(updateInfo.getForceUpdate())) {
            left = getString(R.string.update_exit);
            right = getString(R.string.update_now);
        }

        new UpdateDialog.Builder(context).setTitle(R.string.update_title).setMessage(des).setPositiveButton(right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JumpUtils.goToMarket(HomeActivity.this, getPackageName());
            }
        }).setNegativeButton(left, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Later" on an optional update saves this version code, so checkUpdate stays
                // quiet until a higher one appears; on a forced update the left button exits the
                // app.
                if ("1".equals(updateInfo.getForceUpdate())) {
                    dialog.dismiss();
                    SharedPreferencesTool.saveStringBySharedPreferences(App.getInstance().getApplicationContext(), "login_update_key", updateInfo.getVersionCode());
                } else if ("2".equals(updateInfo.getForceUpdate())) {
                    App.exit();
                }

            }
        }).create().show();
    }

    private void showSLKErrorMsg(int errorCode) {
        // Used by every SDK failure path here, so each one also hides the overlay.
        hideLoad();
        showToast(StringUtils.errorCodeToString(errorCode));
        // The error code goes to sessionInvalid together with the login page class, which it is
        // given as the place to open.
        api.sessionInvalid(errorCode, getApplicationContext(), LoginActivity.class);
    }

    private void queryPrivacyStatus() {
        // The stored login name, whose default is "0", identifies the user in the consent query.
        String userName = SharedPreferencesTool.getStringBySharedPreferences(getApplicationContext(), "userLogin", "0");
        GDPR gdpr = new GDPR();
        gdpr.setAppId(OemConfig.APPID);
        gdpr.setUserName(userName);
        // The query asks about privacy policy version "2.0".
        gdpr.setPrivacyVersion("2.0");
        RequestUtils.request("/privacy/queryAgree", gdpr, this);
    }

    @Override
    public void onSucceed(String action, ResultModel resultModel) {
        super.onSucceed(action, resultModel);
        try {
            // The result is stored in App even when it parses to null. Parse errors are caught and
            // printed, so they never reach the caller.
            GDPR gdpr = JSON.parseObject(resultModel.getResult(), GDPR.class);
            App.getInstance().setGDPR(gdpr);
            // Any state other than "1" opens the consent screen; a null result opens nothing.
            if (gdpr != null && !"1".equals(gdpr.getIsAgree())) {
                Intent intent;
                // The isGDPRUseH5Version resource picks the web consent page or the native one.
                boolean use_h5_version = this.getResources().getBoolean(R.bool.isGDPRUseH5Version);
                if (use_h5_version) {
                    intent = new Intent(this, GdprWebActivity.class);
                } else {
                    intent = new Intent(this, GdprActivity.class);
                }
                // Tells the consent screen that the user is signed in and has not yet accepted.
                intent.putExtra("has_login", true);
                intent.putExtra("has_accept", false);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept so the same instance can be removed later.
     */
    MSmartEventListener mEventListener;

    /**
     * Called from onResume; each call replaces the listener kept in mEventListener.
     */
    public void registerSDKUpdate() {
        Log.i("JUNE", "HomeActivity registerSDKUpdate ----------");
        // Removes any earlier listener first, so repeated resumes leave only one listener from
        // this screen registered.
        unregisterSDKUpdate();
        mEventListener = new MSmartEventListener() {

            @Override
            public void onSDKEventNotify(MSmartEvent event) {
                int eventCode = event.getEventCode();
                String message = event.getEventMessage();
                Log.i("JUNE", "HomeActivity code = " + eventCode + " EventMessage = " + message);

                Bundle extraData = event.getExtraData();
                Log.i("JUNE", "HomeActivity code = " + eventCode + " extraData = " + extraData);
                switch (eventCode) {
                    // Codes 4100 and 4101 both refresh the list without the overlay; the online
                    // state and device id are only read and logged, and every other code is
                    // ignored.
                    case 4101:
                    case 4100:
                        boolean isOnline = extraData.getBoolean("isOnline");
                        Log.i("JUNE", "HomeActivity is online ------" + isOnline);
                        String deviceId = extraData.getString("deviceID");
                        // Reaches the default break, so nothing more happens after the refresh.
                        requestDeviceList(false);
                    default:
                        break;

                }
            }
        };

        MSmartSDK.getInstance().registerSDKEventListener(mEventListener);
    }

    public void unregisterSDKUpdate() {
        // The field is not cleared afterwards, so a later call removes the same listener again.
        if (mEventListener != null) {
            MSmartSDK.getInstance().removeSDKEventListener(mEventListener);
        }
    }

    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    /**
     * Called from the version-check callback; the value stays until the next check replaces it.
     */
    public void setUpdateInfo(UpdateInfo mUpdateInfo) {
        this.mUpdateInfo = mUpdateInfo;
    }

    // true when the fine location permission is still missing
    private boolean checkLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Requests the group only when Wi-Fi change, fine location or camera is missing.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CHANGE_WIFI_STATE") != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            if (mPermissionRequest == null) {
                mPermissionRequest = new PermissionRequest();
            }
            requestMulti();
        }
    }

    public void requestMulti() {
        // Asks for the permissions through PermissionRequest; the grant callback does nothing.
        mPermissionRequest.requestMultiPermissions(this, mPermissionGrant);
    }
}
