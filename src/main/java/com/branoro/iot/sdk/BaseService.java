package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.MSmartSDK;

/**
 * Base of the SDK's cloud services: the app's id and key and the request factory on the cloud's
 * base URL.
 */
public class BaseService {
    protected final String appId;
    protected final String appKey;
    protected final SecurityConfig config;

    public BaseService() {
        MSmartSDK sdk = MSmartSDK.getInstance();
        this.appId = sdk.getAppId();
        this.appKey = sdk.getAppKey();
        this.config = new SecurityConfig(appKey);
    }

    protected ApiRequest createRequest(String path) {
        return new ApiRequest(MSmartSDK.getInstance().getServerUrl(), path);
    }
}
