/*
 * Holds the result of a device bind request: an appliance ID and a message.
 */
package com.branoro.iot.sdk;

/**
 * 绑定设备请求响应对象
 */
public class ApplianceResponse extends BaseInfo {
    public String applianceId;
    public String msg;
}
