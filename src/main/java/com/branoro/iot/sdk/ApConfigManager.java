/*
 * Runs the configuration as a loop over step numbers on a pooled worker thread, where each step
 * returns true to go on and false once the run has ended. Three volatile fields carry the run's
 * state across threads: running marks an active run, generation is raised by stop() so a stale
 * worker and any callback it already posted turn into no-ops, and pausedAt holds the step resume()
 * restarts from. The asynchronous WifiConfigTask and WanDeviceFinder are made blocking with a
 * one-count latch, and the random code from the first is handed to the second. Every report
 * reaches the caller through mainHandler.
 */
package com.branoro.iot.sdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDeviceConfigStep;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.common.MSmartStepDataCallback;
import com.branoro.iot.sdk.openapi.event.MSmartEvent;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A configuration run over the appliance's own access point (AP mode), ten steps on a worker
 * thread: 1 check the input, 2 find the appliance's access point in the scan, 3 join it, 4 send the
 * router's SSID and password (WifiConfigTask), 5 the appliance took them, 6 leave its access
 * point, 7 back on the router, 8 the cloud is reachable, 9 find the appliance in the cloud by the
 * random code it was given (WanDeviceFinder), 10 bind it to the user (event 16386). Each step is
 * reported (currentStep, totalStep, manualOperation = the network the phone must be on) on the
 * main thread. Where the user must switch the phone's Wi-Fi (steps 3-4 to the appliance, 7-8 to
 * the router) the error carries manualOperation = true and the run waits for resume().
 */
public class ApConfigManager {
    private static final String TAG = "ApConfigManager";
    public static final int TOTAL_STEPS = 10;
    private static final int STEP_CHECK = 1;
    private static final int STEP_FIND_AP = 2;
    private static final int STEP_CONNECT_AP = 3;
    private static final int STEP_SEND_ROUTER = 4;
    private static final int STEP_DEVICE_ACK = 5;
    private static final int STEP_LEAVE_AP = 6;
    private static final int STEP_CONNECT_ROUTER = 7;
    private static final int STEP_CHECK_NETWORK = 8;
    private static final int STEP_FIND_IN_WAN = 9;
    private static final int STEP_BIND = 10;

    public static final int ERROR_PARAMS = 1150;
    public static final int ERROR_AP_NOT_FOUND = 1147;
    public static final int ERROR_NOT_ON_ROUTER = 12800;
    public static final int ERROR_CLOUD_UNREACHABLE = 12804;
    public static final int ERROR_FIND_TIMEOUT = 15104;
    /**
     * Step 7 polls the phone's SSID every 500 ms until this runs out, so about 20 checks before
     * ERROR_NOT_ON_ROUTER.
     */
    private static final int ROUTER_WAIT_MS = 10000;
    /**
     * Handed to WanDeviceFinder as its time limit for step 9.
     */
    private static final int FIND_TIMEOUT_MS = 60000;

    private final String routerSSID;
    private final String password;
    private final String capabilities;
    private final int port;
    private final String deviceSSID;
    private final MSmartStepDataCallback<Bundle> callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cleared by any reported error, by the completion in step 10 and by stop(); resume() acts
     * only while it is false.
     */
    private volatile boolean running;
    /** Raised by stop(): what an ended run still has queued for the main thread is dropped. */
    private volatile int generation;
    /**
     * 0 means there is nothing to resume. post sets it to the resume step of a manual error and to
     * 0 for any other error.
     */
    private volatile int pausedAt;
    /**
     * Written in step 4 and read in step 9. After a pause at step 7 or 8, resume() runs those
     * steps on a new pool task, so the value may cross threads.
     */
    private volatile String randomCode;
    /**
     * Kept only while step 9 waits, so stop() can cancel the search from another thread.
     */
    private volatile WanDeviceFinder finder;
    /** The generation the run on this worker thread belongs to. */
    private final ThreadLocal<Integer> runGeneration = new ThreadLocal<Integer>();

    public ApConfigManager(String routerSSID, String password, String capabilities, int port, String deviceSSID,
                           MSmartStepDataCallback<Bundle> callback) {
        this.routerSSID = routerSSID;
        // Only the password gets a default: the two SSIDs are checked as a step instead, and an
        // empty password makes join pick an open network.
        this.password = password == null ? "" : password;
        this.capabilities = capabilities;
        this.port = port;
        this.deviceSSID = deviceSSID;
        this.callback = callback;
    }

    public void start() {
        runFrom(STEP_CHECK);
    }

