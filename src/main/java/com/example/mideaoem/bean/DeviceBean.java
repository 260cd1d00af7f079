package com.example.mideaoem.bean;

/**
 * A device reply turned into fields: getDeviceBean parses a whole frame into the bean, toBytes
 * gives the body of the query that asks for it.
 */
public abstract class DeviceBean {

    public abstract byte[] toBytes();

    public abstract DeviceBean getDeviceBean(byte[] bytes);
}
