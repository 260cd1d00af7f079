/*
 * Holds one user's membership of one family as plain private fields with getters and setters.
 * Nothing is checked, so any string stays null until it is set.
 */
package com.branoro.iot.sdk;

/**
 * A row of user_family: a user's membership of a family.
 */
public class UserFamily {
    private String userId;
    private String familyId;
    private String roleId;
    /**
     * Primitive, so a row whose flag was never set reads as not the default family rather than as
     * unknown.
     */
    private boolean defaultFamily;
    private String familyNickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isDefaultFamily() {
        return defaultFamily;
    }

    public void setDefaultFamily(boolean defaultFamily) {
        this.defaultFamily = defaultFamily;
    }

    public String getFamilyNickname() {
        return familyNickname;
    }

    public void setFamilyNickname(String familyNickname) {
        this.familyNickname = familyNickname;
    }
}
