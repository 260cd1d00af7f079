/*
 * Plain public fields for the bound appliance; its statuses are kept as strings and are not
 * parsed.
 */
package com.branoro.iot.sdk;

/**
 * The appliance appliance/2g/bind bound.
 */
public class Bind2gResult {
    public String id;
    public String sn;
    public String name;
    public String type;
    public String modelNumber;
    public String onlineStatus;
    public String activeStatus;
}
