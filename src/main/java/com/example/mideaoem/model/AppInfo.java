/*
 * Holds the newest app version code and its download link as text, with plain getters and setters.
 */
package com.example.mideaoem.model;

/**
 * The newest version of the app and where to download it.
 */
public class AppInfo {
    /**
     * The version is kept as a string, so comparing versions is left to whoever reads it.
     */
    private String versionCode;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "AppInfo{versionCode=" + versionCode + ", downloadURL=" + downloadURL + "}";
    }
}
