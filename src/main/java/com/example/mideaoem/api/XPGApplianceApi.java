package com.example.mideaoem.api;

import com.example.mideaoem.api.security.SecurityBuilder;

/**
 * The app's appliance api: update checks, the appliances' capability (B5) queries and the
 * functions of a unit.
 */
public class XPGApplianceApi extends BaseAPI {
    private static XPGApplianceApi instance;
    private final SecurityBuilder securityBuilder;

    private XPGApplianceApi(SecurityBuilder securityBuilder) {
        this.securityBuilder = securityBuilder;
    }

    public static synchronized XPGApplianceApi getInstance(SecurityBuilder securityBuilder) {
        if (instance == null) {
            instance = new XPGApplianceApi(securityBuilder);
        }
        return instance;
    }
}
