/*
 * Singleton entry point that hands home Wi-Fi credentials to a background WifiConfigTask and
 * records device identity in the shared DeviceStore. An ssid is required, while a null or empty
 * password becomes "". Binding requires sn but silently skips a missing deviceID. saveDeviceInfo
 * rejects a null or empty value in any of its four arguments.
 */
package com.branoro.iot.sdk;

import android.text.TextUtils;

public class WifiConfigManager {

    /**
     * Double-checked locking in getInstance relies on volatile so other threads never see a partly
     * constructed instance.
     */
    public volatile static WifiConfigManager instance;
    public DeviceStore store = DeviceStore.getInstance();

    public static WifiConfigManager getInstance() {
        if (instance == null) {
            synchronized (WifiConfigManager.class) {
                if (instance == null) {
                    instance = new WifiConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 配置家庭网络
     * @param ssid 网络名称
     * @param password 网络密码
     */
    public void sendWifiConfig(String ssid, String password) {
        if (TextUtils.isEmpty(ssid)) {
            throw new IllegalArgumentException("Invalid ssid");
        }
        if(TextUtils.isEmpty(password)){
            password="";
        }
        // The task is queued on TaskManager, and this method returns without waiting for the
        // configuration to finish.
        WifiConfigTask task = new WifiConfigTask(ssid, password);
        TaskManager.getInstance().submit(task);
    }

    /**
     * 绑定Wi-Fi-SN以及MSmartDeviceID
     * @param deviceID MSmartDeviceID
     * @param sn SN
     */
    public final void bindDevice(String deviceID, String sn) {
        // The sn is checked first, so a missing sn throws even when deviceID is also missing.
        if (sn == null || sn.isEmpty()) {
            throw new IllegalArgumentException("Invalid sn");
        }

        if (deviceID == null || deviceID.isEmpty()) {
            return;
        }

        store.bindSn(sn, deviceID);
    }

    /**
     * 绑定Wi-Fi-SN以及MSmartDeviceID
     * @param deviceID MSmartDeviceID
     * @param sn SN
     */
    public void bindDeviceQuietly(String deviceID, String sn) {
        // Catches every exception from bindDevice, including the invalid-sn error and any store
        // failure, and only prints it.
        try {
            bindDevice(deviceID, sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDeviceInfo(String deviceID, String mac, String ip, String sn) {
        if (deviceID == null || mac == null || ip == null ||  sn == null || "".equals(deviceID) || "".equals(mac) || "".equals(ip) || "".equals(sn)) {
            throw new IllegalArgumentException("Invalid deviceID mac or ip or sn");
        }
        store.saveDeviceInfo(deviceID, mac, ip, sn);
    }
}
