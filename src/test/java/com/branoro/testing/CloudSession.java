package com.branoro.testing;

import android.os.Looper;

import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.iot.sdk.openapi.MSmartUserManager;
import com.branoro.iot.sdk.openapi.common.MSmartCallback;
import com.branoro.iot.sdk.openapi.common.MSmartErrorMessage;
import com.branoro.stub.cloud.CloudServer;
import com.example.mideaoem.model.User;
import com.example.mideatest.network.Content;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the cloud stand-in on a free port, a signed-in user, waiting for answers. */
public final class CloudSession {
    private CloudSession() {
    }

    /** Starts the cloud stand-in on a free port and points the app at it. */
    public static CloudServer startCloud() throws Exception {
        CloudServer cloud = CloudServer.start(0);
        System.setProperty("cloud_server_url", cloud.getUrl());
        return cloud;
    }

    /** A new user signed up, activated by the mail's link and signed in through the SDK; the user id. */
    public static String signIn(CloudServer cloud, String email) throws Exception {
        MSmartUserManager users = (MSmartUserManager) MSmartSDK.getInstance().getSDKManager("userManager");
        final boolean[] done = new boolean[1];
        users.registerWithEmail(email, "secret1", email, callback(done));
        await(() -> done[0]);
        String outbox = get(cloud.getUrl() + "mail/outbox?to=" + email);
        get(new JSONObject(outbox).getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("link"));
        done[0] = false;
        users.loginWithAccount(email, "secret1", null, callback(done));
        await(() -> done[0]);
        Content.currUser = new User();
        Content.currUser.setUserId(MSmartSDK.getInstance().getUserId());
        return Content.currUser.getUserId();
    }

    /** A callback that sets done[0] on success and fails the test on an error. */
    public static MSmartCallback callback(final boolean[] done) {
        return new MSmartCallback() {
            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onError(MSmartErrorMessage error) {
                fail(String.valueOf(error));
            }
        };
    }

    /** Runs the main looper until the condition holds (about ten seconds at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
