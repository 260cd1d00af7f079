/*
 * Stand-in for the phone itself: starts the cloud stand-in on this machine (127.0.0.1) and then the
 * app under Robolectric from its launcher (Phone), which reads steps from standard input and prints
 * what the screen shows after each. README: bash stubs/run.
 */
package com.branoro.stub.phone;

import com.branoro.stub.appliance.NewAppliance;
import com.branoro.stub.appliance.WifiConfigReceiver;
import com.branoro.stub.cloud.CloudServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;

public class PhoneMain {
    public static void main(String[] args) throws Exception {
        // The tests' surefire argLine, for this run in the build's own JVM.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        CloudServer cloud;
        try {
            cloud = CloudServer.start(18280); // the app's default cloud_server_url
        } catch (IOException busy) {
            cloud = CloudServer.start(0);
        }
        System.setProperty("cloud_server_url", cloud.getUrl());
        System.out.println("cloud stand-in on " + cloud.getUrl());
        // An air conditioner not bound yet, for adding one over its access point: it takes the
        // router's SSID and password on this machine (device_config_port) and then reports to the cloud.
        NewAppliance unit = NewAppliance.add(new NewAppliance("000000P0000000Q1B88C29C9633F0000", "0xAC", "B8:8C:29:C9:63:3F"));
        System.setProperty("device_config_port", String.valueOf(new WifiConfigReceiver(unit, 0).getPort()));
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        cloud.stop();
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
