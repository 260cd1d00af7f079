package com.branoro.bean.base;

/**
 * A device reply turned into fields: getDeviceBean parses a whole frame, toBytes gives the body
 * of the query that asks for it.
 */
public abstract class DeviceBean {

    public abstract byte[] toBytes();

    public abstract DeviceBean getDeviceBean(byte[] bytes);
}
