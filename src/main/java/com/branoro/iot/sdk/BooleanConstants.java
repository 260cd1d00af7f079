/*
 * Shared Boolean instances: each DEFAULT_ alias points at TRUE or FALSE, and DEFAULT_OTHER
 * resolves to false through DEFAULT_FALSE.
 */
package com.branoro.iot.sdk;

public final class BooleanConstants {

    public static final Boolean FALSE;
    public static final Boolean TRUE;
    public static final Boolean DEFAULT_TRUE;
    public static final Boolean DEFAULT_FALSE;
    public static final Boolean DEFAULT_OTHER;

    static {
        FALSE = false;
        TRUE = true;
        DEFAULT_TRUE = TRUE;
        DEFAULT_FALSE = FALSE;
        DEFAULT_OTHER = DEFAULT_FALSE;
    }
}
