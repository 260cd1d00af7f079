/*
 * In-memory singleton map from user id to the BSSID last saved for that user. It is a
 * ConcurrentHashMap, which rejects null keys and values, so both methods check for null first.
 */
package com.branoro.iot.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which router (BSSID) each user last configured an appliance on.
 */
public class ConfigRecordManager {
    private static final ConfigRecordManager INSTANCE = new ConfigRecordManager();
    private final Map<String, String> routers = new ConcurrentHashMap<>();

    public static ConfigRecordManager getInstance() {
        return INSTANCE;
    }

    public void saveDevice(String userId, String bssid) {
        // A later save for the same user overwrites the earlier BSSID; a null argument means
        // nothing is stored.
        if (userId != null && bssid != null) {
            routers.put(userId, bssid);
        }
    }

    public String getRouter(String userId) {
        return userId == null ? null : routers.get(userId);
    }
}
