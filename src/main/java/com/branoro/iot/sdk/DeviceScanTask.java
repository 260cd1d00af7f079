/*
 * Runs one BLE scan through the shared ScanManager. run registers this task's listener, in
 * foreground or background mode, starts scanning and schedules message 1 after scanTimeout
 * milliseconds. Each broadcast that passes the filter and has an unseen address goes to
 * dataCallback.onComplete, and with stopAfterFirst the first hit ends the scan and cancels the
 * timer. When the timer fires, the listener is removed, and if nothing was found an error with
 * code -1 is reported.
 */
package com.branoro.iot.sdk;

import android.os.Message;

import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceScanTask extends HandlerRunnable {
    public final DeviceFilter filter;
    public final boolean stopAfterFirst;
    public final int scanTimeout;
    /**
     * The listener checks it, so results arriving after stopScan or the first hit are ignored.
     */
    public volatile boolean scanning;

    public boolean backgroundScan;

    /**
     * Deduplicates addresses; any entry here suppresses the timeout error.
     */
    public volatile List<String> foundAddresses;
    public ScanManager.ScanListener scanListener = new ScanManager.ScanListener() {
        @Override
        public void onDeviceFound(final DiscoveredDevice value) {
            if (!scanning) {
                return;
            }
            Logger.logDebug("Broadcast found device: " + value.toString());

            if (filter == null || filter.accept(value)) {
                if (!foundAddresses.contains(value.getAddress())) {
                    foundAddresses.add(value.getAddress());

                    if (stopAfterFirst) {
                        scanning = false;
                        // Message 1 is the timeout, so cancelling it prevents an error after a
                        // success.
                        handler.removeMessages(1);
                        ScanManager.getInstance().removeListener(scanListener);
                    }

                    notifyComplete(value);

                }
            }
        }
    };
    public volatile MSmartDataCallback<DiscoveredDevice> dataCallback;

    // 超时时间，单位毫秒
    public DeviceScanTask(DeviceFilter deviceFilter, int timeout) {
        // Stops after the first accepted device by default.
        this(deviceFilter, timeout, true); // 默认找到第一个设备后停止扫描
    }

    // 是否找到第一个设备后停止扫描
    public DeviceScanTask(DeviceFilter deviceFilter, int timeout, boolean stopAfterFirst) {
        this.filter = deviceFilter;
        this.scanTimeout = timeout;
        this.stopAfterFirst = stopAfterFirst;
        this.foundAddresses = new CopyOnWriteArrayList<String>();
    }

    /**
     * Unregisters the listener as a last step when the task is garbage collected.
     */
    @Override
    public void finalize() throws Throwable {
        ScanManager.getInstance().removeListener(scanListener);
        super.finalize();
    }

    public DeviceScanTask setBackgroundScan(boolean backgroundScan) {
        this.backgroundScan = backgroundScan;
        return this;
    }

    /**
     * Only detaches this task and its timer; ScanManager's own scan is not stopped. It always
     * returns true.
     */
    public boolean stopScan() {
        ScanManager.getInstance().removeListener(scanListener);
        handler.removeMessages(1);
        scanning = false;
        return true;
    }

    public void setDataCallback(MSmartDataCallback<DiscoveredDevice> dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public boolean handleMessage2(Message msg) {
        // Message 1 is the scan timeout. A timeout after some devices were found ends silently.
        if (msg.what == 1) {
            ScanManager.getInstance().removeListener(scanListener);
            if (foundAddresses.size() == 0) {
                scanning = false;
                MSmartErrorMessage message = new MSmartErrorMessage();
                message.setErrorCode(-1);
                message.setErrorMessage("Scan Device timeout!");
                notifyError(message);
            }
            return true;
        }
        return super.handleMessage2(msg);
    }

    @Override
    public void run() {
        scanning = true;
        if (backgroundScan) {
            ScanManager.getInstance().addBackgroundListener(scanListener);
            ScanManager.getInstance().startScan();
        } else {
            ScanManager.getInstance().addListener(scanListener);
            ScanManager.getInstance().startScan();
        }

        // scanTimeout is in milliseconds.
        handler.sendEmptyMessageDelayed(1, scanTimeout);
    }

    public void notifyComplete(final DiscoveredDevice device) {
        // Reads the volatile field once, so a concurrent setDataCallback cannot change it between
        // the null check and the call.
        final MSmartDataCallback<DiscoveredDevice> callback = dataCallback;

        if (callback != null) {
            if (isMainThread()) {
                callback.onComplete(device);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(device);
                    }
                });
            }
        }
    }

    public void notifyError(final MSmartErrorMessage error) {
        final MSmartDataCallback<DiscoveredDevice> callback = dataCallback;

        // The listener is removed before the error is delivered, so no results follow an error.
        ScanManager.getInstance().removeListener(scanListener);

        if (callback != null) {
            if (isMainThread()) {
                callback.onError(error);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        }
    }

    /**
     * A null filter accepts every device.
     */
    public interface DeviceFilter {
        boolean accept(DiscoveredDevice device);
    }
}
