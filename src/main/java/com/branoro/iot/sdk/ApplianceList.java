package com.branoro.iot.sdk;

import java.util.List;

/**
 * 设备列表
 */
public class ApplianceList {
    /** 设备在线 */
    public static final String ONLINE = "1";
    /** 设备已激活 */
    public static final String ACTIVATED = "1";

    /**
     * Compare each Appliance's onlineStatus and activeStatus with ONLINE and ACTIVATED; both are
     * "1". Appliance is a non-static inner class.
     */
    public List<Appliance> list;

    /**
     * 设备
     */
    public class Appliance {
        /** 设备SN */
        public String sn;
        /** 设备类型 */
        public String type;
        /** 设备型号 */
        public String modelNumber;
        /** 设备名称 */
        public String name;
        /** 设备ID */
        public String id;
        /** 在线状态 */
        public String onlineStatus;
        /** 激活状态 */
        public String activeStatus;
        /** 设备描述 */
        public String des;
        /** The user the appliance is bound to (its owner). */
        public String userId;
    }
}
