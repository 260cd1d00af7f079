package com.branoro.iot.sdk;

/**
 * Account, user and home-group fields returned by a login.
 */
public class LoginInfo extends BaseInfo {

    public String loginAccount; //登录账号

    public String homegroupId; //家庭id

    public String userId; //用户id

    public String homegroupNumber; //家庭编号

    public String tips; //提示
}
