/*
 * An immutable record of one discovery answer: ScanManager takes the address from the datagram's
 * sender and the other fields from the JSON body.
 */
package com.branoro.iot.sdk;

/**
 * An appliance that answered a discovery probe on the local network.
 */
public class DiscoveredDevice {
    private final String address;
    /**
     * Read from the answer's JSON with optString, so it is "" rather than null when the field is
     * absent.
     */
    private final String sn;
    private final String type;
    private final String mac;
    /**
     * The JSON's "port" value, or 0 when absent; it is neither the probe's port nor the datagram's
     * source port.
     */
    private final int port;

    public DiscoveredDevice(String address, String sn, String type, String mac, int port) {
        this.address = address;
        this.sn = sn;
        this.type = type;
        this.mac = mac;
        this.port = port;
    }

    /** The appliance's IP address. */
    public String getAddress() {
        return address;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getMac() {
        return mac;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "DiscoveredDevice{" + address + ":" + port + ", sn=" + sn + ", type=" + type + ", mac=" + mac + "}";
    }
}
