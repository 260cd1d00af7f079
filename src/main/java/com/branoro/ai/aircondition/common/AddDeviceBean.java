package com.branoro.ai.aircondition.common;

import android.view.View;

/**
 * One row of the add-device progress list: its text, its state (0 waiting, 1 connecting,
 * 2 failed, 3 done), the retry label and what retry does.
 */
public class AddDeviceBean {
    private String deviceAddStep;
    private int deviceAddState;
    private String deviceAddRetry;
    private View.OnClickListener retryListener;

    public String getDeviceAddStep() {
        return deviceAddStep;
    }

    public void setDeviceAddStep(String deviceAddStep) {
        this.deviceAddStep = deviceAddStep;
    }

    public int getDeviceAddState() {
        return deviceAddState;
    }

    public void setDeviceAddState(int deviceAddState) {
        this.deviceAddState = deviceAddState;
    }

    public String getDeviceAddRetry() {
        return deviceAddRetry;
    }

    public void setDeviceAddRetry(String deviceAddRetry) {
        this.deviceAddRetry = deviceAddRetry;
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }
}
