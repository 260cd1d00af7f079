/*
 * Runs the control screen for an air-to-water unit: it sends binary queries and control frames
 * through the device SDK, and it shows the replies as a mode background, setpoint labels, two
 * centre setpoint pages and a pager of menu buttons. Replies arrive in onComplete, which picks a
 * parser from byte 10 of the frame and posts the parsed object to UIHandler; handleMsg then copies
 * it into shared state and refreshes the views. User actions edit set_DeviceStatus, createCommand
 * (or an inline copy of it) serialises that into the order field, and sendCommend sends it. The
 * static Content fields are read and written everywhere: currstatus, the acCmdB5 capability flags,
 * currUser and currDevice. initView must build mFragments through initMenuData before the menu
 * pager adapter is created. onResume starts a 10-second polling loop, and onPause and onDestroy
 * stop it.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.mideaoem.data.DataBodyDevOld;
import com.example.mideaoem.data.DataResponseOld;
import com.example.mideaoem.data.DataResponseOldEnergy;
import com.example.mideaoem.data.DeviceStatus;
import com.example.mideaoem.data.FactoryDataBody;
import com.example.mideaoem.data.air2water.DataBodyDevATWQuery;
import com.example.mideaoem.utils.DataUtils;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.adapter.BaseFragmentAdapter;
import com.branoro.ai.aircondition.fragment.Air2WaterDHWFragment;
import com.branoro.ai.aircondition.fragment.Air2WaterFragment;
import com.branoro.ai.aircondition.fragment.AirMenuFragment;
import com.branoro.ai.aircondition.fragment.OnSetTempListener;
import com.branoro.ai.aircondition.model.MenuBean;
import com.branoro.ai.aircondition.tools.MineDialog;
import com.branoro.ai.aircondition.tools.SharedPreferencesTool;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.command.B1Status;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.util.TemperatureUtil;
import com.branoro.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity passes itself as the callback to sendDeviceData and overrides onComplete and
 * onError, so every device reply and failure for this screen comes back here. Thread hand-off goes
 * through the inherited UIHandler and handleMsg.
 */
public class Air2WaterActivity extends JBaseActivity {


    /**
     * ECO只能在制冷模式下使用（延时提示）
     */
    private static final int DELAY_NOTIFY_ECO = 100;
    /**
     * 左右扫风不支持（延时提示）
     */
    private static final int DELAY_NOTIFY_LEFTRIGHT = 102;
    /**
     * 上下扫风不支持（延时提示）
     */
    private static final int DELAY_NOTIFY_UPDOWN = 103;
    /**
     * 当前模式不支持强劲（延时提示）
     */
    private static final int DELAY_NOTIFY_TURBO = 104;
    /**
     * 强劲不支持
     */
    private static final int NOT_SUPPORT_TURBO = 105;
    /**
     * ECO不支持
     */
    private static final int NOT_SUPPORT_ECO = 106;
    /**
     * 节能指示
     */
    public static final int DEVICE_ENERGY_STATE = 14;
    /**
     * 吹人不吹人
     */
    public static final int DEVICE_QUERY_BLOWING_AVOID = 13;
    /**
     * 吹人不吹人
     */
    public static final int DEVICE_CHANGE_BLOWING_AVOID = 12;
    /**
     * 获取当前设备状态
     */
    public static final int GET_DEVICE_STATE = 1;
    /**
     * Toast提示
     */
    public static final int TOAST_MESSAGE = 0;
    /**
     * 命令
     */
    public byte[] order;
    /**
     * 查询命令
     */
    public byte[] queryOrder;
    /**
     * B1 query frame, built in onResume. It is sent only when acCmdB5 reports at least one of the
     * blowing, avoid, self-clean, no-wind-on-me or smart-eye features (the periodic loop leaves
     * smart eye out of that check).
     */
    public byte[] queryB1Order;
    /**
     * Energy query frame. onResume builds it only when acCmdB5.powerCal is already true; the
     * refresh loop builds it lazily if powerCal turns true later through updateStatus.
     */
    public byte[] queryEnergyOrder;
    /**
     * 同吹指示
     */
    public byte blowingPeople = 0;
    /**
     * 躲避指示
     */
    public byte avoidPeople = 0;
    /**
     * 蜂鸣
     */
    public byte mSoundByte = 0x00;
    /**
     * 通讯协议
     */
    public byte protocol = 0x03;
    /**
     * 当前默认温度
     */
    public int temp_set = 26;
    /**
     * Working copy of the device state that the button handlers edit before createCommand
     * serialises it. The GET_DEVICE_STATE branch of handleMsg replaces it with the parsed status
     * object, which is the same object as Content.currstatus from then on. Edits here are
     * therefore visible through Content.currstatus, and a later poll reply overwrites any edit
     * that has not been sent.
     */
    DeviceStatus set_DeviceStatus = new DeviceStatus();
    /**
     * mode指示
     */
    private int mode_index;
    /**
     * fan指示
     */
    private int fan_index;
    /**
     * 模式位置指示
     */
    private int mode_setting_index = 0;
    /**
     * 是否显示清洁滤网过滤
     */
    public static final int FILTER_REMIND_NOTSHOW = 0;
    /**
     * Value of mCleanFilterIsShow that allows the clean-filter reminder to be shown.
     */
    public static final int FILTER_REMIND_ISSHOW = 1;
    /**
     * Starts at FILTER_REMIND_ISSHOW. showAlertDialog and both dialog buttons only ever set it to
     * FILTER_REMIND_NOTSHOW, so the reminder appears at most once per activity instance.
     */
    private int mCleanFilterIsShow = FILTER_REMIND_ISSHOW;
    private RelativeLayout close_layout;//关闭
    private RelativeLayout open_layout;//开机
    private ImageView close_device;//关闭
    private ImageView bg_mode;//模式图
    /**
     * Bottom menu pager holding the AirMenuFragment pages. updateStatus hides it while the device
     * reports powerStatus 0.
     */
    private ViewPager mViewPager;
    /**
     * Centre pager with two pages: page 0 is the air setpoint fragment and page 1 the DHW
     * fragment. updateCenterIndicator marks the selected page and bolds the matching label.
     */
    private ViewPager mCenterViewPager;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Labels above the centre pager. updateSettingTemp fills them on every status message.
     */
    private TextView tvACSetTemp, tvDHWSetTemp;
    private Air2WaterDHWFragment mAir2WaterDHWFragment;
    private Air2WaterFragment mAir2WaterFragment;
    /**
     * Filled once by initMenuData. It holds five entries when Content.acCmdB5 exists at that
     * moment and is empty otherwise.
     */
    List<MenuBean> mMenuBeans;
    /**
     * Menu pages built by the no-argument updateButtons: one page for up to 8 beans and two pages
     * for 9 to 16. handleMsg and onClick address index 0 directly, and index 1 only after checking
     * the length.
     */
    Fragment[] mFragments;

    /**
     * 提示马上洗过滤网
     */
    AlertDialog dialog;


    /**
     * Handles the clean-filter dialog buttons. The positive button sets cleanFanTime to 1,
     * rebuilds order from set_DeviceStatus and sends it with the loading indicator. Both buttons
     * keep the reminder switched off and cancel the dialog.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            switch (arg1) {
                case DialogInterface.BUTTON_POSITIVE:
                    set_DeviceStatus.cleanFanTime = 1;
                    createCommand();
                    sendCommend(true);
                    mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
                    arg0.cancel();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
                    arg0.cancel();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Indexed by mode_index 0 to 5 in deviceMode. Indices 2 and 5 both use bg_dry, so device mode
     * 6 shows the same background as mode 3.
     */
    private int[] drawable_id = {R.drawable.bg_auto, R.drawable.bg_cold, R.drawable.bg_dry, R.drawable.bg_heat,
            R.drawable.bg_fan, R.drawable.bg_dry};
    /**
     * 模式和图片对应的position
     */
    private int last_mode_index = -1;
    /**
     * Shows the power value in watts; only showPower writes it.
     */
    private TextView mPowerTxt;
    private TextView mPowerTitle;


    /**
     * Skips everything while the activity is finishing. The flag is cleared before the dialog is
     * built, so another dusFull status arriving while the dialog is open does not stack a second
     * dialog.
     */
    private void showAlertDialog() {

        if (isFinishing())
            return;
        if (mCleanFilterIsShow == FILTER_REMIND_ISSHOW) {
            mCleanFilterIsShow = FILTER_REMIND_NOTSHOW;
            String positive = getResources().getString(R.string.pleasecleanthefilter);
            String Neutral = getResources().getString(R.string.Clean);
            String negative = getResources().getString(R.string.Cancel);
            dialog = new AlertDialog.Builder(this).setMessage(positive)
                    .setPositiveButton(Neutral, mOnClickListener)
                    .setNegativeButton(negative, mOnClickListener).create();
            dialog.show();
        }
    }

