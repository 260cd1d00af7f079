/*
 * Holds the signed-in user's id, nickname and session id. The id has a getter and a setter, the
 * nickname only a setter, and the session id only a getter.
 */
package com.example.mideaoem.model;

/**
 * The signed-in user as the screens keep it (Content.currUser).
 */
public class User {
    private String userId;
    private String nickname;
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSessionId() {
        return sessionId;
    }
}
