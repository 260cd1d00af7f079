/*
 * Holds one appliance's identity as text (id, serial number, type and name) and three flags:
 * online, activated, and whether the user owns it. Each field has a plain getter and setter, and
 * the flags stay false until they are set. Because it is Serializable,
 * MSharePerference.updateObject can store it.
 */
package com.example.mideaoem.model;

import java.io.Serializable;

/**
 * An appliance of the user as the home list shows it.
 */
public class ApplianceInfo implements Serializable {
    /**
     * The id and the serial number are separate strings, and neither is checked here.
     */
    private String applianceId;
    private String applianceSN;
    /**
     * The type is text here, not the type byte that frame headers carry.
     */
    private String applianceType;
    private String name;
    /**
     * Boolean getters use the isX form.
     */
    private boolean onlineStatus;
    private boolean activeStatus;
    private boolean deviceOwner;

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getApplianceSN() {
        return applianceSN;
    }

    public void setApplianceSN(String applianceSN) {
        this.applianceSN = applianceSN;
    }

    public String getApplianceType() {
        return applianceType;
    }

    public void setApplianceType(String applianceType) {
        this.applianceType = applianceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public boolean isDeviceOwner() {
        return deviceOwner;
    }

    public void setDeviceOwner(boolean deviceOwner) {
        this.deviceOwner = deviceOwner;
    }
}
