package com.branoro.iot.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.iot.sdk.openapi.common.MSmartStepDataCallback;
import com.branoro.stub.appliance.BleAppliance;
import com.branoro.stub.appliance.BleGattBridge;
import com.branoro.stub.appliance.NewAppliance;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.SdkRoutes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A BLE appliance configured through every step of BleConfigManager and bound in the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleConfigManagerTest {
    /**
     * The same app key goes to the SDK and to the stub cloud's SDK routes, so both sides work from
     * one key.
     */
    static final String APP_KEY = "371d0ac65f2a80d5e4a014bc9ecc9adb";
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
        // Set after the cloud starts; LanConfigTest reuses this method and gets the same key.
        SdkRoutes.appKey = APP_KEY;
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /**
     * Initialises the SDK and installs a session token minted by the stub cloud for this user id,
     * so no sign-up or login flow runs.
     */
    static void signIn(String userId) throws Exception {
        MSmartSDK.getInstance().initSDKWithAppID(RuntimeEnvironment.getApplication(), "1117", APP_KEY, "17");
        Method setSession = MSmartSDK.class.getDeclaredMethod("setSession", String.class, String.class);
        setSession.setAccessible(true);
        setSession.invoke(MSmartSDK.getInstance(), cloud.newSession(userId), userId);
    }

    @Test
    public void configuresOverBleAndBinds() throws Exception {
        signIn("u1");
        String mac = "C8:47:8C:00:11:22";
        // The serial contains the MAC's hex digits, C8478C001122, followed by AC00.
        String sn = "000000P0000000Q1C8478C001122AC00";
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Reports Bluetooth as on to the code under test.
        shadowOf(adapter).setEnabled(true);
        NewAppliance appliance = NewAppliance.add(new NewAppliance(sn, "0xAC", mac));
        BleAppliance ble = new BleAppliance(appliance);
        BleGattBridge.attach(adapter.getRemoteDevice(mac), ble);

        DeviceInfo device = new DeviceInfo();
        device.setMac(mac);
        device.setProductId("ac_xxxx");
        // The password holds a non-ASCII character, to check that it reaches the appliance
        // unchanged.
        ConfigInfo config = new ConfigInfo("home-net", "AA:BB:CC:DD:EE:01", "pässwort", 2437);
        config.userId = "u1";
        // Single-slot arrays and a list let the anonymous callback hand results back to the test
        // thread.
        final List<Integer> steps = new ArrayList<>();
        final Bundle[] done = new Bundle[1];
        final MSmartErrorMessage[] failed = new MSmartErrorMessage[1];
        new BleConfigManager().startConfig(device, config, new MSmartStepDataCallback<Bundle>() {
            @Override
            public void onStepChanged(int currentStep, int totalStep, Bundle stepInfo) {
                steps.add(stepInfo.getInt("currentStep"));
                // Every step must report 7 as the total.
                assertEquals(7, stepInfo.getInt("totalStep"));
            }

            @Override
            public void onComplete(Bundle data) {
                done[0] = data;
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                failed[0] = errorMessage;
            }
        });
        // Up to 400 rounds, each advancing the main looper's clock by 100 ms and sleeping 10 ms of
        // real time, so about 40 s of simulated time; the loop stops as soon as completion or an
        // error is recorded.
        for (int i = 0; i < 400 && done[0] == null && failed[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        // On failure the assertion message shows the SDK's error.
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertNotNull(done[0]);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), steps);
        assertEquals(Arrays.asList(0x01, 0x02, 0x63, 0x68), ble.commands);
        assertEquals("pässwort", appliance.password);
        assertEquals(sn, done[0].getString("deviceSN"));
        // The stub cloud records the binding under the device id returned in the completion
        // bundle.
        JSONObject bound = SdkRoutes.BOUND.get(done[0].getString("deviceID"));
        assertEquals("u1", bound.getString("userId"));
        assertEquals("0xAC", bound.getString("type"));
    }
}
