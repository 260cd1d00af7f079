package com.branoro.iot.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the SDK knows of configured appliances: the device id of each Wi-Fi sn, and each device's
 * MAC and IP address.
 */
public class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();

    public final Map<String, String> deviceIdsBySn = new ConcurrentHashMap<>();
    public final Map<String, String[]> addressesByDeviceId = new ConcurrentHashMap<>();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    public void bindSn(String sn, String deviceId) {
        deviceIdsBySn.put(sn, deviceId);
    }

    public void saveDeviceInfo(String deviceId, String mac, String ip, String sn) {
        addressesByDeviceId.put(deviceId, new String[]{mac, ip});
        deviceIdsBySn.put(sn, deviceId);
    }
}
