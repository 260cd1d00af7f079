package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.common.MSmartDeviceConfigStep;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The trail of steps a configuration run went through, for its log.
 */
public class StepReporter {
    public final List<MSmartDeviceConfigStep> steps = new CopyOnWriteArrayList<>();

    public void report(MSmartDeviceConfigStep step) {
        steps.add(step);
        Logger.info("ConfigStep", "step " + step);
    }
}
