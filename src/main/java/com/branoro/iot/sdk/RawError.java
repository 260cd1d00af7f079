package com.branoro.iot.sdk;

/**
 * An error as a call met it: -101 no network, -102 timeout, -103 bad reply, -104 the cloud
 * answered with an error code (the detail).
 */
public class RawError {
    private final int code;
    private final int detail;
    private final String message;

    public RawError(int code, int detail, String message) {
        this.code = code;
        this.detail = detail;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }
}
