package com.branoro.iot.sdk.openapi.common;

import android.os.Bundle;

/**
 * A data callback that is also told of each step of a long-running call.
 */
public interface MSmartStepDataCallback<T> extends MSmartDataCallback<T> {
    void onStepChanged(int currentStep, int totalStep, Bundle stepInfo);
}
