package com.branoro.ai.aircondition.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.branoro.aircondition.R;
import com.branoro.iot.sdk.openapi.MSmartSDK;
import com.branoro.stub.cloud.CloudServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 2: the program starts as a phone starts it: the manifest's App, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {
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
    public void appThenLauncherShowsSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals(cloud.getUrl(), MSmartSDK.getInstance().getServerUrl());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_page).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.auto_login_page).getVisibility());
        assertEquals("Sign in", ((Button) login.findViewById(R.id.sign_in)).getText().toString());
    }
}
