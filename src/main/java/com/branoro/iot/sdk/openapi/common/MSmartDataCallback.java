package com.branoro.iot.sdk.openapi.common;

/**
 * Result of an SDK call that hands back data. Called on the main thread.
 */
public interface MSmartDataCallback<T> {
    void onComplete(T data);

    void onError(MSmartErrorMessage errorMessage);
}
