/*
 * Stand-in for an appliance (air conditioner, heat pump, dehumidifier, humidifier) on the cloud:
 * it keeps a state and answers the project's control frames. The cloud stand-in hands it the
 * frames the app sends through appliance/transparent/send.
 */
package com.branoro.stub.appliance;

public abstract class Appliance {
    public final String id;
    public final String sn;
    /** The type as the cloud lists it, e.g. "0xAC". */
    public final String type;
    public volatile String name;
    public volatile boolean online = true;

    protected Appliance(String id, String sn, String type, String name) {
        this.id = id;
        this.sn = sn;
        this.type = type;
        this.name = name;
    }

    /** The reply frame to a frame the app sent, or null when the appliance gives none. */
    public abstract byte[] answer(byte[] frame);
}
