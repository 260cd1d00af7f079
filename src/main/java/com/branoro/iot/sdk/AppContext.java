package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.MSmartSDK;

/**
 * The app's id and key as the SDK was started with.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return MSmartSDK.getInstance().getAppId();
    }

    public String getAppKey() {
        return MSmartSDK.getInstance().getAppKey();
    }
}
