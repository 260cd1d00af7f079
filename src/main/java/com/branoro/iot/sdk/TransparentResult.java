package com.branoro.iot.sdk;

/**
 * The appliance's answer to a frame sent through appliance/transparent/send.
 */
public class TransparentResult {
    public String reply;
}
