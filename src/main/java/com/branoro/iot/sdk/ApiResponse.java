/*
 * Holds either the converted data or a RawError. Success is judged only by a null error, so a
 * success whose data is null still counts as success.
 */
package com.branoro.iot.sdk;

/**
 * The cloud's reply: the converted data, or the error that stopped the call.
 */
public class ApiResponse<T> {
    private final T data;
    private final RawError error;

    private ApiResponse(T data, RawError error) {
        this.data = data;
        this.error = error;
    }

    static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(data, null);
    }

    static <T> ApiResponse<T> failure(RawError error) {
        return new ApiResponse<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public RawError getError() {
        return error;
    }

    @Override
    public String toString() {
        // When isSuccess is false, error is non-null, so reading its code, detail and message here
        // cannot hit a null.
        return isSuccess() ? "success " + data : "error " + error.getCode() + "/" + error.getDetail() + " " + error.getMessage();
    }
}
