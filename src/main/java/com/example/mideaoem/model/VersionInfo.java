package com.example.mideaoem.model;

/**
 * One released version of the app as the cloud lists it.
 */
public class VersionInfo {
    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
