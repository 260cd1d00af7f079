package com.example.mideaoem.api;

/**
 * The app id, key and source every cloud call of the appliance api carries.
 */
public class BaseAPI {
    public static String appId;
    public static String appKey;
    public static String src;
}
