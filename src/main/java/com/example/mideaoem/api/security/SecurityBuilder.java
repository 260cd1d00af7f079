package com.example.mideaoem.api.security;

import com.example.mideaoem.api.BaseAPI;

/**
 * Signs the appliance api's requests with the app key.
 */
public class SecurityBuilder {
    private static final SecurityBuilder INSTANCE = new SecurityBuilder();

    public static SecurityBuilder getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return BaseAPI.appKey;
    }
}
