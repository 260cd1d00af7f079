package com.branoro.iot.sdk;

/**
 * The appliance a bind call (appliance/user/bind, appliance/home/bind) bound.
 */
public class BindResult {
    public String id;
    public String sn;
    public String name;
    public String type;
    public String modelNumber;
    public String des;
    public String onlineStatus;
    public String activeStatus;
}
