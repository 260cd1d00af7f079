/*
 * Polls a server every 3 seconds for a device matching a random code and serial number until the
 * filter accepts one, the timeout passes or the search is cancelled. run executes on the calling
 * thread and schedules a main-looper message that ends the search with an error after timeoutMs.
 * Both the loop and that handler clear the searching flag inside a synchronized block, so at most
 * one of success or timeout is reported. Callbacks always reach the caller on the main thread.
 */
package com.branoro.iot.sdk;

import android.os.Message;
import android.text.TextUtils;

import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @function: 广域网查找设备
 */
public class WanDeviceFinder extends HandlerRunnable {

    /**
     * Applied to each decoded device; the first match ends the search.
     */
    public final DeviceMatcher deviceFilter;

    public String randomCode;
    public int timeoutMs;
    public volatile boolean searching;
    /**
     * Read once per notification, so a callback set after the search starts is still used.
     */
    public volatile MSmartDataCallback<DeviceInfo> callback;

    public String deviceSn;

    /**
     * Rejects an empty random code, a non-positive timeout or a missing filter; an empty serial
     * number is replaced by 32 zero characters.
     */
    public WanDeviceFinder(DeviceMatcher filter, String deviceSn, String randomCode, int timeoutInMs) {
        if (TextUtils.isEmpty(randomCode)
                || timeoutInMs <= 0
                || filter == null) {
            throw new IllegalArgumentException("Invalid random code or timeout or deviceFilter");
        }

        this.deviceFilter = filter;
        this.randomCode = randomCode;
        this.timeoutMs = timeoutInMs;
        if (TextUtils.isEmpty(deviceSn)) {
            this.deviceSn = "00000000000000000000000000000000";
        } else {
            this.deviceSn = deviceSn;
        }
    }

    public void setCallback(MSmartDataCallback<DeviceInfo> callback) {
        this.callback = callback;
    }

    /**
     * The loop stops after its current request or sleep with no callback, and the pending timeout
     * then finds searching false and reports nothing.
     */
    public boolean cancel() {
        searching = false;
        return true;
    }

    public interface DeviceMatcher {
        boolean matches(DeviceInfo deviceInfo);
    }

    /**
     * Blocks until the search ends; run on the main thread, it would also keep the timeout message
     * from being handled, since that message is delivered on the main looper.
     */
    @Override
    public void run() {
        searching = true;

        // Start time out watcher.
        handler.sendEmptyMessageDelayed(1, timeoutMs);

        LogUtils.log("Start find wan device by randomCode = " + randomCode + " device sn:" +deviceSn);

        DeviceInfo targetDevice = null;

        ApplianceService service = new ApplianceService();
        while (searching) {
            ApiCall<DeviceListResponse> deviceInfoCall = new ApiCall<>(service.buildApExistsRequest(deviceSn, randomCode), new ResponseConverter<>(DeviceListResponse.class), "POST");


            ApiResult result = deviceInfoCall.execute(null);
            if (result.getResponse().isSuccess()) {
                LogUtils.log("Request success!");
                DeviceListResponse response = (DeviceListResponse) result.getResponse().getData();
                List<DeviceListResponse.DeviceListItem> deviceInfos = response.list;

                if (deviceInfos != null && !deviceInfos.isEmpty()) {
                    for (DeviceListResponse.DeviceListItem device : deviceInfos) {
                        // The decoded text is the serial, optionally followed by '#' and a type
                        // string; from a type string of 18 or more characters, characters 12 and
                        // 13 prefixed with 0x become the type and characters 16 and 17 the
                        // subtype, so "AB" and "CD" there give type 0xAB and subtype CD.
                        String finalDeviceSn = SnResolver.decodeSn(device.sn,
                                AppContext.getInstance().getAppKey(), AppContext.getInstance().getAppId());
                        DeviceInfo deviceInfo = new DeviceInfo();
                        // Items whose decoded serial is empty are skipped without consulting the
                        // filter.
                        if (!TextUtils.isEmpty(finalDeviceSn)) {
                            String[] split = finalDeviceSn.split("#");
                            String finalSn = split[0];
                            deviceInfo.setSn(finalSn);
                            if (split.length > 1) {
                                String type = split[1];
                                if (type.length() >= 18) {
                                    String sbType = "0x" + type.substring(12, 14);
                                    String sType = type.substring(16, 18);
                                    deviceInfo.setName(ProductUtils.getName(finalSn, sbType));
                                    deviceInfo.setType(sbType);
                                    deviceInfo.setSubtype(sType);
                                }
                            }
                            if (deviceFilter.matches(deviceInfo)) {
                                targetDevice = deviceInfo;
                                break;
                            }
                        }
                    }
                }
            } else {
                LogUtils.log("Find device in server failed: " + result.getResponse().toString());
            }

            // When nothing matched or the request failed, the loop waits 3 seconds before asking
            // again; an interrupt ends the search with no callback.
            if (targetDevice == null) {
                try {
                    TimeUnit.MILLISECONDS.sleep(3000);
                    LogUtils.log("Not found device in server,will continue found!");
                } catch (InterruptedException e) {
                    searching = false;
                    LogUtils.log(e.toString());
                }
            } else {
                boolean found;
                // The check-and-clear races with the timeout handler; whichever clears searching
                // first is the only one that reports.
                synchronized (this) {
                    found = searching;
                    searching = false;
                }
                if (found) {
                    // Remove timeout watcher.
                    handler.removeMessages(1);
                    LogUtils.log("Found device in server：" + targetDevice.toString());
                    notifySuccess(targetDevice);
                }
            }

        }

    }

    /**
     * Runs on the main looper; a message with what 1 that arrives while still searching ends the
     * search and reports error code -1.
     */
    @Override
    public boolean handleMessage2(Message msg) {
        boolean timedOut;
        synchronized (this) {
            timedOut = msg.what == 1 && searching;
            if (timedOut) {
                searching = false;
            }
        }
        if (timedOut) {

            MSmartErrorMessage errorMessage = new MSmartErrorMessage();
            errorMessage.setErrorCode(-1);
            errorMessage.setErrorMessage("Find wan device timeout!");
            notifyError(errorMessage);
        }
        return true;
    }

    /**
     * Delivers directly when already on the main thread, otherwise posts to the main-looper
     * handler.
     */
    public void notifySuccess(final DeviceInfo deviceInfo) {
        searching = false;

        final MSmartDataCallback<DeviceInfo> cb = callback;
        if (cb != null) {
            if (isMainThread()) {
                cb.onComplete(deviceInfo);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onComplete(deviceInfo);
                    }
                });
            }
        }
    }

    /**
     * Same delivery rule as notifySuccess; searching is left as the caller set it.
     */
    public void notifyError(final MSmartErrorMessage errorMessage) {
        final MSmartDataCallback<DeviceInfo> cb = callback;
        if (cb != null) {
            if (isMainThread()) {
                cb.onError(errorMessage);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(errorMessage);
                    }
                });
            }
        }
    }

}
