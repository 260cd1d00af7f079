package com.branoro.iot.sdk.openapi;

/**
 * The SDK's account calls: sign-in, sign-up, the user's profile, sign-out.
 */
public class MSmartUserManager {
}