    /**
     * Receives the parsed replies that onComplete posts to UIHandler, plus the delayed notice
     * messages queued by onClick. hideLoad runs after every branch, so any handled message ends
     * the loading indicator, including a plain toast.
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case GET_DEVICE_STATE:
                // The parsed status becomes the shared current status, and set_DeviceStatus is
                // pointed at the same object so the next control frame starts from what the device
                // reported.
                Content.currstatus = (DeviceStatus) msg.obj;
                set_DeviceStatus = Content.currstatus;
                // The clean-filter reminder needs both the nestCheck capability and dusFull equal
                // to 1; showAlertDialog then shows it only once.
                if (Content.acCmdB5.nestCheck && Content.currstatus.dusFull == 1) {
                    showAlertDialog();
                }
                updateStatus(Content.currstatus);
                break;
            case TOAST_MESSAGE:
                Toast.makeText(getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case DEVICE_CHANGE_BLOWING_AVOID://吹人不吹人 状态
                // The array comes from the B0 branch of onComplete and always has three bytes:
                // reply bytes 12, 14 and 16, or all zeros when the reply is 16 bytes or shorter.
                // 51 and 50 are the decimal values of 0x33 and 0x32, the command codes the avoid
                // and blowing buttons pass to createNewCommand. An all-zero array matches neither
                // branch and changes nothing.
                byte res[] = (byte[]) msg.obj;
                if (res != null && res.length > 0) {
                    if (res[0] == 51) {//修改躲避标志
                        // The second byte is accepted as 0 or 16, and both values are handled
                        // identically.
                        if (res[1] == 0) {
                            // Turning avoid on also clears blowingPeople, which keeps the two
                            // flags mutually exclusive. Turning avoid off leaves blowingPeople
                            // untouched.
                            if (res[2] == 0x01) {
                                avoidPeople = 1;
                                blowingPeople = 0;
                            } else {
                                avoidPeople = 0;
                            }
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                            updateButtons(set_DeviceStatus);
                        } else if (res[1] == 16) {
                            if (res[2] == 0x01) {
                                avoidPeople = 1;
                                blowingPeople = 0;
                            } else {
                                avoidPeople = 0;
                            }
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                            updateButtons(set_DeviceStatus);
                        }
                    } else if (res[0] == 50) {//修改吹风标志
                        if (res[1] == 0) {
                            // Mirror of the avoid branch: blowing on clears avoidPeople, and
                            // blowing off leaves avoidPeople as it was.
                            if (res[2] == 0x01) {
                                blowingPeople = 1;
                                avoidPeople = 0;
                            } else {
                                blowingPeople = 0;
                            }
                            updateButtons(set_DeviceStatus);
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                        } else if (res[1] == 16) {
                            if (res[2] == 0x01) {
                                blowingPeople = 1;
                                avoidPeople = 0;
                            } else {
                                blowingPeople = 0;
                            }
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                            updateButtons(set_DeviceStatus);
                        }
                    }
                }
                break;
            case DEVICE_QUERY_BLOWING_AVOID://吹人状态
                // Posted from both the B1 and B0 branches of onComplete. The blowing and avoid
                // flags are only raised here and never cleared, so a feature switched off
                // elsewhere stays 1 until another path resets it.
                B1Status status = (B1Status) msg.obj;
                if (status != null) {
                    if (status.isBlowingPeople) {
                        blowingPeople = 1;
                        ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 1, (byte) 0);

                    }
                    if (status.isAvoidPeople) {
                        avoidPeople = 1;
                        ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, (byte) 1);
                    }
                    ((AirMenuFragment) mFragments[0]).updateSelfClean(status.isSelfCleanOn);
                    ((AirMenuFragment) mFragments[0]).updateNoWindOnMe(status.isOneKeyNoWindOnMeOn);
                    ((AirMenuFragment) mFragments[0]).updateSmartEye(status.isSmartEyeOn);
                    // The second menu page exists only when initMenuData produced 9 to 16 beans,
                    // so it is updated only after checking the array length.
                    if (mFragments.length > 1) {
                        ((AirMenuFragment) mFragments[1]).updateSelfClean(status.isSelfCleanOn);
                        ((AirMenuFragment) mFragments[1]).updateNoWindOnMe(status.isOneKeyNoWindOnMeOn);
                        ((AirMenuFragment) mFragments[1]).updateSmartEye(status.isSmartEyeOn);
                    }
                    // When self-clean is reported on, the main status query is sent again at once
                    // instead of waiting for the next 10-second poll.
                    if (status.isSelfCleanOn) {
                        sendQueryCommend(queryOrder);
                    }
                    // Re-pushes the last full status to every menu page after the feature toggles
                    // have been applied.
                    updateButtons(set_DeviceStatus);
                }
                break;
            // The delayed ECO notice from the eco button and the not-supported code share one
            // toast.
            case DELAY_NOTIFY_ECO:
            case NOT_SUPPORT_ECO:
                showToast(R.string.ECOcanbeusedonlyundercoolmode);
                break;
            case DELAY_NOTIFY_LEFTRIGHT:
                showToast(R.string.LeftorRightoffanisnotsupportedatthisdevice);
                break;
            case DELAY_NOTIFY_UPDOWN:
                showToast(R.string.UpDownfanisnotsupportedatthisdevice);
                break;
            case DELAY_NOTIFY_TURBO:
                showToast(R.string.Strongisnotsupportedatthismode);
                break;
            case NOT_SUPPORT_TURBO:
                showToast(R.string.Strongisnotsupportedatthisdevice);
                break;
            // The real-time power is multiplied by 1000 and rounded to whole watts. For example,
            // 0.8125 becomes 812.5, and Math.round gives 813.
            case DEVICE_ENERGY_STATE:
                DeviceStatus pd = (DeviceStatus) msg.obj;
                showPower(Math.round(pd.curRealTimePower * 1000));
                break;
        }
        hideLoad();
    }

    /**
     * Copies the energy capability flags from the status into acCmdB5, then refreshes the setpoint
     * labels, mode background, mode and fan indices, power layout, menu pages and centre
     * fragments, in that order. The index fields must be set before the pages are updated.
     */
    private void updateStatus(final DeviceStatus status) {
        printLog(status.toString());
        if (Content.acCmdB5 != null) {
            // The three comparisons only skip redundant writes. The effect is that acCmdB5 follows
            // what the device last reported, which later decides whether energy is queried and
            // shown.
            if (status.powerCal != Content.acCmdB5.powerCal) {
                Content.acCmdB5.powerCal = status.powerCal;
            }
            if (status.powerCalBCD != Content.acCmdB5.powerCalBCD) {
                Content.acCmdB5.powerCalBCD = status.powerCalBCD;
            }
            if (status.powerCalSetting != Content.acCmdB5.powerCalSetting) {
                Content.acCmdB5.powerCalSetting = status.powerCalSetting;
            }
        }
        // Labels are rendered from the status object directly, before mode_index is recomputed.
        updateSettingTemp(status);//设置温度

        deviceMode(status.mode);

        // deviceMode maps device mode 2 to index 1 and mode 4 to index 3. Every other mode calls
        // stopSleepCurve on each status message, including every 10-second poll, and the empty
        // handler discards the response.
        if (mode_index != 1 && mode_index != 3) {
            //执行取消dly-sleep睡眠取消
            BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {

                @Override
                public void DataReceive(String res_content) {

                }
            });
        }
        // Syncing both values to the device means the next mode popup starts from the real mode,
        // and clickMode can detect that the chosen mode has not changed.
        mode_setting_index = mode_index;
        Content.DEVICE_MODE_VALUE = mode_setting_index;
        Log.d("tag", "mode=" + mode_setting_index);
        //风速
        if (status.fanSpeed == 102 || status.fanSpeed == 101) {
            fan_index = 0;
        } else if (status.fanSpeed == 40) {
            fan_index = 1;
        } else if (status.fanSpeed == 60) {
            fan_index = 2;
        } else if (status.fanSpeed >= 80 && status.fanSpeed <= 100) {
            fan_index = 3;
        }
        // Keeps the home_fan cycling in step with the device, so a tap after a reported 60
        // advances from index 2.
        fan_setting_index = fan_index;

