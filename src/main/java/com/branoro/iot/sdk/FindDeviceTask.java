package com.branoro.iot.sdk;

import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

/**
 * Finds a configured appliance in the cloud by its sn (WanDeviceFinder, polling
 * appliance/sn/apExists) until timeoutMs. The found DeviceInfo carries the type code as its hex
 * code and the product id given here when the cloud had none.
 */
public class FindDeviceTask implements Runnable {
    public final String sn;
    public final String productId;
    public final String ssid;
    public final int timeoutMs;
    public volatile MSmartDataCallback<DeviceInfo> callback;
    public volatile WanDeviceFinder finder;
    public volatile boolean canceled;

    public FindDeviceTask(String sn, String productId, String ssid, int timeoutMs) {
        this.sn = sn;
        this.productId = productId;
        this.ssid = ssid;
        this.timeoutMs = timeoutMs;
    }

    public void setCallback(MSmartDataCallback<DeviceInfo> callback) {
        this.callback = callback;
    }

    public void cancel() {
        canceled = true;
        WanDeviceFinder current = finder;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        if (canceled) {
            return;
        }
        // The sn names the appliance; the random code only has to be new for this search.
        String randomCode = new String(IdGenerator.getInstance().generateRandomCode());
        WanDeviceFinder current = new WanDeviceFinder(new WanDeviceFinder.DeviceMatcher() {
            @Override
            public boolean matches(DeviceInfo deviceInfo) {
                return sn != null && sn.equalsIgnoreCase(deviceInfo.getSn());
            }
        }, sn, randomCode, timeoutMs);
        current.setCallback(new MSmartDataCallback<DeviceInfo>() {
            @Override
            public void onComplete(DeviceInfo device) {
                if (device.getHexCode() == null) {
                    device.setHexCode(device.getType());
                }
                if (device.getProductId() == null) {
                    device.setProductId(productId);
                }
                MSmartDataCallback<DeviceInfo> cb = callback;
                if (cb != null && !canceled) {
                    cb.onComplete(device);
                }
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                MSmartDataCallback<DeviceInfo> cb = callback;
                if (cb != null && !canceled) {
                    cb.onError(errorMessage);
                }
            }
        });
        finder = current;
        if (canceled) {
            return;
        }
        current.run();
    }
}
