package com.branoro.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.branoro.ai.aircondition.activities.HomeActivity;
import com.branoro.ai.aircondition.activities.LoginActivity;
import com.branoro.ai.aircondition.adapter.HomeDeviceAdapter;
import com.branoro.ai.aircondition.service.PollingService;
import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.appliance.AirConditioner;
import com.branoro.stub.cloud.AccountRoutes;
import com.branoro.stub.cloud.CloudServer;
import com.branoro.stub.cloud.DeviceRoutes;
import com.branoro.stub.cloud.PushRoutes;
import com.example.mideaoem.model.User;
import com.example.mideatest.network.Content;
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

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the push token reaches the cloud, pushes show and reach the SDK's listeners, the session service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.start(0);
        System.setProperty("cloud_server_url", cloud.getUrl());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void pushes() throws Exception {
        String email = "push@example.com";
        MSmartUserManager users = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
        final boolean[] done = new boolean[1];
        users.registerWithEmail(email, "secret1", email, callback(done));
        await(() -> done[0]);
        String outbox = get(cloud.getUrl() + "mail/outbox?to=" + email);
        get(new JSONObject(outbox).getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("link"));
        done[0] = false;
        users.loginWithAccount(email, "secret1", null, callback(done));
        await(() -> done[0]);
        String userId = MSmartSDK.getInstance().getUserId();
        Content.currUser = new User();
        Content.currUser.setUserId(userId);

        ServiceController<MyFirebaseMessagingService> fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        fcm.get().onNewToken("token-1");
        await(() -> "token-1".equals(AccountRoutes.pushTokenOf(userId)));

        fcm.get().onMessageReceived(new RemoteMessage(Collections.singletonMap("body", "Filter needs cleaning")));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Filter needs cleaning", shadowOf(shown).getContentText());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());

        AirConditioner ac = new AirConditioner("7001", "SN7001", "Hall");
        DeviceRoutes.bind(userId, ac);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent session = shadowOf(home).getNextStartedService();
        assertEquals(PollingService.class.getName(), session.getComponent().getClassName());
        ListView list = (ListView) home.findViewById(R.id.device_list_view);
        await(() -> online(list) == Boolean.TRUE);

        PushRoutes.setOnline(ac, false);
        for (Object push : PushRoutes.drain(userId)) {
            JSONObject data = new JSONObject(push.toString());
            fcm.get().onMessageReceived(new RemoteMessage(Collections.singletonMap("message", data.getString("message"))));
        }
        await(() -> online(list) == Boolean.FALSE);

        ServiceController<PollingService> polling = Robolectric.buildService(PollingService.class,
                new Intent().putExtra("Command", 2110)).create().startCommand(0, 1);
        assertTrue(polling.get().isSessionRunning());
        polling.withIntent(new Intent().putExtra("Command", 2111)).startCommand(0, 2);
        assertFalse(polling.get().isSessionRunning());
    }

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

    private static MSmartCallback callback(final boolean[] done) {
        return new MSmartCallback() {
            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onError(MSmartErrorMessage errorMessage) {
                throw new AssertionError(errorMessage.toString());
            }
        };
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
