package com.branoro.iot.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartDataCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.appliance.ApplianceAnnouncer;
import com.branoro.stub.appliance.NewAppliance;
import com.branoro.stub.appliance.WifiConfigReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local-network path: DeviceScanTask finds the appliance announcing itself on this machine,
 * WifiConfigTask hands it the router, WanDeviceFinder then finds it in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanConfigTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        // This also sets the stub cloud's SDK app key.
        BleConfigManagerTest.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        BleConfigManagerTest.stopCloud();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms; it returns quietly on
     * timeout, so an empty list then fails at the following get(0).
     */
    static void waitFor(List<?> results) throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void findsConfiguresAndFindsInCloud() throws Exception {
        BleConfigManagerTest.signIn("u2");
        NewAppliance appliance = NewAppliance.add(new NewAppliance("000000P0000000Q1F0C8500AB12C00", "0xC3", "F0:C8:50:0A:B1:2C"));
        WifiConfigReceiver receiver = new WifiConfigReceiver(appliance, 0);
        ApplianceAnnouncer announcer = new ApplianceAnnouncer(appliance, 0, receiver.getPort());
        // Points the scan at the announcer's port through a system property.
        System.setProperty(DeviceSettings.SCAN_PORT, String.valueOf(announcer.getPort()));
        // Thread-safe lists, since callbacks may add entries while the test thread reads.
        final List<Object> found = new CopyOnWriteArrayList<>();
        DeviceScanTask scan = new DeviceScanTask(new DeviceScanTask.DeviceFilter() {
            @Override
            public boolean accept(DiscoveredDevice device) {
                // Only devices announcing type 0xC3 are reported.
                return "0xC3".equals(device.getType());
            }
        }, 5000);
        scan.setDataCallback(new Callback<DiscoveredDevice>(found));
        // run is called on the test thread; results arrive through the callback.
        scan.run();
        waitFor(found);
        DiscoveredDevice device = (DiscoveredDevice) found.get(0);
        assertEquals(appliance.sn, device.getSn());

        WifiConfigTask task = new WifiConfigTask("home-net", "pässwort");
        task.host = device.getAddress();
        task.port = device.getPort();
        final List<Object> sent = new CopyOnWriteArrayList<>();
        task.callback = new MSmartCallback() {
            @Override
            public void onComplete() {
                sent.add(Boolean.TRUE);
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                sent.add(errorMessage);
            }
        };
        // Errors are collected too, so the wait ends and the assertion below shows them.
        TaskManager.getInstance().submit(task);
        waitFor(sent);
        assertEquals(Boolean.TRUE, sent.get(0));
        assertEquals("pässwort", appliance.password);

        final List<Object> inCloud = new CopyOnWriteArrayList<>();
        WanDeviceFinder finder = new WanDeviceFinder(new WanDeviceFinder.DeviceMatcher() {
            @Override
            public boolean matches(DeviceInfo deviceInfo) {
                return true;
            }
        }, null, task.getRandomCode(), 10000);
        finder.setCallback(new Callback<DeviceInfo>(inCloud));
        ThreadPoolManager.getExecutor().execute(finder);
        waitFor(inCloud);
        DeviceInfo info = (DeviceInfo) inCloud.get(0);
        assertEquals(appliance.sn, info.getSn());
        assertEquals("0xC3", info.getType());
        receiver.close();
        announcer.close();
    }

    /**
     * Puts both results and errors into the same list, so the first entry may be an error, and
     * casting it to the data type then fails.
     */
    static class Callback<T> implements MSmartDataCallback<T> {
        final List<Object> results;

        Callback(List<Object> results) {
            this.results = results;
        }

        @Override
        public void onComplete(T data) {
            results.add(data);
        }

        @Override
        public void onError(MSmartErrorMessage errorMessage) {
            results.add(errorMessage);
        }
    }
}
