/*
 * Plain data holder for a firmware upgrade: a URL and Wi-Fi update text.
 */
package com.branoro.iot.sdk;

/**
 * 固件升级数据封装
 */
public class UpgradeInfo {
    public String url;
    public String wifiUpdateInfo;
}