    /** Goes on after the user switched the phone's Wi-Fi for a manualOperation error. */
    public void resume() {
        // runFrom clears pausedAt and sets running on the calling thread, so a second resume()
        // right after the first does nothing.
        if (!running && pausedAt > 0) {
            runFrom(pausedAt);
        }
    }

    /** Ends the run quietly. */
    public void stop() {
        // The old worker sees live() turn false at its next check, and runnables it already posted
        // compare their saved generation unequal and drop the callback. Clearing pausedAt keeps
        // resume() from restarting a stopped run.
        generation++;
        running = false;
        pausedAt = 0;
        WanDeviceFinder f = finder;
        if (f != null) {
            // Lets a run blocked in step 9 end its search early.
            f.cancel();
        }
    }

    /** True while the run on this worker thread is the current one and still running. */
    private boolean live() {
        Integer g = runGeneration.get();
        // A thread that never ran a task here has no value, so live() is false there.
        return running && g != null && g == generation;
    }

    private void runFrom(final int first) {
        // Set before the task is queued, and gen is captured now, so a stop() that comes before
        // the worker starts already invalidates it.
        running = true;
        pausedAt = 0;
        final int gen = generation;
        ThreadPoolManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Pool threads are reused, so the value is set afresh by every task; a thread left
                // with an old generation simply fails live().
                runGeneration.set(gen);
                // A resume restarts at the saved step and runs every step after it. For example, a
                // failed cloud check in step 8 saves step 7, so the phone rejoins the router and
                // step 8 runs again.
                for (int step = first; step <= TOTAL_STEPS; step++) {
                    if (!live()) {
                        return;
                    }
                    // Reported before the step runs, so the caller sees step N while it is under
                    // way.
                    reportStep(step);
                    if (!runStep(step)) {
                        return;
                    }
                }
            }
        });
    }

    /** Does one step; false when the run ended (error, pause, completion or stop). */
    private boolean runStep(int step) {
        switch (step) {
            case STEP_CHECK:
                if (TextUtils.isEmpty(routerSSID) || TextUtils.isEmpty(deviceSSID)) {
                    return fail(ERROR_PARAMS, "router or appliance network missing", false, step);
                }
                return true;
            case STEP_FIND_AP:
                // Reads the scan results the system already holds; no new scan is started, so an
                // access point that came up later may be missed.
                if (!inScan(deviceSSID)) {
                    return fail(ERROR_AP_NOT_FOUND, "appliance access point " + deviceSSID + " not found", false, step);
                }
                return true;
            case STEP_CONNECT_AP:
                // The outcome of joining is not checked here; a phone still off the appliance's
                // network shows up in step 4, whose error 13056 pauses the run to go on from step
                // 3.
                join(deviceSSID, null, null);
                return true;
            case STEP_SEND_ROUTER:
                return sendRouterInfo();
            // Does no work of its own: reaching it means step 4's task completed.
            case STEP_DEVICE_ACK:
                return true;
            case STEP_LEAVE_AP:
                // Disconnects only while the phone is still on the appliance's network, so a phone
                // that already moved on keeps its connection.
                if (deviceSSID.equals(currentSSID())) {
                    wifi().disconnect();
                }
                return true;
            case STEP_CONNECT_ROUTER:
                join(routerSSID, password, capabilities);
                long end = System.currentTimeMillis() + ROUTER_WAIT_MS;
                while (!routerSSID.equals(currentSSID())) {
                    // Checked on every pass so a stop() ends the wait within one 500 ms sleep.
                    if (!live()) {
                        return false;
                    }
                    if (System.currentTimeMillis() > end) {
                        return fail(ERROR_NOT_ON_ROUTER, "phone not on " + routerSSID, true, STEP_CONNECT_ROUTER);
                    }
                    sleep(500);
                }
                return true;
            case STEP_CHECK_NETWORK:
                if (!cloudReachable()) {
                    // Resumes at step 7, not 8, so the router join is tried again before the cloud
                    // check repeats.
                    return fail(ERROR_CLOUD_UNREACHABLE, "cloud not reachable", true, STEP_CONNECT_ROUTER);
                }
                return true;
            case STEP_FIND_IN_WAN:
                return findInCloud();
            case STEP_BIND:
                return bind();
        }
        // Step numbers outside 1..10 pass as done; the loop in runFrom never produces them.
        return true;
    }

    private boolean sendRouterInfo() {
        WifiConfigTask task = new WifiConfigTask(routerSSID, password);
        // The appliance's port as the caller names it, unless the setting points elsewhere.
        task.port = DeviceSettings.getInt(DeviceSettings.CONFIG_PORT, port);
        final MSmartErrorMessage[] result = new MSmartErrorMessage[1];
        final CountDownLatch done = new CountDownLatch(1);
        task.callback = new MSmartCallback() {
            @Override
            public void onComplete() {
                done.countDown();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                result[0] = errorMessage;
                done.countDown();
            }
        };
        // Runs on this worker thread; the latch then waits for whichever callback fires, whether
        // during run() or later from another thread.
        task.run();
        await(done);
        // A task error takes priority. Only 13056 is manual and resumes at step 3; any other code
        // ends the run.
        if (result[0] != null) {
            // Not reachable: the phone is not on the appliance's network yet.
            boolean manual = result[0].getErrorCode() == 13056;
            return fail(result[0].getErrorCode(), result[0].getErrorMessage(), manual, STEP_CONNECT_AP);
        }
        // Checked after the wait so a run stopped meanwhile neither stores a code nor goes on.
        if (!live()) {
            return false;
        }
        randomCode = task.getRandomCode();
        return true;
    }

    private boolean findInCloud() {
        final DeviceInfo[] found = new DeviceInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        // Accepts every candidate, so no filter is added here beyond the random code and null
        // handed to the finder.
        WanDeviceFinder f = new WanDeviceFinder(new WanDeviceFinder.DeviceMatcher() {
            @Override
            public boolean matches(DeviceInfo deviceInfo) {
                return true;
            }
        }, null, randomCode, FIND_TIMEOUT_MS);
        f.setCallback(new MSmartDataCallback<DeviceInfo>() {
            @Override
            public void onComplete(DeviceInfo data) {
                found[0] = data;
                done.countDown();
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                done.countDown();
            }
        });
        // Stored before run() so stop() can cancel the search at any time while it runs.
        finder = f;
        f.run();
        if (!live()) {
            return false;
        }
        await(done);
        if (!live()) {
            return false;
        }
        finder = null;
        // onError leaves found[0] null, so every finder error, whatever its cause, is reported as
        // ERROR_FIND_TIMEOUT.
        if (found[0] == null) {
            return fail(ERROR_FIND_TIMEOUT, "appliance not found in the cloud", false, STEP_FIND_IN_WAN);
        }
        // Kept for step 10, which reads its sn, type and name.
        this.device = found[0];
        return live();
    }

    private volatile DeviceInfo device;

    /**
     * Sends a fresh DeviceInfo holding only the found device's sn, its type as the hex code, and
     * its name.
     */
    private boolean bind() {
        DeviceInfo toBind = new DeviceInfo();
        toBind.setSn(device.getSn());
        toBind.setHexCode(device.getType());
        toBind.setName(device.getName());
        MSmartEvent event = new MSmartEvent(EventDispatcher.EVENT_BIND_DEVICE, "Bind Device");
        Bundle extras = new Bundle();
        extras.putSerializable("device", toBind);
        event.setExtraData(extras);
        // Waits for the reply; a null reply or error code 0 counts as a successful bind.
        MSmartErrorMessage reply = EventDispatcher.getInstance().sendEvent(event);
        if (reply != null && reply.getErrorCode() != 0) {
            // Uses the overload that carries the sub error code and is never manual, so the run
            // ends.
            return fail(reply.getErrorCode(), reply.getSubErrorCode(), reply.getErrorMessage());
        }
        // When the reply brings no device, deviceID stays null and the name falls back to the one
        // found in step 9.
        DeviceInfo bound = reply == null || reply.getExtras() == null ? null : (DeviceInfo) reply.getExtras().getSerializable("device");
        final Bundle result = new Bundle();
        result.putString("deviceID", bound == null ? null : bound.getDeviceId());
        result.putString("deviceSN", device.getSn());
        result.putString("deviceType", device.getType());
        result.putString("deviceName", bound == null ? device.getName() : bound.getName());
        result.putBoolean("isOnline", true);
        if (!live()) {
            return false;
        }
        // Cleared before posting, with pausedAt already 0, so resume() does nothing after
        // completion; returning false ends the loop.
        running = false;
        final int gen = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    callback.onComplete(result);
                }
            }
        });
        return false;
    }

    private void reportStep(int step) {
        final Bundle bundle = new Bundle();
        bundle.putInt("currentStep", step);
        bundle.putInt("totalStep", TOTAL_STEPS);
        // Stores the ordinal of the phase enum, so reordering MSmartDeviceConfigStep changes what
        // callers receive.
        bundle.putInt("stepName", stepName(step).ordinal());
        // Names the network the phone must be on for steps 3-4 and 7-8; the other steps send no
        // manualOperation.
        if (step == STEP_CONNECT_AP || step == STEP_SEND_ROUTER) {
            bundle.putString("manualOperation", deviceSSID);
        } else if (step == STEP_CONNECT_ROUTER || step == STEP_CHECK_NETWORK) {
            bundle.putString("manualOperation", routerSSID);
        }
        final int current = step;
        final int gen = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    callback.onStepChanged(current, TOTAL_STEPS, bundle);
                }
            }
        });
    }

    /**
     * Steps 1-2 map to FIND_DEVICE_IN_AP, 3 to CONNECT_DEVICE_AP, 4-5 to SEND_ROUTER_INFO, 6-8 to
     * CONNECT_ROUTER, 9 to FIND_DEVICE_IN_WAN and 10 to ACTIVE_DEVICE.
     */
    private static MSmartDeviceConfigStep stepName(int step) {
        if (step <= STEP_FIND_AP) return MSmartDeviceConfigStep.FIND_DEVICE_IN_AP;
        if (step == STEP_CONNECT_AP) return MSmartDeviceConfigStep.CONNECT_DEVICE_AP;
        if (step <= STEP_DEVICE_ACK) return MSmartDeviceConfigStep.SEND_ROUTER_INFO;
        if (step <= STEP_CHECK_NETWORK) return MSmartDeviceConfigStep.CONNECT_ROUTER;
        if (step == STEP_FIND_IN_WAN) return MSmartDeviceConfigStep.FIND_DEVICE_IN_WAN;
        return MSmartDeviceConfigStep.ACTIVE_DEVICE;
    }

    /** Reports the error; a manual one keeps the run waiting to go on from resumeAt. */
    private boolean fail(int code, String message, boolean manual, int resumeAt) {
        Logger.error(TAG, "step failed " + code + ": " + message);
        Bundle extras = new Bundle();
        extras.putBoolean("manualOperation", manual);
        // A non-manual error saves 0, so resume() cannot restart it.
        post(new MSmartErrorMessage(code, message, extras), manual ? resumeAt : 0);
        return false;
    }

    private boolean fail(int code, int subCode, String message) {
        Bundle extras = new Bundle();
        extras.putBoolean("manualOperation", false);
        post(new MSmartErrorMessage(code, subCode, message, extras), 0);
        return false;
    }

    private void post(final MSmartErrorMessage error, int resumeAt) {
        // An error from a stopped or replaced run is logged by fail but neither reported nor
        // allowed to overwrite the newer run's pausedAt.
        if (!live()) {
            return;
        }
        running = false;
        pausedAt = resumeAt;
        final int gen = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    callback.onError(error);
                }
            }
        });
    }

    private WifiManager wifi() {
        Context context = MSmartSDK.getInstance().getContext();
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private String currentSSID() {
        WifiInfo info = wifi().getConnectionInfo();
        // The SSID comes back wrapped in double quotes, so they are removed before comparing with
        // the plain names held here; no connection info reads as "".
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }

    private boolean inScan(String ssid) {
        List<ScanResult> results = wifi().getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Asks the phone to join the network (a known one, else a new one: open, or WPA with the password). */
    private void join(String ssid, String pwd, String caps) {
        if (ssid.equals(currentSSID())) {
            return;
        }
        WifiManager wifi = wifi();
        String quoted = "\"" + ssid + "\"";
        int id = -1;
        List<WifiConfiguration> known = wifi.getConfiguredNetworks();
        if (known != null) {
            for (WifiConfiguration c : known) {
                // Saved networks keep the SSID quoted; if several match, the last one's id is
                // used.
                if (quoted.equals(c.SSID)) {
                    id = c.networkId;
                }
            }
        }
        if (id < 0) {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quoted;
            // An open network is configured unless there is a password and caps contains "WPA",
            // for example "[WPA2-PSK-CCMP][ESS]". The appliance join passes null for both, so it
            // is always open.
            if (TextUtils.isEmpty(pwd) || caps == null || !caps.contains("WPA")) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + pwd + "\"";
            }
            id = wifi.addNetwork(config);
        }
        // addNetwork returns -1 when it cannot add the network; then nothing is enabled and the
        // step goes on.
        if (id >= 0) {
            wifi.enableNetwork(id, true);
        }
    }

    private boolean cloudReachable() {
        try (Socket socket = new Socket()) {
            URL url = new URL(MSmartSDK.getInstance().getServerUrl());
            // A URL with no port takes its scheme's default, for example 443 for https.
            int p = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
            // Only opens a TCP connection with a 5000 ms limit and sends no request; any
            // exception, such as a malformed server URL, reads as unreachable.
            socket.connect(new InetSocketAddress(url.getHost(), p), 5000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns; the caller then goes on to its own checks
            // with whatever the callbacks stored.
            Thread.currentThread().interrupt();
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
