/*
 * Fetches the SDK's user and device managers from its singleton by name and casts them, so callers
 * get typed managers.
 */
package com.branoro.ai.aircondition.tools;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserDeviceManager;
import com.branoro.iot.sdk.openapi.MSmartUserManager;

/**
 * The SDK's managers, typed.
 */
public class MSmartSDKHelper {

    public static MSmartUserManager getUserManager() {
        // The cast relies on the SDK registering a manager of this type under this name.
        return (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
    }

    public static MSmartUserDeviceManager getUserDeviceManager() {
        return (MSmartUserDeviceManager) MSmartSDK.getInstance().getSDKManager("deviceManager");
    }
}
