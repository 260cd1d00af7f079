package com.branoro.ai.aircondition.beans;

/**
 * The cloud's answer to the update check: the newest version code, whether updating is optional
 * ("1") or forced ("2"), and what the new version brings.
 */
public class UpdateInfo {
    private String forceUpdate;
    private String versionCode;
    private String description;

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
