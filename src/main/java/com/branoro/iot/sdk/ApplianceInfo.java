/*
 * Plain data holder for one appliance record, extending BaseInfo. Every field is a public String,
 * including onlineStatus, so online state travels as text rather than a boolean flag.
 */
package com.branoro.iot.sdk;

/**
 * 功能描述:ApplianceInfo
 */
public class ApplianceInfo extends BaseInfo {
    /**
     * 设备UID
     */
    public String applianceId;
    /**
     * 用户uid
     */
    public String userId;
    /**
     * SN   唯一码
     */
    public String sn;
    /**
     * 设备名称
     */
    public String applianceName;
    public String applianceType;
    /**
     * 型号  产品型号
     */
    public String modelNumber;
    /**
     * 是否在线在线/离线
     */
    public String onlineStatus;
    public String applianceDes;

    /**
     * 绑定账号
     */
    public String loginAccount;
    public String wifiVersion;
    /**
     * 模板tips
     */
    public String tips;
}