        //关闭和开机
        if (getPackageName().contains("com.aristonthermo.aristonclima")) {
        }
        // With power off, only close_layout (tap to power on) is visible, and the open controls
        // and menu pager are hidden. With power on, the reverse applies.
        if (status.powerStatus == 0) {
            close_layout.setVisibility(View.VISIBLE);
            // Two specific package names get a white close layout. They use the top bar colour
            // while off and a transparent bar while on.
            if (getPackageName().contains("com.ciat.ac") || getPackageName().contains("com.aircontioner.senville")) {
                close_layout.setBackgroundColor(Color.WHITE);
                initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
            }
            open_layout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        } else {
            if (getPackageName().contains("com.ciat.ac") || getPackageName().contains("com.aircontioner.senville")) {
                close_layout.setBackgroundColor(Color.WHITE);
                initTopBgColor(Color.TRANSPARENT);
            }
            close_layout.setVisibility(View.GONE);
            open_layout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
        // Runs after the power branch, so for this one package the white background and bar colour
        // apply in both power states.
        if (getPackageName().contains("com.aristonthermo.aristonclima")) {
            close_layout.setBackgroundColor(Color.WHITE);
            initTopBgColor(getResources().getColor(R.color.top_bar_bg_color));
        }

        // Pages are refreshed last, after mode_index and fan_index have been updated from the same
        // status.
        updateButtons(status);
        updateCenterFragment(status);
    }

