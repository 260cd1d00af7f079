/*
 * Plain data holder for a device record with its home group and user; status fields are strings,
 * and the three constants give the "1" value for activated, online and bound.
 */
package com.branoro.iot.sdk;

public class DeviceInfo2 {

    public static final String ACTIVATED = "1";
    public static final String ONLINE = "1";
    public static final String BIND_IN_FAMILY = "1";

    public String sn;
    public String name;
    public String des;
    public String onlineStatus;
    public String activeStatus;
    public String bindStatus;
    public String type;
    public String modelNumber;

    public String homegroupId;
    public String homegroupName;
    public String homegroupNumber;

    public String userId;
    public String userName;
    public String userAccount;
}
