package com.branoro.iot.sdk.openapi.common;

/**
 * Result of an SDK call that hands back no data. Called on the main thread.
 */
public interface MSmartCallback {
    void onComplete();

    void onError(MSmartErrorMessage errorMessage);
}
