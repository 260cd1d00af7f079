/*
 * Runs the access-point Wi-Fi setup screen for a new appliance. Configuration starts only after
 * the user confirms a reminder dialog that can't be cancelled. The screen then scans nearby Wi-Fi
 * and picks the first non-5 GHz entry whose SSID matches the saved router SSID. It posts that
 * entry through UIHandler, and handleMsg passes it to the SDK's startConfigureDevice. SDK step
 * callbacks move a four-row progress list and a percentage animator forward. Errors either ask the
 * user to switch Wi-Fi in system settings and resume on return, or close the screen. Completion
 * renames the device and opens the name list screen. mBean, mCurrentStep, mOperation and
 * mScanResultSuc are shared by the scan listener, the SDK callbacks, handleMsg and onResume.
 */
package com.branoro.ai.aircondition.activities.net;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.mideaoem.model.ApplianceInfo;
import com.example.mideaoem.utils.DeviceConnectUtil;
import com.example.mideaoem.utils.WifiSearcher;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.DeviceNameListActivity;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.JBaseActivity;
import com.branoro.ai.aircondition.adapter.WifiScanResult;
import com.branoro.ai.aircondition.common.AddDeviceBean;
import com.branoro.ai.aircondition.common.AddDeviceStepAdapter;
import com.branoro.ai.aircondition.common.CircleWaveView;
import com.branoro.ai.aircondition.common.Constants;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.common.DeviceConfigBean;
import com.branoro.ai.aircondition.fragment.ActionBarBackFragment;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.PermissionUtils;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.ai.aircondition.tools.ToastUtil;
import com.branoro.ai.aircondition.tools.Utils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.common.MSmartStepDataCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfigNet5 extends JBaseActivity {

    private ImageView deviceImage; // 连接中的设备图片
    private CircleWaveView mCircleWaveView;
    private ListView mListView;
    private TextView mTvDeviceConnecting;  //连接中
    /**
     * Titles of the progress steps, one per row. init builds one AddDeviceBean per entry, so the
     * row indices 0 to 3 used by handleMsg, startAPConnect and the SDK callbacks rely on there
     * being exactly four entries.
     */
    private int[] dataAP = {   //AP配网
            R.string.air_add_device_tip_ap_1,
            R.string.air_add_device_tip_ap_2,
            R.string.air_add_device_tip_ap_3,
            R.string.air_add_device_tip_ap_4,
    };
    /**
     * Rows shown by mAdapter. Their positions match dataAP and mTryAgainListeners by index.
     */
    private List<AddDeviceBean> mAddDeviceStepsList = new ArrayList<AddDeviceBean>();
    private AddDeviceStepAdapter mAdapter;
    private DeviceConfigBean mBean;

    private static final int REQUEST_CODE_EDIT_DEVICE = 3;
    public static final int REQUEST_CODE_SEARCH_DEVICE = 1;
    private ActionBarBackFragment barFragment;
    private ValueAnimator mAnimator;
    /**
     * Highest SDK currentStep seen in this attempt. onStepChanged ignores any step that is not
     * above it, and onError uses it to pick the failed row and which Wi-Fi dialog to show.
     * startAPConnect and connect reset it to 0.
     */
    private int mCurrentStep = 0;   // 当前配网进度步骤
    /**
     * Retry handlers, attached by init to the row with the same index, so initListeners must run
     * before init.
     */
    private List<View.OnClickListener> mTryAgainListeners = new ArrayList<View.OnClickListener>();

    /**
     * Message codes handled in handleMsg. CONFIG_RESUME is also reused as a result code in
     * onActivityResult.
     */
    private static final int CONFIG_RESUME = 4;
    private static final int CONFIG_WIFI_SIGN = 3;
    private static final int CONFIG_DEVICE = 2;

    /**
     * Created lazily on first use and then reused. handleMsg and onResume dismiss them when
     * configuration resumes.
     */
    CustomDialog mDialogAp, mDialogRouter;

    /**
     * Row states passed to setDeviceAddState. WAITING has the same value as the ERROR message code
     * and CONNECTING the same as SUCCEED, but row states and message codes are never compared with
     * each other.
     */
    public static final int WAITING = 0x00;
    public static final int CONNECTING = 0x01;
    public static final int FAILURE = 0x02;
    public static final int DONE = 0x03;
    private static final int SUCCEED = 0x01;
    /**
     * Last router entry that matched, with the password copied from mBean. It is the payload of
     * CONFIG_DEVICE messages from the scan listener and from startTimer.
     */
    WifiScanResult mScanResultSuc;

    /**
     * Dispatches messages posted to UIHandler by the scan listener, startTimer and onResume, so
     * the SDK calls and dialog changes they trigger run here instead of inside those callbacks.
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        WifiScanResult wifiScanResult;
        switch (msg.what) {
            case ERROR:
                // msg.obj must be an Integer holding a string resource id, which selects the Toast
                // overload that takes a resource id. The screen then closes.
                Toast.makeText(getApplicationContext(), (Integer) msg.obj, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case SUCCEED:
                // Row 3 is the last of the four rows, so marking it DONE completes the list.
                mAddDeviceStepsList.get(3).setDeviceAddState(DONE);
                mAdapter.notifyDataSetChanged();

                View enterHomeView = View.inflate(this, R.layout.toast_sucess, null);
                //实例化Toast提示消息
                Toast customToast = Toast.makeText(getApplicationContext(), R.string.AddedsuccessfullyYoucanstartcontrol, Toast.LENGTH_LONG);
                //居中显示
                customToast.setGravity(Gravity.CENTER, 0, 0);
                customToast.setView(enterHomeView);
                customToast.show();
                //回到HomeActivity界面
                startActivity(new Intent(this, HomeActivity.class));


                break;
            case CONFIG_DEVICE:
                wifiScanResult = (WifiScanResult) msg.obj;
                // The device SSID comes from Content.mNetBean, while the router SSID, BSSID,
                // capabilities and password come from the matched scan entry.
                String deviceSSID = Content.mNetBean.getDeviceSSID();
                String pwd = wifiScanResult.mPassword;
                String flag = wifiScanResult.capabilities;
                preConnect(wifiScanResult.SSID,pwd, deviceSSID, flag ,wifiScanResult.BSSID);
                break;
            case CONFIG_WIFI_SIGN:
                // Sent when no scan entry matched the router. Content.FAMiLY_SSID was set from the
                // bean in onCreate.
                showToast(getResources().getString(R.string.config_four_content2) + "(" + Content.FAMiLY_SSID + ")");
                break;
            case CONFIG_RESUME:
                // Reached after a manual-operation error once the user returns from Wi-Fi
                // settings. The paused SDK run is resumed and any switch prompt is closed.
                MSmartUserDeviceManager mSmartUserDeviceManager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
                mSmartUserDeviceManager.resumeConfigureDevice();
                if (mDialogAp != null && mDialogAp.isShowing()) {
                    mDialogAp.dismiss();
                }
                if (mDialogRouter != null && mDialogRouter.isShowing()) {
                    mDialogRouter.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Network permission is requested before any layout work. Location permission is requested
        // later, just before scanning.
        PermissionUtils.requestNetWorkPermission(this);
        setContentView(R.layout.activity_add_device_connect_one_type_new);
        initActionBar();
        // Falls back to the shared DataBase bean when none was set. The router SSID is then copied
        // into Content.FAMiLY_SSID for the no-match toast.
        if (getBean() == null) {
            setBean(DataBase.getInstance().getDeviceConfigBean());
        }
        Content.FAMiLY_SSID = getBean().getRouterSSID();

        initListeners();

        // init builds the rows, the adapter and the animator that preConnect and startAPConnect
        // use, so it must run before the reminder dialog whose OK button starts configuration.
        init();
        //配网前弹窗
        showReminderDialog();
    }

    private void initActionBar() {
        FrameLayout bar_full_layout = (FrameLayout) findViewById(R.id.bar_parent);
        ViewGroup.LayoutParams layoutParams = bar_full_layout.getLayoutParams();
        // The bar height is the value from Constants.getTopMargin() plus the 60dp dimension in
        // pixels. For example, a 24 px margin plus 180 px gives 204 px.
        layoutParams.height = Constants.getTopMargin()
                + getResources().getDimensionPixelSize(R.dimen.height_60dp);
        bar_full_layout.setLayoutParams(layoutParams);
        barFragment = (ActionBarBackFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bar_fragment);
        barFragment.getBackButton().setTextColor(
                getResources().getColor(R.color.common_white));
        barFragment.setBackLeftIcon(R.drawable.air_action_bar_left_white);
        barFragment.getTvTitle().setText(R.string.air_add_device_connecting);
        barFragment.getTvTitle().setTextColor(
                getResources().getColor(R.color.common_white));
        barFragment.getBotLine().setVisibility(View.GONE);
        barFragment.getTvBarRight().setText(R.string.action_bar_quit);
        // The quit label is set up but the view is hidden, so the back button and the bottom
        // button are the only ways out of this screen.
        barFragment.getTvBarRight().setVisibility(View.GONE);
        barFragment.getTvBarRight().setTextColor(
                getResources().getColor(R.color.common_white));
        barFragment.getBarFullLayout().setBackgroundColor(
                getResources().getColor(R.color.top_bar_bg_color));

        // 返回
        barFragment.getBackButton().setOnClickListener(new View.OnClickListener() {

            /*
             * (non-Javadoc)
             *
             * @see
             * android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initListeners() {
        // Cleared first so that repeated calls don't append a second set of four handlers.
        mTryAgainListeners.clear();
        // All four handlers do the same thing: reset every row to WAITING and rescan. They call
        // startAPConnect directly rather than preConnect, so the wave animation is not restarted.
        mTryAgainListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryAgain(0);

                startAPConnect();
            }
        });
        mTryAgainListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryAgain(0);

                startAPConnect();
            }
        });
        mTryAgainListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryAgain(0);
                startAPConnect();
            }
        });
        mTryAgainListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryAgain(0);
                startAPConnect();
            }
        });
    }

    private void tryAgain(int startIndex) {
        // Resets each row from startIndex onward; an index of 0 resets every row. One notify call
        // then redraws the whole list.
        for (int i = startIndex; i < mAddDeviceStepsList.size(); i++) {
            mAddDeviceStepsList.get(i).setDeviceAddState(WAITING);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化界面控件
     */

    public void init() {
        deviceImage = (ImageView) findViewById(R.id.iv_device_icon);
        mCircleWaveView = (CircleWaveView) findViewById(R.id.iv_device_wave);
        mListView = (ListView) findViewById(R.id.add_device_step);
        mTvDeviceConnecting = (TextView) findViewById(R.id.tv_device_connecting);
        TextView add_device_actionbar_complete = (TextView) findViewById(R.id.add_device_connect_btn);
        add_device_actionbar_complete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Without a bean, the device image, the rows, the adapter and the animator are never
        // built.
        if (getBean() == null) {
            return;
        }

        String type = getBean().getDeviceType();
        int subType = getBean().getDeviceSubType();

        // The type string chooses the icon and the label. A type not listed here leaves the layout
        // defaults in place, while the rows below are still built.
        if ("0xAC".equals(type)) {
            // Subtypes 1 to 3 each have their own image. Any other subtype falls back to humi_new.
            if (subType == 1) { //分体式
                Glide.with(getBaseContext()).load(R.drawable.air_add_device_split_type_ac).into(deviceImage);
            } else if (subType == 2) { //移动式
                Glide.with(getBaseContext()).load(R.drawable.air_add_device_portable_ac).into(deviceImage);
            } else if (subType == 3) { //窗机
                Glide.with(getBaseContext()).load(R.drawable.air_add_device_window_ac).into(deviceImage);
            } else {
                Glide.with(getBaseContext()).load(R.drawable.humi_new).into(deviceImage);
            }
            mTvDeviceConnecting.setText(getString(R.string.air_add_device_connecting) + getString(R.string.air_device_ac));//连接空调
            mCircleWaveView.setWaveColor(getResources().getColor(R.color.air_device_ac));
        } else if ("0xFD".equals(type)) {
            Glide.with(getBaseContext()).load(R.drawable.air_add_device_hum).into(deviceImage);
            mTvDeviceConnecting.setText(getString(R.string.air_add_device_connecting) + getString(R.string.air_device_hum));//连接加湿器
            mCircleWaveView.setWaveColor(getResources().getColor(R.color.air_device_ac));
        } else if ("0xA1".equals(type)) {
            Glide.with(getBaseContext()).load(R.drawable.air_add_device_dehum1).into(deviceImage);
            mTvDeviceConnecting.setText(getString(R.string.air_add_device_connecting) + getString(R.string.air_device_dehum));//连接除湿器
            mCircleWaveView.setWaveColor(getResources().getColor(R.color.air_device_ac));
        } else if ("0xC3".equals(type)) {
            Glide.with(getBaseContext()).load(R.drawable.air_add_device_air2water_connect).into(deviceImage);
            mTvDeviceConnecting.setText(getString(R.string.air_add_device_connecting) + getString(R.string.air_to_water));
            mCircleWaveView.setWaveColor(getResources().getColor(R.color.air_device_ac));
        }


        // Cleared so that calling init again doesn't duplicate the rows.
        mAddDeviceStepsList.clear();
        for (int i = 0; i < dataAP.length; i++) {

            AddDeviceBean bean = new AddDeviceBean();
            bean.setDeviceAddStep(getResources().getString(dataAP[i]));
            bean.setDeviceAddState(WAITING);
            bean.setDeviceAddRetry(getString(R.string.Retry));
            // The guard keeps rows without a matching handler from failing if dataAP grows beyond
            // the listener list.
            if (i < mTryAgainListeners.size()) {
                bean.setRetryListener(mTryAgainListeners.get(i));
            }
            mAddDeviceStepsList.add(bean);

        }
        mAdapter = new AddDeviceStepAdapter(this, 0, mAddDeviceStepsList);
        mListView.setAdapter(mAdapter);
        // The animator only drives the percentage text. Its initial range of 0 to 100 is replaced
        // by 0 to 99 in startAPConnect.
        mAnimator = ValueAnimator.ofInt(0, 100);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: with 0 to 99 over 20000 ms and a linear interpolator, at 10000 ms the
                // fraction is 0.5 and the integer value is (int)(0.5*99) = 49, so the text shows
                // "49%".
                mAdapter.setProgress(animation.getAnimatedValue() + "%");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts the wave and the Wi-Fi scan. The five-argument overload further down is the one that
     * starts the SDK configuration.
     */
    private void preConnect() {
        mCircleWaveView.startAnimatorSet();
        startAPConnect();
    }

    private void stopConfigure() {
        // Cancelling stops the percentage at its current value. stopAPConnect then clears pending
        // UIHandler work and stops the SDK configuration.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mCircleWaveView.stopAnimatorSet();
        stopAPConnect();
    }

    private void stopAPConnect() {
        // Clears queued UIHandler messages as well as the delayed timer, so a CONFIG_DEVICE or
        // CONFIG_RESUME message still waiting is dropped.
        cancelTimer();
        MSmartUserDeviceManager mSmartUserDeviceManager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
        mSmartUserDeviceManager.stopConfigureDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTimer runs again inside stopConfigure through stopAPConnect; removing
        // already-removed work has no further effect.
        cancelTimer();
        stopConfigure();
    }

    /**
     * Message code for a toast-and-finish. Its obj must be a string resource id.
     */
    private static final int ERROR = 0x00;

    /**
     * Only ever set to false, each time the five-argument preConnect runs.
     */
    boolean isDevScaled = false;

    /**
     * Marks row 0 as connecting, restarts the percentage, then scans. The SDK run starts later
     * through CONFIG_DEVICE, so row 0 stays connecting even if the scan fails.
     */
    private void startAPConnect() {


        PermissionUtils.requestLocationPermission(this);
        mAddDeviceStepsList.get(0).setDeviceAddState(CONNECTING);//正在连接中
        mAddDeviceStepsList.get(1).setDeviceAddState(WAITING);
        mCurrentStep = 0;
        // The range tops out at 99 over 20 s, so the text stops at 99% until a step change
        // restarts the animator.
        mAnimator.setIntValues(0, 99);
        mAnimator.setDuration(20000);
        mAnimator.start();

        Log.i("JUNE", "路由器的SSID=" + mBean.getRouterSSID());
        Log.i("JUNE", "设备的SSID=" + mBean.getDeviceSSID());

        WifiSearcher wifiSearcher = new WifiSearcher(this, new WifiSearcher.SearchWifiListener() {
            @Override
            public void onSearchWifiFailed(WifiSearcher.ErrorType errorType) {
                // A failed scan shows only a toast and posts no message, so configuration doesn't
                // start until a retry.
                if (WifiSearcher.ErrorType.NO_WIFI_FOUND == errorType) {
                    ToastUtil.show(getBaseContext(), getString(R.string.no_wifi_info_is_scanned));
                } else {
                    ToastUtil.show(getBaseContext(), getString(R.string.scan_wifi_timeout));
                }
                Log.i("JUNE", "获取路由器热点列表 失败： errorType= " + errorType);
            }

            @Override
            public void onSearchWifiSuccess(List<ScanResult> list) {
                // Counts matched router entries. The break after the first match keeps it at 0 or
                // 1.
                int deviceScanResultSucSize = 0;
                if (list != null && !list.isEmpty()) {
                    for (ScanResult scanResult : list) {
                        // Entries flagged by isMideaSSID and 5 GHz entries are skipped, so only a
                        // non-5 GHz router entry can match.
                        if (isMideaSSID(scanResult.SSID) || DeviceConnectUtil.isWifi5G(scanResult.frequency)) {
                            continue;
                        }

                        // The entry matches only when the bean's router SSID is non-empty and
                        // equal to the scanned SSID. With a null bean or an empty SSID, every
                        // entry is just logged.
                        if (mBean == null || !StringUtils.isNotEmpty(mBean.getRouterSSID()) || !mBean.getRouterSSID().equals(scanResult.SSID)) {
                            Log.i("WIFI", "获取路由器热点列表 成功： key= " + scanResult.SSID);
                        } else {
                            deviceScanResultSucSize++;
                            mScanResultSuc = new WifiScanResult();
                            mScanResultSuc.SSID = scanResult.SSID;
                            mScanResultSuc.BSSID = scanResult.BSSID;
                            mScanResultSuc.capabilities = scanResult.capabilities;
                            mScanResultSuc.level = scanResult.level;
                            mScanResultSuc.frequency = scanResult.frequency;
                            // The router password comes from the bean, not from the scan, and
                            // travels in the message payload to connect.
                            mScanResultSuc.mPassword = mBean.getWifiPd();
                            Message msg = new Message();
                            msg.obj = mScanResultSuc;
                            msg.what = CONFIG_DEVICE;
                            // Posted to UIHandler rather than calling preConnect directly, so the
                            // SDK start goes through handleMsg's CONFIG_DEVICE case.
                            UIHandler.sendMessage(msg);
                            break;
                        }
                    }

                }

                // When nothing matched, a toast names the expected router SSID and no
                // configuration starts.
                if (deviceScanResultSucSize <= 0) {
                    UIHandler.sendEmptyMessage(CONFIG_WIFI_SIGN);
                }
            }
        });
        wifiSearcher.search();

    }

    /**
     * Returns false for an empty SSID or when the check throws, so such entries are not skipped by
     * the scan filter.
     */
    private boolean isMideaSSID(String scanResultSSID) {
        try {
            return StringUtils.isNotEmpty(scanResultSSID) && DeviceConnectUtil.isMideaSSID(scanResultSSID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows the message as a toast and closes the screen.
     */
    private void showCheckDeviceStatusDlg(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 提示消息并关闭页面
     *
     * @param message
     */
    private void showConfirmRouterPswDlg(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Cancels the progress animator so the percentage stops before the screen is left.
     */
    private void setResultMsg(String msg, String errorMsg, int errorCode) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public DeviceConfigBean getBean() {
        return mBean;
    }

    public void setBean(DeviceConfigBean bean) {
        mBean = bean;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 连接配置页成功
        if (requestCode == REQUEST_CODE_SEARCH_DEVICE) {
            if (resultCode == 2) {// 以此返回值区分点击搜索到设备还是手动添加返回
                finish();
            } else if (resultCode == 0) {// 跳转到连接装置页
                setResult(RESULT_OK);
                finish();
            } else { // 连接装置页跳转
                setResult(CONFIG_RESUME);
                finish();
            }

        } else if (requestCode == REQUEST_CODE_EDIT_DEVICE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 延时35s后停止配网，并重新发送配网消息
     */
    private void startTimer() {
        // After 35000 ms it stops the current run, then reposts the last matched router entry as
        // CONFIG_DEVICE so that configuration restarts with the same router. cancelTimer, called
        // at SDK steps 9 and 10, removes it.
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopConfigure();
                if (mScanResultSuc != null) {
                    Message msg = new Message();
                    msg.obj = mScanResultSuc;
                    msg.what = CONFIG_DEVICE;
                    UIHandler.sendMessage(msg);
                }

            }
        }, 35000);
    }

    private void cancelTimer() {
        // A null token makes the handler remove every pending runnable and message, not only this
        // timer.
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @param routerSSID   路由器SSID
     * @param pwd          路由器密码
     * @param deviceSSID   要配网的设备的SSID
     * @param capabilities
     * @param BSSID        路由器的BSSID
     */
    private void preConnect(String routerSSID, String pwd, String deviceSSID, String capabilities, String BSSID) {
        // The capabilities string is passed to the SDK as the security flag. The port is fixed at
        // 6116.
        isDevScaled = false;
        connect(routerSSID, pwd, capabilities, 6116, deviceSSID);
    }

    boolean mOperation = false;

    private void connect(String routerSSID, String pwd, String flag, int port, String deviceSSID) {
        //deviceSSID 就是要配网的设备的ssid
        //routerSSID 路由器的名字
        //pwd 路由器的密码
        Log.i("JUNE", "路由器的SSID=" + mBean.getRouterSSID());
        Log.i("JUNE", "设备的SSID=" + mBean.getDeviceSSID());
        // A new run starts with no manual-operation flag and no steps seen, so onStepChanged
        // accepts any step above 0.
        mOperation = false;
        mCurrentStep = 0;
        try {
            StringUtils.saveFile("startTime------- " + new Date().toString() + "\r\n");

            //使用SDK执行智能配网，流程:Wi-Fi配网 -->接入云端-->绑定账号
            MSmartUserDeviceManager mSmartUserDeviceManager = (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
            // The SDK reports progress through onStepChanged, stops with onError, or finishes with
            // onComplete and a Bundle of device details.
            mSmartUserDeviceManager.startConfigureDevice(routerSSID, pwd, flag, port, deviceSSID, new MSmartStepDataCallback<Bundle>() {
                @Override
                public void onError(final MSmartErrorMessage error) {
                    final String errorMsg = error.getErrorMessage();
                    final int errorCode = error.getErrorCode();


                    printLog("errCode: " + errorCode + " Msg: " + errorMsg);
                    if (error.getExtras() != null) {
                        // The manualOperation extra tells whether the SDK expects the user to
                        // switch Wi-Fi by hand.
                        mOperation = error.getExtras().getBoolean("manualOperation");
                    }
                    Log.i("JUNE", "mOperation: " + mOperation);
                    Log.i("JUNE", "errCode: " + errorCode + " Msg: " + errorMsg);
                    // In the manual case the flag stays true after this return. onResume then
                    // posts CONFIG_RESUME, which resumes the SDK and clears the flag.
                    if (mOperation) {
                        // Codes 12800, 12804, 14848 and 14852 prompt a switch back to the home
                        // Wi-Fi. Codes 13056 and 13058 prompt a switch to the device AP. Other
                        // codes depend on the step: 0 to 3 prompts for the AP, above 8 for the
                        // home Wi-Fi, and 4 to 8 shows no dialog.
                        if (errorCode == 12800
                                || errorCode == 12804
                                || errorCode == 14848
                                || errorCode == 14852) {
                            //去wifi 设置页面，切换回路由器wifi
                            showDialogToSwitchHomeWifi();

                        } else if (errorCode == 13056) {
                            showDialogToSwitchAP();
                        } else if (errorCode == 13058) {
                            showDialogToSwitchAP();
                        } else if (mCurrentStep >= 0 && mCurrentStep < 4) {
                            //弹框提示：切换到设备wifi

                            showDialogToSwitchAP();

                        } else if (mCurrentStep > 8) {
                            //弹框提示：切换回路由器wifi
                            showDialogToSwitchHomeWifi();

                        }

                        return;
                    }


                    // Outside the manual case, every error ends the screen. Codes 13058 and 15104
                    // (the latter on API 23 and up) show the generic error text. Anything else
                    // shows the SDK message and opens the manual setup screen.
                    if (errorCode == 13058) {
                        showCheckDeviceStatusDlg(getString(R.string.other_error));
                    } else if (Build.VERSION.SDK_INT >= 23 && errorCode == 15104) {

                        showConfirmRouterPswDlg(getString(R.string.other_error));
                    } else { //其他错误
                        setResultMsg(getString(R.string.other_error), errorMsg, errorCode);
                        //退出当前页面
                        showErrorJumpToManual(errorMsg);
                    }

                    // The failed row follows mCurrentStep: 0 to 3 is row 0, 4 to 8 is row 1, 9 is
                    // row 2, and anything else is row 3. For example, an error at step 6 marks row
                    // 1 as FAILURE.
                    if (mCurrentStep >= 0 && mCurrentStep < 4) {
                        mAddDeviceStepsList.get(0).setDeviceAddState(FAILURE);
                        mAdapter.notifyDataSetChanged();
                    } else if (mCurrentStep >= 4 && mCurrentStep < 9) {
                        mAddDeviceStepsList.get(1).setDeviceAddState(FAILURE);
                        mAdapter.notifyDataSetChanged();
                    } else if (mCurrentStep == 9) {
                        mAddDeviceStepsList.get(2).setDeviceAddState(FAILURE);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAddDeviceStepsList.get(3).setDeviceAddState(FAILURE);
                        mAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onComplete(Bundle bundle) {
                    printLog("onComplete");
                    // deviceID, deviceSN, isOnline and deviceType are read from the completion
                    // bundle. The device name is worked out from the same bundle.
                    dismissLoadDialog();
                    //设备ID
                    final String deviceId = bundle.getString("deviceID");
                    //设备SN
                    final String sn = bundle.getString("deviceSN");
                    final String name = Utils.obtainDeviceName(bundle, ConfigNet5.this);

                    //绑定设备成功后，需要给设备指定一个名称

                    final ApplianceInfo applianceInfo = new ApplianceInfo();
                    applianceInfo.setApplianceId(deviceId);
                    applianceInfo.setName(name);
                    applianceInfo.setOnlineStatus(bundle.getBoolean("isOnline"));
                    applianceInfo.setApplianceType(bundle.getString("deviceType"));
                    applianceInfo.setApplianceSN(sn);

                    // The error and success callbacks open DeviceNameListActivity with the same
                    // extras and finish, so a failed rename doesn't stop the flow.
                    MSmartSDKHelper.getUserDeviceManager().modifyDeviceInfo(deviceId, name, "", new MSmartCallback() {
                        @Override
                        public void onError(MSmartErrorMessage error) {
                            dismissLoadDialog();
                            printLog("modifyDeviceInfoBySn()onError : " + error);
                            Intent intent = new Intent(ConfigNet5.this, DeviceNameListActivity.class);
                            intent.putExtra("ApplianceInfo_key", applianceInfo);
                            intent.putExtra("config_key", true);//不能删除，否则配网后的保存的数据，无法展示
                            ConfigNet5.this.startActivity(intent);
                            ConfigNet5.this.finish();

                        }

                        @Override
                        public void onComplete() {
                            //绑定成功后进入配网结果页面
                            Intent intent = new Intent(ConfigNet5.this, DeviceNameListActivity.class);
                            intent.putExtra("ApplianceInfo_key", applianceInfo);
                            intent.putExtra("config_key", true);//不能删除，否则配网后的保存的数据，无法展示
                            ConfigNet5.this.startActivity(intent);
                            ConfigNet5.this.finish();

                        }
                    });
                }


                //当步骤发生改变
                @Override
                public void onStepChanged(int state0, int state1, Bundle bundle) {
                    // The bundle must hold totalStep and currentStep as Integer values, or the
                    // unboxing casts fail. manualOperation is only logged.
                    int totalStep = (int) bundle.get("totalStep");
                    int currentStep = (int) bundle.get("currentStep");
                    String des = (String) bundle.get("manualOperation");

                    Log.i("JUNE", "total=" + totalStep);
                    Log.i("JUNE", "curr=" + currentStep);
                    Log.i("JUNE", "des=" + des);
                    Log.i("JUNE", "mCurrentStep=" + mCurrentStep);
                    // Steps that repeat or move backwards are ignored, so each row changes at most
                    // once per run.
                    if (currentStep <= mCurrentStep) {
                        return;
                    }
                    mCurrentStep = currentStep;
                    // Only steps 4, 9 and 10 change rows: 4 completes row 0, 9 completes row 1 and
                    // 10 completes row 2, each starting the next row. Other steps only update
                    // mCurrentStep.
                    switch (currentStep) {
                        case 4:
                            // end() jumps the text to the final value before the animator restarts
                            // from 0 with the new duration.
                            mAnimator.end();
                            mAddDeviceStepsList.get(0).setDeviceAddState(DONE);
                            mAdapter.notifyDataSetChanged();
                            mAddDeviceStepsList.get(1).setDeviceAddState(CONNECTING);
                            mAnimator.setDuration(30000);
                            mAnimator.start();
                            break;

                        case 9:

                            //重置进度动画 重新计数起到20s的作用
                            mAnimator.end();
                            mAddDeviceStepsList.get(1).setDeviceAddState(DONE);
                            mAdapter.notifyDataSetChanged();
                            mAddDeviceStepsList.get(2).setDeviceAddState(CONNECTING);
                            mAnimator.setDuration(20000);
                            mAnimator.start();
                            // From step 9 onward, any pending startTimer restart and other queued
                            // handler work is dropped.
                            cancelTimer();
                            break;
                        case 10:
                            //重置进度动画 重新计数起到60s的作用
                            mAnimator.end();
                            mAddDeviceStepsList.get(2).setDeviceAddState(DONE);
                            mAdapter.notifyDataSetChanged();
                            mAddDeviceStepsList.get(3).setDeviceAddState(CONNECTING);
                            mAnimator.setDuration(60000);
                            mAnimator.start();
                            cancelTimer();
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // mOperation is true only after a manual-operation error. Resuming the SDK here makes the
        // run continue once the user returns from Wi-Fi settings. Clearing the flag stops later
        // resumes from repeating it.
        if (mOperation) {

            Message msg = new Message();
            msg.obj = mScanResultSuc;
            msg.what = CONFIG_RESUME;
            UIHandler.sendMessage(msg);
            mOperation = false;
        }
        // Any switch prompt still open is closed on every resume.
        if (mDialogAp != null && mDialogAp.isShowing()) {
            mDialogAp.dismiss();
        }
        if (mDialogRouter != null && mDialogRouter.isShowing()) {
            mDialogRouter.dismiss();
        }
    }

    /**
     * These base-class callbacks do nothing here; configuration results arrive through the SDK
     * callback in connect.
     */
    @Override
    public void onComplete(Object arg0) {

    }

    @Override
    public void onError(MSmartErrorMessage arg0) {

    }

    /**
     * Because the dialog can't be cancelled, OK is the only way to start scanning and
     * configuration from this screen.
     */
    public void showReminderDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(R.string.config_reminder_content);
        builder.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                preConnect();
                dialog.dismiss();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.setCancelable(false);
        customDialog.show();
    }

    public void showDialogToSwitchAP() {
        // isDestroyed exists only from API 17, so on older devices the dialog is shown without
        // this check.
        if (Build.VERSION.SDK_INT >= 17 && isDestroyed())
            return;
        // Built once. The device SSID in the message is taken from the bean at creation and not
        // refreshed on later calls.
        if (mDialogAp == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(getString(R.string.config_reminder_switch_to_ap, getBean().getDeviceSSID()));
            builder.setPositiveButton(R.string.go_to_wifi_settings, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    // Opens the system Wi-Fi settings so the user can join the device AP.
                    // Returning triggers onResume and CONFIG_RESUME.
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    navigate(intent);
                    dialog.dismiss();
                }
            });

            mDialogAp = builder.create();
            mDialogAp.setCancelable(false);
        }

        if (!mDialogAp.isShowing()) {
            mDialogAp.show();
        }
    }

    public void showDialogToSwitchHomeWifi() {
        // Built once with the router SSID. Unlike the AP dialog, there is no isDestroyed check
        // before showing it.
        if (mDialogRouter == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(getString(R.string.config_reminder_switch_to_home_wifi, getBean().getRouterSSID()));
            builder.setPositiveButton(R.string.go_to_wifi_settings, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    navigate(intent);
                    dialog.dismiss();
                }
            });

            mDialogRouter = builder.create();
            mDialogRouter.setCancelable(false);
        }

        if (!mDialogRouter.isShowing()) {
            mDialogRouter.show();
        }
    }

    /**
     * Shows the raw SDK error message, opens ConfigNet3_2 for manual setup, and closes this
     * screen.
     */
    private void showErrorJumpToManual(String msg) {
        showToast(msg);
        //跳到手动配网页面
        navigate(ConfigNet3_2.class);
        finish();
    }

}
