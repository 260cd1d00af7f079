/*
 * Data holder carrying a single profile picture URL.
 */
package com.branoro.iot.sdk;

public class ProfilePicInfo {

    public String profilePicUrl;
}