    /**
     * The layout is set before super.onCreate. initDialog runs afterwards and only prepares
     * mMineDialog, which is used by the home_dehumidification click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_air2water);
        super.onCreate(savedInstanceState);
        initDialog();

    }


    /**
     * The title set here is a placeholder; onResume replaces it with the device name. updateStatus
     * may later change the transparent bar colour for some packages.
     */
    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.cassette);
        initTopRight(true, 0, R.drawable.icon_more);
        initTopBgColor(Color.TRANSPARENT);
    }

    /**
     * Hides the loader, dismisses the clean-filter dialog and stops polling, so no queries go out
     * while the screen is not in the foreground. onResume restarts everything.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideLoad();
        if (dialog != null) {
            dialog.dismiss();
        }
        stopRefresh();
    }

    /**
     * Top title view, looked up in initView and filled with the device name in onResume.
     */
    private TextView tv_layout_top_title;


    /**
     * Without a user or device, this only toasts and returns: no loader, no queries and no
     * polling. Otherwise it builds the query frames, sends the main query, then the optional
     * energy and B1 queries, and finally starts the 10-second loop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isDestroy = false;
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
            return;
        }
        tv_layout_top_title.setText(Content.currDevice.getName());
        showLoad();
        // order starts as a query frame. createCommand, setMode or the inline builders replace it
        // before any control send.
        order = new DataBodyDevATWQuery().toBytes();
        queryOrder = new DataBodyDevATWQuery().toBytes();
        queryB1Order = FactoryDataBody.createB1QueryRequest().toBytes();
        sendQueryCommend(queryOrder);
        // The energy query goes out only when powerCal is already true here; the polling loop
        // covers the case where it becomes true later.
        if (Content.acCmdB5 != null && Content.acCmdB5.powerCal) {
            queryEnergyOrder = FactoryDataBody.createQueryEnergyRequest().toBytes();
            sendQueryCommend(queryEnergyOrder);
        }
        if (Content.acCmdB5 != null &&
                (Content.acCmdB5.hasBlowingPeople
                        || Content.acCmdB5.hasAvoidPeople
                        || Content.acCmdB5.hasSelfClean
                        || Content.acCmdB5.hasOneKeyNoWindOnMe
                        || Content.acCmdB5.hasSmartEye)) {
            sendQueryCommend(queryB1Order);
        }
        startRefresh();
    }

    /**
     * Handler used only for the polling loop. stopRefresh empties it, so no polling runnable
     * survives onPause or onDestroy.
     */
    private Handler mTimerHandler = new Handler();

    /**
     * Each call posts one runnable that fires after 10,000 ms, sends the queries and calls
     * startRefresh again, forming a repeating loop. Calling it twice without stopRefresh in
     * between would run two loops in parallel, so starts are paired with stopRefresh in onPause.
     */
    private void startRefresh() {
        if (mTimerHandler != null) {
            mTimerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendQueryCommend(queryOrder);
                    if (Content.acCmdB5 != null) {
                        if (Content.acCmdB5.powerCal) {

                            if (queryEnergyOrder == null) {
                                queryEnergyOrder = FactoryDataBody.createQueryEnergyRequest().toBytes();
                            }
                            sendQueryCommend(queryEnergyOrder);
                        }
                        // Unlike onResume, this condition leaves out hasSmartEye. A device whose
                        // only B1 feature is smart eye is therefore queried once per resume, not
                        // on every poll.
                        if (Content.acCmdB5 != null &&
                                (Content.acCmdB5.hasBlowingPeople
                                        || Content.acCmdB5.hasAvoidPeople
                                        || Content.acCmdB5.hasSelfClean
                                        || Content.acCmdB5.hasOneKeyNoWindOnMe)) {
                            sendQueryCommend(queryB1Order);
                        }
                    }
                    startRefresh();
                }
            }, 10 * 1000);
        }
    }

    /**
     * Passing null removes every pending runnable and message on mTimerHandler, which ends the
     * loop however many posts are queued.
     */
    private void stopRefresh() {
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 发送命令
     *
     * @param isNeedShowLoading
     */
    private void sendCommend(boolean isNeedShowLoading) {
        // Unlike sendCmd, a missing user or device produces a visible toast here.
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loader is hidden again by handleMsg, onComplete or onError when the reply or failure
        // comes back.
        if (isNeedShowLoading) {
            showLoad();
        }
        Log.i("JUNE", "查询：order=" + DataUtils.getByteArrayToHexString(order));

        ((MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager")).
                sendDeviceData(
                        Content.currDevice.getApplianceId(),
                        order,
                        this);

    }

    /**
     * Used for queries: silent when not connected, no loader, and it sends the array passed in
     * instead of the order field.
     */
    private void sendQueryCommend(byte[] order) {
        sendCmd(order);
    }

    /**
     * Sends whatever frame it receives, so callers must build the array beforehand; nothing
     * happens when the user or device is missing.
     */
    private void sendCmd(byte[] order) {
        if (Content.currUser != null && Content.currDevice != null) {
            Log.i("JUNE", "Order=：" + DataUtils.getByteArrayToHexString(order));
            ((MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager")).sendDeviceData(Content.currDevice.getApplianceId(),
                    order, this);
        }
    }

    /**
     * Order matters: initMenuData must fill mFragments before the menu adapter is created from it.
     * Both centre fragments get their setpoint listeners before being placed in their pager.
     */
    @Override
    public void initView() {
        tv_layout_top_title = (TextView) findViewById(R.id.layout_top_title);
        close_device = (ImageView) findViewById(R.id.close_device);
        close_layout = (RelativeLayout) findViewById(R.id.close_layout);
        open_layout = (RelativeLayout) findViewById(R.id.device_open);
        // The power-off overlay is the only way to power on. It waits for the first status, sets
        // powerStatus to 1, and for mode 4 refreshes ptcAssis from the capability flag before
        // building and sending the frame.
        close_device.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Content.currstatus == null) {
                    return;
                }
                set_DeviceStatus.powerStatus = (byte) 1;
                if (Content.currstatus.mode == 4) {
                    dianfure();
                }
                createCommand();
                sendCommend(true);
            }
        });
        bg_mode = (ImageView) findViewById(R.id.bg_mode);
        mPowerTxt = (TextView) findViewById(R.id.power_value);
        mPowerTitle = (TextView) findViewById(R.id.power_title);
        tvACSetTemp = (TextView) findViewById(R.id.tv_ac_set_temp);
        tvDHWSetTemp = (TextView) findViewById(R.id.tv_dhw_set_temp);
        initMenuData();
        mCenterViewPager = (ViewPager) findViewById(R.id.center_control_viewPager);
        mAir2WaterFragment = Air2WaterFragment.newInstance();
        mAir2WaterDHWFragment = Air2WaterDHWFragment.newInstance();
        // Air setpoints go through setTemp, which handles units and half degrees.
        mAir2WaterFragment.setOnSetTempListener(new OnSetTempListener() {
            @Override
            public void updateControlling(boolean controlling) {

            }

            @Override
            public void onSetTemp(float temp) {
                Air2WaterActivity.this.setTemp(temp);
            }
        });
        // The DHW setpoint is truncated to an int (48.7 becomes 48) and sent with no unit or
        // half-degree handling.
        mAir2WaterDHWFragment.setOnSetTempListener(new OnSetTempListener() {
            @Override
            public void updateControlling(boolean controlling) {

            }

            @Override
            public void onSetTemp(float temp) {
                set_DeviceStatus.atwDhwSetTemperature = (int) temp;
                createCommand();
                sendCommend(true);
            }
        });
        Fragment fragments[] = {mAir2WaterFragment, mAir2WaterDHWFragment};
        mCenterViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        // Highlights page 0 and bolds the air setpoint label to match the pager's starting page.
        updateCenterIndicator(0);
        mCenterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCenterIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager = (ViewPager) findViewById(R.id.vp_menu);

        // Uses the pages built by initMenuData.
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a single menu page, updateDot hides both dots.
        updateDot(0);
        // Per-package tweaks to the "touch to turn on" hint: hidden for three package names and
        // greyed for one.
        if (getPackageName().contains("com.branoro.comfortStar") || getPackageName().contains("com.branoro.iris") || getPackageName().contains("com.riello")) {
            findViewById(R.id.touch_to_turn_on_txt).setVisibility(View.GONE);
        } else if (getPackageName().contains("com.aircontioner.senville")) {
            ((TextView) findViewById(R.id.touch_to_turn_on_txt)).setTextColor(getResources().getColor(R.color.text_color_gray));
        }
        //action的定制
        if (getPackageName().contains("com.actron")) {
            // For one package name, shows the close background and hides the fan section.
            findViewById(R.id.close_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.fan_parent).setVisibility(View.GONE);
        }

    }

    /**
     * The fragment reports a float setpoint. It is truncated when cast to an int (26.5 becomes
     * 26), so a half degree reaches the device only through setTemperature_dot.
     */
    public void setTemp(float tp) {
        // The toast goes through UIHandler as a TOAST_MESSAGE, so handleMsg shows it and also runs
        // hideLoad.
        if (Content.currstatus == null) {
            UIHandler.obtainMessage(TOAST_MESSAGE,
                    this.getResources().getString(R.string.Deviceisnotconnected)).sendToTarget();
            return;
        }
        // tempUnit 1 is the Fahrenheit case, as updateSettingTemp shows ℉ for it. Unless
        // special_eco is set, a setpoint below 75 °F or 24 °C clears eco, matching the floor that
        // the eco button enforces when eco is turned on.
        if (Content.currstatus.tempUnit == 1) {
            if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco) {
                if (tp < 75) {
                    String str2 = TemperatureUtil.fahrenheit2Centigrade(String.valueOf(tp));
                    if (str2.contains(".5")) {
                        set_DeviceStatus.setTemperature_dot = 1;
                    } else {
                        set_DeviceStatus.setTemperature_dot = 0;
                    }
                    set_DeviceStatus.eco = 0;
                }
            }
        } else {
            if (Content.acCmdB5 != null && !Content.acCmdB5.special_eco) {
                if (tp < 24) {
                    set_DeviceStatus.eco = 0;
                }
            }
        }
        // This second block recomputes setTemperature_dot for both units, so its result is what
        // goes into the frame. In Fahrenheit, the dot is 1 when the converted Celsius string
        // contains ".5".
        if (Content.currstatus.tempUnit == 1) {
            String str2 = TemperatureUtil.fahrenheit2Centigrade(String.valueOf(tp));
            if (str2.contains(".5")) {
                set_DeviceStatus.setTemperature_dot = 1;
            } else {
                set_DeviceStatus.setTemperature_dot = 0;
            }
            String str1 = "";
            if (str2.contains(".")) {
                str1 = str2.substring(0, 2);
            } else {
                str1 = str2;
            }
        } else {
            // Celsius case: the fractional part decides the half-degree bit. 26.5 gives 0.5, so
            // dot 1 and setpoint 26; 26.4 gives dot 0 and setpoint 26.
            if (tp - (int) tp >= 0.5f) {
                set_DeviceStatus.setTemperature_dot = 1;
            } else {
                set_DeviceStatus.setTemperature_dot = 0;
            }
        }
        // Eight_Hot is cleared before every setpoint change, as in the other command builders.
        set_DeviceStatus.Eight_Hot = 0;
        set_DeviceStatus.setTemperature = (int) tp;
        createCommand();
        sendCommend(true);
    }

    /**
     * 底部menu
     */
    private void initMenuData() {
        // Adds the five buttons only when capabilities are known. Each bean carries the view id
        // that onClick switches on and two drawables; turbo and ECO get separate selected and
        // normal drawables, while the others repeat one selector.
        if (mMenuBeans == null) {
            mMenuBeans = new ArrayList<>();
        }
        Log.i("JUNE", "Content.acCmdB5=" + Content.acCmdB5);

        if (Content.acCmdB5 != null) {
            mMenuBeans.add(new MenuBean("开关机",
                    R.drawable.selector_air2water_home_start,
                    R.drawable.selector_air2water_home_start,
                    false, R.id.home_start));
            mMenuBeans.add(new MenuBean("模式", R.drawable.selector_air2water_home_mode,
                    R.drawable.selector_air2water_home_mode, false, R.id.home_mode));
            mMenuBeans.add(new MenuBean("强劲", R.drawable.btn_air2water_turbo_select, R.drawable.btn_air2water_turbo_normal,
                    false, R.id.home_turbo));
            mMenuBeans.add(new MenuBean("华氏",
                    R.drawable.selector_air2water_home_fahrenheit,
                    R.drawable.selector_air2water_home_fahrenheit, false, R.id.home_fahrenheit));
            mMenuBeans.add(new MenuBean("ECO", R.drawable.btn_air2water_eco_select, R.drawable.btn_air2water_eco_normal,
                    false, R.id.home_eco));
        }
        // Rebuilds mFragments from the beans; this must happen before initView creates the menu
        // adapter.
        updateButtons();
    }

    /**
     * Splits the beans into pages of at most 8. For example, 12 beans give a first page with 8 and
     * a second with 4, while 5 beans give one page holding a copy of the list.
     */
    private void updateButtons() {
        if (mMenuBeans != null) {
            printLog("mMenuBeans.size()=" + mMenuBeans.size());
            if (mMenuBeans.size() < 9) {
                mFragments = new Fragment[1];
                ArrayList<MenuBean> mybob = new ArrayList<>(mMenuBeans);
                mFragments[0] = AirMenuFragment.newInstance(mybob);
            } else if (mMenuBeans.size() < 17) {
                ArrayList<MenuBean> mybob = new ArrayList<>();
                ArrayList<MenuBean> mybob1 = new ArrayList<>();
                mFragments = new Fragment[2];
                for (int i = 0; i < 8; i++) {
                    mybob.add(mMenuBeans.get(i));
                }
                for (int i = 8; i < mMenuBeans.size(); i++) {
                    mybob1.add(mMenuBeans.get(i));
                }
                mFragments[0] = AirMenuFragment.newInstance(mybob);
                mFragments[1] = AirMenuFragment.newInstance(mybob1);
            }
        }
    }

    /**
     * Pushes the status to every menu page. It returns without effect on a null status but expects
     * mFragments to be built.
     */
    private void updateButtons(DeviceStatus status) {
        if (status == null) {
            return;
        }
        for (int i = 0; i < mFragments.length; i++) {
            ((AirMenuFragment) mFragments[i]).update(status);
        }
    }

    /**
     * Each centre fragment is updated only if it was created in initView.
     */
    private void updateCenterFragment(DeviceStatus status) {
        if (status == null) {
            return;
        }
        if (mAir2WaterFragment != null) {
            mAir2WaterFragment.update(status);
        }
        if (mAir2WaterDHWFragment != null) {
            mAir2WaterDHWFragment.update(status);
        }
    }

    /**
     * Dots appear only when there are two menu pages. The selected page's dot uses page_point and
     * the other uses page_point_21.
     */
    private void updateDot(int selection) {
        if (mFragments == null || mFragments.length < 2) {
            findViewById(R.id.v_dot0).setVisibility(View.GONE);
            findViewById(R.id.v_dot1).setVisibility(View.GONE);
        } else {
            findViewById(R.id.v_dot0).setVisibility(View.VISIBLE);
            findViewById(R.id.v_dot1).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.v_dot0)).setImageResource(selection == 0 ? R.drawable.page_point : R.drawable.page_point_21);
            ((ImageView) findViewById(R.id.v_dot1)).setImageResource(selection == 1 ? R.drawable.page_point : R.drawable.page_point_21);
        }
    }

    /**
     * Marks the selected centre page's indicator and bolds the label of that page: the air
     * setpoint for 0, DHW for 1.
     */
    private void updateCenterIndicator(int selection) {
        ((ImageView) findViewById(R.id.vp_indicator0)).setSelected(selection == 0);
        ((ImageView) findViewById(R.id.vp_indicator1)).setSelected(selection == 1);
        tvACSetTemp.setTypeface(selection == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));//粗体
        tvDHWSetTemp.setTypeface(selection == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));//粗体
    }

    /**
     * 弹出dialog
     */
    private MineDialog mMineDialog = null;
    /**
     * Mode captured when the humidity dialog is confirmed. It is restored after custom dry, with 6
     * replaced by 3.
     */
    private byte mOldMode = 0x01;

    /**
     * Key 1 comes from the dehumidification dialog. A true temp_is_fahrenheit selects mode 6;
     * false restores the previous mode, so a previous mode 6 becomes 3. It then stores humidity,
     * clears blowing and avoid, and encodes with toBytes instead of toAtwBytes. If encoding
     * throws, sendCommend still sends the previous order. Key 2 only stores the humidity and sends
     * nothing.
     */
    public void initDialog() {
        mMineDialog = new MineDialog(this);
        mMineDialog.setOnclickConfirm(new MineDialog.OnclickConfirm() {
            @Override
            public void onConfirm(int key, boolean temp_is_fahrenheit, int value) {
                mOldMode = set_DeviceStatus.mode;
                switch (key) {
                    case 1://自定义抽湿模式
                        try {
                            if (set_DeviceStatus != null) {
                                if (temp_is_fahrenheit) {
                                    set_DeviceStatus.mode = 0x06;
                                } else {
                                    if (mOldMode == 0x06) {
                                        mOldMode = 0x03;
                                    }
                                    set_DeviceStatus.mode = mOldMode;
                                }
                                set_DeviceStatus.humidity = (byte) value;
                                if (blowingPeople == 1) {
                                    blowingPeople = 0;
                                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                        for (int i = 0; i < mFragments.length; i++) {
                                            ((AirMenuFragment) mFragments[i]).updateBlowingAvoid(blowingPeople, (byte) 0);

                                        }
                                    }
                                }
                                if (avoidPeople == 1) {
                                    avoidPeople = 0;
                                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                                        for (int i = 0; i < mFragments.length; i++) {
                                            ((AirMenuFragment) mFragments[i]).updateBlowingAvoid((byte) 0, avoidPeople);

                                        }
                                    }
                                }
                                set_DeviceStatus.Eight_Hot = 0;
                                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                                body.updateProtocol(protocol);
                                body.setDataBodyStatus(set_DeviceStatus);
                                Log.d("rawData", "点击模式按钮  " + set_DeviceStatus.toString());

                                if (Content.acCmdB5.special_eco) {
                                    order = ((DataBodyDevOld) body).toBytes(true, false);
                                } else {
                                    order = ((DataBodyDevOld) body).toBytes(true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendCommend(true);
                        break;
                    case 2://湿度
                        set_DeviceStatus.humidity = (byte) value;
                        break;
                }
            }
        });
    }

    /**
     * ptcAssis follows the dianfure capability flag. It is called every time mode 4 is chosen or
     * powered on.
     */
    private void dianfure() {
        if (Content.acCmdB5.dianfure) {
            set_DeviceStatus.ptcAssis = 1;
        } else {
            set_DeviceStatus.ptcAssis = 0;
        }
    }

    /**
     * Most control cases share the same guards: they return on a null working state, show "Time
     * Out" when no status has arrived yet, and ignore taps while the device reports power off.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                onBackPressed();
                break;
            // Opens ATWSettingActivity, but only after a status has been received.
            case R.id.right_part:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, ATWSettingActivity.class);
                startActivity(intent);
                break;
            //开启和关闭空调
            case R.id.home_start:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                set_DeviceStatus.powerStatus = (byte) 0;
                set_DeviceStatus.eco = 0;//不开启eco
                set_DeviceStatus.turbo = 0;//不开启强劲
                set_DeviceStatus.cleanUp = 0;//不开启清洁
                if (blowingPeople == 1) {
                    blowingPeople = 0;
                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                        if (mFragments[0] instanceof AirMenuFragment) {
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                        }
                    }
                }
                if (avoidPeople == 1) {
                    avoidPeople = 0;
                    if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                        if (mFragments[0] instanceof AirMenuFragment) {
                            ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                        }
                    }
                }
                //结束寝眠
                if (Content.currstatus.mode == 2 || Content.currstatus.mode == 4) {
                    //执行取消dly-sleep睡眠取消
                    BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {

                        @Override
                        public void DataReceive(String res_content) {

                        }
                    });
                }
                // Same steps as createCommand but inline, so mSoundByte is not refreshed from this
                // frame.
                try {
                    if (set_DeviceStatus != null) {
                        set_DeviceStatus.Eight_Hot = 0;
                        FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                        body.updateProtocol(protocol);
                        body.setDataBodyStatus(set_DeviceStatus);
                        order = body.toAtwBytes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendCommend(true);
                break;
            // Advances the cycling index, wrapping 4 back to 0, then opens the mode popup.
            // clickMode overwrites the index with the entry actually picked.
            case R.id.home_mode:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                //1.自动（auto） 2.制冷(Cool) 3.抽湿（Dry） 4.制热（Hot）5.通风（Fan）
                // 循环点击mode
                mode_setting_index++;
                if (mode_setting_index == 5) {
                    mode_setting_index = 0;
                }
                showPopupWindow4Mode();
                break;
            // Turbo is accepted only in mode 2 with strongCool or mode 4 with strongHot. Otherwise
            // a notice is queued 500 ms later, with earlier pending ones removed first, so rapid
            // taps yield one toast.
            case R.id.home_turbo:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                //对于有些设备是支持mode 切换状态下，不能操作turbo的，这时要对turbo限制
                if ((Content.currstatus.mode == 2 && Content.acCmdB5.strongCool) || (Content.currstatus.mode == 4 && Content.acCmdB5.strongHot)) {
                    ;
                } else {
                    UIHandler.removeMessages(DELAY_NOTIFY_TURBO);
                    UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_TURBO, 500);
                    return;
                }

                // Turning turbo on forces eco off; turning it off leaves eco alone.
                if (set_DeviceStatus.turbo == 0) {
                    set_DeviceStatus.turbo = 1;
                    set_DeviceStatus.eco = 0;//不开启Eco
                } else {
                    set_DeviceStatus.turbo = 0;//不开启strong
                }
                set_DeviceStatus.Eight_Hot = 0;
                //创建指令
                createCommand();
                //发送指令
                sendCommend(true);
                break;

            // Two capability paths. With special_eco, eco toggles in modes 1, 2 and 3 and clears
            // turbo. With plain eco, only mode 2 is allowed, and switching on raises the setpoint
            // to at least 24 °C or 75 °F (20 °C becomes 24). Without either flag, only the delayed
            // notice is shown.
            case R.id.home_eco://Eco
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                if (Content.acCmdB5 != null) {
                    Log.e("testLog", "eco:" + Content.acCmdB5.eco + " sp:" + Content.acCmdB5.special_eco);
                    if (Content.acCmdB5.special_eco) {
                        if (Content.currstatus != null && (Content.currstatus.mode == 2 || Content.currstatus.mode == 3 || Content.currstatus.mode == 1)) {
                            ;
                        } else {
                            UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                            UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                            Log.d("rawData", set_DeviceStatus.toString());
                            break;
                        }
                        if (set_DeviceStatus.eco == 0) {
                            set_DeviceStatus.eco = 1;
                            set_DeviceStatus.turbo = 0;//不开启strong
                        } else {
                            set_DeviceStatus.eco = 0;//不开启eco
                        }
                        //创建指令
                        createCommand();
                        //发送指令
                        sendCommend(true);
                        Log.d("rawData", set_DeviceStatus.toString());
                    } else if (Content.acCmdB5.eco) {
                        if (Content.currstatus != null && Content.currstatus.mode == 2) {
                            ;
                        } else {
                            UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                            UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                            break;
                        }

                        if (set_DeviceStatus.eco == 0) {
                            set_DeviceStatus.eco = 1;
                            if (set_DeviceStatus.tempUnit == 0) {
                                if (set_DeviceStatus.setTemperature < 24) {
                                    set_DeviceStatus.setTemperature = 24;
                                }
                            } else {
                                if (set_DeviceStatus.setTemperature < 75) {
                                    set_DeviceStatus.setTemperature = 75;
                                }
                            }
                            set_DeviceStatus.turbo = 0;//不开启strong
                        } else {
                            set_DeviceStatus.eco = 0;//不开启eco
                        }
                        //创建指令
                        createCommand();
                        //发送指令
                        sendCommend(true);
                    } else {
                        UIHandler.removeMessages(DELAY_NOTIFY_ECO);
                        UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_ECO, 500);
                    }
                }
                break;
            // Refused when the device does not allow unit changes. Only the unit flag is toggled;
            // setTemperature keeps its number, and the device reply supplies the value shown next.
            case R.id.home_fahrenheit://华氏
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                if (Content.acCmdB5 != null && !Content.acCmdB5.unitChangeable) {
                    Toast.makeText(this,
                            R.string.TempUnitisnotsupportatthisdevice,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (set_DeviceStatus.tempUnit == 0x00) {
                    set_DeviceStatus.tempUnit = (byte) 0x01;
                } else {
                    set_DeviceStatus.tempUnit = (byte) 0x00;
                }
                //创建指令
                createCommand();
                //发送指令
                sendCommend(true);
                break;
            // Fan speed is locked in modes 1, 3 and 6. Otherwise the cycling index advances with a
            // wrap from 3 to 0, and the popup lets the user pick the speed.
            case R.id.home_fan:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                if (Content.currstatus.mode == 1 || Content.currstatus.mode == 3 || Content.currstatus.mode == 6) {
                    Toast.makeText(this,
                            R.string.WindSpeedcannotbechangedunderAutoDrymode,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // 循环点击fan
                fan_setting_index++;
                if (fan_setting_index == 4) {
                    fan_setting_index = 0;
                }
                showPopupWindow4Fan();
                break;
            // Turning vertical swing on cancels avoid, and turning it off cancels blowing. This
            // matches the blowing button switching swings on and the avoid button switching them
            // off.
            case R.id.home_updown:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                if (Content.acCmdB5 != null && !Content.acCmdB5.updownFan) {
                    UIHandler.removeMessages(DELAY_NOTIFY_UPDOWN);
                    UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_UPDOWN, 500);
                    return;
                }
                if (set_DeviceStatus.updownFan == 0) {//开
                    set_DeviceStatus.updownFan = 1;
                    if (avoidPeople == 1) {
                        avoidPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                            }
                        }
                    }
                } else {
                    set_DeviceStatus.updownFan = 0;
                    if (blowingPeople == 1) {
                        blowingPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                            }
                        }
                    }
                }


                //创建指令
                createCommand();
                //发送指令
                sendCommend(true);
                break;
            // Same rules as vertical swing, applied to leftRightFan.
            case R.id.home_leftright:
                Log.i("testLog", "ffffff");
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    Toast.makeText(this, "Time Out", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                if (Content.acCmdB5 != null && !Content.acCmdB5.leftrightFan) {
                    UIHandler.removeMessages(DELAY_NOTIFY_LEFTRIGHT);
                    UIHandler.sendEmptyMessageDelayed(DELAY_NOTIFY_LEFTRIGHT, 500);
                    return;
                }
                if (set_DeviceStatus.leftRightFan == 0) {//开
                    set_DeviceStatus.leftRightFan = 1;
                    if (avoidPeople == 1) {
                        avoidPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                            }
                        }
                    }
                } else {
                    set_DeviceStatus.leftRightFan = 0;
                    if (blowingPeople == 1) {
                        blowingPeople = 0;
                        if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                            if (mFragments[0] instanceof AirMenuFragment) {
                                ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                            }
                        }
                    }
                }
                //创建指令
                createCommand();
                //发送指令
                sendCommend(true);
                break;
            // Allowed in modes 1, 2 and 4. Turning blowing on sets both swing flags locally, but
            // the frame sent is the separate 0x32 command built from blowingPeople and mSoundByte,
            // so the swing edits go out only with the next createCommand.
            case R.id.home_wind_blowing://吹人
                if (Content.acCmdB5.hasBlowingPeople) {
                    if (set_DeviceStatus.mode == 0x01 || set_DeviceStatus.mode == 0x02 || set_DeviceStatus.mode == 0x04) {
                        ;
                    } else {
                        Toast.makeText(this,
                                R.string.BlowingPeopleisnotsupportedatthismode,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (blowingPeople == 0) {
                        blowingPeople = 1;
                        set_DeviceStatus.updownFan = 1;
                        set_DeviceStatus.leftRightFan = 1;
                    } else {
                        blowingPeople = 0;
                    }
                    set_DeviceStatus.Eight_Hot = 0;
                    //创建并发送指令
                    createNewCommand(0x32, blowingPeople, true);
                } else {
                    Toast.makeText(this, R.string.BlowingPeoplecanntbechangedunderFanmode, Toast.LENGTH_SHORT).show();
                }
                break;
            // Mirror of blowing: allowed in modes 1, 2 and 4. Switching on clears both swing flags
            // locally, and the separate 0x33 command carries avoidPeople.
            case R.id.home_wind_avoid://防人
                if (Content.acCmdB5.hasAvoidPeople) {
                    if (set_DeviceStatus.mode == 0x01 || set_DeviceStatus.mode == 0x02 || set_DeviceStatus.mode == 0x04) {
                        ;
                    } else {
                        Toast.makeText(this,
                                R.string.AvoidPeopisnotsupportedatthismode,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (avoidPeople == 0) {
                        avoidPeople = 1;
                        set_DeviceStatus.updownFan = 0;
                        set_DeviceStatus.leftRightFan = 0;
                    } else {
                        avoidPeople = 0;
                    }
                    set_DeviceStatus.Eight_Hot = 0;
                    //创建并发送指令
                    createNewCommand(0x33, avoidPeople, true);
                } else {
                    Toast.makeText(this, R.string.AvoidPeoplecanntbechangedunderFanmode, Toast.LENGTH_SHORT).show();
                }

                break;
            // Refused in modes 1 and 4. The value is taken from the clicked bean's current state:
            // 1 when it shows on and 2 when off.
            case R.id.home_no_wind_on_me:
                if (set_DeviceStatus.mode == 1 || set_DeviceStatus.mode == 4) {
                    showToast(R.string.breeze_away_can_not_used_under_current_mode);
                    return;
                }
                if (Content.acCmdB5.hasOneKeyNoWindOnMe) {
                    createNewCommand(0x42, ((MenuBean) v.getTag()).isOn() ? (byte) 1 : (byte) 2, true);
                }
                break;
            // Opens the humidity dialog with key 1 and the current humidity and mode. The result
            // returns through the initDialog listener.
            case R.id.home_dehumidification:
                if (set_DeviceStatus == null) {
                    return;
                }
                if (Content.currstatus == null) {
                    return;
                }
                if (Content.currstatus.powerStatus == 0) {
                    return;
                }
                mMineDialog.builderProgress(0x01, set_DeviceStatus.humidity, set_DeviceStatus.mode);
                break;
            // Sends 0 when the bean shows self-clean on and 1 when off, so each tap requests the
            // opposite state.
            case R.id.home_self_clean:
                if (Content.acCmdB5.hasSelfClean) {
                    createNewCommand(0x39, ((MenuBean) v.getTag()).isOn() ? (byte) 0 : (byte) 1, true);
                }
                break;
            // Same toggle pattern as self-clean, with command code 0x30.
            case R.id.button_smart_eye:
                if (Content.acCmdB5.hasSmartEye) {
                    createNewCommand(0x30, ((MenuBean) v.getTag()).isOn() ? (byte) 0 : (byte) 1, true);
                }
                break;
        }
    }

    /**
     * 创建需要提交的指令
     */

    public void createCommand() {
        //创建指令
        try {
            // With a null working state, or when encoding throws, order keeps its previous frame,
            // and a following sendCommend resends that frame.
            if (set_DeviceStatus != null) {
                set_DeviceStatus.Eight_Hot = 0;
                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                body.updateProtocol(protocol);
                body.setDataBodyStatus(set_DeviceStatus);
                // The control frame is encoded from the whole working state, so every field of
                // set_DeviceStatus goes out, not just the one that changed.
                order = body.toAtwBytes();
                // Remembers the third-from-last byte of the frame. createNewCommand reuses it, and
                // it stays 0 until the first successful createCommand.
                mSoundByte = order[order.length - 3];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a short feature frame from a command code, one value byte and mSoundByte, then sends
     * it at once. The local order shadows the field, so the field keeps the last full control
     * frame.
     */
    public void createNewCommand(int commond, byte value, boolean isNeedShowLoading) {
        //创建指令
        FactoryDataBody body = FactoryDataBody.createNewDataBodyDev(commond, value, mSoundByte);
        body.updateProtocol(protocol);
        byte[] order = body.toBytes();
        if (Content.currUser == null || Content.currDevice == null) {
            Toast.makeText(this, "Device is'not connected.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isNeedShowLoading) {
            showLoad();
        }
        Log.i("JUNE", "新查询：" + DataUtils.getByteArrayToHexString(order));

        ((MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager")).
                sendDeviceData(
                        Content.currDevice.getApplianceId(),
                        order,
                        this);
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeActivity and finishes this screen instead of just popping it.
        Intent intent = new Intent(Air2WaterActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 显示温度
     *
     * @param device_status
     */
    private void updateSettingTemp(DeviceStatus device_status) {
        // Maps modes 1 to 6 to their label strings; any other code keeps the AUTO label.
        byte mode = device_status.mode;
        String name = getString(R.string.AUTO);
        if (mode == 1) {
            name = getString(R.string.AUTO);
        } else if (mode == 2) {
            name = getString(R.string.COOL);
        } else if (mode == 3) {
            name = getString(R.string.DRY);
        } else if (mode == 4) {
            name = getString(R.string.HEAT);
        } else if (mode == 5) {
            name = getString(R.string.FAN);
        } else if (mode == 6) {
            name = getString(R.string.CUSTOM_DRY);
        }
        // Only devices with isHavePoint show half degrees, and only in Celsius: setpoint 26 with
        // the dot bit gives "26.5℃". Fahrenheit always shows the integer.
        if (Content.acCmdB5 != null && Content.acCmdB5.isHavePoint) {
            if (device_status.tempUnit == 0x01) {
                tvACSetTemp.setText(name + ": " + device_status.setTemperature + "℉");
            } else {
                if (device_status.setTemperature_dot != 0) {
                    tvACSetTemp.setText(name + ": " + (device_status.setTemperature + 0.5f) + "℃");
                } else {
                    tvACSetTemp.setText(name + ": " + device_status.setTemperature + "℃");
                }
            }
        } else {
            if (device_status.tempUnit == 0x01) {
                tvACSetTemp.setText(name + ": " + device_status.setTemperature + "℉");
            } else {
                tvACSetTemp.setText(name + ": " + device_status.setTemperature + "℃");
            }
        }
        // The DHW label uses the same unit symbol as the air setpoint.
        tvDHWSetTemp.setText("DHW: " + device_status.atwDhwSetTemperature + (device_status.tempUnit == 0x01 ? "℉" : "℃"));
    }

    /**
     * 模式icon
     *
     * @param device_mode
     */
    private void deviceMode(byte device_mode) {
        //设置模式
        if (device_mode == 1) {
            // Maps device modes 1 to 6 onto indices 0 to 5. Other codes keep the previous
            // mode_index, which is 0 (bg_auto) before any valid mode.
            mode_index = 0;
        } else if (device_mode == 2) {
            mode_index = 1;
        } else if (device_mode == 3) {
            mode_index = 2;
        } else if (device_mode == 4) {
            mode_index = 3;
        } else if (device_mode == 5) {
            mode_index = 4;
        } else if (device_mode == 6) {
            mode_index = 5;
        }
        // The background is reloaded through Glide only when the index changes, not on every poll.
        // The initial -1 forces the first load.
        if (last_mode_index != mode_index) {
            Glide.with(this).load(drawable_id[mode_index]).apply(App.getInstance().mGlideOptions).into(bg_mode);
            last_mode_index = mode_index;
        }
    }


    /**
     * 弹出模式按钮PopupWindow
     */
    private PopupWindow popupWindow4Mode;
    /**
     * 弹出风扇PopupWindow
     */
    private PopupWindow popupWindow4Fan;
    /**
     * 当前风速设置值
     */
    private int fan_setting_index = 0;

    /**
     * The popup is inflated once and reused. Modes the device lacks are greyed with #eeeeee and
     * toast on tap; fan has no capability check.
     */
    private void showPopupWindow4Mode() {
        if (popupWindow4Mode == null) {
            View mview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_window_mode, null);
            popupWindow4Mode = new PopupWindow(mview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow4Mode.setTouchable(true);
            popupWindow4Mode.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            popupWindow4Mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.ac_button_humidifier));
            // 设置好参数之后再show
            TextView tv_mode_auto = (TextView) mview.findViewById(R.id.mode_auto);
            TextView tv_mode_cool = (TextView) mview.findViewById(R.id.mode_cool);
            TextView tv_mode_dry = (TextView) mview.findViewById(R.id.mode_dry);
            TextView tv_mode_heat = (TextView) mview.findViewById(R.id.mode_heat);
            TextView tv_mode_fan = (TextView) mview.findViewById(R.id.mode_fan);
            if (Content.acCmdB5 != null && !Content.acCmdB5.auto) {
                tv_mode_auto.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.cool) {
                tv_mode_cool.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                tv_mode_dry.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                tv_mode_heat.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
            tv_mode_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.auto) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.auto_mode_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The indices 0 to 4 passed to clickMode match the cases in setMode.
                    clickMode(0);
                }
            });
            tv_mode_cool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.cool) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.cool_mode_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    clickMode(1);
                }
            });
            tv_mode_dry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.dry_mode_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    clickMode(2);
                }
            });
            tv_mode_heat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                        Toast.makeText(getApplicationContext(), App.context.getResources().getString(R.string.heat_mode_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    clickMode(3);
                }
            });
            tv_mode_fan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickMode(4);
                }
            });
        }
        // Anchored to the bottom of the window through the menu pager.
        popupWindow4Mode.showAtLocation(mViewPager, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Built once and reused. Auto, low, mid and high pass indices 0, 1, 2 and 3, which setFan
     * turns into speeds 102, 40, 60 and 80.
     */
    private void showPopupWindow4Fan() {
        if (popupWindow4Fan == null) {
            View mview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_window_fan, null);
            popupWindow4Fan = new PopupWindow(mview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow4Fan.setTouchable(true);
            popupWindow4Fan.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                }
            });
            popupWindow4Fan.setBackgroundDrawable(getResources().getDrawable(R.drawable.ac_button_humidifier));
            // 设置好参数之后再show
            TextView tv_fan_auto = (TextView) mview.findViewById(R.id.tv_fan_auto);
            TextView tv_fan_high = (TextView) mview.findViewById(R.id.tv_fan_high);
            TextView tv_fan_mid = (TextView) mview.findViewById(R.id.tv_fan_mid);
            TextView tv_fan_low = (TextView) mview.findViewById(R.id.tv_fan_low);
            tv_fan_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(0);
                }
            });
            tv_fan_high.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(3);
                }
            });
            tv_fan_mid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(2);
                }
            });
            tv_fan_low.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFan(1);
                }
            });
        }
        popupWindow4Fan.showAtLocation(mViewPager, Gravity.BOTTOM, 0, 0);
    }

    private void clickFan(int index) {
        // The popup is dismissed first, so it is closed even though setFan sends immediately.
        popupWindow4Fan.dismiss();
        fan_setting_index = index;
        setFan();
    }

    private void clickMode(int index) {
        popupWindow4Mode.dismiss();
        // Content.DEVICE_MODE_VALUE holds the index last reported by the device, so choosing the
        // current mode sends nothing.
        if (Content.DEVICE_MODE_VALUE != index) {
            //只有当点击的模式改变了之后，才会重新调整设置温度。
            mode_setting_index = index;
            Content.DEVICE_MODE_VALUE = index;

            setMode();
        }
    }

    /**
     * Clears blowing and avoid, stops the sleep curve unless the target index is 1 or 3, then
     * picks a mode. An unsupported choice falls through to the next supported one, in the order
     * cool, dry, heat, fan. Finally it clears turbo and sends.
     */
    private void setMode() {
        Log.d("JUNE", "mode-set=" + mode_setting_index);
        if (avoidPeople == 1) {
            avoidPeople = 0;
            if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                if (mFragments[0] instanceof AirMenuFragment) {
                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid((byte) 0, avoidPeople);
                }
            }
        }
        if (blowingPeople == 1) {
            blowingPeople = 0;
            if (Content.acCmdB5.hasAvoidPeople && Content.acCmdB5.hasBlowingPeople) {
                if (mFragments[0] instanceof AirMenuFragment) {
                    ((AirMenuFragment) mFragments[0]).updateBlowingAvoid(blowingPeople, (byte) 0);
                }
            }
        }
        //模式切换离开制冷、制热
        if (mode_setting_index != 1 && mode_setting_index != 3) {
            //执行取消dly-sleep睡眠取消
            BusinessApi.getInstance().stopSleepCurve(Content.currDevice.getApplianceId(), new ResponseHandler() {

                @Override
                public void DataReceive(String res_content) {

                }
            });
        }
        //设置mode
        switch (mode_setting_index) {
            case 0:
                // Auto unsupported: the first supported of cool (2), dry (3) and heat (4) is used,
                // and fan (5) otherwise.
                if (Content.acCmdB5 != null && !Content.acCmdB5.auto) {
                    if (Content.acCmdB5.cool) {
                        set_DeviceStatus.mode = (byte) 0x02;
                    } else if (Content.acCmdB5.dry) {
                        set_DeviceStatus.mode = (byte) 0x03;
                    } else if (Content.acCmdB5.hot) {
                        set_DeviceStatus.mode = (byte) 0x04;
                        dianfure();
                    } else {
                        set_DeviceStatus.mode = (byte) 0x05;
                    }
                } else {
                    set_DeviceStatus.mode = (byte) 1;
                }
                break;
            case 1:
                // Example: with cool unsupported and dry supported, index 1 sends mode 3. When
                // acCmdB5 is null, the outer test fails and mode 2 is used.
                if (Content.acCmdB5 != null && !Content.acCmdB5.cool) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                        if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                            set_DeviceStatus.mode = (byte) 0x05;
                        } else {
                            set_DeviceStatus.mode = (byte) 0x04;
                            dianfure();
                        }
                    } else {
                        set_DeviceStatus.mode = (byte) 0x03;
                    }
                } else {
                    set_DeviceStatus.mode = (byte) 2;
                }
                break;
            case 2:
                if (Content.acCmdB5 != null && !Content.acCmdB5.dry) {
                    if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                        set_DeviceStatus.mode = (byte) 0x05;
                    } else {
                        set_DeviceStatus.mode = (byte) 0x04;
                        dianfure();
                    }
                } else {
                    set_DeviceStatus.mode = (byte) 3;
                }
                break;
            case 3:
                if (Content.acCmdB5 != null && !Content.acCmdB5.hot) {
                    set_DeviceStatus.mode = (byte) 0x05;
                } else {
                    set_DeviceStatus.mode = (byte) 0x04;
                    dianfure();
                }
                break;
            // Fan mode needs no capability check.
            case 4:
                set_DeviceStatus.mode = (byte) 0x05;
                break;
        }
        //创建指令
        try {
            if (set_DeviceStatus != null) {
                set_DeviceStatus.Eight_Hot = 0;
                // Turbo is always cleared when the mode changes. Like the other inline builders,
                // this path does not refresh mSoundByte.
                set_DeviceStatus.turbo = 0x00;
                FactoryDataBody body = FactoryDataBody.createFactoryDataBody(0x40);
                body.updateProtocol(protocol);
                body.setDataBodyStatus(set_DeviceStatus);
                Log.d("rawData", "点击模式按钮  " + set_DeviceStatus.toString());
                order = body.toAtwBytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendCommend(true);  //发送指令
    }

    private void setFan() {
        // Index 0 sends 102, the auto value, which updateStatus maps back to index 0. An index
        // outside 0 to 3 leaves fanSpeed unchanged.
        switch (fan_setting_index) {
            case 0:
                set_DeviceStatus.fanSpeed = 102; // auto
                break;
            case 1:
                set_DeviceStatus.fanSpeed = 40; // low
                break;
            case 2:
                set_DeviceStatus.fanSpeed = 60; // middle
                break;
            case 3:
                set_DeviceStatus.fanSpeed = 80; // high
                break;
        }
        // Any fan change also switches sleep and turbo off before the full frame is built.
        set_DeviceStatus.sleepFunc = 0;//不开启寝眠
        set_DeviceStatus.turbo = 0;//不开启strong
        //创建指令
        createCommand();
        //发送指令
        sendCommend(true);
    }

    /**
     * Fallback destroyed flag for API levels below 17, where Activity.isDestroyed is unavailable.
     * onDestroy sets it after super.onDestroy, and onResume clears it.
     */
    boolean isDestroy = false;

    /**
     * Ignores replies once the activity is destroyed. Otherwise it hides the loader, may update
     * capability flags from byte 8, and posts a parsed object to UIHandler according to byte 10.
     * All view changes happen later in handleMsg.
     */
    @Override
    public void onComplete(final Object result) {

        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        } else {
            if (isDestroy) {
                return;
            }
        }

        hideLoad();
        if (result instanceof byte[]) {
            byte[] _result = (byte[]) result;
            Log.i("yun", "receive :" + Arrays.toString(Utils.parseBytes2HexStr(_result)));
            // A stored flag for this appliance that is empty or "0" lets each reply rewrite
            // eightHot and updownFan from byte 8. For example, 2 sets updownFan true and eightHot
            // false, and 3 enables eightHot only when hotcold is 1 or 2.
            String flag = SharedPreferencesTool.get(this, Content.currDevice.getApplianceId());
            if ("".equals(flag) || "0".equals(flag)) {
                switch (_result[8]) {
                    case 0://快速查询
                        Content.acCmdB5.eightHot = false;
                        Content.acCmdB5.updownFan = false;
                        break;
                    case 2: //icom 普通查询
                        Content.acCmdB5.eightHot = false;
                        Content.acCmdB5.updownFan = true;
                        break;
                    case 3://apk 普通查询
                        if (Content.acCmdB5.hotcold == 2 || Content.acCmdB5.hotcold == 1) {
                            Content.acCmdB5.eightHot = true;
                        } else {
                            Content.acCmdB5.eightHot = false;
                        }
                        Content.acCmdB5.updownFan = false;
                        break;
                    default:
                        Content.acCmdB5.eightHot = false;
                        break;
                }
            }
            // Energy replies are decoded as BCD unless acCmdB5 reports powerCalBCD false,
            // including when acCmdB5 is null.
            if (_result[10] == (byte) 0xc1 || _result[10] == (byte) 0xbf) {//能耗
                DataResponseOldEnergy out = (DataResponseOldEnergy) FactoryDataBody.cmdResponse(3);
                boolean isBCD = true;
                if (Content.acCmdB5 != null && !Content.acCmdB5.powerCalBCD) {
                    isBCD = false;
                }
                Object obj = out.toObject(isBCD, _result);
                DeviceStatus deviceStatus = null;
                // The cast is inside the try, so a result that is not a DeviceStatus is logged and
                // nothing is posted.
                try {
                    deviceStatus = (DeviceStatus) obj;
                    UIHandler.obtainMessage(DEVICE_ENERGY_STATE, deviceStatus).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (_result[10] == (byte) 0xc0 || _result[10] == (byte) 0xc0) {//查询
                Object obj = new DataResponseOld().toObject(_result);
                DeviceStatus deviceStatus = null;
                try {
                    deviceStatus = (DeviceStatus) obj;
                    UIHandler.obtainMessage(GET_DEVICE_STATE, deviceStatus).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (_result[10] == (byte) 0xB1) {//新查询的数据
                // B1 replies are parsed directly and handled as feature states by handleMsg.
                Object obj = new B1Status().getB1Status(_result);
                UIHandler.obtainMessage(DEVICE_QUERY_BLOWING_AVOID, obj).sendToTarget();
            } else if (_result[10] == (byte) 0xB0 || _result[10] == (byte) 0xB0) {//吹人防人状态
                // The B0 reply feeds two messages. The three feature bytes at 12, 14 and 16 go to
                // the blowing/avoid branch; a reply of 16 bytes or fewer leaves them at zero. The
                // same reply is also parsed as a B1Status.
                temp_set = set_DeviceStatus.setTemperature;
                byte[] blowAvoid = new byte[3];
                if (_result.length > 16) {
                    blowAvoid[0] = _result[12];
                    blowAvoid[1] = _result[14];
                    blowAvoid[2] = _result[16];
                }
                UIHandler.obtainMessage(DEVICE_CHANGE_BLOWING_AVOID, blowAvoid).sendToTarget();

                B1Status status = new B1Status().getB1Status(_result);
                UIHandler.obtainMessage(DEVICE_QUERY_BLOWING_AVOID, status).sendToTarget();
            }
        }
    }

    @Override
    public void onError(MSmartErrorMessage msmartErrorMessage) {
        // Destroyed activities ignore errors as they do replies. The listed sub-error codes open
        // LoginActivity and finish this screen; every other error only hides the loader.
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        } else {
            if (isDestroy) {
                return;
            }
        }
        // 登录失效时回到登录页
        switch (msmartErrorMessage.getSubErrorCode()) {
            case 3106:
            case 3204:
            case 3205:
            case 4353:
                startActivity(new Intent(Air2WaterActivity.this, LoginActivity.class));
                finish();
                break;
        }
        hideLoad();
    }

    /**
     * Drops all pending UIHandler messages, including delayed notices and parsed replies, and
     * stops polling before tearing down, so nothing touches the views afterwards.
     */
    @Override
    public void onDestroy() {
        if (UIHandler != null) {
            UIHandler.removeCallbacksAndMessages(null);
        }
        stopRefresh();
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
        if (mCenterViewPager != null) {
            mCenterViewPager.clearOnPageChangeListeners();
        }

        super.onDestroy();
        isDestroy = true;
    }

    /**
     * The layout becomes INVISIBLE, keeping its space, when power is not positive, when acCmdB5 is
     * missing or lacks powerCal, or when powerCalSetting or powerCalBCD is set. Otherwise 813 is
     * shown as "813W" under the power label.
     */
    private void showPower(int power) {
        if (power <= 0 || Content.acCmdB5 == null || !Content.acCmdB5.powerCal || Content.acCmdB5.powerCalSetting || Content.acCmdB5.powerCalBCD) {
            findViewById(R.id.power_layout).setVisibility(View.INVISIBLE);
        } else {
            String name = getString(R.string.power) + ":";
            mPowerTitle.setText(name);
            mPowerTxt.setText(power + "W");
            findViewById(R.id.power_layout).setVisibility(View.VISIBLE);
        }

    }
}
