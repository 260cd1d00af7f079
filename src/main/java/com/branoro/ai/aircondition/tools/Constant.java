package com.branoro.ai.aircondition.tools;

/**
 * Process-wide flags of the account screens.
 */
public class Constant {
    /**
     * Whether LoginActivity may sign in again by itself with the stored account. True on a cold
     * start; a sign-out or a lost session sets it false so the sign-in screen stays.
     */
    public static boolean isReLogIn = true;

    /** The application id of this build, as the consent record (GDPR userInfo) names the app. */
    public static final String APPID = com.branoro.aircondition.BuildConfig.APPLICATION_ID;
}
