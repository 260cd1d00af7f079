/*
 * Data holder that the home list reply is parsed into; each Home keeps every field, ids and times
 * included, as a string.
 */
package com.branoro.iot.sdk;

import java.util.List;

/**
 * The user's homes (appliance/home/list/get).
 */
public class HomeList {
    public List<Home> list;

    public class Home {
        public String id;
        public String number;
        public String name;
        public String des;
        public String address;
        public String coordinate;
        public String createTime;
        public String roleId;
    }
}
