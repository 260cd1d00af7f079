/*
 * Polls and drives one dehumidifier through device frames. query() and control() both go through
 * send(), which sends only while a user and a current device are set. Each reply reaches
 * onCmdComplete, is parsed, and is posted to UIHandler as MSG_STATUS. handleMsg then stores it as
 * mStatus, shares it through keep() and redraws. mStatus is the single shown state: every control
 * copies it, changes one value and sends the whole copy, so the screen changes only when the unit
 * answers. The poll loop runs from onResume until onPause.
 */
package com.branoro.ai.aircondition.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.mideaoem.data.dehumidificator.DataBodyDeHumiQuery;
import com.example.mideaoem.data.dehumidificator.DataBodyDeHumiRequest;
import com.example.mideaoem.data.dehumidificator.DataResponseDeHumi;
import com.example.mideaoem.data.dehumidificator.DeHumidification;
import com.example.mideatest.network.Content;
import com.branoro.ai.aircondition.activities.timer.ScheduleListDHActivity;
import com.branoro.ai.aircondition.tools.MSmartSDKHelper;
import com.branoro.ai.aircondition.tools.MineDialog;
import com.branoro.ai.aircondition.tools.StringUtils;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * The dehumidifier's control page (type 0xA1). The home page opens it with the extras "AutoDehumi"
 * (the unit has the smart mode) and "DirtyFilter" (it reports a filter to clean) when the unit
 * reported its capabilities. The status is asked on resume and every 10 s; each control sends
 * the whole state with one value changed, and the unit answers with its new status, kept in
 * Content.currdeHumi. The title bar's right icon opens AboutDHActivity, the schedule row
 * ScheduleListDHActivity.
 */
public class DehumidifierActivity extends JBaseActivity implements MineDialog.OnclickConfirm {
    /** Modes: target humidity, continuous, smart (auto dehumidify), clothes dryer. */
    public static final int MODE_SET = 1;
    public static final int MODE_CONTINUOUS = 2;
    public static final int MODE_SMART = 3;
    public static final int MODE_DRYER = 4;
    /** Fan speeds as the frames carry them. */
    public static final int[] FAN_SPEEDS = {40, 60, 80};
    /**
     * MSG_STATUS carries a parsed status in obj; MSG_POLL only triggers the next query.
     */
    private static final int MSG_STATUS = 1;
    private static final int MSG_POLL = 2;
    /**
     * The delay restarts on every query, so the first poll comes 10 s after the last query,
     * whether it was sent on resume or by a poll.
     */
    private static final long POLL_MS = 10000;

