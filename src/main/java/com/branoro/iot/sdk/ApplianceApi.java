package com.branoro.iot.sdk;

/**
 * The appliance calls of the cloud, as ApplianceService serves them.
 */
public interface ApplianceApi {
}
