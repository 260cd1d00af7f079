package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.common.MSmartDeviceConfigStep;

/**
 * One step of a configuration run: its kind, its place among the steps (1-based) and the step a
 * new connection goes on with (retryStep, the next one; the manager links them).
 */
public class ConfigStep {
    public final MSmartDeviceConfigStep step;
    public final int retryTimes;
    public ConfigStep retryStep;
    public int currentStep;
    public int totalSteps;
    public int result;

    public ConfigStep(MSmartDeviceConfigStep step, int retryTimes) {
        this.step = step;
        this.retryTimes = retryTimes;
        this.retryStep = this;
    }

    public MSmartDeviceConfigStep getStep() {
        return step;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
