/*
 * Tests adding a new unit over its access point, under Robolectric, against a stub cloud and a
 * stub unit that receives Wi-Fi settings on a local port. The main test walks from the home list
 * through the method, hint, network-choice, router and connect pages, each built from the intent
 * the previous page started. It checks that the unit got the router name and password and ended
 * bound to the user. Other tests fill the shared config bean and open the connect page directly
 * for a router missing from the scan and for a unit first unreachable, or follow the method list's
 * path. A fake scan list and connection decide what the Wi-Fi pages offer.
 */
package com.branoro.ai.aircondition.activities.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ListView;

import com.branoro.ai.aircondition.activities.AddDeviceConfigActivity;
import com.branoro.ai.aircondition.activities.AddDeviceMethodActivity;
import com.branoro.ai.aircondition.activities.DeviceNameListActivity;
import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.common.DataBase;
import com.branoro.ai.aircondition.common.DeviceConfigBean;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.stub.appliance.NewAppliance;
import com.branoro.stub.appliance.WifiConfigReceiver;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.branoro.stub.cloud.SdkRoutes;
import com.example.mideaoem.model.ApplianceInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A unit added over its access point ends bound to the user; a missing router is told. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private static CloudServer cloud;
    private static WifiConfigReceiver receiver;
    private static NewAppliance unit;
    /**
     * Counter that gives each test its own sign-in address, so units bound in one test do not show
     * in another.
     */
    private static int count;
    private Application app;
    private String userId;

    @BeforeClass
    public static void start() throws Exception {
        cloud = CloudSession.startCloud();
        // The unit is registered with the stub before a receiver is made around it.
        unit = NewAppliance.add(new NewAppliance("000000P0000000Q1B88C29C9633F0000", "0xAC", "B8:8C:29:C9:63:3F"));
        // The receiver's actual port is read back with getPort.
        receiver = new WifiConfigReceiver(unit, 0);
        // The app's config step connects to the port named by this property, which the
        // unreachable-unit test switches to steer it.
        System.setProperty("device_config_port", String.valueOf(receiver.getPort()));
    }

    @AfterClass
    public static void stop() throws Exception {
        receiver.close();
        cloud.stop();
        System.clearProperty("device_config_port");
    }

    @Before
    public void signedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Location, Wi-Fi and camera permissions are granted up front so the pages' permission
        // checks pass.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CAMERA");
        // The stub cloud's app key is set to the SDK's own so requests from the SDK match it.
        SdkRoutes.appKey = MSmartSDK.getInstance().getAppKey();
        userId = signIn(cloud, "net" + (++count) + "@example.com");
    }

    @Test
    public void addOverAccessPoint() throws Exception {
        wifi("HomeNet", "Neighbour5G", "net_ac_633F");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView rows = (ListView) home.findViewById(R.id.device_list_view);
        // The home list loads asynchronously, so the test waits until the add-device row exists
        // and then clicks it by its index.
        await(() -> addRow(rows) >= 0);
        rows.performItemClick(null, addRow(rows), 0);
        Activity method = next(home, ChooseMethodActivity.class);
        method.findViewById(R.id.split_ac).performClick();
        Activity one = next(method, ConfigNet1.class);
        one.findViewById(R.id.button).performClick();
        Activity two = next(one, ConfigNet2.class);
        two.findViewById(R.id.button).performClick();
        Activity choice = next(two, ConfigNet3.class);
        choice.findViewById(R.id.manual_setup).performClick();
        Activity manual = next(choice, ConfigNet3_2.class);

        // The unit's network from the Wi-Fi list (only net_ac_ ones are offered).
        manual.findViewById(R.id.button).performClick();
        WifiListActivity units = (WifiListActivity) next(manual, WifiListActivity.class);
        ListView list = (ListView) units.findViewById(R.id.wifi_list);
        // Of the three scanned networks only net_ac_633F is offered, hence one row.
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        units.findViewById(R.id.right_part).performClick();
        // Confirming the list page stores the chosen network name in the shared config bean.
        assertEquals("net_ac_633F", DataBase.getInstance().getDeviceConfigBean().getDeviceSSID());
        // The manual page's button, pressed again now that a network is chosen, moves on to the
        // router page.
        manual.findViewById(R.id.button).performClick();
        Activity router = next(manual, ConfigNet4.class);

        // The home router from the Wi-Fi list (no unit networks, no 5 GHz ones), then its password.
        router.findViewById(R.id.layout_select_wifi).performClick();
        WifiListActivity homes = (WifiListActivity) next(router, WifiListActivity.class);
        ListView homeList = (ListView) homes.findViewById(R.id.wifi_list);
        // Only HomeNet remains: the unit network and Neighbour5G, scanned at 5180 MHz, are left
        // out.
        await(() -> homeList.getAdapter().getCount() == 1);
        homeList.performItemClick(null, 0, 0);
        homes.findViewById(R.id.right_part).performClick();
        ((ConfigNet4) router).refresh();
        ((EditText) router.findViewById(R.id.edit_password)).setText("router-pass");
        router.findViewById(R.id.button).performClick();
        Activity connect = next(router, ConfigNet5.class);

        // The connect page shows a dialog on start, and its confirm begins sending the settings to
        // the unit.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent named = awaitStarted(connect, DeviceNameListActivity.class);
        ApplianceInfo info = (ApplianceInfo) named.getSerializableExtra("ApplianceInfo_key");
        assertTrue(named.getBooleanExtra("config_key", false));
        assertEquals("HomeNet", unit.ssid);
        assertEquals("router-pass", unit.password);
        // The user's bound ids are exactly the new appliance the naming page received.
        assertEquals("[" + info.getApplianceId() + "]", DeviceRoutes.boundIds(userId).toString());
        assertEquals(unit.sn, info.getApplianceSN());
        assertEquals("0xAC", info.getApplianceType());
    }

    @Test
    public void routerNotInScanIsTold() throws Exception {
        // Only the unit's network is scanned and the phone is joined to it, so HomeNet cannot be
        // found.
        wifi("net_ac_633F");
        DeviceConfigBean bean = DataBase.getInstance().getDeviceConfigBean();
        bean.setRouterSSID("HomeNet");
        bean.setDeviceSSID("net_ac_633F");
        bean.setWifiPd("router-pass");
        // The bean is filled as the earlier pages would fill it, and the connect page is built
        // directly.
        Activity connect = Robolectric.buildActivity(ConfigNet5.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        String expected = connect.getString(R.string.config_four_content2) + "(HomeNet)";
        // The expected toast is the message followed by the router name in parentheses.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The unit not reachable: the run waits for the phone on the unit's network, then goes on. */
    @Test
    public void unreachableUnitWaitsForTheSwitch() throws Exception {
        NewAppliance second = NewAppliance.add(new NewAppliance("000000P0000000Q1B88C29C9634A0000", "0xAC", "B8:8C:29:C9:63:4A"));
        WifiConfigReceiver onAp = new WifiConfigReceiver(second, 0);
        // A socket opened on port 0 takes a free port and is closed again. The property then names
        // a port with no listener, so the unit cannot be reached.
        java.net.ServerSocket free = new java.net.ServerSocket(0);
        System.setProperty("device_config_port", String.valueOf(free.getLocalPort()));
        free.close();
        try {
            wifi("HomeNet", "net_ac_634A");
            DeviceConfigBean bean = DataBase.getInstance().getDeviceConfigBean();
            bean.setRouterSSID("HomeNet");
            bean.setDeviceSSID("net_ac_634A");
            bean.setWifiPd("router-pass");
            org.robolectric.android.controller.ActivityController<ConfigNet5> controller = Robolectric.buildActivity(ConfigNet5.class).setup();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            String prompt = controller.get().getString(R.string.config_reminder_switch_to_ap, "net_ac_634A");
            // The test waits for the dialog asking the user to switch to the unit's network, whose
            // message is built from the same resource with that network name.
            await(() -> ShadowDialog.getLatestDialog().isShowing()
                    && prompt.equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
            // Pointing the property at the unit's receiver and then pausing and resuming the page
            // acts as the phone coming back after the switch. The run then goes on to the naming
            // page.
            System.setProperty("device_config_port", String.valueOf(onAp.getPort()));
            controller.pause().resume();
            awaitStarted(controller.get(), DeviceNameListActivity.class);
            assertEquals("HomeNet", second.ssid);
        } finally {
            onAp.close();
            // The shared receiver's port is restored even on failure, so later tests still reach
            // the first unit.
            System.setProperty("device_config_port", String.valueOf(receiver.getPort()));
        }
    }

    /** The method list's path: a dehumidifier, its two hint pages, then the unit's network. */
    @Test
    public void methodListReachesTheUnitsNetwork() throws Exception {
        Activity methods = Robolectric.buildActivity(AddDeviceMethodActivity.class).setup().get();
        ListView kinds = (ListView) methods.findViewById(R.id.device_list);
        // Row 2 of the method list stores device type 0xA1 in the bean. The next button is then
        // pressed once for each hint page.
        kinds.performItemClick(null, 2, 0);
        Activity config = next(methods, AddDeviceConfigActivity.class);
        assertEquals("0xA1", DataBase.getInstance().getDeviceConfigBean().getDeviceType());
        config.findViewById(R.id.add_device_config_next).performClick();
        config.findViewById(R.id.add_device_config_next).performClick();
        next(config, ConfigNet3_2.class);
    }

    /** The phone's scan list (2.4 GHz, except names ending in 5G); joined to the first network. */
    private void wifi(String... ssids) {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < ssids.length; i++) {
            ScanResult r = new ScanResult();
            r.SSID = ssids[i];
            r.BSSID = String.format("02:00:00:00:00:%02x", i + 1);
            r.capabilities = "[WPA2-PSK-CCMP][ESS]";
            r.level = -40;
            // Names ending in 5G get 5180 MHz and the rest 2412 MHz. The index-based BSSIDs keep
            // the entries distinct.
            r.frequency = ssids[i].endsWith("5G") ? 5180 : 2412;
            results.add(r);
        }
        shadowOf(wm).setScanResults(results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The first name also becomes the connected network, so at least one name must be given.
        shadowOf(info).setSSID(ssids[0]);
        shadowOf(wm).setConnectionInfo(info);
    }

    private static int addRow(ListView list) {
        // Returns -1 while the adapter is still null or has no add-device row, which the home-list
        // wait polls on.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (((HomeDeviceAdapter.DeviceItemData) list.getAdapter().getItem(i)).getType() == HomeDeviceAdapter.TYPE_SECTION_ADD_DEVICE) {
                return i;
            }
        }
        return -1;
    }

    /** The activity the page started, brought up from its intent. */
    private static Activity next(Activity from, Class<? extends Activity> cls) throws Exception {
        Intent intent = awaitStarted(from, cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent awaitStarted(Activity from, Class<?> cls) throws Exception {
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            // The queue is the application's, so a start from any page counts. Each poll drains
            // it, dropping intents for other classes instead of keeping them, and keeps the last
            // match.
            while ((intent = shadowOf(from.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
