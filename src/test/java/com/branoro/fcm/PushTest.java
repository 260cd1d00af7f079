/*
 * Drives the air-conditioner app end to end against the stub cloud inside Robolectric, with one
 * signed-in user and the messaging service fed tokens and pushes by hand. A new token must reach
 * the cloud account, and a plain push must post a notification that opens LoginActivity. A push
 * relayed from the cloud when the bound appliance goes offline must flip that device's status in
 * the home screen's list. Last, the polling session is started and stopped by command, and binding
 * must happen before the home screen loads.
 */
package com.branoro.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.aircondition.R;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.AccountRoutes;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.testing.CloudSession;
import com.branoro.stub.cloud.DeviceRoutes;
import com.branoro.stub.cloud.PushRoutes;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import static com.branoro.testing.CloudSession.await;
import static com.branoro.testing.CloudSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push token reaches the cloud, pushes show and reach the SDK's listeners, the session service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One stub cloud serves every test in the class; it is started once before them and stopped
     * after.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudSession.startCloud();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void pushes() throws Exception {
        // Signs up, activates and signs in a fresh user through the SDK; the returned id keys the
        // token, binding and push lookups below.
        String userId = signIn(cloud, "push@example.com");

        // The service is only created, never started; its callbacks are invoked directly by the
        // test.
        ServiceController<MyFirebaseMessagingService> fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        fcm.get().onNewToken("token-1");
        // Token upload is asynchronous, so the test waits until the cloud stores it for this user.
        await(() -> "token-1".equals(AccountRoutes.pushTokenOf(userId)));

        // A push carrying a body field should be shown as a notification with that text.
        fcm.get().onMessageReceived(new RemoteMessage(Collections.singletonMap("body", "Filter needs cleaning")));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, so this must be the first notification of the run.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Filter needs cleaning", shadowOf(shown).getContentText());
        // The notification's content intent must open the login screen.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());

        AirConditioner ac = new AirConditioner("7001", "SN7001", "Hall");
        // Binding before the home screen loads makes the appliance part of its first device list.
        DeviceRoutes.bind(userId, ac);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Setting up the home screen must start the polling service.
        Intent session = shadowOf(home).getNextStartedService();
        assertEquals(PollingService.class.getName(), session.getComponent().getClassName());
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        // Waits until the bound device shows online; null, meaning no device row yet, keeps the
        // wait going.
        await(() -> online(list) == Boolean.TRUE);

        // Taking the appliance offline queues pushes for the user; each is parsed as JSON and only
        // its message field is relayed, under the message key rather than body.
        PushRoutes.setOnline(ac, false);
        for (Object push : PushRoutes.drain(userId)) {
            JSONObject data = new JSONObject(push.toString());
            fcm.get().onMessageReceived(new RemoteMessage(Collections.singletonMap("message", data.getString("message"))));
        }
        // The relayed pushes alone must turn the list entry offline.
        await(() -> online(list) == Boolean.FALSE);

        ServiceController<PollingService> polling = Robolectric.buildService(PollingService.class,
                new Intent().putExtra("Command", 2110)).create().startCommand(0, 1);
        assertTrue(polling.get().isSessionRunning());
        polling.withIntent(new Intent().putExtra("Command", 2111)).startCommand(0, 2);
        assertFalse(polling.get().isSessionRunning());
    }

    /**
     * Status of the first list item that is a DeviceItemData with appliance info, or null when
     * there is none; other rows are skipped.
     */
    private static Boolean online(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof HomeDeviceAdapter.DeviceItemData
                    && ((HomeDeviceAdapter.DeviceItemData) item).getApplianceInfo() != null) {
                return ((HomeDeviceAdapter.DeviceItemData) item).getApplianceInfo().isOnlineStatus();
            }
        }
        return null;
    }
}
