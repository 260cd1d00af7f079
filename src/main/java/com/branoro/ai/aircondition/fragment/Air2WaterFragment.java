/*
 * Shows and edits the water set temperature of a DeviceStatus on a circular seek bar, with a
 * readout of the current water temperature taken from indoor_temp. update stores the DeviceStatus,
 * sets the seek bar range for its unit, fills the set-temperature text and the readout, and then
 * calls refresh. Seek bar changes are written into the stored object's setTemperature field. When
 * the user made the change, it is also reported through OnSetTempListener. A tempUnit of 1 means
 * Fahrenheit; any other value means Celsius.
 */
package com.branoro.ai.aircondition.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mideaoem.data.BaseDevice;
import com.example.mideaoem.data.DeviceStatus;
import com.branoro.ai.aircondition.view.atw.CircularSeekBar;
import com.branoro.aircondition.R;

public class Air2WaterFragment extends BaseFragment {
    private TextView tvWaterTemp;
    private TextView tvTempDegree;
    private TextView tvSetTemp;
    private CircularSeekBar mSeekBar;

    /**
     * The seek bar bounds are 25 to 60 °C and 77 to 140 °F, which are the same limits converted:
     * for example, 25 × 9/5 + 32 = 77.
     */
    public int up_temp = 60;
    public int up_temp_f = 140;
    public int down_temp = 25;
    public int down_temp_f = 77;

    /**
     * Only updateStatus sets this field, and it keeps the caller's object, so moving the seek bar
     * changes that object's setTemperature directly.
     */
    public DeviceStatus mDeviceStatus;

    public OnSetTempListener onSetTempListener;

    public static Air2WaterFragment newInstance() {
        return new Air2WaterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_air2water_seekbar_control, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView tvMode=view.findViewById(R.id.tv_mode);
        // The mode label keeps the layout's text, upper-cased by the default locale's rules.
        tvMode.setText(tvMode.getText().toString().toUpperCase());
        tvWaterTemp=view.findViewById(R.id.tv_water_or_dhw_temp);
        tvTempDegree=view.findViewById(R.id.tv_degree);
        tvSetTemp=view.findViewById(R.id.tv_change_temp);
        mSeekBar=view.findViewById(R.id.circular_seek_bar);
        initSeekBar();
    }

    private void initSeekBar() {
        mSeekBar.setSeekBarChangeListener(new CircularSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChange(int newProgress, boolean isFromUser) {
                // A change made before the first update has no device to write to, so it is
                // ignored.
                if (mDeviceStatus == null) {
                    return;
                }
                // The controlling flag is raised for every change. It is lowered only after a user
                // change has been passed to onSetTemp; a change that is not from the user leaves
                // it raised.
                if (getOnSetTempListener() != null) {
                    getOnSetTempListener().updateControlling(true);
                }
                printLog("newProgress=" + newProgress);
                mDeviceStatus.setTemperature = newProgress;
                updateSettingTemp();
                if (isFromUser && getOnSetTempListener() != null) {
                    getOnSetTempListener().onSetTemp(mDeviceStatus.setTemperature);
                    getOnSetTempListener().updateControlling(false);
                }
            }
        });
    }

    public void update(BaseDevice baseDevice) {
        if (baseDevice == null) {
            return;
        }
        updateStatus(baseDevice);
        refresh();
    }

    private void updateStatus(BaseDevice baseDevice) {
        if (baseDevice instanceof DeviceStatus) {
                mDeviceStatus = (DeviceStatus) baseDevice;
                try {
                    // The range for the current unit is set before the progress, so the set
                    // temperature lands inside the right bounds. Any exception from these three
                    // steps is printed and swallowed, so the remaining steps are skipped without a
                    // crash.
                    setCircularSeekBar();
                    updateSettingTemp();
                    updateWaterTemp(mDeviceStatus.indoor_temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    private void setCircularSeekBar() {
        if (mSeekBar == null || mDeviceStatus == null)
            return;

        if (mDeviceStatus.tempUnit == 1) {
            mSeekBar.setProgressRange(down_temp_f, up_temp_f);
        } else {
            mSeekBar.setProgressRange(down_temp, up_temp);
        }
        mSeekBar.setProgress(mDeviceStatus.setTemperature);
    }
    private void updateSettingTemp() {
        if (mDeviceStatus == null || tvSetTemp == null || tvTempDegree == null)
            return;

        tvSetTemp.setText(mDeviceStatus.setTemperature + "");
        if (mDeviceStatus.tempUnit == 1) {
            tvTempDegree.setText("℉");
        } else {
            tvTempDegree.setText("℃");
        }
    }
    /**
     * Needs mDeviceStatus to be set first, since it reads tempUnit without a null check. Values
     * outside 32–140 °F or 0–60 °C are clamped to the nearest bound and then truncated to int. For
     * example, 150 °F shows as 140 and 25.8 °C shows as 25.
     */
    public void updateWaterTemp(double temp) {
        if (mDeviceStatus.tempUnit == 1) {
            if (temp >= 32 && temp <= 140) {
                tvWaterTemp.setVisibility(View.VISIBLE);
                tvWaterTemp.setText(getResources().getString(R.string.water_temperature) + " "+(int) temp + "℉");
            } else {
                if (temp > 140)
                    temp = 140;
                else if (temp < 32)
                    temp = 32;
                tvWaterTemp.setVisibility(View.VISIBLE);
                tvWaterTemp.setText(getResources().getString(R.string.water_temperature) + " "+(int) temp + "℉");
            }
        } else {
            if (temp >= 0 && temp <= 60) {
                tvWaterTemp.setVisibility(View.VISIBLE);
                tvWaterTemp.setText(getResources().getString(R.string.water_temperature) + " "+(int) temp + "℃");
            } else {
                if (temp > 60)
                    temp = 60;
                else if (temp < 0)
                    temp = 0;
                tvWaterTemp.setVisibility(View.VISIBLE);
                tvWaterTemp.setText(getResources().getString(R.string.water_temperature) + " "+(int) temp + "℃");
            }
        }
    }

    public void setOnSetTempListener(OnSetTempListener onSetTempListener) {
        this.onSetTempListener = onSetTempListener;
    }

    public OnSetTempListener getOnSetTempListener(){return onSetTempListener;}
}
