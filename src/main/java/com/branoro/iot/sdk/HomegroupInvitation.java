/*
 * Data holder for a home group invitation; ACCEPT is the "1" value for the accept field.
 */
package com.branoro.iot.sdk;

public class HomegroupInvitation extends BaseInfo{
    public static final String ACCEPT = "1";

    public String accept;
    public String homegroupId;
    public String loginAccount;
    public String tips;
    public String homegroupNumber;
    public String userId;
}
