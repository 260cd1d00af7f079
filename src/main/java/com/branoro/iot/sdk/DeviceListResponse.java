package com.branoro.iot.sdk;

import java.util.List;

/**
 * The appliances appliance/sn/apExists found, as WanDeviceFinder reads them.
 */
public class DeviceListResponse {
    public List<DeviceListItem> list;

    public class DeviceListItem {
        public String sn;
    }
}