    /**
     * Both are read from the intent in loadData and are false when the extra is missing.
     */
    protected boolean mAutoDehumi;
    protected boolean mDirtyFilter;
    /**
     * Null until the first reply parses; until then the power button, isOn() and onConfirm do
     * nothing.
     */
    private DeHumidification mStatus;
    private MineDialog mMineDialog;
    private TextView mHumidityTxt, mTargetTxt, mModeTxt, mFanTxt, mPowerTxt, mFilterTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dehumidifier);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        mAutoDehumi = getIntent().getBooleanExtra("AutoDehumi", false);
        mDirtyFilter = getIntent().getBooleanExtra("DirtyFilter", false);
    }

    @Override
    public void initBar() {
        super.initBar();
        initTopLeft(true, R.drawable.icon_back);
        if (Content.currDevice != null && Content.currDevice.getName() != null) {
            initTitle(Content.currDevice.getName());
        }
        initTopRight(true, SHOW_TYPE_ICON, R.drawable.icon_more);
    }

    @Override
    public void initView() {
        super.initView();
        mHumidityTxt = (TextView) findViewById(R.id.dh_humidity);
        mTargetTxt = (TextView) findViewById(R.id.dh_target);
        mModeTxt = (TextView) findViewById(R.id.dh_mode_value);
        mFanTxt = (TextView) findViewById(R.id.dh_fan_value);
        mPowerTxt = (TextView) findViewById(R.id.dh_power_value);
        mFilterTxt = (TextView) findViewById(R.id.dh_filter);
        findViewById(R.id.dh_power).setOnClickListener(this);
        findViewById(R.id.dh_mode).setOnClickListener(this);
        findViewById(R.id.dh_fan).setOnClickListener(this);
        findViewById(R.id.dh_set_humidity).setOnClickListener(this);
        findViewById(R.id.dh_schedule).setOnClickListener(this);
        mMineDialog = new MineDialog(this);
        mMineDialog.setOnclickConfirm(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        query();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poll loop while the page is hidden; onResume's query starts it again. A reply
        // already in flight can still arrive.
        UIHandler.removeMessages(MSG_POLL);
    }

    /** The modes this unit offers, in the order of the mode list. */
    protected int[] modes() {
        // Without the smart mode the list is [1, 2, 4], so the dialog's third entry is the dryer
        // (4), not smart.
        return mAutoDehumi ? new int[]{MODE_SET, MODE_CONTINUOUS, MODE_SMART, MODE_DRYER}
                : new int[]{MODE_SET, MODE_CONTINUOUS, MODE_DRYER};
    }

    protected int modeName(int mode) {
        // Any value other than 1, 2 or 3, such as 0, shows the dryer name.
        switch (mode) {
            case MODE_SET:
                return R.string.dh_mode_set;
            case MODE_CONTINUOUS:
                return R.string.dh_mode_continuous;
            case MODE_SMART:
                return R.string.dh_mode_smart;
            default:
                return R.string.dh_mode_dryer;
        }
    }

    protected void keep(DeHumidification status) {
        // Stored in the shared static Content.currdeHumi, so other pages can read the last
        // reported status.
        Content.currdeHumi = status;
    }

    /** A copy of the shown state, for a control to change one value of. */
    protected DeHumidification copy(DeHumidification from) {
        // A new object, so the shown mStatus stays as the unit reported it until the unit answers
        // the control.
        DeHumidification to = new DeHumidification();
        copyInto(from, to);
        return to;
    }

    protected static void copyInto(DeHumidification from, DeHumidification to) {
        // Only these ten fields are copied; a field left out here, such as filterDirty, is not
        // carried into a control.
        to.powerMode = from.powerMode;
        to.setMode = from.setMode;
        to.windSpeed = from.windSpeed;
        to.humidity_set = from.humidity_set;
        to.humidity_dot_set = from.humidity_dot_set;
        to.humidity = from.humidity;
        to.isDisplay = from.isDisplay;
        to.ionSetSwitch = from.ionSetSwitch;
        to.pumbMode = from.pumbMode;
        to.pumb_flag = from.pumb_flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_top_left:
                onBackPressed();
                break;
            case R.id.right_part:
                navigate(AboutDHActivity.class);
                break;
            case R.id.dh_schedule:
                navigate(ScheduleListDHActivity.class);
                break;
            case R.id.dh_power:
                if (mStatus != null) {
                    DeHumidification set = copy(mStatus);
                    // A toggle: powerMode 1 becomes 0, and any other value, 0 included, becomes 1.
                    set.powerMode = mStatus.powerMode == 1 ? 0 : 1;
                    control(set);
                }
                break;
            case R.id.dh_mode:
                if (isOn()) {
                    showModeDialog();
                }
                break;
            case R.id.dh_fan:
                if (isOn()) {
                    showFanDialog();
                }
                break;
            case R.id.dh_set_humidity:
                if (isOn()) {
                    // MineDialog checks its switch for status 6 (the AC's custom dry); here the
                    // switch stands for the target-humidity mode.
                    mMineDialog.builderProgress(MODE_SET, mStatus.humidity_set, mStatus.setMode == MODE_SET ? 6 : 0);
                }
                break;
            default:
                break;
        }
    }

    /** Status known and the unit on; otherwise the user is told to turn it on. */
    private boolean isOn() {
        // No toast while the status is unknown, so taps before the first reply are silently
        // ignored.
        if (mStatus == null) {
            return false;
        }
        if (mStatus.powerMode != 1) {
            showToast(R.string.touch_to_turn_on);
            return false;
        }
        return true;
    }

    private void showModeDialog() {
        final int[] modes = modes();
        String[] names = new String[modes.length];
        // Stays -1, so no entry is preselected, when the unit's mode is not offered, for example
        // smart (3) on a unit without AutoDehumi.
        int checked = -1;
        for (int i = 0; i < modes.length; i++) {
            names[i] = getString(modeName(modes[i]));
            if (modes[i] == mStatus.setMode) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.dh_mode)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeHumidification set = copy(mStatus);
                        // modes is the same array the names were built from, so which picks the
                        // mode that was shown.
                        set.setMode = modes[which];
                        control(set);
                    }
                }).show();
    }

    private void showFanDialog() {
        String[] names = {getString(R.string.Low), getString(R.string.schedule_medium), getString(R.string.High)};
        new AlertDialog.Builder(this).setTitle(R.string.wind_value)
                .setSingleChoiceItems(names, fanIndex(mStatus.windSpeed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeHumidification set = copy(mStatus);
                        // which 0, 1, 2 sends 40, 60 or 80.
                        set.windSpeed = FAN_SPEEDS[which];
                        control(set);
                    }
                }).show();
    }

    /** The fan list's entry nearest the speed (a speed above 70 is high, below 50 low). */
    private static int fanIndex(int speed) {
        // For example, 55 gives 1 (medium), 70 also gives 1 because it is not above 70, 71 gives
        // 2, 50 gives 1 and 49 gives 0.
        return speed > 70 ? 2 : speed < 50 ? 0 : 1;
    }

    /**
     * MineDialog: the switch on sets the target-humidity mode; off leaves it for continuous. The
     * bar's value becomes the target humidity.
     */
    @Override
    public void onConfirm(int mode, boolean isOpen, int value) {
        if (mStatus == null) {
            return;
        }
        DeHumidification set = copy(mStatus);
        // Switch on always sets MODE_SET. Switch off moves only MODE_SET to continuous; another
        // mode, such as the dryer, is kept. In every case the target becomes the bar's value and
        // the decimal part is cleared.
        if (isOpen) {
            set.setMode = MODE_SET;
        } else if (set.setMode == MODE_SET) {
            set.setMode = MODE_CONTINUOUS;
        }
        set.humidity_set = value;
        set.humidity_dot_set = 0;
        control(set);
    }

    private void query() {
        // Any pending poll is dropped before a new one is queued, so a query on resume and a
        // pending poll never make two loops.
        UIHandler.removeMessages(MSG_POLL);
        send(new DataBodyDeHumiQuery().toBytes());
        UIHandler.sendEmptyMessageDelayed(MSG_POLL, POLL_MS);
    }

    private void control(DeHumidification set) {
        DataBodyDeHumiRequest request = new DataBodyDeHumiRequest();
        request.setDataBodyStatus(set);
        // The loading view is hidden in onCmdComplete when a reply comes back.
        showLoad();
        send(request.toBytes());
    }

    private void send(byte[] frame) {
        // Without a signed-in user or a current device nothing is sent, and no reply will arrive.
        if (Content.currUser != null && Content.currDevice != null) {
            MSmartSDKHelper.getUserDeviceManager().sendDeviceData(Content.currDevice.getApplianceId(), frame, this);
        }
    }

    @Override
    public void onCmdComplete(byte[] reply) {
        // Every reply hides the loading view, whether it answers a query or a control and whether
        // or not it parses.
        hideLoad();
        // Only a reply that parses to a DeHumidification updates the page; the update goes through
        // UIHandler so handleMsg applies it.
        Object status = new DataResponseDeHumi().toObject(reply);
        if (status instanceof DeHumidification) {
            UIHandler.obtainMessage(MSG_STATUS, status).sendToTarget();
        }
    }

    @Override
    public void onError(MSmartErrorMessage error) {
        super.onError(error);
        showToast(StringUtils.errorCodeToString(error.getSubErrorCode()));
        // The same sub error code picks the toast's text and is handed on for the session check,
        // with LoginActivity to open.
        api.sessionInvalid(error.getSubErrorCode(), this, LoginActivity.class);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MSG_STATUS) {
            // The reply to a control replaces the whole state just as a query's reply does.
            mStatus = (DeHumidification) msg.obj;
            keep(mStatus);
            refresh();
        } else if (msg.what == MSG_POLL) {
            // query() queues the next MSG_POLL, which keeps the loop going.
            query();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (mStatus == null) {
            return;
        }
        // Only powerMode 1 counts as on; any other value shows off and dims the controls.
        boolean on = mStatus.powerMode == 1;
        mPowerTxt.setText(on ? R.string.group_on : R.string.group_off);
        mHumidityTxt.setText(mStatus.humidity + "%");
        mTargetTxt.setText(mStatus.humidity_set + "%");
        mModeTxt.setText(modeName(mStatus.setMode));
        mFanTxt.setText(new int[]{R.string.Low, R.string.schedule_medium, R.string.High}[fanIndex(mStatus.windSpeed)]);
        // The warning shows only when the intent said the unit reports its filter and this status
        // flags it.
        mFilterTxt.setVisibility(mDirtyFilter && mStatus.filterDirty ? View.VISIBLE : View.GONE);
        // Dimmed controls still take taps; isOn() is what turns them away while the unit is off.
        findViewById(R.id.dh_controls).setAlpha(on ? 1f : 0.4f);
    }

    @Override
    public void onBackPressed() {
        // The home page closed itself when it opened this one.
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing after starting HomeActivity leaves this page off the back stack.
        finish();
    }
}
