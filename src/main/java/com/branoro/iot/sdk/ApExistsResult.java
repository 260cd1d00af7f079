package com.branoro.iot.sdk;

import java.util.List;

/**
 * The appliances appliance/sn/apExists found on the cloud; each sn is encrypted (SnResolver.decodeSn).
 */
public class ApExistsResult {
    public List<Item> list;

    public class Item {
        public String sn;
    }
}
