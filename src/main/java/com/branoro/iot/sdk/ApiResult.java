/*
 * Wraps one ApiResponse and hands back that same instance unchanged.
 */
package com.branoro.iot.sdk;

/**
 * What ApiCall.execute hands back.
 */
public class ApiResult<T> {
    private final ApiResponse<T> response;

    public ApiResult(ApiResponse<T> response) {
        this.response = response;
    }

    public ApiResponse<T> getResponse() {
        return response;
    }
}
