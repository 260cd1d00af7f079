/*
 * Shows and edits the domestic hot water set temperature of a DeviceStatus on a circular seek bar,
 * next to a readout of the current hot water temperature. The owner passes device data to update.
 * update keeps the DeviceStatus, sets the seek bar range for its unit, fills the set-temperature
 * text and the readout, and then calls refresh. When the seek bar moves, the listener writes the
 * new value into that same DeviceStatus object. User moves are also reported through
 * OnSetTempListener. A tempUnit of 1 selects Fahrenheit; any other value selects Celsius.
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

public class Air2WaterDHWFragment extends BaseFragment {
    private TextView tvDHWTemp;
    private TextView tvTempDegree;
    private TextView tvSetTemp;
    private CircularSeekBar mSeekBar;

    /**
     * The seek bar bounds are 35 to 55 in Celsius and 95 to 131 in Fahrenheit, which are the same
     * limits converted: for example, 55 × 9/5 + 32 = 131.
     */
    public int up_temp = 55;
    public int up_temp_f = 131;
    public int down_temp = 35;
    public int down_temp_f = 95;

    /**
     * Only updateStatus sets this field, and it keeps the reference, so seek bar changes modify
     * the very object the caller passed to update.
     */
    public DeviceStatus mDeviceStatus;

    public OnSetTempListener onSetTempListener;

    public static Air2WaterDHWFragment newInstance() {
        return new Air2WaterDHWFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_air2water_seekbar_dhw_control, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvDHWTemp=view.findViewById(R.id.tv_water_or_dhw_temp);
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
                // dropped.
                if (mDeviceStatus == null)
                    return;
                // The controlling flag is raised on every change. It is lowered only after a
                // user-driven change has been sent through onSetTemp.
                if (getOnSetTempListener() != null) {
                    getOnSetTempListener().updateControlling(true);
                }
                printLog("newProgress=" + newProgress);
                mDeviceStatus.atwDhwSetTemperature = newProgress;
                updateSettingTemp();
                if (isFromUser && getOnSetTempListener() != null) {
                    getOnSetTempListener().onSetTemp(mDeviceStatus.atwDhwSetTemperature);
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
                    // The range is set before the progress, so the set temperature is placed
                    // within the bounds for the current unit. An exception from any of the three
                    // steps is printed and swallowed, so the steps after it are skipped without a
                    // crash.
                    setCircularSeekBar();
                    updateSettingTemp();
                    updateDHWTemp(mDeviceStatus.atwDhwIndoor_temp);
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
        mSeekBar.setProgress(mDeviceStatus.atwDhwSetTemperature);
    }
    private void updateSettingTemp() {
        if (mDeviceStatus == null || tvSetTemp == null || tvTempDegree == null)
            return;

        tvSetTemp.setText(mDeviceStatus.atwDhwSetTemperature + "");
        if (mDeviceStatus.tempUnit == 1) {
            tvTempDegree.setText("℉");
        } else {
            tvTempDegree.setText("℃");
        }
    }
    /**
     * Requires mDeviceStatus to be set, as updateStatus ensures before calling it. Readings
     * outside 32–131 °F or 0–55 °C are clamped to the nearest bound, and the value is then
     * truncated to int. In Celsius, 60.7 shows as 55 and 42.9 shows as 42.
     */
    public void updateDHWTemp(double temp) {
        if (mDeviceStatus.tempUnit == 1) {
            if (temp >= 32 && temp <= 131) {
                tvDHWTemp.setVisibility(View.VISIBLE);
                tvDHWTemp.setText(getResources().getString(R.string.dhw_temperature) + " "+(int) temp + "℉");
            } else {
                if (temp > 131)
                    temp = 131;
                else if (temp < 32)
                    temp = 32;
                tvDHWTemp.setVisibility(View.VISIBLE);
                tvDHWTemp.setText(getResources().getString(R.string.dhw_temperature) + " "+(int) temp + "℉");
            }
        } else {
            if (temp >= 0 && temp <= 55) {
                tvDHWTemp.setVisibility(View.VISIBLE);
                tvDHWTemp.setText(getResources().getString(R.string.dhw_temperature) + " "+(int) temp + "℃");
            } else {
                if (temp > 55)
                    temp = 55;
                else if (temp < 0)
                    temp = 0;
                tvDHWTemp.setVisibility(View.VISIBLE);
                tvDHWTemp.setText(getResources().getString(R.string.dhw_temperature) + " "+(int) temp + "℃");
            }
        }
    }

    public void setOnSetTempListener(OnSetTempListener onSetTempListener) {
        this.onSetTempListener = onSetTempListener;
    }

    public OnSetTempListener getOnSetTempListener(){return onSetTempListener;}
}
