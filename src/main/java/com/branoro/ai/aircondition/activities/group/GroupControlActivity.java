/*
 * Shows and edits the shared settings of one air-conditioner group: power, target temperature,
 * temperature unit, mode, fan speed and priority mode. onCreate reads the GroupInfo passed in the
 * intent and wraps it in a GroupControl, then builds the views, the mismatch dialog and the
 * initial selections. initData then asks GroupControl to query every member and opens the dialog
 * if their states differ. Each user action edits the shared mGroupInfo in place and then calls
 * updateGroup. updateGroup can send the change to the devices through GroupControl, and it always
 * saves the group through BusinessApi.
 */
package com.branoro.ai.aircondition.activities.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branoro.ai.aircondition.activities.App;
import com.branoro.ai.aircondition.activities.BaseActivity;
import com.branoro.ai.aircondition.common.ResponseData;
import com.branoro.ai.aircondition.tools.CustomDialog;
import com.branoro.ai.aircondition.tools.DensityUtil;
import com.branoro.aircondition.R;
import com.branoro.api.BusinessApi;
import com.branoro.api.handler.ResponseHandler;
import com.branoro.api.model.GroupInfo;
import com.branoro.util.TemperatureUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class GroupControlActivity extends BaseActivity {

    private static final String TAG = "GroupControlActivity";
    /**
     * Tags the master-selection request so onActivityResult only handles results coming back from
     * GroupMasterSelectActivity.
     */
    private static final int REQUEST_CODE = 1101;


    /**
     * Shown when the member units do not share one state. Its negative button closes the screen
     * and its positive button turns the whole group on.
     */
    private CustomDialog mStateDiffDialog;

    private SeekBar      sbTemp;
    private CheckBox     chbTempUnits;
    private View         vGrayCover;
    private View         vBottomGrayCover;
    private TextView     tvLowTemp;
    private TextView     tvHighTemp;
    private TextView     tvCurTemp;
    private LinearLayout llTempSetting;
    private LinearLayout llControlAll;
    private LinearLayout llModeAuto;
    private LinearLayout llModeCool;
    private LinearLayout llModeDry;
    private LinearLayout llModeHeat;
    private LinearLayout llModeFan;
    private LinearLayout llFanAuto;
    private LinearLayout llFanLow;
    private LinearLayout llFanMed;
    private LinearLayout llFanHigh;

    private LinearLayout llPriorityModeCool;
    private LinearLayout llPriorityModeHeat;
    private LinearLayout llPriorityMaster;
    private Button       btnOn;
    private Button       btnOff;

    /**
     * Single mutable copy of the group that every handler edits before calling updateGroup, so the
     * UI selections and the saved values stay in step.
     */
    private GroupInfo   mGroupInfo;
    private GroupControl mGroupControl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_control);
        initTopLeft(true, R.drawable.icon_back);
        initTitle(R.string.group_control);
        initTopRight(false, 0, 0);
        // Every later step dereferences mGroupInfo, so the caller must put a "GroupInfo"
        // parcelable extra in the intent.
        mGroupInfo = getIntent().getParcelableExtra("GroupInfo");
        // The calls after this must keep their order: initData selects views built by initView,
        // and its query callback shows the dialog built by initDialog.
        mGroupControl = new GroupControl(mGroupInfo);
        initView();
        initDialog();
        initData();
    }

    private void initDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTextGravity(Gravity.LEFT).setMessage(getString(R.string.status_of_group_members_isnot_same_tips));

        builder.setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton(R.string.group_on, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setGroupState(true);
            }
        });
        this.mStateDiffDialog = builder.create();
        // Touching outside cannot cancel the dialog, so the user must either go back or turn the
        // group on.
        this.mStateDiffDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // 全局控制
        this.llControlAll = (LinearLayout) findViewById(R.id.ll_control_all);
        this.vGrayCover = findViewById(R.id.view_control_all_gray_cover);
        this.vBottomGrayCover = findViewById(R.id.ll_control_switch);

        // 温度设置
        this.chbTempUnits = (CheckBox) findViewById(R.id.chb_temp_units);
        this.sbTemp = (SeekBar) findViewById(R.id.seekbar_set_temp);
        this.tvLowTemp = findViewById(R.id.tv_low_temp);
        this.tvHighTemp = findViewById(R.id.tv_high_temp);
        this.tvCurTemp = findViewById(R.id.tv_cur_temp);
        this.llTempSetting = findViewById(R.id.ll_temp_setting);

        // tsDisplay 1 means Fahrenheit and 2 means Celsius, as the listener below writes. The
        // checkbox is set before its listener is attached, so this does not trigger updateGroup.
        chbTempUnits.setChecked(mGroupInfo.getTsDisplay() == 1);
        changeUnit(mGroupInfo.getTsDisplay() == 1);
        // Maps the stored 17–30 °C onto progress 0–100 and truncates. For example, ts 24 gives
        // 7/13*100 = 53.8, which becomes 53.
        sbTemp.setProgress((int) ((mGroupInfo.getTs() - 17) / 13f * 100));
        chbTempUnits.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGroupInfo.setTsDisplay(isChecked ? 1 : 2);
                changeUnit(isChecked);
                updateGroup(mGroupInfo);
            }
        });
        // The floating label stays invisible until a drag starts and fades out again when it ends.
        this.tvCurTemp.setAlpha(0);
        this.sbTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label, so the programmatic reset on fan mode leaves it
                // alone.
                if (fromUser) setTvCurTemp(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                setTvCurTemp(progress);
                tvCurTemp.animate().alpha(1).setDuration(200).start();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvCurTemp.animate().alpha(0).setDuration(200).start();
                //判断模式
                if (mGroupInfo.getMode() == 5) {
                    sbTemp.setProgress((int) ((mGroupInfo.getTs() - 17) / 13f * 100));
                    toast(R.string.TemperaturecanntbechangedunderFanmode);
                    return;
                }
                // This inverts the progress mapping and rounds. Progress 0 gives 17, 50 gives
                // 24 (23.5 rounded) and 100 gives 30.
                int ts = Math.round(seekBar.getProgress() * 13 / 100f + 17);// 17~30

                mGroupInfo.setTs(ts);
                updateGroup(mGroupInfo);
            }
        });
        // 模式控制
        this.llModeAuto = findViewById(R.id.ll_group_mode_auto);
        this.llModeCool = findViewById(R.id.ll_group_mode_cool);
        this.llModeDry = findViewById(R.id.ll_group_mode_dry);
        this.llModeHeat = findViewById(R.id.ll_group_mode_heat);
        this.llModeFan = findViewById(R.id.ll_group_mode_fan);

        // 风速控制
        this.llFanAuto = findViewById(R.id.ll_group_fan_auto);
        this.llFanLow = findViewById(R.id.ll_group_fan_low);
        this.llFanMed = findViewById(R.id.ll_group_fan_med);
        this.llFanHigh = findViewById(R.id.ll_group_fan_high);

        // 优先模式
        this.llPriorityModeCool = findViewById(R.id.ll_group_priority_mode_cool);
        this.llPriorityModeHeat = findViewById(R.id.ll_group_priority_mode_heat);
        this.llPriorityMaster = findViewById(R.id.ll_group_priority_master);
        // 控制
        llModeAuto.setOnClickListener(this);
        llModeCool.setOnClickListener(this);
        llModeDry.setOnClickListener(this);
        llModeHeat.setOnClickListener(this);
        llModeFan.setOnClickListener(this);

        llFanAuto.setOnClickListener(this);
        llFanLow.setOnClickListener(this);
        llFanMed.setOnClickListener(this);
        llFanHigh.setOnClickListener(this);

        llPriorityModeCool.setOnClickListener(this);
        llPriorityModeHeat.setOnClickListener(this);
        llPriorityMaster.setOnClickListener(this);
        // Groups of type 1 hide the whole priority-mode section, both its row and its title.
        if (mGroupInfo.getGroupType() == 1) {
            findViewById(R.id.ll_mode_priority).setVisibility(View.GONE);
            findViewById(R.id.tv_mode_priority).setVisibility(View.GONE);
        }
        this.btnOn = findViewById(R.id.btn_group_on);
        this.btnOff = findViewById(R.id.btn_group_off);
        btnOn.setOnClickListener(this);
        btnOff.setOnClickListener(this);
    }

    private void setTvCurTemp(int progress) {
        // Uses the same inverse mapping as the drag handler, so the label shows the value that
        // will be sent when the drag ends.
        int ts = Math.round(progress * 13 / 100f + 17);// 17~30
        if (mGroupInfo.getTsDisplay() == 1) {
            // Using Locale.ENGLISH makes the decimal separator a dot whatever the device language,
            // so the "24.0" style string passed to the converter is the same on every device.
            NumberFormat fmt = (NumberFormat) NumberFormat.getInstance(Locale.ENGLISH);
            DecimalFormat decimalFormat = (DecimalFormat) fmt;
            decimalFormat.applyPattern("0.0");    //格式到小数点后一位
            String tsDu = decimalFormat.format(ts);
            // Integer.valueOf accepts only an integer string, so this relies on the converter
            // returning a whole-number Fahrenheit value.
            ts = Integer.valueOf(TemperatureUtil.centigrade2Fahrenheit(tsDu + ""));
        }
        tvCurTemp.setText(ts + (mGroupInfo.getTsDisplay() == 1 ? "℉" : "℃"));
        // Moves the label along the bar in proportion to progress. At 0 its X is 0; at 100 it is
        // the bar width minus two thirds of the label width plus 2dp.
        tvCurTemp.setX((sbTemp.getWidth() - tvCurTemp.getWidth() * 2 / 3 + DensityUtil.dip2px(this, 2f)) * (progress) / 100f);
    }

    private void changeUnit(boolean isF) {
        if (!isF) {
            // The fixed end labels match the slider range: 17 °C is about 62 °F and 30 °C is 86
            // °F.
            tvLowTemp.setText("17℃");
            tvHighTemp.setText("30℃");
        } else {
            tvLowTemp.setText("62℉");
            tvHighTemp.setText("86℉");
        }
    }

    /**
     * Marks the buttons that match the stored values. A code outside the listed cases leaves that
     * row with nothing selected.
     */
    private void initData() {
        // 模式: 1 auto, 2 cool, 3 dry, 4 heat, 5 fan
        switch (mGroupInfo.getMode()) {
            case 1:
                llModeAuto.setSelected(true);
                break;
            case 2:
                llModeCool.setSelected(true);
                break;
            case 3:
                llModeDry.setSelected(true);
                break;
            case 4:
                llModeHeat.setSelected(true);
                break;
            case 5:
                llModeFan.setSelected(true);
                break;
        }

        // 风速
        switch (mGroupInfo.getWind()) {
            // Fan codes: 102 is auto, 40 low, 60 medium and 80 high. These are the same values
            // onClick sends.
            case 102:
                llFanAuto.setSelected(true);
                break;
            case 40:
                llFanLow.setSelected(true);
                break;
            case 60:
                llFanMed.setSelected(true);
                break;
            case 80:
                llFanHigh.setSelected(true);
                break;
        }

        // 优先模式: 1 heat, 2 cool, 3 master
        switch (mGroupInfo.getPriorityMode()) {
            case 2:
                llPriorityModeCool.setSelected(true);
                break;
            case 1:
                llPriorityModeHeat.setSelected(true);
                break;
            case 3:
                llPriorityMaster.setSelected(true);
                break;
        }

        // groupStatus 2 means on and 1 means off, as setGroupState writes them. An off group
        // starts greyed out.
        setControlEnable(mGroupInfo.getGroupStatus() == 2);
        //查询全部空调状态
        showLoad();
        // The loading indicator shown just before this stays up until every member has answered
        // the status query.
        this.mGroupControl.queryAllStatus(new GroupControl.ControlCallback() {
            @Override
            public void onControlResult(boolean sucAll, int sucCount, int errorCount) {
                hideLoad();
                Log.w(TAG, "queryAllStatus sucAll=" + sucAll + ",sucCount=" + sucCount + ",errorCount=" + errorCount);
                // isStateUniformity reflects the query just finished. Any mismatch offers the back
                // or turn-on choice.
                if (!mGroupControl.isStateUniformity() && mStateDiffDialog != null) {
                    mStateDiffDialog.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each button maps to a fixed code: modes 1–5 for auto, cool, dry, heat and fan, and the
        // fan codes listed in initData.
        switch (v.getId()) {
            case R.id.layout_top_left:
                finish();
                break;
            case R.id.ll_group_mode_auto:
                changeMode(v, (byte) 1);
                break;
            case R.id.ll_group_mode_cool:
                changeMode(v, (byte) 2);
                break;
            case R.id.ll_group_mode_dry:
                changeMode(v, (byte) 3);
                break;
            case R.id.ll_group_mode_heat:
                changeMode(v, (byte) 4);
                break;
            case R.id.ll_group_mode_fan:
                changeMode(v, (byte) 5);
                break;
            case R.id.ll_group_fan_auto:
                changeFanSpeed(v, (byte) 102);
                break;
            case R.id.ll_group_fan_low:
                changeFanSpeed(v, (byte) 40);
                break;
            case R.id.ll_group_fan_med:
                changeFanSpeed(v, (byte) 60);
                break;
            case R.id.ll_group_fan_high:
                changeFanSpeed(v, (byte) 80);
                break;
            case R.id.ll_group_priority_mode_cool:
            case R.id.ll_group_priority_mode_heat:
                clearPriorityState();
                v.setSelected(true);
                // Heat maps to 1 and cool to 2. control is false, so the priority mode is only
                // saved to the server and not sent to the units.
                mGroupInfo.setPriorityMode(v.getId() == R.id.ll_group_priority_mode_heat ? 1 : 2);
                updateGroup(mGroupInfo, false);
                break;
            case R.id.ll_group_priority_master:
                // Master priority is not applied here. It is applied in onActivityResult, once a
                // master unit has been chosen.
                Intent intent = new Intent(this, GroupMasterSelectActivity.class);
                intent.putExtra("GroupInfo", mGroupInfo);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_group_on:
                setGroupState(true);
                break;
            case R.id.btn_group_off:
                setGroupState(false);
                break;
        }
    }

    /**
     * The controls are enabled or greyed out at once, before the command completes. The UI does
     * not wait for the result.
     */
    private void setGroupState(boolean on) {
        if (on) {
            setControlEnable(true);
            mGroupInfo.setGroupStatus(2);
            updateGroup(mGroupInfo, true);
        } else {
            setControlEnable(false);
            mGroupInfo.setGroupStatus(1);
            updateGroup(mGroupInfo, true);
        }
    }

    private void setControlEnable(boolean enable) {
        if (enable) {
            vGrayCover.setVisibility(View.INVISIBLE);
            vBottomGrayCover.setBackgroundColor(Color.TRANSPARENT);
        } else {
            vGrayCover.setVisibility(View.VISIBLE);
            // 0x99000000 is black at alpha 0x99, about 60% opacity, laid over the bottom switch
            // area.
            vBottomGrayCover.setBackgroundColor(0x99000000);
        }
        // The on and off buttons are not in this list, so they stay usable while the group is off.
        llControlAll.setEnabled(enable);
        llModeAuto.setEnabled(enable);
        llModeCool.setEnabled(enable);
        llModeDry.setEnabled(enable);
        llModeHeat.setEnabled(enable);
        llModeFan.setEnabled(enable);

        llFanAuto.setEnabled(enable);
        llFanLow.setEnabled(enable);
        llFanMed.setEnabled(enable);
        llFanHigh.setEnabled(enable);

        llPriorityModeCool.setEnabled(enable);
        llPriorityModeHeat.setEnabled(enable);
        llPriorityMaster.setEnabled(enable);

        chbTempUnits.setEnabled(enable);
        sbTemp.setEnabled(enable);
    }

    private void changeFanSpeed(View v, byte fanSpeed) {
        // In modes 1 (auto), 3 (dry) and 6 the fan speed is locked. The request is dropped with a
        // toast and the current selection is kept.
        if (mGroupInfo.getMode() == 1
                || mGroupInfo.getMode() == 3
                || mGroupInfo.getMode() == 6) {
            toast(R.string.WindSpeedcannotbechangedunderAutoDrymode);
            return;
        }

        clearFanState();
        v.setSelected(true);
        mGroupInfo.setWind(fanSpeed);
        updateGroup(mGroupInfo);
    }

    private void changeMode(View v, byte mode) {
        clearModeState();
        v.setSelected(true);

        mGroupInfo.setMode(mode);
        // Switching to auto also forces the fan to auto (102) and updates the fan buttons to
        // match, because fan changes are refused in that mode.
        if (1 == mode) {
            clearFanState();
            llFanAuto.setSelected(true);
            mGroupInfo.setWind(102);
        }
        updateGroup(mGroupInfo);
    }

    private void clearPriorityState() {
        llPriorityModeCool.setSelected(false);
        llPriorityModeHeat.setSelected(false);
        llPriorityMaster.setSelected(false);
    }

    private void clearFanState() {
        llFanAuto.setSelected(false);
        llFanLow.setSelected(false);
        llFanMed.setSelected(false);
        llFanHigh.setSelected(false);
    }

    private void clearModeState() {
        llModeAuto.setSelected(false);
        llModeCool.setSelected(false);
        llModeDry.setSelected(false);
        llModeHeat.setSelected(false);
        llModeFan.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so it is not left attached to a
        // destroyed window.
        if (this.mStateDiffDialog != null) {
            this.mStateDiffDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for an OK result from the master picker. The returned "master_id" becomes the
        // master unit, with priority mode 3.
        if ((REQUEST_CODE == requestCode) && (resultCode == Activity.RESULT_OK)) {
            String masterApplianceId = data.getStringExtra("master_id");
            clearPriorityState();
            llPriorityMaster.setSelected(true);
            mGroupInfo.setPriorityMode(3);
            mGroupInfo.setMasterApplianceId(masterApplianceId);
            // Like the heat and cool choices, this is saved to the server without sending a device
            // command.
            updateGroup(mGroupInfo, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used for device-level changes, so it both controls the units and saves the group.
     */
    public void updateGroup(final GroupInfo groupInfo) {
        updateGroup(groupInfo, true);
    }

    /**
     * Runs two requests that do not wait for each other. With control true, the device command's
     * callback hides the loader. With control false, the server response hides it.
     */
    public void updateGroup(final GroupInfo groupInfo, final boolean control) {
        showLoad();
        if (control) {
            this.mGroupControl.control(groupInfo, new GroupControl.ControlCallback() {
                @Override
                public void onControlResult(boolean sucAll, int sucCount, int errorCount) {
                    hideLoad();
                    Log.w(TAG, "sucAll=" + sucAll + ",sucCount=" + sucCount + ",errorCount=" + errorCount);
                }
            });
        }
        BusinessApi.getInstance().updateGroup(groupInfo, new ResponseHandler() {
            @Override
            public void DataReceive(String msg) {
                if (!control) {
                    hideLoad();
                }
                Gson gson = new Gson();
                // The reply is parsed as a ResponseData with a String payload, and only errCode is
                // checked.
                ResponseData data = gson.fromJson(msg, new TypeToken<ResponseData<String>>() {
                }.getType());
                // On errCode 0 the saved values are copied into mGroupInfo and handed to the App
                // instance's updateGroupInfo. On any other result mGroupInfo keeps the local edits
                // already made.
                if (data != null && data.errCode == 0) {
                    groupInfo.copyTo(mGroupInfo);
                    App.getInstance().updateGroupInfo(mGroupInfo);
                }
            }
        });
    }
}
