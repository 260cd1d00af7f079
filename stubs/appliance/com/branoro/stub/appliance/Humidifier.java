/*
 * Stand-in for a humidifier (type 0xFD) on the cloud: the dehumidifier's frames and state (see
 * Dehumidifier), answered under its own type, with the filter check as its only B5 record.
 */
package com.branoro.stub.appliance;

public class Humidifier extends Dehumidifier {

    public Humidifier(String id, String sn, String name) {
        super(id, sn, "0xFD", name);
        humidity = 35;
        humiditySetpoint = 55;
        capabilities.put(0x0217, new byte[]{1});
    }
}
