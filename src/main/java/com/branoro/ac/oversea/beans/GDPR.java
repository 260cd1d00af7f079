/*
 * Holds the privacy-consent record as plain strings behind getters and setters, with no checks or
 * conversion, so each field reads back exactly as it was set or parsed.
 */
package com.branoro.ac.oversea.beans;

/**
 * The user's privacy consent as /privacy/insertAgree and /privacy/queryAgree carry it: isAgree
 * "1" agreed, "2" refused.
 */
public class GDPR {
    /**
     * A string, not a number, so callers compare it with the string codes; a reply without the
     * field leaves it null.
     */
    private String isAgree;
    private String appId;
    private String userName;
    private String userInfo;
    private String privacyVersion;

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }
}
