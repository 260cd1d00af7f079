/*
 * Stand-in for an appliance that is not bound yet: its sn and type, and, once it has been given
 * a router's SSID and password (over its access point or BLE), that it is on the router and
 * reports to the cloud with the random code it was given. The cloud stand-in finds and binds
 * these (SdkRoutes).
 */
package com.branoro.stub.appliance;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewAppliance {
    private static final Map<String, NewAppliance> ALL = new ConcurrentHashMap<>();

    public final String sn;
    /** "0xAC", ... */
    public final String type;
    public final String mac;
    public volatile String ssid;
    public volatile String password;
    public volatile String randomCode;
    public volatile boolean onRouter;

    public NewAppliance(String sn, String type, String mac) {
        this.sn = sn;
        this.type = type;
        this.mac = mac;
    }

    public static NewAppliance add(NewAppliance appliance) {
        ALL.put(appliance.sn, appliance);
        return appliance;
    }

    public static NewAppliance get(String sn) {
        return sn == null ? null : ALL.get(sn);
    }

    public static Collection<NewAppliance> all() {
        return ALL.values();
    }

    public static void clear() {
        ALL.clear();
    }

    /** Joins the router; from now on the cloud sees it with this random code. */
    public void joinRouter(String ssid, String password, String randomCode) {
        this.ssid = ssid;
        this.password = password;
        this.randomCode = randomCode;
        this.onRouter = true;
    }
}
