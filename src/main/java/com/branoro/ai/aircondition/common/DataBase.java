package com.branoro.ai.aircondition.common;

/**
 * The app's in-memory store of the add-device flow's settings.
 */
public class DataBase {
    private static final DataBase INSTANCE = new DataBase();
    private final DeviceConfigBean deviceConfigBean = new DeviceConfigBean();

    public static DataBase getInstance() {
        return INSTANCE;
    }

    public DeviceConfigBean getDeviceConfigBean() {
        return deviceConfigBean;
    }
}
