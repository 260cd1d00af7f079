package com.branoro.iot.sdk.openapi;

import android.os.Bundle;

import com.branoro.iot.sdk.ApConfigManager;
import com.branoro.iot.sdk.ApplianceList;
import com.branoro.iot.sdk.ApplianceService;
import com.branoro.iot.sdk.HexUtils;
import com.branoro.iot.sdk.TransparentResult;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.common.MSmartStepDataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's appliance calls: the user's appliances, their data, adding and sharing them.
 */
public class MSmartUserDeviceManager {

    // --- The home list: the user's appliances, delete, rename and the frames sent to one ---

    /**
     * The signed-in user's appliances, one Bundle each: bindUserId (the user it is bound to),
     * deviceName, deviceID, deviceSN, deviceType and the booleans isOnline, isActivated and
     * isDeviceOwner.
     */
    public void getAllDeviceList(final MSmartDataCallback<List<Bundle>> callback) {
        MSmartSDK.getInstance().enqueue(new ApplianceService().getApplianceList(null), new MSmartDataCallback<ApplianceList>() {
            @Override
            public void onComplete(ApplianceList data) {
                List<Bundle> devices = new ArrayList<>();
                if (data != null && data.list != null) {
                    String userId = MSmartSDK.getInstance().getUserId();
                    for (ApplianceList.Appliance appliance : data.list) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bindUserId", appliance.userId);
                        bundle.putString("deviceName", appliance.name);
                        bundle.putString("deviceID", appliance.id);
                        bundle.putString("deviceSN", appliance.sn);
                        bundle.putString("deviceType", appliance.type);
                        bundle.putBoolean("isOnline", ApplianceList.ONLINE.equals(appliance.onlineStatus));
                        bundle.putBoolean("isActivated", ApplianceList.ACTIVATED.equals(appliance.activeStatus));
                        bundle.putBoolean("isDeviceOwner", userId != null && userId.equals(appliance.userId));
                        devices.add(bundle);
                    }
                }
                callback.onComplete(devices);
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    public void deleteDevice(String deviceId, MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new ApplianceService().deleteAppliance(deviceId), callback);
    }

    public void modifyDeviceInfo(String deviceId, String deviceName, String deviceDes, MSmartCallback callback) {
        MSmartSDK.getInstance().enqueue(new ApplianceService().modifyAppliance(deviceId, deviceName, deviceDes), callback);
    }

    /**
     * Sends a frame to the appliance through the cloud; the callback gets the appliance's reply
     * frame (empty when it gave none). The frames travel as hex text.
     */
    public void sendDeviceData(String deviceId, byte[] data, final MSmartDataCallback<byte[]> callback) {
        MSmartSDK.getInstance().enqueue(new ApplianceService().sendTransparentOrder(HexUtils.bytesToHex(data), deviceId),
                new MSmartDataCallback<TransparentResult>() {
                    @Override
                    public void onComplete(TransparentResult result) {
                        callback.onComplete(HexUtils.hexToBytes(result == null || result.reply == null ? "" : result.reply));
                    }

                    @Override
                    public void onError(MSmartErrorMessage errorMessage) {
                        callback.onError(errorMessage);
                    }
                });
    }

    // --- Adding an appliance over its access point (ConfigNet5) ---

    private ApConfigManager apConfig;

    /**
     * Configures the appliance on the access point deviceSSID with the router's SSID and password
     * and binds it to the user (ApConfigManager: steps, manualOperation pauses, errors).
     * onComplete gets deviceID, deviceSN, deviceType, deviceName and isOnline.
     */
    public void startConfigureDevice(String routerSSID, String password, String capabilities, int port,
                                     String deviceSSID, MSmartStepDataCallback<Bundle> callback) {
        stopConfigureDevice();
        apConfig = new ApConfigManager(routerSSID, password, capabilities, port, deviceSSID, callback);
        apConfig.start();
    }

    /** Goes on with a run paused by a manualOperation error. */
    public void resumeConfigureDevice() {
        if (apConfig != null) {
            apConfig.resume();
        }
    }

    public void stopConfigureDevice() {
        if (apConfig != null) {
            apConfig.stop();
            apConfig = null;
        }
    }
}
